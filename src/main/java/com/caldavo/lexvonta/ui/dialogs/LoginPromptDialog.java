/*
 * Bottom-anchored dialog that asks a logged-out user to log in and offers a logged-in user an
 * account sync. The constructor's launchMode decides in onCreate whether a shown event is
 * reported. setupViews fills the icons and texts, and a tap on the login text runs onYes, which
 * picks the next step from UserSession. Every dismissal reports action 4 through the dismiss
 * override, so callers that close the dialog also produce that event.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.billing.BillingManager;
import com.caldavo.lexvonta.core.user.UserSession;
import com.caldavo.lexvonta.util.ToastUtils;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.MyAnimationUtils;
import com.caldavo.lexvonta.util.StringResolver;

public class LoginPromptDialog extends BaseDialog {

    /**
     * Fixed at construction; only the value 1 makes onCreate report the shown event.
     */
    private final int launchMode;
    /**
     * Assigned by LoginPromptDialog_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.dAOB)
    TextView tv_Login;
    @BindView(R.id.dnqV)
    TextView tv_desc;
    @BindView(R.id.dkxd)
    IconImageView iv_login_header;
    @BindView(R.id.dMKm)
    IconImageView iv_s_icon_login_link;
    @BindView(R.id.dEyE)
    IconImageView iv_login_music;

    public LoginPromptDialog(Context context, int launchMode) {
        super(context, R.style.NoBackGroundDialog);
        this.launchMode = launchMode;
    }

    /**
     * Reports an action of the login dialog (3 = confirmed, 4 = closed).
     */
    private void trackEvent(int action) {
        EventReporter.reportDialogAction(8, action);
    }

    /**
     * Shows a confirmation dialog that offers to sync the account.
     */
    private void showConfirmDialog(String content, String mode) {
        // The confirm button asks BillingManager to refresh the user state and toasts one resolved
        // string on success and another on failure; the cancel callback does nothing.
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(context, mode,
                StringResolver.getInstance().getString(948), StringResolver.getInstance().getString(941),StringResolver.getInstance().getString(589), new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                BillingManager.getInstance().refreshUserState(new BillingManager.SyncCallback() {
                    @Override
                    public void onFailed() {
                        ToastUtils.show(StringResolver.getInstance().getString(970));
                    }

                    @Override
                    public void onSuccess() {
                       ToastUtils.show(StringResolver.getInstance().getString(972));
                    }
                });
            }

            @Override
            public void onCancel() {

            }

        });
        confirmDialog.show();
        // The content is set after show(); an Android Dialog runs its onCreate on the first show,
        // so views created there exist by this point.
        confirmDialog.setContent(content);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss(), so action 4 is reported on every dismissal, including the
        // ones onYes triggers itself.
        trackEvent(4);
    }

    @Override
    public int getLayoutId() {

        return R.layout.y2click_tint;
    }

    @Override
    public void setupViews() {
        iv_login_header.setMyImageDrawable(219);
        iv_s_icon_login_link.setMyImageDrawable(250);
        iv_login_music.setMyImageDrawable(17);
        tv_desc.setText(StringResolver.getInstance().getString(1251));
        tv_Login.setText(StringResolver.getInstance().getString(421));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyAnimationUtils.startLoopAnimation(iv_login_header, iv_login_music, 0, 2);
        if (launchMode == 1) {
            EventReporter.reportDialogShown(9);
        }
    }

    @OnClick({R.id.dAOB})
    public void onYes() {
        // There are three outcomes. A logged-out user gets page "2", and a logged-in user whose
        // ubt is false gets the sync confirmation; both close this dialog. A logged-in user whose
        // ubt is true leaves the dialog open. Action 3 is reported in all three cases, and in the
        // first two it follows the 4 that dismiss() reports, so the order is 4 then 3.
        if (!UserSession.isLoggedIn()) {
            ActivityLauncher.openPage(context, "2");
            dismiss();
        } else if (UserSession.isLoggedIn() && !UserSession.getUser().ubt) {
            // The confirmation uses the same context and is shown before this dialog is dismissed.
            showConfirmDialog(StringResolver.getInstance().getString(958), "1");
            dismiss();
        }
        trackEvent(3);
    }

    @Override
    public void show() {
        // The cast requires the context to be an Activity; a finishing Activity gets no dialog and
        // no window changes.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        // Layout params are changed after super.show(): full width, content height, pinned to the
        // bottom edge.
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }
}
