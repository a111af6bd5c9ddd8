/*
 * Builds Android share-chooser intents from server share settings and keeps a cached promo list
 * and prompt text in step with the server's sharing quota. Each share entry point shows a
 * LoadingDialog, asks RequestApi for the share settings, closes the dialog when the answer arrives
 * and parses the JSON into ShareConfigResponse. It then picks the text and link for the requested
 * share type and starts an ACTION_SEND chooser; fetchShareText hands the pair to a callback
 * instead. refreshShareList writes lock flags to preferences, rebuilds StorageUtils.promoList and
 * posts an RxBus event. Small helpers read a saved preference, subscribe Rx flows across threads,
 * show the rate dialog and flatten a form body.
 */
package com.caldavo.lexvonta.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.bean.PromoResponse;
import com.caldavo.lexvonta.data.bean.ShareConfigResponse;
import com.caldavo.lexvonta.ui.dialogs.RateDialog;
import com.caldavo.lexvonta.ui.dialogs.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Apart from the listener field and setListener, every member is static and needs no instance.
 */
public class ShareUtils {
    /**
     * Set only through setListener, so it holds one listener at a time and a later call replaces
     * the earlier one; it starts as null.
     */
    FlagListener listener;

    /**
     * Callback that receives a single boolean through onChanged.
     */
    public interface FlagListener {
        void onChanged(boolean isFreeDownload);
    }

    public void setListener(FlagListener listener) {
        this.listener = listener;
    }

    /**
     * Static and shared by all callers. refreshShareList sets it from string entry 714, 715 or 716
     * depending on the quota state. It stays empty until the first successful refresh and keeps
     * its last value between refreshes.
     */
    public static String promptText = "";

    /**
     * Clears the cached promo list before the request is sent, so readers see an empty list until
     * onSuccess refills it. If the request fails, the list stays empty, the preferences stay as
     * they were and no event is posted.
     */
    public static void refreshShareList(final Context context) {
        //清空列表重新加载
        StorageUtils.promoList.clear();
        RequestApi.fetchPromoInfo(new ApiCallback() {
            @Override
            public void onSuccess(int requestType, String rawJson) {
                PromoResponse bean = JsonParser.fromJson(rawJson, PromoResponse.class);
                // If AppConfig does not already report sharing as locked, the server counters
                // decide the flags. Otherwise the else branch sets the lock again, clears
                // KEY_SHARE_STATE and picks entry 716.
                if (!AppConfig.getInstance().isShareLocked()) {
                    // If data is missing, no preference is written and promptText keeps its
                    // previous value, which is still appended as the last list item below.
                    if (bean.getData() != null) {
                        int cnt = bean.getData().getCnts();
                        int curCnt = bean.getData().getCur_cnts();
                        // The quota is used up once the current count reaches the allowed count.
                        // For example, cnts 3 with cur_cnts 3 locks sharing and picks entry 715,
                        // while cur_cnts 2 stays unlocked.
                        if (curCnt >= cnt) {
                            SpUtil.putBoolean(context, ConstantStrings.KEY_SHARE_LOCKED, true);//次数已用完
                            promptText = StringDecoder.getInstance().getString(715);
                        } else {
                            // Both branches unlock sharing and pick entry 714. Only a partly used
                            // quota, such as cnts 3 with cur_cnts 1, also clears KEY_SHARE_STATE;
                            // cur_cnts 0 leaves that flag as it was.
                            if (curCnt == 0) {
                                SpUtil.putBoolean(context, ConstantStrings.KEY_SHARE_LOCKED, false);
                                promptText = StringDecoder.getInstance().getString(714);
                            } else {
                                SpUtil.putBoolean(context, ConstantStrings.KEY_SHARE_LOCKED, false);
                                promptText = StringDecoder.getInstance().getString(714);
                                SpUtil.putBoolean(context, ConstantStrings.KEY_SHARE_STATE, false);
                            }
                        }
                    }
                } else {
                    SpUtil.putBoolean(context, ConstantStrings.KEY_SHARE_LOCKED, true);
                    SpUtil.putBoolean(context, ConstantStrings.KEY_SHARE_STATE, false);
                    promptText = StringDecoder.getInstance().getString(716);
                }

                // Server items go in first, so the locally built prompt item always ends up last
                // in promoList.
                if (bean.getData_2() != null) {
                    StorageUtils.promoList.addAll(bean.getData_2());
                }
                // The appended entry is built locally rather than parsed: its text is the current
                // promptText, its color is empty and its type is "-100".
                PromoResponse.DataBean2 bean2 = new PromoResponse.DataBean2();
                bean2.setText(promptText);
                bean2.setColor("");
                bean2.setType("-100");
                StorageUtils.promoList.add(bean2);
                // Posted only after the list has been rebuilt, so a subscriber that reads
                // promoList on this event sees the complete contents.
                RxBus.getDefault().post(StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onFailed(int requestType, String errorMsg) {

            }
        });

    }

    //通用分享方法
    private static void shareWithChooser(final Context context, final String shareType, final String id, final String name, final Uri uri, final int from) {
        // Serves shareWithFile. Unlike shareTopicLink, it attaches uri as EXTRA_STREAM in every
        // branch. The dialog is shown before the request and closed only inside the callbacks.
        final LoadingDialog loadingPopup = new LoadingDialog(context);
        loadingPopup.show();

        // fetchShareConfig takes no share type, so one response carries the text and link fields
        // for all types, and the branches below choose which pair to use.
        RequestApi.fetchShareConfig(new ApiCallback() {
            @Override
            public void onSuccess(int requestType, String rawJson) {
                // Dismissal is skipped for a finishing Activity, and any exception from dismiss is
                // swallowed, so a closed window cannot stop the share from being built below.
                try {
                    if (context instanceof Activity) {
                        if (loadingPopup != null && loadingPopup.isShowing() && !((Activity) context).isFinishing()) {
                            loadingPopup.dismiss();
                        }
                    } else {
                        if (loadingPopup != null && loadingPopup.isShowing()) {
                            loadingPopup.dismiss();
                        }
                    }
                } catch (Exception ignored) {

                }
                ShareConfigResponse bean = JsonParser.fromJson(rawJson, ShareConfigResponse.class);
                // If data is null, the method ends here: no chooser opens and nothing is reported.
                if (bean.getData() != null) {
                    ShareConfigResponse.DataBean dataBean = bean.getData();
                    if (dataBean != null) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // shareType is checked against decoded constants in order, and the first
                        // match decides the text source, the link format and whether the chooser
                        // is started for a result.
                        if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            String shareLink;
                            String shareText;
                            // The AppConfig flag chooses between the appm_* pair and the app_*
                            // pair of text and link.
                            if (AppConfig.getInstance().useAppmLink()) {
                                shareLink = dataBean.getAppm_link();
                                shareText = dataBean.getAppm_text();
                            } else {
                                shareLink = dataBean.getApp_link();
                                shareText = dataBean.getApp_text();
                            }
                            // The open event is reported with the caller's from code before the
                            // chooser starts.
                            StatsReporter.reportOpen(from,StringDecoder.decode(new byte[]{},new byte[]{}),1);
                            intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                            // Every branch sends text, a newline, then the link. For example, text
                            // "Try it" with link "L" gives "Try it\nL".
                            intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareLink);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            // The chooser title comes from string entry 331, which every chooser
                            // in this class uses.
                            context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                        } else if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            String ttlockText2 = dataBean.getttlockText2();
                            String ttlocklink = dataBean.getTtlocklink();
                            // The link is the base link, a decoded piece, the id, two more decoded
                            // pieces, then the name with spaces turned into underscores. For
                            // example, a name of "My Song" adds "My_Song" at the end.
                            String shareLink = ttlocklink + StringDecoder.decode(new byte[]{},new byte[]{}) + id + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + name.replace(" ", "_");
                            // String.replace swaps every occurrence of the decoded placeholder for
                            // the name. The name keeps its spaces here, unlike in the link.
                            String shareText = ttlockText2.replace(StringDecoder.decode(new byte[]{},new byte[]{}), name);
                            intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareLink);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                        } else if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            String ttText = dataBean.getTttext();
                            String ttLink = dataBean.getTtlink();
                            String shareLink = ttLink + StringDecoder.decode(new byte[]{},new byte[]{}) + id + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + name.replace(" ", "_");
                            String shareText = ttText.replace(StringDecoder.decode(new byte[]{},new byte[]{}), name);
                            intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareLink);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                        } else if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            String messenger1 = dataBean.getmlockText1();
                            String mlockLink = dataBean.getMlocklink();
                            String shareLink = mlockLink + StringDecoder.decode(new byte[]{},new byte[]{}) + id + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + name.replace(" ", "_");
                            String shareText = messenger1.replace(StringDecoder.decode(new byte[]{},new byte[]{}), name);
                            intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareLink);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            // With an Activity context, the chooser is started for a result with
                            // request code 1001, so that Activity's onActivityResult sees the
                            // return. A plain Context has no startActivityForResult and falls back
                            // to startActivity.
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                            }
                        } else if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            String wtext = dataBean.getMtext();
                            String wLink = dataBean.getMlink();
                            String shareLink = wLink + StringDecoder.decode(new byte[]{},new byte[]{}) + id + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + name.replace(" ", "_");
                            String shareText = wtext.replace(StringDecoder.decode(new byte[]{},new byte[]{}), name);
                            intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareLink);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                            }
                        } else if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            String topic_text = dataBean.getTopic_text();
                            String topic_link = dataBean.getTopic_link();
                            // The raw id is appended after "&para2=" without URL encoding, and the
                            // "&" assumes topic_link already has a query part.
                            String shareLink = topic_link + "&para2=" + id;
                            // name carries the singer and the song joined by "@", so "A@B" gives
                            // singer "A" and song "B". A name with no "@" gives a one-element
                            // array, and index 1 throws ArrayIndexOutOfBoundsException. Text after
                            // a second "@" is dropped.
                            String[] namesplit = name.split("@");
                            String singername = namesplit[0];
                            String songname = namesplit[1];
                            // The two replacements run in order, so a singer name that contains
                            // the second placeholder would be replaced again by the song name.
                            String shareText = topic_text.replace(StringDecoder.decode(new byte[]{},new byte[]{}), singername).replace(StringDecoder.decode(new byte[]{},new byte[]{}), songname);
                            intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareLink);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                            }
                        } else {//其他的分享文本
                            // Fallback for any other type: it shares only the id as text, together
                            // with uri, and reports through reportNoopP with code 3 after the
                            // chooser starts.
                            intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, "" + id);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                            StatsReporter.reportNoopP(from,StringDecoder.decode(new byte[]{},new byte[]{}),3);
                        }
                    }
                }
            }

            // A failed request only closes the dialog. No chooser opens and the caller gets no
            // signal.
            @Override
            public void onFailed(int requestType, String errorMsg) {
                try {
                    if (context instanceof Activity) {
                        if (loadingPopup != null && loadingPopup.isShowing() && !((Activity) context).isFinishing()) {
                            loadingPopup.dismiss();
                        }
                    } else {
                        if (loadingPopup != null && loadingPopup.isShowing()) {
                            loadingPopup.dismiss();
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Reads KEY_SAVED_VALUE through PrefsUtils with the application context and returns an empty
     * string when it is unset. The cast throws ClassCastException if a non-String was stored under
     * that key.
     */
    public static String getSavedValue() {
        return (String) PrefsUtils.get(App.getInstance().getApplicationContext(), ConstantStrings.KEY_SAVED_VALUE, "");
    }

    /**
     * Subscription and upstream work run on the Schedulers.io pool, while observeOn hands every
     * item, error and completion to the Android main thread, so the subscriber may update views.
     */
    public static <T> void subscribeIoMain(io.reactivex.Flowable<T> flowable, org.reactivestreams.Subscriber<T> subscriber) {
        flowable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Returns true only when the dialog was actually shown. KEY_SHOW_RATE_DIALOG defaults to true,
     * so the dialog appears until something stores false. A null or finishing activity returns
     * false without reading preferences.
     */
    public static boolean showRateDialogIfNeeded(Activity activity) {//是否弹出评分窗口
        if (null == activity) return false;
        if (activity.isFinishing()) return false;
        if (SpUtil.getBoolean(activity, ConstantStrings.KEY_SHOW_RATE_DIALOG, true)) {
            new RateDialog(activity).show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Flattens the request body of a Retrofit call into name=value pairs joined by "&", using the
     * names and values exactly as FormBody already encoded them. For example, fields a=1 and b=2
     * give "a=1&b=2". A body that is not a FormBody, or no body at all, gives "".
     */
    public static String encodeFormBody(retrofit2.Call<?> bcall) {
        StringBuffer requestBody = new StringBuffer();
        RequestBody request = bcall.request().body();
        //判断RequestBody是否是FormBody
        if (request instanceof FormBody) {
            FormBody body = (FormBody) request;
            //循环读取FormBody中的键值对
            for (int i = 0; i < body.size(); i++) {
                // A separator goes before every pair except the first, so there is no leading or
                // trailing "&".
                if (i != 0) {
                    requestBody.append("&");
                }
                requestBody.append(body.encodedName(i) + "=" + body.encodedValue(i));
            }

        }
        return requestBody.toString();
    }

    /**
     * Public entry point that forwards unchanged to shareWithChooser, which attaches uri as a
     * stream in every branch.
     */
    public static void shareWithFile(final Context context, final String shareType, final String id, final String name, final Uri uri, final int from) {
        shareWithChooser(context, shareType, id, name, uri, from);
    }

    /**
     * Sends shareType and the stored KEY_SHARE_PARAM, which is empty when unset, with the request.
     * The settings then arrive already tied to this share type.
     */
    private static void shareSongLink(final Context context, final String shareType, final String id, final int from, final String lrcPath, final String link) {
        final LoadingDialog loadingPopup = new LoadingDialog(context);
        loadingPopup.show();
        RequestApi.fetchShareConfigByType(shareType, SpUtil.getString(context, ConstantStrings.KEY_SHARE_PARAM, ""), new ApiCallback() {
            @Override
            public void onSuccess(int requestType, String rawJson) {
                final ShareConfigResponse bean = JsonParser.fromJson(rawJson, ShareConfigResponse.class);
                // Unlike the other senders, this one closes the dialog only once data is present.
                // When data is null, the else branch closes it directly without checking whether
                // the Activity is finishing.
                if (bean.getData() != null) {
                    try {
                        if (context instanceof Activity) {
                            if (loadingPopup != null && loadingPopup.isShowing() && !((Activity) context).isFinishing()) {
                                loadingPopup.dismiss();
                            }
                        } else {
                            if (loadingPopup != null && loadingPopup.isShowing()) {
                                loadingPopup.dismiss();
                            }
                        }
                    } catch (Exception ignored) {

                    }
                    if (bean != null && bean.getData() != null) {
                        // Only status "200" produces a share. Any other status ends here after the
                        // dialog has been closed.
                        if (bean.getStatus().equals("200")) {
                            ShareConfigResponse.DataBean dataBean = bean.getData();
                            if (dataBean != null) {
                                if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                                    String shareLink;
                                    String shareText;
                                    // When DataSource.isDowbload() is false, the link is a decoded
                                    // prefix plus this app's package name and the text is empty,
                                    // so EXTRA_TEXT starts with a newline. Otherwise the app links
                                    // are chosen exactly as in shareWithChooser.
                                    if (!DataSource.isDowbload()) {
                                        shareLink = StringDecoder.decode(new byte[]{},new byte[]{}) + context.getPackageName();
                                        shareText = "";
                                    } else {
                                        if (AppConfig.getInstance().useAppmLink()) {
                                            shareLink = dataBean.getAppm_link();
                                            shareText = dataBean.getAppm_text();
                                        } else {
                                            shareLink = dataBean.getApp_link();
                                            shareText = dataBean.getApp_text();
                                        }
                                    }
                                    StatsReporter.reportOpen(from,StringDecoder.decode(new byte[]{},new byte[]{}),1);
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                                    intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareLink);
                                    context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                                } else {
                                    // The link parameter also serves as the display name: it fills
                                    // the tail of the URL, with spaces turned into underscores,
                                    // and replaces the placeholder in song_text.
                                    String shareLink = dataBean.getSong_link() + StringDecoder.decode(new byte[]{},new byte[]{}) + id + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + link.replace(" ", "_");
                                    String shareText = dataBean.getSong_text().replace(StringDecoder.decode(new byte[]{},new byte[]{}), link);
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                                    // A boolean extra set to true is added under a decoded key
                                    // before the text and stream extras.
                                    intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), true);
                                    if (!TextUtils.isEmpty(lrcPath)) {
                                        File lrcfile = new File(lrcPath);
                                        if (lrcfile.exists() && lrcfile.isFile()) {
                                            shareText = FileUtils.readText(lrcPath) + "\n" + shareText;
                                            intent.setType("*/*");
                                            intent.putExtra(Intent.EXTRA_STREAM, FileProviderUtils.getUriForFile(context, lrcfile));
                                        }
                                    }
                                    intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareLink);
                                    context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                                    // The report is sent after the chooser starts, with code 3 and
                                    // the caller's from value.
                                    StatsReporter.reportNoopP(from,StringDecoder.decode(new byte[]{},new byte[]{}),3);
                                }
                            }
                        }
                    }
                } else if (loadingPopup.isShowing()) {
                    loadingPopup.dismiss();
                }
            }

            @Override
            public void onFailed(int requestType, String errorMsg) {
                // On failure the dialog is closed without the finishing-Activity check the success
                // path uses.
                if (loadingPopup.isShowing()) loadingPopup.dismiss();
            }
        });
    }

    /**
     * Only one decoded share type leads to a chooser here. Any other type, a null response,
     * missing data or a status other than "200" just closes the dialog.
     */
    private static void shareAppLink(final Context context, final String shareType, final int hasExoPlayer, final int from, final String lrcPath, final String link) {
        final LoadingDialog loadingPopup = new LoadingDialog(context);
        loadingPopup.show();
        RequestApi.fetchShareConfigByType(shareType, SpUtil.getString(context, ConstantStrings.KEY_SHARE_PARAM, ""), new ApiCallback() {
            @Override
            public void onSuccess(int requestType, String rawJson) {
                final ShareConfigResponse bean = JsonParser.fromJson(rawJson, ShareConfigResponse.class);
                try {
                    if (context instanceof Activity) {
                        if (loadingPopup != null && loadingPopup.isShowing() && !((Activity) context).isFinishing()) {
                            loadingPopup.dismiss();
                        }
                    } else {
                        if (loadingPopup != null && loadingPopup.isShowing()) {
                            loadingPopup.dismiss();
                        }
                    }
                } catch (Exception ignored) {

                }
                if (bean != null && bean.getData() != null) {
                    if (bean.getStatus().equals("200")) {
                        ShareConfigResponse.DataBean dataBean = bean.getData();
                        if (dataBean != null) {
                            if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                                String shareLink;
                                String shareText;
                                // hasExoPlayer equal to 2 selects the appm7 pair. Any other value,
                                // such as 0 or 1, selects the app7 pair.
                                if (hasExoPlayer == 2) {
                                    shareLink = dataBean.getAppm7_link();
                                    shareText = dataBean.getAppm7_text();
                                } else {
                                    shareLink = dataBean.getApp7_link();
                                    shareText = dataBean.getApp7_text();
                                }
                                StatsReporter.reportOpen(from,StringDecoder.decode(new byte[]{},new byte[]{}),1);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                // The text and link are joined before being set, giving the same
                                // "text\nlink" shape as the other senders.
                                shareText = shareText + "\n" + shareLink;
                                intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                                context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int requestType, String errorMsg) {
                if (loadingPopup.isShowing()) loadingPopup.dismiss();
            }
        });
    }

    /**
     * Uses the same branches, field choices and link rules as shareWithChooser, but never attaches
     * EXTRA_STREAM, so every share here is text-only.
     */
    private static void shareTopicLink(final Context context, final String shareType, final String id, final String name, final int from) {
        final LoadingDialog loadingPopup = new LoadingDialog(context);
        loadingPopup.show();

        RequestApi.fetchShareConfig(new ApiCallback() {
            @Override
            public void onSuccess(int requestType, String rawJson) {
                try {
                    if (context instanceof Activity) {
                        if (loadingPopup != null && loadingPopup.isShowing() && !((Activity) context).isFinishing()) {
                            loadingPopup.dismiss();
                        }
                    } else {
                        if (loadingPopup != null && loadingPopup.isShowing()) {
                            loadingPopup.dismiss();
                        }
                    }
                } catch (Exception ignored) {

                }
                ShareConfigResponse bean = JsonParser.fromJson(rawJson, ShareConfigResponse.class);
                if (bean.getData() != null) {
                    ShareConfigResponse.DataBean dataBean = bean.getData();
                    if (dataBean != null) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            String shareLink;
                            String shareText;
                            if (AppConfig.getInstance().useAppmLink()) {
                                shareLink = dataBean.getAppm_link();
                                shareText = dataBean.getAppm_text();
                            } else {
                                shareLink = dataBean.getApp_link();
                                shareText = dataBean.getApp_text();
                            }
                            StatsReporter.reportOpen(from,StringDecoder.decode(new byte[]{},new byte[]{}),1);
                            intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareLink);
                            context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                        } else if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            String ttlockText2 = dataBean.getttlockText2();
                            String ttlocklink = dataBean.getTtlocklink();
                            String shareLink = ttlocklink + StringDecoder.decode(new byte[]{},new byte[]{}) + id + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + name.replace(" ", "_");
                            String shareText = ttlockText2.replace(StringDecoder.decode(new byte[]{},new byte[]{}), name);
                            intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareLink);
                            context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                        } else if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            String ttText = dataBean.getTttext();
                            String ttLink = dataBean.getTtlink();
                            String shareLink = ttLink + StringDecoder.decode(new byte[]{},new byte[]{}) + id + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + name.replace(" ", "_");
                            String shareText = ttText.replace(StringDecoder.decode(new byte[]{},new byte[]{}), name);
                            intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareLink);
                            context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                        } else if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            String messenger1 = dataBean.getmlockText1();
                            String mlockLink = dataBean.getMlocklink();
                            String shareLink = mlockLink + StringDecoder.decode(new byte[]{},new byte[]{}) + id + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + name.replace(" ", "_");
                            String shareText = messenger1.replace(StringDecoder.decode(new byte[]{},new byte[]{}), name);
                            intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareLink);
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                            }
                        } else if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            String wtext = dataBean.getMtext();
                            String wLink = dataBean.getMlink();
                            String shareLink = wLink + StringDecoder.decode(new byte[]{},new byte[]{}) + id + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + name.replace(" ", "_");
                            String shareText = wtext.replace(StringDecoder.decode(new byte[]{},new byte[]{}), name);
                            intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareLink);
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                            }
                        } else if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            String topic_text = dataBean.getTopic_text();
                            String topic_link = dataBean.getTopic_link();
                            String shareLink = topic_link + "&para2=" + id;
                            // The same "@" rule applies as in shareWithChooser: the name must
                            // contain "@", or index 1 throws.
                            String[] namesplit = name.split("@");
                            String singername = namesplit[0];
                            String songname = namesplit[1];
                            String shareText = topic_text.replace(StringDecoder.decode(new byte[]{},new byte[]{}), singername).replace(StringDecoder.decode(new byte[]{},new byte[]{}), songname);
                            intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareLink);
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                            }
                        } else {//其他的分享文本
                            intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, "" + id);
                            context.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                            StatsReporter.reportNoopP(from,StringDecoder.decode(new byte[]{},new byte[]{}),3);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int requestType, String errorMsg) {
                try {
                    if (context instanceof Activity) {
                        if (loadingPopup != null && loadingPopup.isShowing() && !((Activity) context).isFinishing()) {
                            loadingPopup.dismiss();
                        }
                    } else {
                        if (loadingPopup != null && loadingPopup.isShowing()) {
                            loadingPopup.dismiss();
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Receives the composed text and link separately, so the caller builds the share itself
     * instead of opening a chooser.
     */
    public interface ShareTextCallback {
        void onResult(String shareText, String shareUrl);
    }

    /**
     * Passes an empty lrcPath, so the lyrics-file branch in shareSongLink is always skipped.
     */
    public static void shareSong(Context context, String shareType, String id, int from, String link) {
        shareSongLink(context, shareType, id, from, "", link);
    }

    /**
     * Passes an empty lrcPath and forwards the link argument unchanged to shareAppLink.
     */
    public static void shareApp(Context context, String shareType, int hasExoPlayer, int from, String link) {
        shareAppLink(context, shareType, hasExoPlayer, from, "", link);
    }

    /**
     * Forwards unchanged to shareTopicLink, so the name must follow its "@" rule for the topic
     * type.
     */
    public static void shareTopic(Context context, String shareType, String id, String name, int from) {
        shareTopicLink(context, shareType, id, name, from);
    }

    /**
     * Builds the text and link for two decoded share types and returns them through callback. For
     * any other type, missing data or a failed request, the callback is never called.
     */
    public static void fetchShareText(Activity activity, String shareType, String id, String name, ShareTextCallback callback) {
        final LoadingDialog loadingPopup = new LoadingDialog(activity);
        loadingPopup.show();
        RequestApi.fetchShareConfig(new ApiCallback() {
            @Override
            public void onSuccess(int requestType, String rawJson) {
                try {
                    // The dialog stays open if the activity is already finishing, and any
                    // exception from dismiss is ignored.
                    if (loadingPopup != null && loadingPopup.isShowing() && !activity.isFinishing()) {
                        loadingPopup.dismiss();
                    }
                } catch (Exception ignored) {
                }

                ShareConfigResponse bean = JsonParser.fromJson(rawJson, ShareConfigResponse.class);
                if (bean.getData() != null) {
                    ShareConfigResponse.DataBean dataBean = bean.getData();
                    if (dataBean != null) {
                        if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            String ttlockText2 = dataBean.getttlockText2();
                            String ttlocklink = dataBean.getTtlocklink();
                            // The link is built the same way as in shareWithChooser: base link,
                            // decoded pieces, the id, then the name with spaces as underscores.
                            String shareLink = ttlocklink + StringDecoder.decode(new byte[]{},new byte[]{}) + id + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + name.replace(" ", "_");
                            String shareText = ttlockText2.replace(StringDecoder.decode(new byte[]{},new byte[]{}), name);
                            // A null callback still lets the request run and close the dialog, but
                            // the composed strings are discarded.
                            if (null != callback) {
                                callback.onResult(shareText, shareLink);
                            }
                        } else if (shareType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            String messenger1 = dataBean.getmlockText1();
                            String mlockLink = dataBean.getMlocklink();
                            String shareLink = mlockLink + StringDecoder.decode(new byte[]{},new byte[]{}) + id + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + name.replace(" ", "_");
                            String shareText = messenger1.replace(StringDecoder.decode(new byte[]{},new byte[]{}), name);
                            if (null != callback) {
                                callback.onResult(shareText, shareLink);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int requestType, String errorMsg) {
                try {
                    // Because instanceof is false for null, this test only adds a null guard on
                    // activity before the finishing check and dismiss.
                    if (activity instanceof Activity && loadingPopup != null && loadingPopup.isShowing() && !activity.isFinishing()) {
                        loadingPopup.dismiss();
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

}
