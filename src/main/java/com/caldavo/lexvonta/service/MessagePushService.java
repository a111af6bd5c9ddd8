/*
 * Receives Firebase Cloud Messaging data messages and turns them into local notifications,
 * choosing a handler by a type value read from the message data. Types "1" and "2" build a
 * resume-watching reminder from the newest play or download record. Types "3" and "4" announce a
 * movie or series update, "7" shows a general notice after a subscription sync or trial check, and
 * "8" matches a pushed JSON episode list against the user's collections, favorites and recent play
 * history. The record-based handlers read local data on an RxJava io thread and post notifications
 * on the main thread, while shared preferences remember the last shown ids so repeated pushes can
 * be told apart.
 */
package com.caldavo.lexvonta.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.caldavo.lexvonta.billing.store.PurchaseManager;
import com.caldavo.lexvonta.billing.store.SyncManager;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.data.bean.CollectionRecord;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.data.bean.NotificationItem;
import com.caldavo.lexvonta.data.bean.EpisodeInfo;
import com.caldavo.lexvonta.dservice.mservice.DownloadManager2;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.receiver.ReceiverConstants;
import com.caldavo.lexvonta.ui.notifications.NotificationHelper;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.ListUtil;
import com.caldavo.lexvonta.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MessagePushService extends FirebaseMessagingService {

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * Dispatch only happens when DataSource.isDowbload() is true, and any type value other than 1,
     * 2, 3, 4, 7 or 8 is ignored. An exception thrown directly by a handler is caught and
     * discarded here, but work the handlers hand to background threads runs outside this try
     * block.
     */
    @Override
    public void onMessageReceived(@NonNull final RemoteMessage remoteMessage) {
        try {
            if (DataSource.isDowbload()) {
                // The type is looked up under a key produced by StringDecoder; when the key is
                // absent the value is null, which matches none of the branches below.
                String ctype = remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.equals(ctype, "1") || TextUtils.equals(ctype, "2")) {
                    handleProgressReminder(remoteMessage);
                } else if (TextUtils.equals(ctype, "3") || TextUtils.equals(ctype, "4")) {
                    handleUpdateNotice(ctype, remoteMessage);
                } else if (TextUtils.equals(ctype, "8")) {
                    handleCollectionUpdates(ctype, remoteMessage);
                } else if (TextUtils.equals(ctype, "7")) {
                    handleMessageNotice(ctype, remoteMessage);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onMessageSent(String value) {
        super.onMessageSent(value);
    }

    @Override
    public void onNewToken(String value) {
        super.onNewToken(value);
    }

    /**
     * Nothing happens when AppConfig reports blocked or when the version field is empty. The
     * version is saved under NOTICE_VERSION before any check, so it is stored even if no
     * notification follows. Devices that support subscriptions must first complete a sync, and the
     * others must pass the trial eligibility check; both callbacks build the same general-flag
     * item and show it only on a positive result.
     */
    public static void handleMessageNotice(final String type, final RemoteMessage remoteMessage) {
        if (!AppConfig.getInstance().isBlocked()) {
            final Map<String, String> data = remoteMessage.getData();
            final String version = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(version)) {
                SpUtil.putString(App.getContext(), ConstantStrings.NOTICE_VERSION, version);
                if (PurchaseManager.getInstance().isSubscriptionSupported()) {
                    SyncManager.getInstance().sync(new SyncManager.SyncCallback() {
                        @Override
                        public void onResult(boolean isSuccess) {
                            if (isSuccess) {
                                String img = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                String title = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                String url = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                NotificationItem item = new NotificationItem();
                                // The id comes from the new item's own hashCode rather than from
                                // message data, so it does not depend on anything the push
                                // carries.
                                item.setFb_Id(item.hashCode() + "");
                                // The image value is stored in the Mname field of the item.
                                item.setMname(img);
                                item.setUrl(url);
                                item.setCtype(type);
                                item.setFlag(ReceiverConstants.flagGeneral);
                                NotificationHelper.getInstance(App.getContext()).showImageNotification(item, type, title);
                            }
                        }
                    });
                } else {
                    // Used only when subscriptions are not supported; a false result drops the
                    // notice, though the version stored above stays saved.
                    PurchaseManager.getInstance().checkTrialEligibility(new PurchaseManager.TrialCallback() {
                        @Override
                        public void onResult(boolean allowed) {
                            if (allowed) {
                                String img = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                String title = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                String url = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                NotificationItem item = new NotificationItem();
                                item.setFb_Id(item.hashCode() + "");
                                item.setMname(img);
                                item.setUrl(url);
                                item.setCtype(type);
                                item.setFlag(ReceiverConstants.flagGeneral);
                                NotificationHelper.getInstance(App.getContext()).showImageNotification(item, type, title);

                            }
                        }
                    });
                }
            }
        }
    }

    public static void handleUpdateNotice(String ctype, final RemoteMessage remoteMessage) {
        // The title is read once here and is used by both branches and both fallbacks.
        final String title = remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.equals(ctype, "3")) {
            String messageId1 = SpUtil.getString(App.getContext(), ConstantStrings.LAST_MOVIE_UPDATE, "");
            String messageId2 = SpUtil.getString(App.getContext(), ConstantStrings.MOVIE_UPDATE, "");
            if (!TextUtils.isEmpty(messageId2) && !TextUtils.equals(messageId1, messageId2)) {
                // The value is marked as shown before it is displayed, so an unchanged stored
                // value produces this notification only once. Later pushes fall through to the
                // extras branch.
                SpUtil.putString(App.getContext(), ConstantStrings.LAST_MOVIE_UPDATE, messageId2);
                String[] split = messageId2.split("@@");
                // The first field is empty when the stored value starts with "@@", in which case
                // nothing is shown.
                if (!TextUtils.isEmpty(split[0])) {
                    NotificationItem item = new NotificationItem();
                    // The item is tagged "1" with the movie flag, while showImageNotification
                    // still receives the incoming "3" as its type argument.
                    item.setCtype("1");
                    item.setMid(split[0]);
                    item.setFb_Id(split[0]);
                    item.setMname(split[1]);
                    item.setUrl(split[2]);
                    item.setPush_title(title);
                    item.setFlag(ReceiverConstants.flagMovie);
                    NotificationHelper.getInstance(App.getContext()).showImageNotification(item, ctype, title);
                }
            } else {
                // toIntent carries the message data as intent extras, and parseBundle maps them
                // into an item. Its mid then serves as the notification id.
                Intent intent = remoteMessage.toIntent();
                Bundle extras = intent.getExtras();
                NotificationItem item = NotificationHelper.getInstance(App.getContext()).parseBundle(extras);
                item.setFb_Id(item.getMid());
                item.setPush_title(title);
                NotificationHelper.getInstance(App.getContext()).showImageNotification(item, ctype, title);
            }
        } else {
            // The series path mirrors the movie path but uses the SERIES_UPDATE keys, ctype "2",
            // the TTid and TTname fields and the series flag.
            String messageId1 = SpUtil.getString(App.getContext(), ConstantStrings.LAST_SERIES_UPDATE, "");
            String messageId2 = SpUtil.getString(App.getContext(), ConstantStrings.SERIES_UPDATE, "");
            if (!TextUtils.isEmpty(messageId2) && !TextUtils.equals(messageId1, messageId2)) {
                SpUtil.putString(App.getContext(), ConstantStrings.LAST_SERIES_UPDATE, messageId2);
                String[] split = messageId2.split("@@");
                if (!TextUtils.isEmpty(split[0])) {
                    NotificationItem item = new NotificationItem();
                    item.setCtype("2");
                    item.setTTid(split[0]);
                    item.setFb_Id(split[0]);
                    item.setTTname(split[1]);
                    item.setUrl(split[2]);
                    item.setPush_title(title);
                    item.setFlag(ReceiverConstants.flagSeries);
                    NotificationHelper.getInstance(App.getContext()).showImageNotification(item, ctype, title);
                }
            } else {
                Intent intent = remoteMessage.toIntent();
                Bundle extras = intent.getExtras();
                NotificationItem item = NotificationHelper.getInstance(App.getContext()).parseBundle(extras);
                // On the series fallback the id comes from TTid instead of mid.
                item.setFb_Id(item.getTTid());
                item.setPush_title(title);
                NotificationHelper.getInstance(App.getContext()).showImageNotification(item, ctype, title);
            }
        }
    }

    /**
     * Play records and downloads converted to play records are merged and sorted by ListUtil.sort,
     * and only the first element is considered. The producer always emits exactly one value, which
     * is null when nothing qualifies or something throws, and the main-thread subscriber skips
     * null.
     */
    public static void handleProgressReminder(final RemoteMessage remoteMessage) {
        Observable.create(new Observable.OnSubscribe<NotificationItem>() {
            @Override
            public void call(Subscriber<? super NotificationItem> ts) {
                NotificationItem item = null;
                try {
                    final String title = remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    ArrayList<PlayRecord> allList = new ArrayList<>();
                    ArrayList<PlayRecord> list1 = MovieRecordManager.getInstance().getPlayRecords();
                    if (list1 != null && list1.size() > 0)
                        allList.addAll(list1);
                    ArrayList<PlayRecord> list2 = ListUtil.toPlayRecords(DownloadManager2.getInstance().getDownloadList());

                    if (list2 != null && list2.size() > 0)
                        allList.addAll(list2);
                    if (allList.size() > 0) {
                        ListUtil.sort(allList);
                        // Casting the numerator makes this a float division. For example, 300 of
                        // 600 gives 0.5 and is reminded, while 540 of 600 gives 0.9 and is not. A
                        // zero total yields Infinity or NaN, and both fail the comparison below.
                        float p = (float) allList.get(0).playProgress / allList.get(0).totalPlayProgress;
                        // only unfinished playback that is not of source 3 is reminded
                        if (p < 0.9 && allList.get(0).videofrom != 3) {
                            String messageId = allList.get(0).movieId;
                            String messageId2 = SpUtil.getString(App.getContext(), ConstantStrings.LAST_REMINDER_ID, "");
                            // Reminders alternate for the same top record. If it matches the last
                            // reminded id, the stored id is cleared and nothing is shown. So three
                            // pushes with the same record give shown, skipped, shown.
                            if (TextUtils.equals(messageId2, messageId)) {
                                SpUtil.putString(App.getContext(), ConstantStrings.LAST_REMINDER_ID, "");

                            } else {
                                SpUtil.putString(App.getContext(), ConstantStrings.LAST_REMINDER_ID, allList.get(0).movieId);
                                item = new NotificationItem();
                                item.setPush_title(title);
                                item.setCtype("4");
                                item.setFb_Id(allList.get(0).movieId);
                                // Source 0 fills the movie fields and source 2 fills the series
                                // fields plus an "sName eName" episode label. Any other source
                                // leaves the item with only title, ctype and Fb_Id, and it is
                                // still emitted.
                                if (allList.get(0).videofrom == 0) {
                                    item.setMname(allList.get(0).getTitle());
                                    item.setUrl(allList.get(0).getPostUrl());
                                    item.setMid(allList.get(0).movieId);
                                    item.setFlag(ReceiverConstants.flagMovie);
                                } else {
                                    if (allList.get(0).videofrom == 2) {
                                        item.setTTname(allList.get(0).getTitle());
                                        item.setUrl(allList.get(0).postUrl);
                                        item.setTTid(allList.get(0).movieId);
                                        item.setFlag(ReceiverConstants.flagSeries);
                                        item.setTTeps(allList.get(0).sName + " " + allList.get(0).eName);
                                    }
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                }
                // Emission sits after the try block, so a null or partly filled item is still
                // delivered when a lookup throws.
                ts.onNext(item);
                ts.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NotificationItem>() {
                    @Override
                    public void call(NotificationItem notificationItem) {
                        if (notificationItem != null) {
                            NotificationHelper.getInstance(App.getContext()).showNotification(notificationItem);
                        }
                    }
                });
    }

    /**
     * Collection records, favorites and recent play records are merged into one map keyed by id,
     * and each pushed EpisodeInfo whose id is in the map becomes a notification. An id seen again
     * in a later source replaces the earlier entry. The size check runs before each insert, so the
     * map stops growing once it holds more than 200 entries, which means at most 201.
     */
    public static void handleCollectionUpdates(String ctype, final RemoteMessage remoteMessage) {
        Observable.create(new Observable.OnSubscribe<List<NotificationItem>>() {
            @Override
            public void call(Subscriber<? super List<NotificationItem>> ts) {
                List<EpisodeInfo> episodeInfos = null;
                String ttitle = "";
                String mtitle = "";
                try {
                    Map<String, String> data = remoteMessage.getData();
                    // The episode list arrives as JSON text under a decoded key. If parsing
                    // throws, the list stays null, the titles keep their empty defaults and no
                    // notifications are produced.
                    String text = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    episodeInfos = JSON.parseArray(text, EpisodeInfo.class);
                    mtitle = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ttitle = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                } catch (Exception e) {
                }
                List<NotificationItem> ret = new ArrayList<>();
                HashMap<String, NotificationItem> hashMap = new HashMap<>();

                ArrayList<CollectionRecord> list0 = MovieRecordManager.getInstance().getCollectionRecords();
                if (list0 != null) {
                    for (CollectionRecord item : list0) {
                        // This check breaks out of the whole collection loop, and the later loops
                        // repeat it, so the first sources fill the map first.
                        if (hashMap.size() > 200) break;
                        NotificationItem item1 = new NotificationItem();
                        if (item.videofrom == 0) {
                            item1.setMname(item.getTitle());
                            item1.setUrl(item.postUrl);
                            // Collection and favorite ids pass through resolveId, while
                            // play-record ids below are used as stored. The map key and the item's
                            // id are resolved the same way.
                            item1.setMid(DownloadManager2.getInstance().resolveId(item.movieId));
                            item1.setFlag(ReceiverConstants.flagMovie);
                            hashMap.put(DownloadManager2.getInstance().resolveId(item.movieId), item1);
                        } else {
                            if (item.videofrom == 2) {
                                item1.setTTname(item.getTitle());
                                item1.setUrl(item.postUrl);
                                item1.setTTid(DownloadManager2.getInstance().resolveId(item.movieId));
                                item1.setFlag(ReceiverConstants.flagSeries);
                                hashMap.put(DownloadManager2.getInstance().resolveId(item.movieId), item1);
                            }
                        }
                    }
                }
                ArrayList<FavoriteMovie> list1 = MovieRecordManager.getInstance().getFavoriteList();
                if (list1 != null) {
                    for (FavoriteMovie item : list1) {
                        if (hashMap.size() > 200) break;
                        NotificationItem item1 = new NotificationItem();
                        // Favorites are classed as movies by comparing their path with a decoded
                        // constant rather than by videofrom. Only source 2 falls back to the
                        // series fields.
                        if (TextUtils.equals(item.path, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            item1.setMname(item.getTitle());
                            item1.setUrl(item.postUrl);
                            item1.setMid(DownloadManager2.getInstance().resolveId(item.movieId));
                            item1.setFlag(ReceiverConstants.flagMovie);
                            hashMap.put(DownloadManager2.getInstance().resolveId(item.movieId), item1);
                        } else {
                            if (item.videofrom == 2) {
                                item1.setTTname(item.getTitle());
                                item1.setUrl(item.postUrl);
                                item1.setTTid(DownloadManager2.getInstance().resolveId(item.movieId));
                                item1.setFlag(ReceiverConstants.flagSeries);
                                hashMap.put(DownloadManager2.getInstance().resolveId(item.movieId), item1);
                            }
                        }
                    }
                }

                // Play records come first and downloads second, and the combined list is then
                // sorted before the 200-entry cap is applied.
                ArrayList<PlayRecord> allList = new ArrayList<>();
                ArrayList<PlayRecord> list2 = MovieRecordManager.getInstance().getPlayRecords();

                ArrayList<PlayRecord> list3 = ListUtil.toPlayRecords(DownloadManager2.getInstance().getDownloadList());
                if (list2 != null && list2.size() > 0)
                    allList.addAll(list2);

                if (list3 != null && list3.size() > 0)
                    allList.addAll(list3);
                if (allList.size() > 0) {
                    ListUtil.sort(allList);
                    for (PlayRecord item : allList) {
                        if (hashMap.size() > 200) break;
                        NotificationItem item1 = new NotificationItem();
                        // Source 3 records are always added as movies whatever their age, while
                        // every other source must be newer than 21 days.
                        if (item.videofrom == 3) {
                            item1.setMname(item.getTitle());
                            item1.setUrl(item.getPostUrl());
                            item1.setMid(item.movieId);
                            item1.setFlag(ReceiverConstants.flagMovie);
                            hashMap.put(item.movieId, item1);
                        } else {
                            long t0 = System.currentTimeMillis();
                            long t1 = item.savedate.getTime();
                            // 21 days is 21 × 24 × 3600 × 1000 = 1,814,400,000 ms, computed in
                            // long because of the L suffix. For example, a record saved 22 days
                            // ago is skipped.
                            if (t0 - t1 >= 21L * 24 * 3600 * 1000) {

                            } else {
                                // Records that are recent but whose source is neither 0 nor 2 are
                                // not added.
                                if (item.videofrom == 0) {
                                    item1.setMname(item.getTitle());
                                    item1.setUrl(item.getPostUrl());
                                    item1.setMid(item.movieId);
                                    item1.setFlag(ReceiverConstants.flagMovie);
                                    hashMap.put(item.movieId, item1);
                                } else if (item.videofrom == 2) {
                                    item1.setTTname(item.getTitle());
                                    item1.setUrl(item.postUrl);
                                    item1.setTTid(item.movieId);
                                    item1.setFlag(ReceiverConstants.flagSeries);
                                    hashMap.put(item.movieId, item1);
                                }
                            }
                        }

                    }
                }
                // Only pushed ids already present in the map produce output. A non-empty Eid marks
                // a series episode, giving ctype "6", the series title and the episode id as
                // Fb_Id. Otherwise the item gets ctype "5", the movie title and the item's mid as
                // Fb_Id.
                if (episodeInfos != null && episodeInfos.size() > 0) {
                    for (EpisodeInfo item : episodeInfos) {
                        NotificationItem notificationItem = hashMap.get(item.getId());
                        if (notificationItem != null) {
                            notificationItem.setTTeps(item.getEps());
                            notificationItem.setEid(item.getEid());
                            notificationItem.setSid(item.getSid());

                            if (!TextUtils.isEmpty(item.getEid())) {
                                notificationItem.setPush_title(ttitle);
                                notificationItem.setFb_Id(item.getEid());
                                notificationItem.setCtype("6");
                            } else {

                                notificationItem.setPush_title(mtitle);
                                notificationItem.setCtype("5");
                                notificationItem.setFb_Id(notificationItem.getMid());
                            }
                            // An id listed twice adds the same item object twice, and both entries
                            // then hold the values of the later listing.
                            ret.add(notificationItem);
                        }

                    }
                }
                // The list is emitted even when empty, and the subscriber then shows nothing.
                ts.onNext(ret);
                ts.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<NotificationItem>>() {
                    @Override
                    public void call(List<NotificationItem> notificationItems) {
                        if (notificationItems.size() > 0) {
                            for (NotificationItem item : notificationItems) {
                                // Each item supplies its own ctype and title, set in the matching
                                // step above.
                                NotificationHelper.getInstance(App.getContext()).showImageNotification(item, item.getCtype(), item.getPush_title());
                            }
                        }
                    }


                }, new Action1<Throwable>() {
                    // Errors from the io-thread work are ignored here, so a failure simply
                    // produces no notifications.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });


    }


}
