/*
 * A bottom-anchored login prompt: bindContent fills its icons and texts, onCreate starts the
 * header animation, and the confirm text routes taps to onYes. When a Callback is given, the
 * button hands control to the caller. Without one, it opens a detail page for logged-out users, or
 * a confirm dialog that syncs purchases for logged-in users whose ubt flag is false. Every
 * dismissal and every confirm tap is reported through track, and a given Callback also hears about
 * cancellation.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.billing.store.PurchaseManager;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.MyAnimationUtils;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;

public class LoginDialog extends BaseDialog {

    @BindView(R.id.dAoW)
    TextView tv_Login;

    @BindView(R.id.dKzo)
    TextView tv_desc;

    @BindView(R.id.dkoS)
    IconImageView iv_login_header;

    @BindView(R.id.dmXD)
    IconImageView iv_s_icon_login_link;

    @BindView(R.id.dENa)
    IconImageView iv_login_music;

    /**
     * Set only by the two-argument constructor; the caller-text constructors pass 0, and only mode
     * 1 sends the extra report in onCreate.
     */
    private final int mode;
    /**
     * When this is null, bindContent falls back to a built-in description.
     */
    private String desc;
    /**
     * Null when the two-argument constructor is used, which makes onYes take the login-state
     * branches instead.
     */
    private Callback callback;

    public LoginDialog(Context context, int mode) {
        super(context, R.style.NoBackGroundDialog);
        this.mode = mode;
    }

    // The prompt with the caller's text: confirming hands on to the caller, leaving it cancels.
    public LoginDialog(Context context, String desc, String source, Callback callback) {
        this(context, 0);
        this.desc = desc;
        this.callback = callback;
        // The cancel listener fires on back-press or outside-touch cancellation, not on the
        // dismiss() calls in onYes, so a confirmed prompt does not also report onCancel.
        setOnCancelListener(dialog -> callback.onCancel());
    }

    public LoginDialog(Context context, String desc, String source, LoginDialogListener listener) {
        // Adapts the positive/negative listener onto Callback so both styles share one code path.
        this(context, desc, source, new Callback() {
            @Override
            public void onConfirm() {
                listener.onPositive();
            }

            @Override
            public void onCancel() {
                listener.onNegative();
            }
        });
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public interface LoginDialogListener {
        void onPositive();

        void onNegative();
    }

    /**
     * Reports under category 8: dismiss sends action 4 and each confirm tap sends action 3.
     */
    private void track(int action) {
        StatsReporter.reportEnd(8, action);
    }

    /*
     * 弹出处理登录的对话框
     */
    private void showLoginConfirm(String title, String content) {
        // The confirm action asks PurchaseManager to sync with the server and toasts a success or
        // a failure text; the cancel action does nothing.
        ConfirmDialog confirmDialog = new ConfirmDialog(
                context,
                content,
                StringDecoder.getConstants().get(948),
                StringDecoder.getConstants().get(941),
                StringDecoder.getConstants().get(589),
                new ConfirmDialog.Callback2() {
                    @Override
                    public void onConfirm() {
                        PurchaseManager.getInstance().syncWithServer(new PurchaseManager.SyncCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.show(StringDecoder.getConstants().get(972));
                            }

                            @Override
                            public void onFailure() {
                                ToastUtil.show(StringDecoder.getConstants().get(970));
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        confirmDialog.show();
        confirmDialog.setMessage(title);
    }

    @Override
    public void dismiss() {
        // Runs on each dismissal path, including the ones inside onYes, so a dismissed prompt
        // reports action 4.
        super.dismiss();
        track(4);
    }

    @Override
    public void bindContent() {
        iv_login_header.setMyImageDrawable(219);
        iv_s_icon_login_link.setMyImageDrawable(250);
        iv_login_music.setMyImageDrawable(17);

        tv_desc.setText(desc != null ? desc : StringDecoder.getConstants().get(1251));
        tv_Login.setText(StringDecoder.getConstants().get(421));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        MyAnimationUtils.startAnimation(iv_login_header, iv_login_music, 0, 2);
        // Only prompts created with mode 1 send this report, once, when the dialog is first
        // created.
        if (mode == 1) {
            StatsReporter.reportOut(9);
        }
    }

    @OnClick(R.id.dAoW)
    public void onYes() {
        // Branch order matters: a caller's callback wins over login state, so callback-based
        // prompts never open the detail page or the sync dialog.
        if (callback != null) {
            callback.onConfirm();
            dismiss();
        } else if (!UserManager.isLoggedIn()) {
            IntentHelper.openDetailPage(context, "2");
            dismiss();
        } else if (UserManager.isLoggedIn() && !UserManager.getUserInfo().ubt) {
            showLoginConfirm(StringDecoder.getConstants().get(958), "1");
            // The confirm dialog has its own window, so dismissing this prompt right after showing
            // it leaves that dialog on screen.
            dismiss();
        }

        // Reached on every tap; when a branch has already dismissed, action 4 is reported before
        // action 3.
        track(3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.c10listen_action;
    }

    @Override
    public void show() {
        // The context must be an Activity; showing over a finishing Activity is skipped because
        // its window is going away.
        if (((Activity) context).isFinishing())
            return;

        super.show();
        // Window attributes are set after super.show(), making the sheet full width with content
        // height, pinned to the bottom.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }
}
