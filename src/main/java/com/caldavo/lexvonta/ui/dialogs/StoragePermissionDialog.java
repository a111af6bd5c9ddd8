/*
 * A centered prompt that explains the need for storage access, inserts the caller's message into a
 * template, and offers to open the internal storage settings. Both buttons act only when a
 * listener was given: confirm notifies it, opens the settings and closes, while cancel just
 * closes. mode decides which screen measure sets the width.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.TextFormatter;

/**
 * 存储权限弹窗
 */
public class StoragePermissionDialog extends BaseDialog {
    /**
     * A mode of 2 sizes the dialog from the short screen side; any other value uses the screen
     * width.
     */
    private int mode;
    private OnConfirmListener listener;

    @BindView(R.id.dgnW)
    TextView tv_title;

    @BindView(R.id.dLvA)
    TextView tv_go_storage;

    @BindView(R.id.dgTW)
    TextView tv_calcel;

    @BindView(R.id.dKzo)
    TextView tv_desc;
    /**
     * Inserted into the description template by TextFormatter in bindContent.
     */
    private String message;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public StoragePermissionDialog(Context context, OnConfirmListener listener, int mode, String message) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.mode = mode;
        this.message = message;
    }

    @Override
    public void bindContent() {
        tv_title.setText(StringDecoder.getConstants().get(986));

        tv_desc.setText(TextFormatter.format(StringDecoder.getConstants().get(989), message));

        // setFlags replaces the whole flag set, so anti-aliasing has to be switched back on after
        // it, not before.
        tv_calcel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_calcel.getPaint().setAntiAlias(true);//抗锯齿

        tv_calcel.setText(AndroidUtils.getStringById(R.string.cancel));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public int getLayoutId() {
        return R.layout.a10active_events;
    }


    @OnClick(R.id.dLvA)
    public void onSubmitClick() {
        // With a null listener the tap does nothing and the dialog stays open.
        if (listener != null) {
            listener.onConfirm();
            // The listener runs before the settings screen is started, so it has already been told
            // of the tap even if startActivity throws.
            Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
            context.startActivity(intent);
            dismiss();
        }
    }


    @OnClick(R.id.dgTW)
    public void onVipSubmitClick() {
        // Cancel also checks the listener, although it only dismisses.
        if (listener != null) {
            dismiss();
        }
    }


    @Override
    public void show() {
        if (((Activity) context).isFinishing())
            return;

        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //适配屏幕
        if (mode == 2) {
            // Example: if the short side is 1080 px, the width is 1080 / 5 * 4 = 864 px.
            params.width = ScreenUtil.getScreenShortSide(context) / 5 * 4;
        } else {
            params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }
}
