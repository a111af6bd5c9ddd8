/*
 * Centered, screen-wide dialog that shares a piece of content through one of two fixed packages or
 * through a generic chooser. Each of the three buttons calls shareTo with a package name, empty
 * for the chooser, and then dismisses the dialog whatever shareTo did. shareTo gates every path on
 * AdConfig: VIP users and users below the share limit go ahead, others are sent to
 * SubscriptionActivity. Share events carry the trackSource and trackSourceId given at
 * construction. setupViews shows a marker beside each package that is not installed.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.manager.config.AdConfig;
import com.caldavo.lexvonta.share.ShareApps;
import com.caldavo.lexvonta.ui.activity.SubscriptionActivity;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.AppInfo;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringResolver;

public class ShareAppDialog extends BaseDialog {

    /**
     * Static and computed once when the class loads; shareTo compares against it to choose event
     * codes.
     */
    public final static String firstSharePackage = StringResolver.decrypt(new byte[]{}, new byte[]{});

    public final static String secondSharePackage = StringResolver.decrypt(new byte[]{}, new byte[]{});

    private int type;

    /**
     * Sent as EXTRA_TEXT on the package path and parsed as a Uri on the chooser path; also passed
     * with every share event.
     */
    private String shareContent;

    private String trackSource;

    private String trackSourceId;

    @BindView(R.id.daID)
    IconImageView tv_gp_1;
    @BindView(R.id.daHK)
    IconImageView tv_gp_2;
    @BindView(R.id.dhGE)
    TextView tv_cast_app_notice;
    @BindView(R.id.dEsn)
    TextView tv_txt_1;
    @BindView(R.id.dEQy)
    TextView tv_txt_2;
    @BindView(R.id.dIAg)
    TextView tv_cast_app_notice2;
    @BindView(R.id.dERE)
    TextView tv_txt_3;
    @BindView(R.id.ddmM)
    IconImageView iv_s_1;
    @BindView(R.id.dEZN)
    IconImageView iv_s_2;
    @BindView(R.id.dNZc)
    IconImageView iv_close;



    public ShareAppDialog(Context context, String shareContent, String trackSource, String trackSourceId,int type) {
        super(context, R.style.NoBackGroundDialog);

        this.shareContent = shareContent;
        this.trackSource = trackSource;
        this.trackSourceId = trackSourceId;
        this.type = type;

    }

    /**
     * Shares the content to the given app, or through a generic chooser when no package is given.
     * Once the share limit is reached, the VIP page opens instead.
     */
    private void shareTo(String packageName) {
        // TextUtils.isEmpty sends both null and "" down the chooser path.
        if (TextUtils.isEmpty(packageName)) {
            int clickCount = AdConfig.getInstance().getShareCount();
            // The quota is read before any increment. With shareLimit 3, a non-VIP user at count 3
            // goes to SubscriptionActivity with 21, while at count 2 the share goes ahead and the
            // count becomes 3.
            if (AdConfig.getInstance().isVip() || clickCount < AdConfig.getInstance().shareLimit) {
                // The count grows before the chooser opens, so it counts the attempt even if the
                // user then backs out of the chooser.
                AdConfig.getInstance().increaseShareCount();
                EventReporter.reportShare(
                        "1",
                        trackSource,
                        trackSourceId,
                        "4",
                        "17",
                        "1",
                        "", "",
                        shareContent,
                        "",
                        "");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // On this path the content is opened as ACTION_VIEW data rather than sent as text,
                // unlike the installed-package path.
                intent.setDataAndType(Uri.parse(shareContent), StringResolver.decrypt(new byte[]{}, new byte[]{}));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(intent,StringResolver.decrypt(new byte[]{}, new byte[]{})));
            } else {
                SubscriptionActivity.startActivity(context, 21);
            }

        } else {
            int clickCount = AdConfig.getInstance().getShareCount();
            if (AdConfig.getInstance().isVip() || clickCount < AdConfig.getInstance().shareLimit) {
                // A missing package is reported with code 13 for firstSharePackage and 15 for any
                // other, and AppInfo.openLink is called with the package name; the share count is
                // not increased here.
                if (!ShareApps.isAppInstalled(context, packageName)) {

                    EventReporter.reportShare(
                            "1",
                            trackSource,
                            trackSourceId,
                            "4",
                            TextUtils.equals(packageName, firstSharePackage)? "13":"15",
                            "1",
                            "",
                            "",
                            shareContent,
                            "",
                            "");

                    AppInfo.openLink(context,packageName);
                } else {

                    // Only a send to an installed package uses up quota on this branch; the code
                    // is 14 or 16, chosen by the same package test.
                    AdConfig.getInstance().increaseShareCount();
                    EventReporter.reportShare(
                            "1",
                            trackSource,
                            trackSourceId,
                            "4",
                            TextUtils.equals(packageName, firstSharePackage)? "14":"16",
                            "1",
                            "", "",
                            shareContent,
                            "",
                            "");

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // setPackage limits the send to the chosen app, and the content travels as
                    // EXTRA_TEXT.
                    intent.setPackage(packageName);
                    intent.putExtra(Intent.EXTRA_TEXT, shareContent);

                    intent.setType(StringResolver.decrypt(new byte[]{}, new byte[]{}));
                    context.startActivity(Intent.createChooser(intent, StringResolver.decrypt(new byte[]{}, new byte[]{})));
                }
            } else {
                SubscriptionActivity.startActivity(context, 21);
            }

        }
    }

    @Override
    public void setupViews() {
        iv_close.setMyImageDrawable(115);

        iv_s_1.setMyImageDrawable(490);
        iv_s_2.setMyImageDrawable(489);

        tv_gp_1.setMyImageDrawable(488);
        tv_gp_2.setMyImageDrawable(488);

        // The markers tv_gp_1 and tv_gp_2 show only for packages that are not installed, which are
        // the cases where shareTo calls AppInfo.openLink instead of sending.
        if (ShareApps.isAppInstalled(context, firstSharePackage)) {
            tv_gp_1.setVisibility(View.GONE);
        } else {
            tv_gp_1.setVisibility(View.VISIBLE);
        }

        if (ShareApps.isAppInstalled(context, secondSharePackage)) {
            tv_gp_2.setVisibility(View.GONE);
        } else {
            tv_gp_2.setVisibility(View.VISIBLE);
        }
        tv_txt_1.setText(StringResolver.getInstance().getString(1066));
        tv_txt_2.setText(StringResolver.getInstance().getString(1070));

        tv_cast_app_notice.setText(StringResolver.getInstance().getString(1079));

        tv_cast_app_notice2.setText(StringResolver.getInstance().getString(1370));

        tv_txt_3.setText(StringResolver.getInstance().getString(1077));
    }

    @OnClick(R.id.dNZc)
    public void onClose() {
        dismiss();
    }

    /**
     * shareTo runs first and dismiss follows on every outcome, including after
     * SubscriptionActivity has been started.
     */
    @OnClick(R.id.dAxR)
    public void onContinueClick1() {
           shareTo(firstSharePackage);
            dismiss();
    }

    @OnClick(R.id.dAYo)
    public void onContinueClick2() {
            shareTo(secondSharePackage);
            dismiss();
    }

    @OnClick(R.id.dAyI)
    public void onContinueClick3() {
            shareTo("");
            dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void show() {
        // The cast requires an Activity context; a finishing Activity gets no dialog.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Width is set to the screen width from ScreenUtil and height wraps the content, applied
        // after super.show().
        lp.width = ScreenUtil.getScreenWidth(context);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v5auto_fleshy;
    }
}
