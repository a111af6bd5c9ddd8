/*
 * Shows a two-button confirmation dialog whose title, message and button labels are held in fields
 * and pushed into the views each time show() runs. The cancel view (tv_button_1) and the submit
 * view (tv_button_2) each dismiss the dialog and then call the matching ConfirmListener method, if
 * a listener was given. Touch-outside cancel is off and the key listener consumes every key, so
 * back presses and outside taps do not close it, but the buttons do. The visibility helpers change
 * the views directly. show() resets only the texts, so a hidden button stays hidden across later
 * show() calls.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.util.ScreenUtil;

public class ConfirmDialog2 extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dgnW)
    TextView tv_title;
    @BindView(R.id.dKzo)
    TextView tv_desc;
    @BindView(R.id.dIoR)
    TextView tv_button_1;
    @BindView(R.id.dIod)
    TextView tv_button_2;

    private CharSequence message;
    private String title;
    private String submitText;
    private String cancelText;
    private ConfirmListener listener;

    /**
     * Takes the labels in the order cancel, submit, title, message. The shorter constructor below
     * puts title first, so check the argument order when switching between them.
     */
    public ConfirmDialog2(Context context, String cancelText, String submitText, String title, String message, ConfirmListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.title = title;
        this.message = message;
    }

    public ConfirmDialog2(Context context, String title, String cancelText, String submitText, ConfirmListener listener) {
        // Reorders its arguments into the main constructor and leaves the message empty.
        this(context, cancelText, submitText, title, "", listener);
    }

    @Override
    public void initContent() {
    }

    @OnClick(R.id.dIoR)
    public void onCancel() {
        // The dialog is dismissed before the callback, so the listener runs with it already
        // closing. With a null listener the button just closes the dialog.
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @OnClick(R.id.dIod)
    public void onSubmitClick() {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    // Swallows every key, so the back key cannot close the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void show() {
        // context must be an Activity or this cast throws. If that Activity is finishing, nothing
        // is shown and the lines below do not run.
        if(((Activity)context).isFinishing()){
            return;
        }
        super.show();
        // Size and gravity are written after super.show(), onto the window that is now showing.
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Integer division runs first. A 1080 px wide screen gives 1080 / 5 = 216, times 4 = 864
        // px, so the dialog spans about 80% of the width.
        layoutParams.width = (ScreenUtil.getScreenWidth(context) / 5) * 4;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);

        // Texts are reapplied on every show(), so a message stored through setMessage while the
        // views were absent appears here.
        tv_title.setText(title);
        tv_desc.setText(message);
        tv_button_1.setText(cancelText);
        tv_button_2.setText(submitText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.c7language_newest;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        // When tv_desc is still null, only the field changes and show() applies the text later.
        // Otherwise the visible text updates at once.
        if (tv_desc != null) {
            tv_desc.setText(message);
        }
    }

    public void setContent(CharSequence content) {
        setMessage(content);
    }

    public void setSingleButton() {
        // Unlike setMessage, this method and the other visibility methods use tv_button_1 without
        // a null check, so the views must already exist.
        tv_button_1.setVisibility(View.GONE);
    }

    public void hideCancelButton() {
        tv_button_1.setVisibility(View.GONE);
    }

    public void showCancel() {
        tv_button_1.setVisibility(View.VISIBLE);
    }

    // the layout has no "don't remind me again" box; the caller shows the tip once per screen
    public void showNoRemindOption() {
    }

    // hides the buttons that have no text
    public void setup() {
        // TextUtils.isEmpty treats null and "" alike, so a null cancelText also hides tv_button_1.
        tv_button_1.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        tv_button_2.setVisibility(TextUtils.isEmpty(submitText) ? View.GONE : View.VISIBLE);
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
