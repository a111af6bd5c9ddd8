/*
 * Turns a tapped push or in-app notification into navigation. Each handler reads the item's flag
 * string, compares it with the ReceiverConstants flags, and opens the matching screen: through
 * ActivityLauncher, WebPageActivity, an external browser Intent, FilterActivity2,
 * PageHostActivity, or the current DetailActivity2. handlePushFlag works on
 * MediaListResponse.DataBean and reports the action after routing. handleNotificationClick and
 * handleNotificationReport work on NotificationItem, report first, then route through the same
 * branch table. The guide-dialog flag switches off AppState.autoPopupEnabled and shows a
 * ConfirmDialog, whose display is recorded in preferences.
 */
package com.caldavo.lexvonta.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.ads.display.ActivityStack;
import com.caldavo.lexvonta.core.app.AppState;
import com.caldavo.lexvonta.data.bean.MediaListResponse;
import com.caldavo.lexvonta.data.bean.NotificationItem;
import com.caldavo.lexvonta.receiver.ReceiverConstants;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.ui.activity.PageHostActivity;
import com.caldavo.lexvonta.ui.activity.PageType;
import com.caldavo.lexvonta.ui.activity.FilterActivity2;
import com.caldavo.lexvonta.ui.activity.WebPageActivity;
import com.caldavo.lexvonta.ui.dialogs.ConfirmDialog;
import com.caldavo.lexvonta.ui.fragment.FeedbackDetailFragment;

public class PushActionHandler {

    // 处理点击事件并上报
    public static void handlePushFlag(Context context,
                                      MediaListResponse.DataBean dataBean) {
        // A null flag returns before any navigation and before any report. An unknown non-null
        // flag still reaches the final else branch and is reported with 0.
        String pushFlag = dataBean.getFlag();
        if (pushFlag == null) {
            return;
        }

        // This first chain is separate from the one below. So after the recommend or search flag
        // opens its page, execution still enters the second chain, falls to its else branch, and
        // reports with 0.
        if (pushFlag.equals(ReceiverConstants.pushRecommendFlag)) {
            // The value 26 is passed to every launcher call in this method, while the notification
            // handlers pass 8 in the same position.
            ActivityLauncher.openRecommendation(context, 26);
        } else if (pushFlag.equals(ReceiverConstants.searchFlag)) {
            ActivityLauncher.openPageById(context, 26);
        }

        if (pushFlag.equals(ReceiverConstants.pushGuideDialogFlag)) {
            // The dialog needs an Activity window, so from any other context it is skipped, but
            // the report below is still sent.
            if (context instanceof Activity) {
                // The flag is switched off each time the guide dialog is shown from here, and
                // nothing in this class turns it back on.
                AppState.autoPopupEnabled = false;
                showGuideDialog((Activity) context);
            }
            EventReporter.reportPushAction(dataBean.getJobid(), 0);
        } else if (pushFlag.equals(ReceiverConstants.pushWebPageFlag)) {
            // 网页
            WebPageActivity.startActivity(context, dataBean.getUrl(), "", 1, "8");
            EventReporter.reportPushAction(dataBean.getJobid(), 0);
        } else if (pushFlag.equals(ReceiverConstants.pushBrowserFlag)) {
            // 外部浏览器
            Uri uri = Uri.parse(dataBean.getUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
            EventReporter.reportPushAction(dataBean.getJobid(), 0);
        } else if (pushFlag.equals(ReceiverConstants.pushPlayFullFlag)) {
            // The report's second argument varies by branch: 1 here, 2 for the series flag, and 0
            // for every other branch.
            ActivityLauncher.startFullPlayer(context, dataBean.getMid(), dataBean.getMname(), 1, 26, "", "", false, false);
            EventReporter.reportPushAction(dataBean.getJobid(), 1);
        } else if (pushFlag.equals(ReceiverConstants.pushPlayTvFlag)) {
            // The TV branch passes a fixed "1" where the episode branch below passes the item's
            // sid and v_id.
            ActivityLauncher.startPlayerWithSource(context, dataBean.getTTid(), "1", 26, 1, dataBean.getTTname(), 2, "", "", false);
            EventReporter.reportPushAction(dataBean.getJobid(), 0);
        } else if (pushFlag.equals(ReceiverConstants.pushPlayEpisodeFlag)) {
            String ttid = dataBean.getTTid();
            String name = dataBean.getTTname();
            ActivityLauncher.startPlayer(context, ttid, dataBean.getSid(), dataBean.getV_id(), 26, 1, name, 2, "", "", false);
            EventReporter.reportPushAction(dataBean.getJobid(), 0);
        } else if (pushFlag.equals(ReceiverConstants.pushPlaySeriesFlag)) {
            ActivityLauncher.startPlayerWithSource(context, dataBean.getTTid(), "1", 26, 2, dataBean.getTTname(), 3, "", "", false);
            EventReporter.reportPushAction(dataBean.getJobid(), 2);
        } else if (pushFlag.equals(ReceiverConstants.pushMovieDetailFlag)) {
            // The detail flags act only when the handler runs inside a DetailActivity2, opening 0
            // for the movie flag and 1 for the TV flag. From any other context nothing opens, but
            // the action is still reported.
            if (context instanceof DetailActivity2) {
                ((DetailActivity2) context).openMovieOrTv(0);
            }
            EventReporter.reportPushAction(dataBean.getJobid(), 0);
        } else if (pushFlag.equals(ReceiverConstants.pushTvDetailFlag)) {
            if (context instanceof DetailActivity2) {
                ((DetailActivity2) context).openMovieOrTv(1);
            }
            EventReporter.reportPushAction(dataBean.getJobid(), 0);
        } else {
            EventReporter.reportPushAction(dataBean.getJobid(), 0);
        }
    }

    // 处理点击事件并上报
    public static void handleNotificationClick(Context context,
                                               NotificationItem notificationBean) {

        // Reports only when both the flag and the job id are non-empty, sending "0" in the fourth
        // position. Report failures are swallowed so navigation still runs.
        String pushFlag = notificationBean.getFlag();
        if (!TextUtils.isEmpty(pushFlag) && !TextUtils.isEmpty(notificationBean.getJobid())) {
            try {
                String id = notificationBean.getMid();
                String name = notificationBean.getMname();
                // With no movie id, the TT id and TT name are reported instead. For example, mid
                // "" and TTid "t1" report t1 with the TT name.
                if (TextUtils.isEmpty(id)) {
                    id = notificationBean.getTTid();
                    name = notificationBean.getTTname();
                }
                EventReporter.reportNotification(pushFlag,
                        notificationBean.getJobid(),
                        notificationBean.getText(), "0",
                        notificationBean.getCtype(), id, name);
            }catch (Exception e){
            }
        }

        // Reached even when reporting was skipped. A null flag ends here with no navigation.
        if (pushFlag == null) {
            return;
        }

        // Routes by flag. The noActionFlag and displayOnlyFlag branches are empty, so those items
        // open nothing after the report, and a flag that matches no branch also opens nothing.
        if (pushFlag.equals(ReceiverConstants.recommendFlag)) {
            ActivityLauncher.openRecommendation(context, 8);
        } else if (pushFlag.equals(ReceiverConstants.searchFlag)) {
            ActivityLauncher.openPageById(context, 8);
        } else if (pushFlag.equals(ReceiverConstants.noActionFlag)) {

        } else if (pushFlag.equals(ReceiverConstants.displayOnlyFlag)) {

        } else if (pushFlag.equals(ReceiverConstants.guideDialogFlag)) {
            // As in handlePushFlag, the dialog is shown only from an Activity context, and the
            // auto popup flag is cleared with it.
            if (context instanceof Activity) {
                AppState.autoPopupEnabled = false;
                showGuideDialog((Activity) context);
            }
        } else if (pushFlag.equals(ReceiverConstants.webPageFlag)) {
            // 网页
            WebPageActivity.startActivity(context, notificationBean.getUrl(), "", 1, "9");
        } else if (pushFlag.equals(ReceiverConstants.browserFlag)) {
            // 外部浏览器
            Uri uri = Uri.parse(notificationBean.getUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } else if (pushFlag.equals(ReceiverConstants.playFullFlag)) {
            // Full play uses the movie id and name, and 8 marks every launch from this handler.
            ActivityLauncher.startFullPlayer(context, notificationBean.getMid(), notificationBean.getMname(), 1, 8, "", "", false, false);
        } else if (pushFlag.equals(ReceiverConstants.playEpisodeFlag)) {
            String ttid = notificationBean.getTTid();
            String eid = notificationBean.getEid();
            // Episodes are opened by eid, where handlePushFlag passes v_id.
            ActivityLauncher.startPlayerWithTitle(context, ttid, notificationBean.getSid(), eid, 8, notificationBean.getTTname(), 2, "", "", false);
        } else if (pushFlag.equals(ReceiverConstants.playSeriesFlag)) {
            // The series branch passes the item's TTeps, where handlePushFlag passes a fixed "1".
            ActivityLauncher.startPlayerWithSource(context, notificationBean.getTTid(), notificationBean.getTTeps(), 8, 2, notificationBean.getTTname(), 3, "", "", false);
        } else if (pushFlag.equals(ReceiverConstants.movieDetailFlag)) {
            if (context instanceof DetailActivity2) {
                ((DetailActivity2) context).openMovieOrTv(0);
            }
        } else if (pushFlag.equals(ReceiverConstants.tvDetailFlag)) {
            if (context instanceof DetailActivity2) {
                ((DetailActivity2) context).openMovieOrTv(1);
            }
        } else if (pushFlag.equals(ReceiverConstants.feedbackDetailFlag)
                || TextUtils.equals(pushFlag, ReceiverConstants.feedbackUpdateFlag)) {

            // The feedback detail flag and the feedback update flag both open PageHostActivity on
            // the feedback details page. They pass the feedback id, an update flag of true and the
            // update time under the keys FeedbackDetailFragment defines.
            Intent intent = new Intent(context, PageHostActivity.class);
            intent.putExtra(PageHostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_DETAILS.getValue());
            intent.putExtra(FeedbackDetailFragment.FB_DETAILS_ID, notificationBean.getFb_Id());
            intent.putExtra(FeedbackDetailFragment.FB_DETAILS_UPDATE, true);
            intent.putExtra(FeedbackDetailFragment.FB_DETAILS_UPDATE_TIME, notificationBean.getFb_update_time());
            context.startActivity(intent);

        }else if (pushFlag.equals(ReceiverConstants.typeListFlag)) {
            // The type list flag opens FilterActivity2 with the fixed value 2.
            FilterActivity2.startMyActivity(context, 2);
        }
    }


    /**
     * Routes exactly like handleNotificationClick, but reports whenever the flag is non-empty,
     * even with no job id. The report always sends an empty job id and "1" where the click path
     * sends "0".
     */
    public static void handleNotificationReport(Context context,
                                               NotificationItem notificationBean) {
        String pushFlag = notificationBean.getFlag();
        if (!TextUtils.isEmpty(pushFlag)){
            try {
                String id = notificationBean.getMid();
                String name = notificationBean.getMname();
                // Same fallback as the click path: with no movie id, the TT id and name are
                // reported.
                if (TextUtils.isEmpty(id)) {
                    id = notificationBean.getTTid();
                    name = notificationBean.getTTname();
                }
                EventReporter.reportNotification(pushFlag, "",
                        notificationBean.getText(),
                        "1", notificationBean.getCtype(), id, name);
            }catch (Exception e){
            }
        }

        // A null flag skips both reporting and navigation.
        if (pushFlag == null) {
            return;
        }

        // The branch table from here down matches handleNotificationClick, so a change to one
        // usually needs the same change in the other.
        if (pushFlag.equals(ReceiverConstants.recommendFlag)) {
            ActivityLauncher.openRecommendation(context, 8);
        } else if (pushFlag.equals(ReceiverConstants.searchFlag)) {
            ActivityLauncher.openPageById(context, 8);
        } else if (pushFlag.equals(ReceiverConstants.noActionFlag)) {

        } else if (pushFlag.equals(ReceiverConstants.displayOnlyFlag)) {

        } else if (pushFlag.equals(ReceiverConstants.guideDialogFlag)) {
            // The guide dialog again requires an Activity context and clears the auto popup flag
            // before it shows.
            if (context instanceof Activity) {
                AppState.autoPopupEnabled = false;
                showGuideDialog((Activity) context);
            }
        } else if (pushFlag.equals(ReceiverConstants.webPageFlag)) {
            // 网页
            WebPageActivity.startActivity(context, notificationBean.getUrl(), "", 1, "9");
        } else if (pushFlag.equals(ReceiverConstants.browserFlag)) {
            // 外部浏览器
            Uri uri = Uri.parse(notificationBean.getUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } else if (pushFlag.equals(ReceiverConstants.playFullFlag)) {
            ActivityLauncher.startFullPlayer(context, notificationBean.getMid(), notificationBean.getMname(), 1, 8, "", "", false, false);
        } else if (pushFlag.equals(ReceiverConstants.playEpisodeFlag)) {
            String ttid = notificationBean.getTTid();
            String eid = notificationBean.getEid();
            ActivityLauncher.startPlayerWithTitle(context, ttid, notificationBean.getSid(), eid, 8, notificationBean.getTTname(), 2, "", "", false);
        } else if (pushFlag.equals(ReceiverConstants.playSeriesFlag)) {
            // As in the click path, series launches pass TTeps and 8.
            ActivityLauncher.startPlayerWithSource(context, notificationBean.getTTid(), notificationBean.getTTeps(), 8, 2, notificationBean.getTTname(), 3, "", "", false);
        } else if (pushFlag.equals(ReceiverConstants.movieDetailFlag)) {
            if (context instanceof DetailActivity2) {
                ((DetailActivity2) context).openMovieOrTv(0);
            }
        } else if (pushFlag.equals(ReceiverConstants.tvDetailFlag)) {
            if (context instanceof DetailActivity2) {
                ((DetailActivity2) context).openMovieOrTv(1);
            }
        } else if (pushFlag.equals(ReceiverConstants.feedbackDetailFlag)
                || TextUtils.equals(pushFlag, ReceiverConstants.feedbackUpdateFlag)) {

            // Same feedback details launch as the click path, with the update flag fixed to true.
            Intent intent = new Intent(context, PageHostActivity.class);
            intent.putExtra(PageHostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_DETAILS.getValue());
            intent.putExtra(FeedbackDetailFragment.FB_DETAILS_ID, notificationBean.getFb_Id());
            intent.putExtra(FeedbackDetailFragment.FB_DETAILS_UPDATE, true);
            intent.putExtra(FeedbackDetailFragment.FB_DETAILS_UPDATE_TIME, notificationBean.getFb_update_time());
            context.startActivity(intent);

        }else if (pushFlag.equals(ReceiverConstants.typeListFlag)) {
            FilterActivity2.startMyActivity(context, 2);
        }
    }


    /**
     * Shows a ConfirmDialog bound to the given activity. On confirm, it reports the guide
     * confirmation with 2 only if ActivityStack says the activity is available, then calls
     * ActivityStack.open either way. Closing the dialog does nothing.
     */
    private static void showGuideDialog(final Activity activity) {
        new ConfirmDialog(activity, new ConfirmDialog.DialogListener() {
            @Override
            public void onConfirm() {
                if (ActivityStack.getInstance().isAvailable(activity)) {
                    EventReporter.reportGuideConfirm(2);
                }
                ActivityStack.getInstance().open(activity);
            }

            @Override
            public void onClose() {
            }
        }).show();
        // The preference is written as soon as the dialog is shown, not on confirm, so a dismissed
        // dialog still counts as shown.
        PrefsUtil.put(App.getInstance(), EncodedStrings.guideDialogShownKey, true);
    }
}
