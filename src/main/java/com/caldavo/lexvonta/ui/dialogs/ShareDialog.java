/*
 * A full-width share sheet offering two fixed target apps and a generic view option, all routed
 * through shareTo. Each choice first checks the share allowance: VIP users, or users whose
 * recorded count for quotaType is below shareLimit, may share, and everyone else is sent to the
 * subscription page. For an app button, a target that is not installed opens a link instead and
 * does not use up the allowance. bindContent shows a marker beside each missing app, and every
 * share button closes the dialog once shareTo returns.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.share.ShareApps;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.ui.activity.SubscriptionActivity;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.AppUtils;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;

public class ShareDialog extends BaseDialog {

    @BindView(R.id.dNQa)
    IconImageView iv_close;

    @BindView(R.id.dlTR)
    IconImageView iv_s_1;

    @BindView(R.id.ddfz)
    IconImageView iv_s_2;

    @BindView(R.id.dANg)
    IconImageView tv_gp_1;

    @BindView(R.id.daId)
    IconImageView tv_gp_2;

    @BindView(R.id.dofI)
    TextView tv_txt_1;

    @BindView(R.id.dEHp)
    TextView tv_txt_2;

    @BindView(R.id.dEiM)
    TextView tv_txt_3;

    @BindView(R.id.dGvF)
    TextView tv_cast_app_notice;

    @BindView(R.id.dNBY)
    TextView tv_cast_app_notice2;

    /**
     * Sent as the shared text to a specific app, or parsed as a URI for the generic option.
     */
    private String shareText;
    /**
     * contentId and source are passed through to every stats report in shareTo.
     */
    private String contentId;
    private String source;
    private int resourceType;
    /**
     * Selects which share count AppConfig reads and records.
     */
    private int quotaType;
    public static final String firstAppPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondAppPackage = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ShareDialog(Context context, String shareText, String contentId, String source, int resourceType, int quotaType) {
        super(context, R.style.NoBackGroundDialog);
        this.shareText = shareText;
        this.contentId = contentId;
        this.source = source;
        this.resourceType = resourceType;
        this.quotaType = quotaType;
    }

    /**
     * The parameter shadows the static field of the same name; this.firstAppPackage still reads
     * the static first-app package, which is how the reports tell the two app buttons apart.
     */
    private void shareTo(String firstAppPackage) {
        // The third button passes an empty package, which selects the generic view intent instead
        // of a specific app.
        if (TextUtils.isEmpty(firstAppPackage)) {
            //免费用户会限制每天的分享次数
            int count = AppConfig.getInstance().getShareQuota(quotaType);

            // Example: with shareLimit 3, a count of 2 lets the share go ahead and records it,
            // while a count of 3 opens the subscription page; VIP users skip the count.
            if (AppConfig.getInstance().isVip() || count < AppConfig.getInstance().shareLimit) {
                AppConfig.getInstance().recordShare(quotaType);
                StatsReporter.reportProfile(
                        "1",
                        contentId,
                        source,
                        "4",
                        "17",
                        "1",
                        "",
                        "",
                        shareText,
                        "",
                        ""
                );
                // The shared text is parsed as a URI and opened with ACTION_VIEW through a
                // chooser.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(shareText), StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(intent, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                SubscriptionActivity.startActivity(context, 21);
            }
        } else {
            //免费用户会限制每天的分享次数
            int count = AppConfig.getInstance().getShareQuota(quotaType);
            if (AppConfig.getInstance().isVip() || count < AppConfig.getInstance().shareLimit) {
                // A missing app is reported with 13 for the first button or 15 for the second, and
                // no share is recorded before the link opens.
                if (!ShareApps.isAppInstalled(context, firstAppPackage)) {
                    StatsReporter.reportProfile(
                            "1",
                            contentId,
                            source,
                            "4",

                            TextUtils.equals(this.firstAppPackage, firstAppPackage) ? "13" : "15",

                            "1",
                            "",
                            "",
                            shareText,
                            "",
                            ""
                    );
                    //未安装
                    AppUtils.openLink(context, firstAppPackage);
                } else {
                    // The share is recorded only once the app is known to be installed, then
                    // reported with 14 or 16 by the same first-or-second test.
                    AppConfig.getInstance().recordShare(quotaType);
                    //上报本次分享的次数
                    StatsReporter.reportProfile(
                            "1",
                            contentId,
                            source,
                            "4",
                            TextUtils.equals(this.firstAppPackage, firstAppPackage) ? "14" : "16",
                            "1",
                            "",
                            "",
                            shareText,
                            "",
                            ""
                    );
                    //已安装则分享到指定的APP上
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // Pinning the package limits the send to that app, with the text carried in
                    // EXTRA_TEXT.
                    intent.setPackage(firstAppPackage);
                    intent.putExtra(Intent.EXTRA_TEXT, shareText);
                    intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    context.startActivity(Intent.createChooser(intent, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                SubscriptionActivity.startActivity(context, 21);
            }
        }
    }

    @Override
    public void bindContent() {
        iv_close.setMyImageDrawable(115);
        iv_s_1.setMyImageDrawable(490);
        iv_s_2.setMyImageDrawable(489);
        tv_gp_1.setMyImageDrawable(488);
        tv_gp_2.setMyImageDrawable(488);

        // Each marker shows only while its app is missing, matching the not-installed path in
        // shareTo.
        if (ShareApps.isAppInstalled(context, firstAppPackage)) {
            tv_gp_1.setVisibility(View.GONE);
        } else {
            tv_gp_1.setVisibility(View.VISIBLE);
        }

        if (ShareApps.isAppInstalled(context, secondAppPackage)) {
            tv_gp_2.setVisibility(View.GONE);
        } else {
            tv_gp_2.setVisibility(View.VISIBLE);
        }

        tv_txt_1.setText(StringDecoder.getConstants().get(1066));
        tv_txt_2.setText(StringDecoder.getConstants().get(1070));
        tv_cast_app_notice.setText(StringDecoder.getConstants().get(1079));
        tv_cast_app_notice2.setText(StringDecoder.getConstants().get(1370));
        tv_txt_3.setText(StringDecoder.getConstants().get(1077));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.d20refreshing_magnify;
    }

    @OnClick(R.id.dNQa)
    public void onClose() {
        dismiss();
    }

    //点击第一个分享按钮的时候
    @OnClick(2131362134)
    public void onContinueClick1() {
        // Dismisses right after shareTo, whether a share started, a link opened or the
        // subscription page was launched.
        shareTo(firstAppPackage);
        dismiss();
    }

    //点击第二个分享按钮的时候
    @OnClick(2131362104)
    public void onContinueClick2() {
        shareTo(secondAppPackage);
        dismiss();
    }

    //点击第3个分享按钮的时候
    @OnClick(2131362135)
    public void onContinueClick3() {
        // The empty package routes shareTo to its generic branch.
        shareTo("");
        dismiss();
    }


    @Override
    public void show() {
        if (((Activity) context).isFinishing())
            return;

        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //适配屏幕
        params.width = ScreenUtil.getScreenWidth(context);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }
}
