package com.caldavo.lexvonta.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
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

    private String message;
    private String title;
    private String submitText;
    private String cancelText;
    private ConfirmListener listener;

    public ConfirmDialog2(Context context, String cancelText, String submitText, String title, String message, ConfirmListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.title = title;
        this.message = message;
    }

    @Override
    public void initContent() {
    }

    @OnClick(R.id.dIoR)
    public void onCancel() {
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
        if (listener != null) {
            listener.onSubmit();
        }
    }

    // Swallows every key, so the back key cannot close the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void show() {
        if(((Activity)context).isFinishing()){
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (ScreenUtil.getScreenWidth(context) / 5) * 4;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);

        tv_title.setText(title);
        tv_desc.setText(message);
        tv_button_1.setText(cancelText);
        tv_button_2.setText(submitText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.c7language_newest;
    }

    public interface ConfirmListener {
        void onSubmit();

        void onCancel();
    }
}
