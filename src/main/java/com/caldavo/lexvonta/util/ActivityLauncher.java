/*
 * Static helpers that build Intents and open the app's screens: settings, policy and FAQ pages
 * hosted in FragmentHostActivity or PageHostActivity by a PageType value, search, sign-up and
 * login screens, web pages, the home screen and the video players. Callers pass a Context and the
 * screen's data, and most methods either pack that data as extras or forward it to the target
 * activity's own static starter. The methods that start VideoPlayerActivity or the full player
 * first reset UserSession's play state to 0, and several of them also finish the calling activity
 * afterwards. Episode playback is routed by AdConfig's playMode, either through a PlayEvent handed
 * to AppState or straight to VideoPlayerActivity.
 */
package com.caldavo.lexvonta.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.manager.config.AdConfig;
import com.caldavo.lexvonta.core.app.ActivityStack;
import com.caldavo.lexvonta.core.app.AppState;
import com.caldavo.lexvonta.core.user.UserSession;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.bean.MovieDetailResponse;
import com.caldavo.lexvonta.data.event.PlayEvent;
import com.caldavo.lexvonta.mvc.activity.AccountLoginActivity;
import com.caldavo.lexvonta.mvc.activity.SignUpActivity;
import com.caldavo.lexvonta.mvc.activity.VerifyCodeActivity;
import com.caldavo.lexvonta.ui.activity.DetailActivity;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.ui.activity.FragmentHostActivity;
import com.caldavo.lexvonta.ui.activity.InstallGuideActivity;
import com.caldavo.lexvonta.ui.activity.FilterActivity2;
import com.caldavo.lexvonta.ui.activity.PageHostActivity;
import com.caldavo.lexvonta.ui.activity.PageType;
import com.caldavo.lexvonta.ui.activity.CastDeviceActivity;
import com.caldavo.lexvonta.ui.activity.SearchActivity;
import com.caldavo.lexvonta.ui.activity.TrailerActivity;
import com.caldavo.lexvonta.ui.activity.SplashActivity;
import com.caldavo.lexvonta.ui.activity.VideoPlayerActivity;
import com.caldavo.lexvonta.ui.activity.WebPageActivity;
import com.caldavo.lexvonta.ui.fragment.FeedbackFragment;
import com.caldavo.lexvonta.ui.fragment.SearchFragment;

import java.util.List;

public class ActivityLauncher {

    /**
     * Chooses between two playback paths by AdConfig playMode. In mode 0 it fills a PlayEvent
     * (show type 14) with every argument, and it hands the event to AppState.handlePlay only when
     * the VIP preference or the play-flag preference is true; a true result from handlePlay
     * reports event 3. In mode 0 with neither flag set, nothing is launched. Any other mode goes
     * to playEpisode with checkBack false and position 0.
     */
    public static void openMovieEpisode(Context context, String tvTitle, String title, String cover, String path, String movieId, String watchId, String seasons, int source, List<MovieDetailResponse.MovieTVSeriesMyflixerDetailEPSBean2> list, String ccLanguage) {
        if (AdConfig.getInstance().playMode == 0) {
            PlayEvent event = new PlayEvent();
            event.setContext(context);
            event.setShowType(14);
            event.setMovieId(movieId);
            event.setWatch_id(watchId);
            event.setSeason_id(seasons);
            event.setPath(path);
            event.setSource(source);
            event.settitle(title);
            event.setTVtitle(tvTitle);
            event.setCover(cover);
            event.setBeanlist(list);
            event.setTtsource(ccLanguage);
            // Both preferences default to false when absent; the PrefsUtil value comes back as an
            // Object and is cast to Boolean.
            if ( SharedPrefsHelper.getBoolean(context, EncodedStrings.KEY_VIP, false) || (Boolean) PrefsUtil.get(context, EncodedStrings.KEY_PLAY_FLAG, Boolean.FALSE) ) {
                if (  AppState.getInstance().handlePlay(context,event) ) {
                    EventReporter.report(3);
                }
                return;
            }
        } else {
            playEpisode(context, tvTitle, title, cover, path, movieId, watchId, seasons, source, list, false,0,ccLanguage);
        }
    }

    /**
     * The page is chosen by its PageType value, while the title (the app name) travels in a nested
     * Bundle under BUNDLE_KEY_ARGS rather than as a top-level extra.
     */
    public static void openPrivacyPolicy(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(FragmentHostActivity.BUNDLE_KEY_TITLE, context.getResources().getString(R.string.app_name));
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, PageType.POLICY.getValue());
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_ARGS, bundle);
        context.startActivity(intent);
    }

    public static void openSettingsInNewTask(Context context) {
        Bundle b = new Bundle();
        b.putString(FragmentHostActivity.BUNDLE_KEY_TITLE, context.getResources().getString(R.string.action_settings));
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, PageType.SETTING.getValue());
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_ARGS, b);
        // FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity Context; openSettings
        // below omits the flag because it always receives an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens SearchActivity in a new task with only the page type; openSearchResult builds the same
     * Intent and adds the search word under SearchFragment.SEARCHWORD.
     */
    public static void openPageById(Context context, int pageType) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), pageType);
        context.startActivity(intent);
    }

    public static void openSearchResult(Context context, int pageType, String searchword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), pageType);
        intent.putExtra(SearchFragment.SEARCHWORD, searchword);
        context.startActivity(intent);
    }

    public static void openSettings(Activity act) {
        Bundle b = new Bundle();
        b.putString(FragmentHostActivity.BUNDLE_KEY_TITLE, act.getResources().getString(R.string.action_settings));
        Intent intent = new Intent(act, FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, PageType.SETTING.getValue());
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_ARGS, b);
        act.startActivity(intent);
    }

    public static void noopWithCounts(Context context, String title, int index, int dataSource, int source, int adType){
    }

    /**
     * Opens FilterActivity2 with a fixed position of 0, whatever title is passed.
     */
    public static void openCategory(Context context, String title) {
        Intent intent = new Intent(context, FilterActivity2.class);
        int position = 0;
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), position);
        context.startActivity(intent);
    }

    /**
     * The url is put as its own top-level extra, not inside an args Bundle as openPrivacyPolicy
     * does with its title.
     */
    public static void openFamilyFaq(Context context, String url) {

        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, PageType.FAMILFAQ.getValue());
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), url);
        context.startActivity(intent);
    }

    public static void openPage(Context context, String pageType) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), pageType);
        context.startActivity(intent);
    }

    /**
     * Builds the same Intent as openPage, but SignUpActivity's result comes back to the given
     * activity's onActivityResult tagged with requestCode.
     */
    public static void openPageForResult(Activity acivity, String pageType, int requestCode) {
        Intent intent = new Intent(acivity, SignUpActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), pageType);
        acivity.startActivityForResult(intent, requestCode);
    }

    public static void openRecommendation(Context context, int source) {
        DetailActivity.startActivity(context, source);
    }

    /**
     * Opens AccountLoginActivity and passes target and title to it as two extras.
     */
    public static void openShare(Activity context, String target, String title) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), target);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), title);
        context.startActivity(intent);
    }

    public static void noopWithTitle(Context context, String title, int index, int source) {
    }

    public static void openMyPlayer(Context context, String uri, int position, int source) {
        CastDeviceActivity.startMyActivity(context, uri, position, source);
    }

    public static void openListPage(Context context, int type) {
        FilterActivity2.startMyActivity(context, type);
    }

    /**
     * Delegates unchanged to openMovieEpisode, so it follows the same playMode and preference
     * rules.
     */
    public static void openEpisodeList(Context context, String tvTitle, String title, String cover, String path, String movieId, String watchId, String seasons, int source, List<MovieDetailResponse.MovieTVSeriesMyflixerDetailEPSBean2> list, String ccLanguage) {
        openMovieEpisode(context, tvTitle, title, cover, path, movieId, watchId, seasons, source, list, ccLanguage);
    }

    public static void openWebPage(Context context, String fileName, String url, String extra) {
        VerifyCodeActivity.startActivity(context, fileName, url, extra);
    }

    public static void openBrowser(Context context, String uri, String url, int source, String extra) {
        WebPageActivity.startActivity(context, uri, url, source, extra);
    }

    // 打开登录页面
    public static void openLoginPage(Context context) {
        context.startActivity(new Intent(context, AccountLoginActivity.class));
    }

    public static void noopWithIds(Context context, int id, int type) {
    }

    /**
     * Starts DetailActivity2 in a new task; openMainWithAction builds the same Intent and differs
     * only by setting EncodedStrings.ACTION_OPEN_MAIN as its action.
     */
    public static void openMainPage(Context context) {
        Intent intent = new Intent(context, DetailActivity2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openMainWithAction(Context context) {
        Intent intent = new Intent(context, DetailActivity2.class);
        intent.setAction(EncodedStrings.ACTION_OPEN_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openGuidePage(Context context) {
        context.startActivity(new Intent(context, InstallGuideActivity.class));
    }

    /**
     * Returns without launching anything for a null activity or an empty url.
     */
    public static void openExternalLink(Activity context, String url, String path, String website, int index) {
        if (context == null){
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Links pointing back into this app are ignored
        if (url.contains(context.getPackageName())) {
            return;
        }

        // url, path and website go to WebPageActivity as three separate extras.
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), url);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), path);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), website);
        context.startActivity(intent);
    }

    /**
     * Forwards to openContactForm, which uses WebPageActivity's four-argument starter; openArticle
     * instead uses the five-argument form with source fixed at 1.
     */
    public static void openContactPage(Context context, String fileName, String url, String extra) {
        openContactForm(context, fileName, url, extra);
    }

    /**
     * The data value is passed to TrailerActivity twice, as both its second and third arguments.
     */
    public static void openVideoPage(Context context, String info, String data) {
        TrailerActivity.startMyActivity(context, info, data, data);
    }

    public static void openContactForm(Context context, String fileName, final String url, final String extra) {
        WebPageActivity.startActivity(context, fileName, url, extra);
    }

    public static void openArticle(Context context, String uri, String url, String extra) {
        WebPageActivity.startActivity(context, uri, url, 1, extra);
    }

    /**
     * Opens the feedback page preset for subtitles: feedback type 5, the subtitle tips text, the
     * movie id, seek stored as the subtitle source, and code as the caption language.
     */
    public static void openSubtitleFeedback(Context context, String title, String movie_id, int seek, String code) {
        Intent intent = new Intent(context, PageHostActivity.class);
        intent.putExtra(PageHostActivity.BUNDLE_KEY_TITLE, title);
        intent.putExtra(FeedbackFragment.FB_TYPE, 5);
        intent.putExtra(FeedbackFragment.FB_TEXT, FeedbackFragment.subtitleTips);
        intent.putExtra(FeedbackFragment.FB_MID, movie_id);
        intent.putExtra(FeedbackFragment.FB_SUBTITLE_SOURCE, seek);
        intent.putExtra(FeedbackFragment.FB_SUBTITLE_CC_LANG, code);
        intent.putExtra(PageHostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_FAQ.getValue());
        context.startActivity(intent);
    }

    public static void openFeedbackFaq(Context context) {
        Intent intent = new Intent(context, PageHostActivity.class);
        intent.putExtra(PageHostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_FAQ.getValue());
        context.startActivity(intent);
    }

    /**
     * Opens the same page as openFeedbackFaq but adds feedback type 19; openFeedbackFaq sends no
     * type at all.
     */
    public static void openDownloadFeedback(Context context) {
        Intent intent = new Intent(context, PageHostActivity.class);
        intent.putExtra(PageHostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_FAQ.getValue());
        intent.putExtra(FeedbackFragment.FB_TYPE, 19);
        context.startActivity(intent);
    }

    public static void openNotice(Context context, int pos) {
        DetailActivity2.startMyActivity(context, pos);
    }

    /**
     * The position is sent as a String extra, so pos 3 arrives as "3", and the activity starts in
     * a new task.
     */
    public static void openNoticeDetail(Context context, int pos) {
        Intent intent = new Intent(context, DetailActivity2.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), pos + "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * len is not passed on, so this behaves like openNotice called with an Activity.
     */
    public static void openNoticeFromActivity(Activity activity, int len, int pos) {
        DetailActivity2.startMyActivity(activity, pos);
    }

    /**
     * The Intent is built against the application Context from App.getContext() but started from
     * the caller's context. The launch flag 1 is put first, so a key in b with the same name
     * overwrites it when putExtras merges the bundle; a non-null uri becomes the Intent data.
     */
    public static void openHomeWithUri(Context context,Bundle b, Uri uri){
        Intent intent1 = new Intent(App.getContext(), DetailActivity2.class);
        intent1.putExtra(EncodedStrings.EXTRA_LAUNCH_FLAG,1);
        if (b!=null){
            intent1.putExtras(b);
        }
        if (uri != null) {
            intent1.setData(uri);
        }
        context.startActivity(intent1);
    }

    /**
     * Starts the home screen, then finishes the caller only when it is a SplashActivity, so the
     * splash does not stay on the back stack; any other caller stays open.
     */
    public static void openHomeAndFinish(Context context) {
        Activity splash = null ;
        if (context instanceof SplashActivity ) {
            splash = (SplashActivity) context;
        }
        Intent intent = new Intent(App.getContext(), DetailActivity2.class);
        intent.putExtra(EncodedStrings.EXTRA_LAUNCH_FLAG,1);
        context.startActivity(intent);
        if (splash!=null){
            splash.finish();
        }
    }

    /**
     * Resets the play state before launching. Only path, uri, idUri, title, position, index,
     * category, favoriteTitle and source reach the player, while the four false flags, the empty
     * string and speed 1.0f are fixed.
     */
    public static void startPlayer(Context context, String path, String uri, String idUri , int index, int percent, String title, int position, String category, String favoriteTitle, boolean source) {
        UserSession.setPlayState(0);
        VideoPlayerActivity.startMyActivity(context, path, uri, idUri, title, position, index, category, favoriteTitle, false, false, false, false, "", source,1.0f);
    }

    /**
     * Finishing the caller through ActivityStack is posted to ContextHandler, so it runs after
     * this call returns rather than in the middle of the launch; a TrailerActivity caller is also
     * finished at once.
     */
    public static void startPlayerAndFinish(Context context, String path, String uri, String idUri, int index, int percent, String title, int position, String category, String favoriteTitle, boolean source) {
        startPlayer(context, path, uri, idUri,index,percent,title,position,category,favoriteTitle,source);
        ContextHandler.getInstance(context).post(() -> {
            if (context instanceof Activity){
                ActivityStack.getInstance().finishActivity((Activity) context);
            }
        });
        if (context instanceof TrailerActivity){
            ((TrailerActivity) context).finish();
        }
    }

    /**
     * Argument order differs from startPlayer: idUri, path and uri fill the player's first three
     * slots, which startPlayer fills with path, uri and idUri.
     */
    public static void startPlayerWithTitle(Context context, String idUri, String path, String uri, int index, String title, int position, String category, String favoriteTitle, boolean source){
        UserSession.setPlayState(0);
        VideoPlayerActivity.startMyActivity(context, idUri, path, uri,title, position,index, category, favoriteTitle, false, false, false, false, "", source,1.0f);
    }

    /**
     * Sends favoriteTitle as the first player argument with empty strings for the next two, and
     * puts path2 in the slot that startPlayer uses for favoriteTitle.
     */
    public static void startPlayerWithSource(Context context, String favoriteTitle, String idUri, int index, int percent, String title, int position, String category, String path2, boolean source) {
        UserSession.setPlayState(0);
        VideoPlayerActivity.startMyActivity(context, favoriteTitle, "", "", title, position,index, category, path2, false, false, false, false, "", source,1.0f);
    }

    /**
     * Does nothing for a null context; otherwise it resets the play state and opens DetailActivity
     * with fixed false flags, an empty string and speed 1.0f.
     */
    public static void startFullPlayer(Context context, String path, String uri, int index, int percent, String title, String fav_title, boolean isTVFull, boolean source) {
        if (context!=null) {
            UserSession.setPlayState(0);
            DetailActivity.startMyActivity(context, path, uri, index, percent, title, fav_title, isTVFull, false, false, false, "", source, 1.0f);
        }
    }

    /**
     * The play state is reset even when context is null. Only movieId, seasonId, watchId, tvTitle
     * and source reach VideoPlayerActivity; the position slot is fixed at 1 and the boolean slot
     * that startPlayer fills from source is fixed at true.
     */
    public static void playEpisode(Context context, String tvTitle, String title, String cover, String path, String movieId, String watchId, String seasonId, int source, List<MovieDetailResponse.MovieTVSeriesMyflixerDetailEPSBean2> list, boolean checkBack, int position, String ccLanguage){
        UserSession.setPlayState(0);
        if (context!=null){
            VideoPlayerActivity.startMyActivity(context, movieId, seasonId, watchId, tvTitle, 1, source, "", "", false, false, false, false, "", true,1.0f);
        }
    }

    /**
     * The full player opens, and the caller is later finished, only when DataSource.isDowbload()
     * is true; a TrailerActivity caller is finished either way.
     */
    public static void startDownload(Context context, String path, String uri, int index,int percent, String title, String fav_title, boolean source){
        if (DataSource.isDowbload()) {

            startFullPlayer(context,path,uri,index,percent,title,fav_title,false,source);
            ContextHandler.getInstance(context).post(() -> {
                if (context instanceof Activity){
                    Activity activity = (Activity) context;
                    ActivityStack.getInstance().finishActivity(activity);
                }
            });
        }
        if (context instanceof TrailerActivity){
            ((TrailerActivity) context).finish();
        }
    }


}
