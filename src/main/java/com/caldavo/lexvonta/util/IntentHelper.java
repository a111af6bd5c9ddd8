/*
 * Static navigation helpers that open the player, detail, search, login and sign-up, web, feedback
 * and home screens, either by building an Intent or by delegating to a target activity's own start
 * method. Many player entry points call UserManager.setMode(0) before launching PlayerActivity or
 * DetailActivity. startDownloadOrPlay branches on AppConfig.playMode. Mode 0 shows a type-14
 * ShowEvent through ShowEventManager, but only when a stored show flag is set, and any other mode
 * falls through to startPlayerAlt. Two helpers post a PostLaunchManager callback after launching
 * and finish the caller when it is a TrailerActivity.
 */
package com.caldavo.lexvonta.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.core.feature.manager.ShowEventManager;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.bean.MovieTVSeriesDetailBean;
import com.caldavo.lexvonta.data.event.ShowEvent;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.mvc.activity.VerifyCodeActivity;
import com.caldavo.lexvonta.mvc.activity.LoginActivity;
import com.caldavo.lexvonta.mvc.activity.SignUpActivity;
import com.caldavo.lexvonta.ui.activity.PlayerActivity;
import com.caldavo.lexvonta.ui.activity.CancelSubscriptionActivity;
import com.caldavo.lexvonta.ui.activity.SearchDetailActivity;
import com.caldavo.lexvonta.ui.activity.SplashActivity;
import com.caldavo.lexvonta.ui.activity.FragmentHostActivity;
import com.caldavo.lexvonta.ui.activity.DetailActivity;
import com.caldavo.lexvonta.ui.activity.CastDeviceActivity;
import com.caldavo.lexvonta.ui.activity.InstallGuideActivity;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.ui.activity.TrailerActivity;
import com.caldavo.lexvonta.ui.activity.WebViewActivity;
import com.caldavo.lexvonta.ui.activity.PageType;
import com.caldavo.lexvonta.ui.activity.SearchActivity;
import com.caldavo.lexvonta.ui.activity.WebPageActivity;
import com.caldavo.lexvonta.ui.fragment.FeedbackFragment;
import com.caldavo.lexvonta.ui.fragment.SearchFragment;

import java.util.List;

public class IntentHelper {
    /**
     * Forwards to PlayerActivity with seek placed ahead of type, then false four times, an empty
     * string, isflas and 1.f as the trailing arguments.
     */
    public static void startPlayerWithTitle(Context context, String tttitle, String hd, String banner,
                                            int type, String path, int seek, String movieid,
                                            String watchid, boolean isflas) {
        // The user mode is set to 0 before the player starts, so the new screen reads that mode.
        UserManager.setMode(0);
        PlayerActivity.startMyActivity(context, tttitle, hd, banner,
                path, seek, type, movieid, watchid, false,
                false, false, false, "", isflas,1.f);
    }

    public static void startDownloadOrPlay(Context context, String tttitle, String hd, String banner,
                                           String path, String movieid, String watchid,
                                           String season_id, int type, List<MovieTVSeriesDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> beanlist, String ttsource) {
        // Mode 0 routes through the show-event path; any other value skips the flags and starts
        // the player directly.
        if (AppConfig.getInstance().playMode == 0) {
            ShowEvent d = new ShowEvent();
            d.setContext(context);
            d.setShowType(14);
            d.setMovieId(movieid);
            d.setWatch_id(watchid);
            d.setSeason_id(season_id);
            d.setPath(path);
            d.setSource(type);
            // The hd argument becomes the event title and tttitle the TV title; type is stored as
            // the source.
            d.settitle(hd);
            d.setTVtitle(tttitle);
            d.setCover(banner);
            d.setBeanlist(beanlist);
            d.setTtsource(ttsource);
            // Either store can enable the path: the SpUtil boolean or the PrefsUtils value under
            // its own key, both defaulting to false. The PrefsUtils result is cast to boolean
            // before use.
            if (SpUtil.getBoolean(context, ConstantStrings.KEY_SP_SHOW_FLAG, false) || (boolean) PrefsUtils.get(context, ConstantStrings.KEY_PREFS_SHOW_FLAG, false)) {
                boolean res = ShowEventManager.getInstance().show(context, d);
                // A favourite stat with code 3 is reported only when ShowEventManager says it
                // showed the event.
                if (res) {
                    StatsReporter.reportFavorite(3);
                }
            } else {
                // With neither flag set, mode 0 ends here without showing anything or starting
                // playback.
                return;
            }

        } else {
            // Passes autoSt false and startIndex 0.
            IntentHelper.startPlayerAlt(context, tttitle, hd, banner,
                    path, movieid, watchid,
                    season_id, type, beanlist, false, 0, ttsource);
        }
    }

    /**
     * The policy page is hosted in FragmentHostActivity, with its title in a nested args Bundle
     * under BUNDLE_KEY_ARGS rather than as a top-level extra.
     */
    public static void openPolicyPage(Context context) {
        Bundle args = new Bundle();
        args.putString(FragmentHostActivity.BUNDLE_KEY_TITLE, context.getResources().getString(R.string.app_name));
        Intent it = new Intent(context, FragmentHostActivity.class);
        it.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, PageType.POLICY.getValue());
        it.putExtra(FragmentHostActivity.BUNDLE_KEY_ARGS, args);
        context.startActivity(it);
    }

    public static void openTabPage(Context context, int type) {
        Intent it = new Intent(context, SearchActivity.class);
        // NEW_TASK lets callers start the activity from a non-Activity context such as the
        // application.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        context.startActivity(it);
    }

    public static void openSearchPage(Context context, int type, String searchword) {
        Intent it = new Intent(context, SearchActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        // Same launch as openTabPage, plus the search word under SearchFragment.SEARCHWORD.
        it.putExtra(SearchFragment.SEARCHWORD, searchword);
        context.startActivity(it);
    }

    /**
     * Starts from an Activity and so needs no task flag; openSettingsPageNewTask below builds the
     * same intent with NEW_TASK for other contexts.
     */
    public static void openSettingsPage(Activity activity) {
        Bundle args = new Bundle();
        args.putString(FragmentHostActivity.BUNDLE_KEY_TITLE, activity.getResources().getString(R.string.action_settings));
        Intent it = new Intent(activity, FragmentHostActivity.class);
        it.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, PageType.SETTING.getValue());
        it.putExtra(FragmentHostActivity.BUNDLE_KEY_ARGS, args);
        activity.startActivity(it);
    }

    public static void openSettingsPageNewTask(Context context) {
        Bundle args = new Bundle();
        args.putString(FragmentHostActivity.BUNDLE_KEY_TITLE, context.getResources().getString(R.string.action_settings));
        Intent it = new Intent(context, FragmentHostActivity.class);
        it.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, PageType.SETTING.getValue());
        it.putExtra(FragmentHostActivity.BUNDLE_KEY_ARGS, args);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

    public static void openDefaultPage(Context context, String pageId) {
        // Starts LoginActivity with a fixed int extra of 0.
        Intent it = new Intent(context, LoginActivity.class);
        it.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        context.startActivity(it);
    }

    public static void openFaqPage(Context context, String helpType) {
        Intent it = new Intent(context, FragmentHostActivity.class);
        it.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, PageType.FAMILFAQ.getValue());
        it.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), helpType);
        context.startActivity(it);
    }

    /**
     * The result comes back to the given activity's onActivityResult with requestCode;
     * openDetailPage below is the same launch without a result.
     */
    public static void openDetailForResult(Activity activity, String id, int requestCode) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openDetailPage(Context context, String id) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        context.startActivity(intent);
    }

    public static void openPageById(Context context, int id) {
        SearchDetailActivity.startActivity(context, id);
    }

    /**
     * LoginActivity receives both the id and the status as string extras.
     */
    public static void openDetailPair(Activity activity, String id, String status) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        activity.startActivity(intent);
    }

    public static void openMovieDetail(Context context, String movieId, int fromId, int isReportList) {
        DetailActivity.startMyActivity(context, movieId, fromId, isReportList);
    }

    public static void openNamedPage(Context context, String zone, String account, String mobile) {
        VerifyCodeActivity.startActivity(context, zone, account, mobile);
    }

    public static void openPageByIndex(Context context, int seleceId) {
        CancelSubscriptionActivity.startActivity(context, seleceId);
    }

    public static void openHomeWithAction(Context context) {
        Intent it = new Intent(context, DetailActivity2.class);
        // The action is the only difference from openHome below, letting DetailActivity2 tell the
        // two launches apart.
        it.setAction(ConstantStrings.ACTION_OPEN_HOME);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

    public static void openHome(Context context) {
        Intent it = new Intent(context, DetailActivity2.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

    public static void openWelcome(Context context) {
        Intent it = new Intent(context, InstallGuideActivity.class);
        context.startActivity(it);
    }


    public static void openVideoPage(Context context, String title, String url, int downType,
                                     String moid) {
        DetailActivity.startMyActivity(context, title, url, downType, moid);
    }

    /**
     * Three guards return without launching: a null activity, an empty or null link, and any link
     * whose text contains this app's package name.
     */
    public static void openExternalLink(Activity context, String link, String title, String thumb,
                                        int fid, int errorCode) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(link)) {
            return;
        }
        //同一个APP忽略
        if (link.contains(context.getPackageName())) {
            return;
        }
        // CastDeviceActivity receives the link, title, thumb and error code as extras.
        Intent it = new Intent(context, CastDeviceActivity.class);
        it.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), link);
        it.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        it.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), thumb);
        it.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
        context.startActivity(it);
    }

    public static void openWebPage(Context context, String url, String title, String json) {
        startWebView(context, url, title, json);
    }

    public static void startWebView(Context c, String url, String jstype, String title) {
        WebViewActivity.startMyActivity(c, url, jstype, title);
    }

    public static void openUrl(Context context, String url, String type, String title) {
        // The fixed 1 fills the int slot of WebPageActivity.startActivity between type and title.
        WebPageActivity.startActivity(context, url, type, 1, title);
    }

    public static void openFeedbackWithSubtitle(Context context, String title,
                                                String movieId,
                                                int source,
                                                String ccLang) {
        // The title goes in as a top-level extra here, not inside an args Bundle as on the policy
        // and settings pages.
        Intent it = new Intent(context, FragmentHostActivity.class);
        it.putExtra(FragmentHostActivity.BUNDLE_KEY_TITLE, title);
        it.putExtra(FeedbackFragment.FB_TYPE, 5);//字幕反馈 5分类
        it.putExtra(FeedbackFragment.FB_TEXT, FeedbackFragment.subtitleTips);//字幕反馈提示文案
        // The movie id, subtitle source and CC language give the feedback page the subtitle's
        // context.
        it.putExtra(FeedbackFragment.FB_MID, movieId);
        it.putExtra(FeedbackFragment.FB_SUBTITLE_SOURCE, source);
        it.putExtra(FeedbackFragment.FB_SUBTITLE_CC_LANG, ccLang);
        it.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_FAQ.getValue());
        context.startActivity(it);
    }

    public static void openFeedbackFaq(Context context) {
        Intent it = new Intent(context, FragmentHostActivity.class);
        it.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_FAQ.getValue());
        context.startActivity(it);
    }

    /**
     * Opens the same FAQ page as openFeedbackFaq, but preselects feedback type 19.
     */
    public static void openFeedbackFaqWithType(Context context) {
        Intent it = new Intent(context, FragmentHostActivity.class);
        it.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_FAQ.getValue());
        it.putExtra(FeedbackFragment.FB_TYPE, 19);
        context.startActivity(it);
    }

    public static void openCategory(Context context, int type) {
        DetailActivity2.startMyActivity(context, type);
    }

    public static void openPageWithId(Context context, int args) {
        Intent it = new Intent(context, DetailActivity2.class);
        // The int is sent as a String, so 7 arrives as "7" and the receiver must read it as a
        // string extra.
        it.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + args);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

    public static void openCategoryWithArgs(Activity activity, int id, int type) {
        DetailActivity2.startMyActivity(activity, type);
    }

    public static void openCoverPage(Context context, String title, String url) {
        // The same url fills both URL arguments of TrailerActivity.startMyActivity.
        TrailerActivity.startMyActivity(context, title, url, url);
    }

    /**
     * Only a SplashActivity caller is finished after the home launch, keeping it off the back
     * stack; other contexts stay as they are.
     */
    public static void restartMainFromContext(Context context) {
        Activity activity = null;
        if (context instanceof SplashActivity) {
            activity = (SplashActivity) context;
        }
        // The intent is built on the application context but started through the caller's context;
        // EXTRA_HOME_FLAG 1 marks this kind of home launch.
        Intent intentHomeActivity = new Intent(App.getContext(), DetailActivity2.class);
        intentHomeActivity.putExtra(ConstantStrings.EXTRA_HOME_FLAG, 1);
        context.startActivity(intentHomeActivity);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Like the launch above, but merges an optional extras Bundle and sets an optional data Uri; a
     * null for either is skipped.
     */
    public static void openMainWithData(Context context, Bundle tips, Uri url) {
        Intent intentHomeActivity = new Intent(App.getContext(), DetailActivity2.class);
        intentHomeActivity.putExtra(ConstantStrings.EXTRA_HOME_FLAG, 1);
        if (tips != null) {
            intentHomeActivity.putExtras(tips);
        }
        if (url != null) {
            intentHomeActivity.setData(url);
        }
        context.startActivity(intentHomeActivity);
    }

    /**
     * Arguments pass through by position: subtitle becomes tttitle, channelName hd, logoUrl
     * banner, episodePath path, channelPath movieid, videoId watchid, channel_id season_id and
     * videoIndex type.
     */
    public static void startDownloadOrPlayAlt(Context context, String subtitle, String channelName, String logoUrl, String episodePath, String channelPath, String videoId, String channel_id, int videoIndex,
                                              List<MovieTVSeriesDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> episodes, String ctx) {
        startDownloadOrPlay(context, subtitle, channelName, logoUrl, episodePath, channelPath, videoId, channel_id, videoIndex, episodes, ctx);
    }

    public static void startPlayerAlt(Context context, String subtitle, String channelName, String logoUrl, String episodePath, String channelPath, String videoId, String channel_id, int videoIndex,
                                      List<MovieTVSeriesDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> episodes, boolean autoSt, int startIndex, String ctx) {
        UserManager.setMode(0);
        // Unlike startPlayerWithTitle, a null context skips the launch, though the mode has
        // already been set.
        if (context != null) {
            // The flag in the slot where startPlayerWithTitle passes isflas is always true here,
            // and a fixed 1 sits before videoIndex.
            PlayerActivity.startMyActivity(context, channelPath, channel_id, videoId, subtitle, 1, videoIndex, "", "", false, false, false, false, "", true,1.f);
        }
    }

    public static void downloadAndClose(final Context context, String subtitlePaths, String hd, int videoIndex,
                                        int channelId, String channelPath, String backGround, boolean hasDownloaded) {
        // The download page and post-launch callback run only when DataSource.isDowbload() is
        // true; the TrailerActivity finish below runs either way.
        if (DataSource.isDowbload()) {
            startDownloadPage(context, subtitlePaths, hd, videoIndex, channelId,
                    channelPath, backGround, false, hasDownloaded);

            // Posting defers onLaunched to the handler's queue, so it runs after this method
            // returns and the start request has been issued; only Activity contexts are passed on.
            HandlerUtil.getHandler(context).post(new Runnable() {
                @Override
                public void run() {
                    if (context instanceof Activity) {
                        com.caldavo.lexvonta.core.feature.manager.PostLaunchManager.getInstance().onLaunched((Activity) context);
                    }
                }
            });
        }
        // Closing the trailer screen after the launch means back returns past it.
        if (context instanceof TrailerActivity) {
            ((TrailerActivity) context).finish();
        }
    }

    public static void startDownloadPage(Context context, String subtitle, String channelName, int videoIndex,
                                         int channelId, String channelPath, String backGround, boolean autoSt, boolean enableVip) {
        // The null check comes before setMode, so a null context changes no state.
        if (context != null) {
            UserManager.setMode(0);
            DetailActivity.startMyActivity(context, subtitle, channelName, videoIndex, channelId, channelPath, backGround, autoSt, false, false, false, "", enableVip,1.f);
        }
    }

    public static void downloadThenFinish(Context context, String subtitle, String channelName, String logoUrl, int videoIndex, int source,
                                          String episodePath, int videoId, String channel_id, String language, boolean enableVip) {
        // Unlike downloadAndClose, the launch here is unconditional; the deferred callback and the
        // trailer finish follow the same pattern.
        startPlayerCore(context, subtitle, channelName, logoUrl, videoIndex, source, episodePath, videoId, channel_id, language, enableVip);
        HandlerUtil.getHandler(context).post(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity) {
                    com.caldavo.lexvonta.core.feature.manager.PostLaunchManager.getInstance().onLaunched((Activity) context);
                }
            }
        });

        if (context instanceof TrailerActivity) {
            ((TrailerActivity) context).finish();
        }
    }


    public static void startPlayerWithoutTitle(Context context, String hd, String channelName, int videoIndex,
                                               int channelId, String channelPath, int seek,
                                               String startTime, String chanelLan, boolean loginingFacebook) {
        UserManager.setMode(0);
        // Banner and logo are sent as empty strings; startTime and chanelLan take the slots that
        // other callers fill with movie and watch ids.
        PlayerActivity.startMyActivity(context, hd, "", "",
                channelPath, seek, videoIndex, startTime, chanelLan, false, false, false, false, "",
                loginingFacebook,1.f);
    }

    public static void startPlayerCore(Context context, String subtitle, String channelName, String logoUrl, int videoIndex, int source,
                                       String episodePath, int videoId, String channel_id, String language, boolean enableVip) {
        UserManager.setMode(0);
        // Shared by downloadThenFinish; videoId is passed in the slot that startPlayerWithTitle
        // uses for seek.
        PlayerActivity.startMyActivity(context, subtitle, channelName, logoUrl,
                episodePath, videoId, videoIndex, channel_id, language, false,
                false, false, false, "", enableVip,1.f);
    }

    public static void reservedWithText(Context context, String subtitle, int videoIndex, int channelId) {
    }

    public static void reservedWithIds(Context context, int videoIndex, int channelId) {
    }

    public static void reservedWithTextAndIds(Context context, String subtitle, int channelId, int channelIndex,
                                              int videoStar, int tagId) {
    }
}
