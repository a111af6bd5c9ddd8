/*
 * Builds Android share intents from server-supplied share configuration, and keeps a shared status
 * list that reflects whether sharing is unlocked. Each share entry point shows a LoadingDialog,
 * requests the configuration through RequestApi, and dismisses the dialog in the callback. It then
 * picks a text/link template by comparing shareType against resolved keys and launches a chooser.
 * refreshStatusList clears StorageUtils.dataItems, then refills it on success, writes the unlock
 * flags to preferences and stores the static statusText. It then posts an RxBus event so listeners
 * can re-read the list. Smaller helpers cover Rx thread switching, a preference-gated promo dialog
 * and rendering a Retrofit form body as a query string.
 */
package com.caldavo.lexvonta.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.manager.config.AdConfig;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.bean.AppInfoResponse;
import com.caldavo.lexvonta.data.bean.MediaItemResponse;
import com.caldavo.lexvonta.ui.dialogs.RateDialog;
import com.caldavo.lexvonta.ui.dialogs.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Nearly everything is static and works only on the arguments passed in; the one instance member
 * is the FlagListener set through setCallback.
 */
public class ShareHelper {

    /**
     * Shared across all callers and written only by refreshStatusList's success callback, so it
     * holds the most recent status; when a non-premium response carries no data it keeps its
     * previous value.
     */
    public static String statusText = "";
    /**
     * Package-private listener slot; setCallback is the only shown code that assigns it.
     */
    FlagListener callback;

    /**
     * subscribeOn moves the upstream work onto the io scheduler and observeOn hands every
     * emission, error and completion to the Android main thread, so the subscriber may touch views
     * directly.
     */
    public static <T> void subscribeIoMain(io.reactivex.Flowable<T> observable, org.reactivestreams.Subscriber<T> callback) {
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * Returns true only when the dialog was actually shown; a null or finishing Activity returns
     * false before the preference is read. The preference defaults to true, so a device that never
     * stored the key sees the dialog. Nothing here clears the key, so it shows on every call while
     * the stored value stays true.
     */
    public static boolean showPromoDialog(Activity activity) {
        if (activity == null)
            return false;
        if (activity.isFinishing())
            return false;
        if (PrefsHelper.getBoolean2(activity, EncodedStrings.KEY_SHOW_PROMO, true)) {
            new RateDialog(activity).show();
            return true;
        }
        return false;
    }

    /**
     * Reads the stored string through the application context, so it can be called without an
     * Activity; a missing key yields the empty default. The cast throws ClassCastException if the
     * key was stored with a non-String value.
     */
    public static String getSavedValue() {
        return (String) PrefsUtil.get(App.getInstance().getApplicationContext(), EncodedStrings.KEY_SAVED_VALUE, "");
    }

    /**
     * Rebuilds the already-encoded form fields of the call's request as name=value pairs joined by
     * '&'. For fields a=1 and b=2 it returns "a=1&b=2". A request with no body, or a body that is
     * not a FormBody, returns an empty string.
     */
    public static String formBodyToString(retrofit2.Call<?> tCall) {
        StringBuffer stringBuffer = new StringBuffer();
        RequestBody requestBody = tCall.request().body();
        if (requestBody instanceof FormBody) {
            FormBody formBody = (FormBody) requestBody;

            // encodedName and encodedValue return the percent-encoded forms, so the result can be
            // appended to a URL without encoding it again.
            for (int i = 0; i < formBody.size(); i++) {
                // The separator goes before every pair except the first, so there is no leading or
                // trailing '&'.
                if (i != 0) {
                    stringBuffer.append("&");
                }
                stringBuffer.append(formBody.encodedName(i) + "=" + formBody.encodedValue(i));
            }
        }

        return stringBuffer.toString();
    }

    /**
     * The list is cleared synchronously and refilled only when the request succeeds. Callers
     * should wait for the RxBus event before reading StorageUtils.dataItems. The context is kept
     * by the callback and used to write preferences after the response arrives.
     */
    public static void refreshStatusList(Context context) {

        // Clearing before the request means readers see an empty list until onSuccess runs;
        // because onFailed does nothing, a failed request leaves it empty.
        StorageUtils.dataItems.clear();


        RequestApi.fetchPromoInfo(new ResultCallback() {
            @Override
            public void onSuccess(int code, String body) {

                // The response is dereferenced without a null check, so the body must parse into a
                // MediaItemResponse.
                MediaItemResponse mediaItemResponse = JsonUtils.fromJson(body, MediaItemResponse.class);

                // A premium account short-circuits the count check: sharing is marked unlocked and
                // the share flag cleared, whatever the response data says.
                if (AdConfig.getInstance().isPremium()) {
                    statusText = StringResolver.getInstance().resolve(716);
                    PrefsHelper.putBoolean2(context, EncodedStrings.KEY_SHARE_UNLOCKED, true);
                    PrefsHelper.putBoolean2(context, EncodedStrings.KEY_SHARE_FLAG, false);
                } else {
                    // With no data object, neither preference is touched and statusText keeps
                    // whatever an earlier call set.
                    if (mediaItemResponse.getData() != null) {
                        int max = mediaItemResponse.getData().getCnts();
                        int available = mediaItemResponse.getData().getCur_cnts();
                        // Three cases by count. With cnts=3: cur_cnts=3 (or more) marks unlocked
                        // and leaves the flag alone. cur_cnts=0 marks locked and leaves the flag
                        // alone. cur_cnts=1 marks locked and also clears the flag. When cnts is 0
                        // and cur_cnts is 0, the first test wins (0 >= 0), so the result is
                        // unlocked.
                        if (available >= max) {
                            statusText = StringResolver.getInstance().resolve(715);
                            PrefsHelper.putBoolean2(context, EncodedStrings.KEY_SHARE_UNLOCKED, true);
                        } else if (available == 0) {
                            PrefsHelper.putBoolean2(context, EncodedStrings.KEY_SHARE_UNLOCKED, false);
                            statusText = StringResolver.getInstance().resolve(714);
                        } else {
                            statusText = StringResolver.getInstance().resolve(714);
                            PrefsHelper.putBoolean2(context, EncodedStrings.KEY_SHARE_UNLOCKED, false);
                            PrefsHelper.putBoolean2(context, EncodedStrings.KEY_SHARE_FLAG, false);
                        }
                    }
                }

                // Server items go in first so the synthetic status entry added below follows them.
                if (mediaItemResponse.getData_2() != null) {
                    StorageUtils.dataItems.addAll(mediaItemResponse.getData_2());
                }
                // A synthetic entry of type "-100" with an empty colour carries statusText; list
                // renderers can pick it out by that type value.
                MediaItemResponse.DataBean2 itemsBean = new MediaItemResponse.DataBean2();
                itemsBean.setText(statusText);
                itemsBean.setColor("");
                itemsBean.setType("-100");
                StorageUtils.dataItems.add(itemsBean);
                // Posted only after the list and preferences are updated, so a subscriber reacting
                // to the event sees the new state.
                RxBus.get().post(StringResolver.combine(new byte[]{}, new byte[]{}));
            }

            // On failure nothing is restored or posted: the list stays empty, statusText and the
            // preferences keep their previous values, and listeners get no event.
            @Override
            public void onFailed(int statusCode, String error) {

            }
        });
    }


    /**
     * Shares text plus the given Uri as a stream. shareType is compared against the resolved keys
     * in order and the first match decides the template; no match falls through to sharing srcName
     * alone. shareType must not be null, since equals is called on it.
     */
    private static void shareContent(Context context,String shareType,String srcName,String srcType,Uri path,int eventType) {
        // The dialog is shown before the request so both callbacks can dismiss it; a Context that
        // cannot host a dialog will fail here, before any network call.
        LoadingDialog loadingPopup = new LoadingDialog(context);
        loadingPopup.show();
        RequestApi.fetchShareConfig(new ResultCallback() {
            @Override
            public void onSuccess(int code, String body) {
                // Dismissal is skipped once an Activity is finishing, and any exception from
                // dismiss is swallowed so the share below still proceeds.
                try{
                    if(context instanceof Activity){
                        if(loadingPopup!=null && loadingPopup.isShowing()&&!((Activity)context).isFinishing())
                            loadingPopup.dismiss();
                    }else {
                        if(loadingPopup!=null && loadingPopup.isShowing())
                            loadingPopup.dismiss();
                    }
                }catch (Exception e){
                }

                // Parsing happens after the dialog is gone, so a missing data object ends the flow
                // silently with nothing left on screen.
                AppInfoResponse infoResponse = JsonUtils.fromJson(body, AppInfoResponse.class);

                if (infoResponse.getData() != null) {
                    AppInfoResponse.DataBean dataBean = infoResponse.getData();
                    if (dataBean != null) {
                        // One SEND intent is created up front and filled by whichever branch
                        // matches.
                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        // This branch shares the app's own link; the event is reported before the
                        // chooser opens, so it is counted even if the user backs out.
                        if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {


                            String appType = "";
                            String downloadUrl = "";
                            // useAlternate selects the appm_* text and link pair; otherwise the
                            // app_* pair is used.
                            if(AdConfig.getInstance().useAlternate()){
                                downloadUrl = dataBean.getAppm_link();
                                appType = dataBean.getAppm_text();
                            }else {
                                downloadUrl = dataBean.getApp_link();
                                appType = dataBean.getApp_text();
                            }
                            EventReporter.reportShare(eventType,
                                    StringResolver.combine(new byte[]{}, new byte[]{}), 1);

                            // The share text is the description, a newline, then the link; for
                            // text "T" and link "L" it becomes "T\nL".
                            String str = appType + "\n" + downloadUrl;


                            sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                            sendIntent.putExtra("android.intent.extra.TEXT", str);

                            // The Uri is attached in every branch of this method, including the
                            // ones whose content is purely text.
                            sendIntent.putExtra("android.intent.extra.STREAM", path);

                            context.startActivity(Intent.createChooser(sendIntent,
                                    StringResolver.getInstance().resolve(331)));
                        } else if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {
                            String ttemp = dataBean.getttlockText2();
                            // The link appends resolved separators, srcName and srcType with
                            // spaces turned into underscores; srcType "Rock Hits" becomes
                            // "Rock_Hits". The spaces are kept in the message text below.
                            String ttlockurl = dataBean
                                    .getTtlocklink() + StringResolver.combine(new byte[]{}, new byte[]{}) + srcName+
                                    StringResolver.combine(new byte[]{}, new byte[]{})
                                    +StringResolver.combine(new byte[]{}, new byte[]{})+srcType.replace(" ","_");
                            // The template's placeholder is replaced with the raw srcType, so the
                            // message shows the original spacing while the link uses underscores.
                            String finaltext = ttemp.replace(StringResolver.combine(new byte[]{}, new byte[]{}), srcType);
                            String str = finaltext + "\n" + ttlockurl;
                            sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                            sendIntent.putExtra("android.intent.extra.TEXT", str);

                            sendIntent.putExtra("android.intent.extra.STREAM", path);

                            context.startActivity(Intent.createChooser(sendIntent,
                                    StringResolver.getInstance().resolve(331)));
                        }
                        else if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {
                            // Same construction as the previous branch but built from the tttext
                            // template and ttlink base.
                            String ttemp = dataBean.getTttext();
                            String ttlockurl = dataBean
                                    .getTtlink() + StringResolver.combine(new byte[]{}, new byte[]{}) + srcName+
                                    StringResolver.combine(new byte[]{}, new byte[]{})
                                    +StringResolver.combine(new byte[]{}, new byte[]{})+srcType.replace(" ","_");
                            String finaltext = ttemp.replace(StringResolver.combine(new byte[]{}, new byte[]{}), srcType);
                            String str = finaltext + "\n" + ttlockurl;
                            sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                            sendIntent.putExtra("android.intent.extra.TEXT", str);

                            sendIntent.putExtra("android.intent.extra.STREAM", path);

                            context.startActivity(Intent.createChooser(sendIntent,
                                    StringResolver.getInstance().resolve(331)));
                        }

                        else if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {
                            // From here the branches launch the chooser for a result when given an
                            // Activity, so that Activity's onActivityResult is called with the
                            // request code below.
                            String ttemp = dataBean.getmlockText1();
                            String ttlockurl = dataBean
                                    .getMlocklink() + StringResolver.combine(new byte[]{}, new byte[]{}) + srcName+
                                    StringResolver.combine(new byte[]{}, new byte[]{})
                                    +StringResolver.combine(new byte[]{}, new byte[]{})+srcType.replace(" ","_");
                            String finaltext = ttemp.replace(StringResolver.combine(new byte[]{}, new byte[]{}), srcType);
                            String str = finaltext + "\n" + ttlockurl;
                            sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                            sendIntent.putExtra("android.intent.extra.TEXT", str);

                            sendIntent.putExtra("android.intent.extra.STREAM", path);

                            // an Activity gets the result back under request code 1001
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(sendIntent,
                                        StringResolver.getInstance().resolve(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(sendIntent,
                                        StringResolver.getInstance().resolve(331)));
                            }
                        }
                        else if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {
                            // Same pattern as the previous branch, using the mtext template and
                            // mlink base.
                            String ttemp = dataBean.getMtext();
                            String ttlockurl = dataBean
                                    .getMlink() + StringResolver.combine(new byte[]{}, new byte[]{}) + srcName+
                                    StringResolver.combine(new byte[]{}, new byte[]{})
                                    +StringResolver.combine(new byte[]{}, new byte[]{})+srcType.replace(" ","_");

                            String finaltext = ttemp.replace(StringResolver.combine(new byte[]{}, new byte[]{}), srcType);
                            String str = finaltext + "\n" + ttlockurl;
                            sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                            sendIntent.putExtra("android.intent.extra.TEXT", str);

                            sendIntent.putExtra("android.intent.extra.STREAM", path);

                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(sendIntent,
                                        StringResolver.getInstance().resolve(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(sendIntent,
                                        StringResolver.getInstance().resolve(331)));
                            }
                        }
                        else if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {
                            // Topic shares pass two values packed in srcType as "first@second".
                            // "News@Sports" splits into arr[0]="News" and arr[1]="Sports", which
                            // fill two different placeholders in order. A srcType with no '@'
                            // makes arr[1] throw ArrayIndexOutOfBoundsException.
                            String ttemp = dataBean.getTopic_text();
                            // Unlike the other branches, srcName is appended raw after a fixed
                            // "&para2=" parameter, with no space replacement.
                            String ttlockurl = dataBean.getTopic_link() + "&para2=" + srcName;
                            String arr[] = srcType.split("@");

                            String finaltext = ttemp.replace(StringResolver.combine(new byte[]{}, new byte[]{}),
                                    arr[0]).replace(StringResolver.combine(new byte[]{}, new byte[]{}), arr[1]);
                            String str = finaltext + "\n" + ttlockurl;
                            sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                            sendIntent.putExtra("android.intent.extra.TEXT", str);

                            sendIntent.putExtra("android.intent.extra.STREAM", path);

                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(sendIntent,
                                        StringResolver.getInstance().resolve(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(sendIntent,
                                        StringResolver.getInstance().resolve(331)));
                            }
                        }

                        else {
                            // Fallback for any unmatched shareType: the text is just srcName, and
                            // "" + srcName turns a null name into the word "null".
                            sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                            sendIntent.putExtra("android.intent.extra.TEXT", "" + srcName);

                            sendIntent.putExtra("android.intent.extra.STREAM", path);

                            context.startActivity(Intent.createChooser(sendIntent,
                                    StringResolver.getInstance().resolve(331)));
                            // Logged after the chooser is started, through logShareEvent with
                            // value 3 rather than reportShare.
                            EventReporter.logShareEvent(eventType,
                                    StringResolver.combine(new byte[]{}, new byte[]{}), 3);
                        }

                    }
                }
            }

            // A failed request only removes the dialog; no intent is launched and no event is
            // reported.
            @Override
            public void onFailed(int statusCode, String error) {
                try{
                    if(context instanceof Activity){
                        if(loadingPopup!=null && loadingPopup.isShowing()&&!((Activity)context).isFinishing())
                            loadingPopup.dismiss();
                    }else {
                        if(loadingPopup!=null && loadingPopup.isShowing())
                            loadingPopup.dismiss();
                    }
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * Requests the configuration for one share type, sending the stored share parameter (empty
     * when unset), and handles only the branch whose key matches shareType; any other type
     * dismisses the dialog and does nothing more. It shares text only, with no stream attached.
     */
    private static void shareApp7(Context context,String shareType, int type,int eventType,String text,String link) {

        LoadingDialog loadingPopup = new LoadingDialog(context);
        loadingPopup.show();
        RequestApi.fetchShareConfigByType(shareType, PrefsHelper.getString2(context,
                EncodedStrings.KEY_SHARE_PARAM, ""), new ResultCallback() {
            @Override
            public void onSuccess(int code, String body) {
                // Parsing happens before dismissal here, and the null checks below cover a
                // response that did not parse.
                AppInfoResponse infoResponse = JsonUtils.fromJson(body, AppInfoResponse.class);
                try{
                    if(context instanceof Activity){
                        if(loadingPopup!=null && loadingPopup.isShowing()&&!((Activity)context).isFinishing())
                            loadingPopup.dismiss();
                    }else {
                        if(loadingPopup!=null && loadingPopup.isShowing())
                            loadingPopup.dismiss();
                    }
                }catch (Exception e){
                }
                // The share needs both a data object and a status field equal to the string "200";
                // any other status ends silently after the dialog is dismissed.
                if (infoResponse != null && infoResponse.getData() != null) {
                    if (infoResponse.getStatus().equals("200")) {
                        AppInfoResponse.DataBean dataBean = infoResponse.getData();
                        if (dataBean != null) {
                            if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {
                                String downloadUrl = "";
                                String appType = "";
                                // type 2 selects the appm7_* pair; any other value, such as 0 or
                                // 1, selects app7_*.
                                if (type == 2) {
                                    downloadUrl = dataBean.getAppm7_link();
                                    appType = dataBean.getAppm7_text();
                                } else {
                                    downloadUrl = dataBean.getApp7_link();
                                    appType = dataBean.getApp7_text();
                                }
                                EventReporter.reportShare(eventType,
                                        StringResolver.combine(new byte[]{}, new byte[]{}), 1);

                                // No EXTRA_STREAM is added, so the chooser receives plain text
                                // only.
                                Intent sendIntent = new Intent("android.intent.action.SEND");
                                String str = appType + "\n" + downloadUrl;
                                sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                                sendIntent.putExtra("android.intent.extra.TEXT", str);

                                context.startActivity(Intent.createChooser(sendIntent,
                                        StringResolver.getInstance().resolve(331)));
                            }
                        }
                    }
                }


            }

            @Override
            public void onFailed(int statusCode, String error) {
                // On failure the dialog is dismissed without the finishing-Activity check used
                // elsewhere.
                if (loadingPopup.isShowing()) loadingPopup.dismiss();
            }
        });
    }


    /**
     * Builds either the app-link share or a song share, depending on whether shareType matches the
     * app key. When audioLink names an existing file it attaches that file as a stream. The dialog
     * is dismissed only on the data-present path or the else branch at the end.
     */
    private static void shareSong(Context context,String shareType,String srcType, int eventType,String audioLink,String srcName) {

        LoadingDialog loadingPopup = new LoadingDialog(context);
        loadingPopup.show();
        RequestApi.fetchShareConfigByType(shareType, PrefsHelper.getString2(context,
                EncodedStrings.KEY_SHARE_PARAM, ""), new ResultCallback() {
            @Override
            public void onSuccess(int code, String body) {


                AppInfoResponse infoResponse = JsonUtils.fromJson(body, AppInfoResponse.class);
                // The dialog stays up until this check passes; a response without data is handled
                // by the else branch further down.
                if (infoResponse.getData() != null) {

                    try{
                        if(context instanceof Activity){
                            if(loadingPopup!=null && loadingPopup.isShowing()&&!((Activity)context).isFinishing())
                                loadingPopup.dismiss();
                        }else {
                            if(loadingPopup!=null && loadingPopup.isShowing())
                                loadingPopup.dismiss();
                        }
                    }catch (Exception e){
                    }

                    if (infoResponse != null && infoResponse.getData() != null) {
                        if (infoResponse.getStatus().equals("200")) {
                            AppInfoResponse.DataBean dataBean = infoResponse.getData();
                            if (dataBean != null) {
                                if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {
                                    String downloadUrl = "";
                                    String appType = "";
                                    // When DataSource.isDowbload() is false, the link is a
                                    // resolved prefix plus this app's package name and appType
                                    // stays empty. The text then starts with a newline: "" and
                                    // link "L" give "\nL".
                                    if(!DataSource.isDowbload()){
                                        downloadUrl = StringResolver.combine(new byte[]{}, new byte[]{}) + context.getPackageName();
                                    }else{
                                        // Otherwise the same useAlternate choice as shareContent
                                        // picks the appm_* or app_* pair.
                                        if(AdConfig.getInstance().useAlternate()){
                                            downloadUrl = dataBean.getAppm_link();
                                            appType = dataBean.getAppm_text();
                                        }else {
                                            downloadUrl = dataBean.getApp_link();
                                            appType = dataBean.getApp_text();
                                        }
                                    }


                                    EventReporter.reportShare(eventType,
                                            StringResolver.combine(new byte[]{}, new byte[]{}), 1);

                                    Intent sendIntent = new Intent("android.intent.action.SEND");
                                    String str = appType + "\n" + downloadUrl;
                                    sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                                    sendIntent.putExtra("android.intent.extra.TEXT", str);

                                    context.startActivity(Intent.createChooser(sendIntent,
                                            StringResolver.getInstance().resolve(331)));
                                } else {
                                    // The song link joins song_link, srcType, resolved separators
                                    // and srcName with spaces replaced by underscores. Here
                                    // srcName carries the song name passed in by
                                    // shareSongWithPath.
                                    String ttlockurl = dataBean
                                            .getSong_link() + StringResolver.combine(new byte[]{}, new byte[]{}) + srcType +
                                            StringResolver.combine(new byte[]{}, new byte[]{}) + StringResolver.combine(new byte[]{}, new byte[]{}) + srcName.replace(" ", "_");
                                    String ttemp = dataBean.getSong_text();
                                    // The song template's placeholder is filled with the
                                    // unmodified srcName.
                                    String finaltext = ttemp.replace(StringResolver.combine(new byte[]{}, new byte[]{}), srcName);
                                    String str = finaltext + "\n" + ttlockurl;


                                    Intent sendIntent = new Intent("android.intent.action.SEND");
                                    sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                                    // A boolean extra under a resolved key is set true on every
                                    // song share.
                                    sendIntent.putExtra(StringResolver.combine(new byte[]{}, new byte[]{}), true);
                                    // The file is attached only when audioLink is non-empty and
                                    // points to an existing regular file. shareSongWithPath passes
                                    // an empty string, so its shares stay text-only.
                                    if (!TextUtils.isEmpty(audioLink)) {
                                        File file = new File(audioLink);
                                        if (file.exists() && file.isFile()) {

                                            // The song title read from the file goes on its own
                                            // line ahead of the template text.
                                            String songName = MediaFileUtil.getSongTitle(audioLink);
                                            str = songName + "\n" + str;

                                            // The MIME type is widened so the chooser lists apps
                                            // that accept arbitrary files along with the text.
                                            sendIntent.setType("*/*");
                                            // The Uri comes from IntentFileUtils rather than a raw
                                            // file path, so the receiving app gets a Uri for the
                                            // file instead of a file-system path.
                                            sendIntent.putExtra("android.intent.extra.STREAM",
                                                    IntentFileUtils.getFileUri(context, file));
                                        }
                                    }
                                    sendIntent.putExtra("android.intent.extra.TEXT",
                                            str);

                                    context.startActivity(Intent.createChooser(sendIntent,
                                            StringResolver.getInstance().resolve(331)));

                                    // Logged after the chooser is launched, with value 3.
                                    EventReporter.logShareEvent(eventType,
                                            StringResolver.combine(new byte[]{}, new byte[]{}), 3);
                                }
                            }
                        }
                    }
                } else if (loadingPopup.isShowing()) {
                    // Reached only when the response had no data, so the dialog is closed here
                    // instead of in the try block above.
                    loadingPopup.dismiss();
                }

            }

            @Override
            public void onFailed(int statusCode, String error) {
                if (loadingPopup.isShowing()) loadingPopup.dismiss();
            }
        });
    }

    /**
     * Mirrors shareContent branch for branch, but never attaches a stream, so every share is text
     * only; shareType must not be null.
     */
    private static void shareTextOnly(Context context,String shareType,String srcName,String srcType,int eventType){
        LoadingDialog loadingPopup = new LoadingDialog(context);
        loadingPopup.show();
        RequestApi.fetchShareConfig(new ResultCallback() {
            @Override
            public void onSuccess(int code, String body) {
                try{
                    if(context instanceof Activity){
                        if(loadingPopup!=null && loadingPopup.isShowing()&&!((Activity)context).isFinishing())
                            loadingPopup.dismiss();
                    }else {
                        if(loadingPopup!=null && loadingPopup.isShowing())
                            loadingPopup.dismiss();
                    }
                }catch (Exception e){
                }

                AppInfoResponse infoResponse = JsonUtils.fromJson(body, AppInfoResponse.class);

                if (infoResponse.getData() != null) {
                    AppInfoResponse.DataBean dataBean = infoResponse.getData();
                    if (dataBean != null) {
                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        // App-link branch: useAlternate chooses the pair, and the share is
                        // reported before the chooser opens.
                        if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {


                            String appType = "";
                            String downloadUrl = "";
                            if(AdConfig.getInstance().useAlternate()){
                                downloadUrl = dataBean.getAppm_link();
                                appType = dataBean.getAppm_text();
                            }else {
                                downloadUrl = dataBean.getApp_link();
                                appType = dataBean.getApp_text();
                            }
                            EventReporter.reportShare(eventType,
                                    StringResolver.combine(new byte[]{}, new byte[]{}), 1);

                            String str = appType + "\n" + downloadUrl;


                            sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                            sendIntent.putExtra("android.intent.extra.TEXT", str);


                            context.startActivity(Intent.createChooser(sendIntent,
                                    StringResolver.getInstance().resolve(331)));
                        } else if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {
                            String ttemp = dataBean.getttlockText2();
                            String ttlockurl = dataBean
                                    .getTtlocklink() + StringResolver.combine(new byte[]{}, new byte[]{}) + srcName+
                                    StringResolver.combine(new byte[]{}, new byte[]{})
                                    +StringResolver.combine(new byte[]{}, new byte[]{})+srcType.replace(" ","_");
                            // The raw srcType fills the placeholder while the link carries the
                            // underscored form.
                            String finaltext = ttemp.replace(StringResolver.combine(new byte[]{}, new byte[]{}), srcType);
                            String str = finaltext + "\n" + ttlockurl;
                            sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                            sendIntent.putExtra("android.intent.extra.TEXT", str);

                            context.startActivity(Intent.createChooser(sendIntent,
                                    StringResolver.getInstance().resolve(331)));
                        }
                        else if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {
                            String ttemp = dataBean.getTttext();
                            String ttlockurl = dataBean
                                    .getTtlink() + StringResolver.combine(new byte[]{}, new byte[]{}) + srcName+
                                    StringResolver.combine(new byte[]{}, new byte[]{})
                                    +StringResolver.combine(new byte[]{}, new byte[]{})+srcType.replace(" ","_");
                            String finaltext = ttemp.replace(StringResolver.combine(new byte[]{}, new byte[]{}), srcType);
                            String str = finaltext + "\n" + ttlockurl;
                            sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                            sendIntent.putExtra("android.intent.extra.TEXT", str);


                            context.startActivity(Intent.createChooser(sendIntent,
                                    StringResolver.getInstance().resolve(331)));
                        }

                        else if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {
                            String ttemp = dataBean.getmlockText1();
                            String ttlockurl = dataBean
                                    .getMlocklink() + StringResolver.combine(new byte[]{}, new byte[]{}) + srcName+
                                    StringResolver.combine(new byte[]{}, new byte[]{})
                                    +StringResolver.combine(new byte[]{}, new byte[]{})+srcType.replace(" ","_");
                            String finaltext = ttemp.replace(StringResolver.combine(new byte[]{}, new byte[]{}), srcType);
                            String str = finaltext + "\n" + ttlockurl;
                            sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                            sendIntent.putExtra("android.intent.extra.TEXT", str);


                            // Same result-code launch as in shareContent: an Activity gets a
                            // result callback, any other Context a plain start.
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(sendIntent,
                                        StringResolver.getInstance().resolve(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(sendIntent,
                                        StringResolver.getInstance().resolve(331)));
                            }
                        }
                        else if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {
                            String ttemp = dataBean.getMtext();
                            String ttlockurl = dataBean
                                    .getMlink() + StringResolver.combine(new byte[]{}, new byte[]{}) + srcName+
                                    StringResolver.combine(new byte[]{}, new byte[]{})
                                    +StringResolver.combine(new byte[]{}, new byte[]{})+srcType.replace(" ","_");

                            String finaltext = ttemp.replace(StringResolver.combine(new byte[]{}, new byte[]{}), srcType);
                            String str = finaltext + "\n" + ttlockurl;
                            sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                            sendIntent.putExtra("android.intent.extra.TEXT", str);


                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(sendIntent,
                                        StringResolver.getInstance().resolve(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(sendIntent,
                                        StringResolver.getInstance().resolve(331)));
                            }
                        }
                        else if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {
                            String ttemp = dataBean.getTopic_text();
                            String ttlockurl = dataBean.getTopic_link() + "&para2=" + srcName;
                            // srcType must contain '@'; the two halves fill the two placeholders
                            // in order, as in the matching branch of shareContent.
                            String arr[] = srcType.split("@");

                            String finaltext = ttemp.replace(StringResolver.combine(new byte[]{}, new byte[]{}),
                                    arr[0]).replace(StringResolver.combine(new byte[]{}, new byte[]{}), arr[1]);
                            String str = finaltext + "\n" + ttlockurl;
                            sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                            sendIntent.putExtra("android.intent.extra.TEXT", str);


                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(sendIntent,
                                        StringResolver.getInstance().resolve(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(sendIntent,
                                        StringResolver.getInstance().resolve(331)));
                            }
                        }

                        else {
                            // Unmatched types share srcName alone as text, then log the event with
                            // value 3.
                            sendIntent.setType(StringResolver.combine(new byte[]{}, new byte[]{}));
                            sendIntent.putExtra("android.intent.extra.TEXT", "" + srcName);


                            context.startActivity(Intent.createChooser(sendIntent,
                                    StringResolver.getInstance().resolve(331)));
                            EventReporter.logShareEvent(eventType,
                                    StringResolver.combine(new byte[]{}, new byte[]{}), 3);
                        }

                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String error) {
                try{
                    if(context instanceof Activity){
                        if(loadingPopup!=null && loadingPopup.isShowing()&&!((Activity)context).isFinishing())
                            loadingPopup.dismiss();
                    }else {
                        if(loadingPopup!=null && loadingPopup.isShowing())
                            loadingPopup.dismiss();
                    }
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * Public entry for shares that attach a Uri; forwards every argument unchanged.
     */
    public static void shareWithUri(Context context,String shareType,String srcName,String srcType,Uri path,int eventType){

        shareContent(context,shareType,srcName,srcType,path,eventType);
    }

    /**
     * Always passes an empty audio path, so the song share never attaches a file and songName
     * becomes the srcName used in the link and template.
     */
    public static void shareSongWithPath(Context context,String shareType,String srcType,int eventType,String songName){
        shareSong(context,shareType,srcType,eventType,"",songName);
    }

    /**
     * Forwards type and eventType; shareApp7 builds the message from the server response.
     */
    public static void shareAppLink(Context context,String shareType,int type,int eventType,String text){
        shareApp7(context,shareType,type,eventType,"",text);
    }

    /**
     * Public entry for text-only shares; forwards to shareTextOnly.
     */
    public static void shareText(Context context,String shareType,String srcName,String srcType,int eventType){
        shareTextOnly(context,shareType,srcName,srcType,eventType);
    }


    /**
     * Builds the same text and link as two of the share branches but hands them to the callback
     * instead of launching an intent. The callback is not called when the type matches neither
     * branch, the response has no data, or the request fails. A null callback is allowed.
     */
    public static void fetchShareText(final Activity activity, String shareType, String srcName, String srcType, final TextCallback callback) {
        LoadingDialog loadingPopup = new LoadingDialog(activity);
        loadingPopup.show();
        RequestApi.fetchShareConfig(new ResultCallback() {
            @Override
            public void onSuccess(int code, String body) {
                try {
                    if (loadingPopup != null && loadingPopup.isShowing() && !activity.isFinishing())
                        loadingPopup.dismiss();
                } catch (Exception e) {
                }
                AppInfoResponse infoResponse = JsonUtils.fromJson(body, AppInfoResponse.class);
                if (infoResponse.getData() != null) {
                    AppInfoResponse.DataBean dataBean = infoResponse.getData();
                    if (dataBean != null) {
                        String shareText = "";
                        String shareLink = "";
                        
                        // Same construction as the matching branch in shareContent: raw srcType in
                        // the text, underscored srcType in the link.
                        if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {
                            String ttemp = dataBean.getttlockText2();
                            shareLink = dataBean.getTtlocklink() + StringResolver.combine(new byte[]{}, new byte[]{}) + srcName
                                    + StringResolver.combine(new byte[]{}, new byte[]{})
                                    + StringResolver.combine(new byte[]{}, new byte[]{}) + srcType.replace(" ", "_");
                            shareText = ttemp.replace(StringResolver.combine(new byte[]{}, new byte[]{}), srcType);
                            
                            if (callback != null) {
                                callback.onTextReady(shareText, shareLink);
                            }
                        } else if (shareType.equals(StringResolver.combine(new byte[]{}, new byte[]{}))) {
                            // The mlock branch, built the same way from the mlockText1 template
                            // and mlocklink base.
                            String ttemp = dataBean.getmlockText1();
                            shareLink = dataBean.getMlocklink() + StringResolver.combine(new byte[]{}, new byte[]{}) + srcName
                                    + StringResolver.combine(new byte[]{}, new byte[]{})
                                    + StringResolver.combine(new byte[]{}, new byte[]{}) + srcType.replace(" ", "_");
                            shareText = ttemp.replace(StringResolver.combine(new byte[]{}, new byte[]{}), srcType);
                            
                            if (callback != null) {
                                callback.onTextReady(shareText, shareLink);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String error) {
                try {
                    // On failure the dialog is dismissed unless the Activity is finishing, and the
                    // callback is never invoked, so callers get no signal for errors.
                    if (activity instanceof Activity) {
                        if (loadingPopup != null && loadingPopup.isShowing() && !activity.isFinishing())
                            loadingPopup.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setCallback(FlagListener listener) {
        callback = listener;
    }

    /**
     * Single-method listener receiving a show/hide boolean.
     */
    public interface FlagListener {
        void onFlag(boolean isShow);
    }
    
    /**
     * Receives the template text with its placeholder filled and the full link as two separate
     * strings, so the caller can lay them out itself.
     */
    public interface TextCallback {
        void onTextReady(String shareText, String shareLink);
    }
}
