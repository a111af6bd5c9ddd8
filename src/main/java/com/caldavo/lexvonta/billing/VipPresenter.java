/*
 * Drives the app's VIP purchase and membership flow against the server through RequestApi, turning
 * each raw ResultCallback reply into a PurchaseCallback result for the caller. The payment methods
 * create an order and open its returned URL in WebActivity. syncUserInfo pulls the member status
 * and writes it into UserSession, AdConfig and an analytics report. The price loaders parse
 * PriceInfo, and one of them merges it with prices from BillingManager. A single shared instance
 * is reached through getInstance, and every method is asynchronous, reporting only through the
 * supplied callback, which may be null.
 */
package com.caldavo.lexvonta.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.user.UserSession;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.core.manager.config.AdConfig;
import com.caldavo.lexvonta.data.bean.ExpireResponse;
import com.caldavo.lexvonta.data.bean.MemberStatusResponse;
import com.caldavo.lexvonta.data.bean.PriceInfo;
import com.caldavo.lexvonta.data.bean.UrlResponse;
import com.caldavo.lexvonta.data.event.UserChangedEvent;
import com.caldavo.lexvonta.mvc.model.UserInfo;
import com.caldavo.lexvonta.ui.activity.WebActivity;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.PrefsHelper;
import com.caldavo.lexvonta.util.RxBus;

import java.lang.ref.WeakReference;

public class VipPresenter {
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static VipPresenter instance;
    /**
     * Holds the application context weakly, so the presenter does not keep it alive.
     */
    WeakReference<Context> contextRef;

    VipPresenter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Builds the instance from App.getAppContext on first use; later calls return that same
     * object.
     */
    public static VipPresenter getInstance() {
        if (instance == null) {
            instance = new VipPresenter(App.getAppContext());
        }
        return instance;
    }

    /**
     * Picks the request by comparing type with the two order types in AdConfig, and the first
     * match wins. A type matching neither sends nothing and never calls the callback. hash must be
     * a String, since both branches cast it.
     */
    public void pay(Activity activity, String type, Object hash, PurchaseCallback callback) {
        if (TextUtils.equals(type, AdConfig.getInstance().payOrderType)) {
            RequestApi.createPayOrder((String) hash, new ResultCallback() {
                @Override
                public void onFailed(int code, String msg) {
                    if (callback != null) callback.onFailed(false);
                }

                @Override
                public void onSuccess(int code, String data) {
                    // Success is reported as soon as the order request succeeds, before the reply
                    // is parsed, so the caller hears true even if no URL comes back and no page
                    // opens.
                    if (callback != null) callback.onSuccess(true);
                    UrlResponse response = JsonUtils.fromJson(data, UrlResponse.class);
                    if (response != null && response.getData() != null) {
                        String url = response.getData().getUrl();
                        // Opens the returned payment URL in WebActivity from the caller's
                        // activity, passing 182 as given.
                        WebActivity.startActivity(activity, url, 182);
                    }
                }
            });
        } else if (TextUtils.equals(type, AdConfig.getInstance().payVerifyType)) {
            // Unlike the first branch, this request also sends the type itself.
            RequestApi.createTypedPayOrder(type, (String) hash, new ResultCallback() {
                @Override
                public void onFailed(int code, String msg) {
                    if (callback != null) callback.onFailed(false);
                }

                @Override
                public void onSuccess(int code, String data) {
                    if (callback != null) callback.onSuccess(true);
                    UrlResponse response = JsonUtils.fromJson(data, UrlResponse.class);
                    if (response != null && response.getData() != null) {
                        String url = response.getData().getUrl();
                        WebActivity.startActivity(activity, url, 182);
                    }
                }
            });
        }
    }

    /**
     * Passes the server's failure message through on error, and reports true on any successful
     * reply without reading its body.
     */
    public void verifyOrder(Activity activity, String productId, PurchaseCallback callback) {
        RequestApi.verifyOrder(productId, new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) callback.onFailed(msg);
            }

            @Override
            public void onSuccess(int code, String data) {
                if (callback != null) callback.onSuccess(true);
            }
        });
    }

    public void queryExpireTime(Activity activity, String productId, PurchaseCallback callback) {
        // The lookup is keyed by the stored user's pid, not by productId. It is read when the call
        // is made, so it reflects whatever syncUserInfo last saved.
        final String key = UserSession.getUserInfo().pid;
        RequestApi.queryExpireTime(key, new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) callback.onFailed(msg);
            }

            @Override
            public void onSuccess(int code, String data) {
                ExpireResponse response = JsonUtils.fromJson(data, ExpireResponse.class);
                // If the reply does not parse or has no data, the callback is not called at all.
                if (response != null && response.getData() != null) {
                    if (callback != null) callback.onSuccess(response.getData().getExpire());
                }
            }
        });
    }

    public void syncUserInfo(PurchaseCallback callback) {
        // The stored value defaults to an empty string when nothing has been saved, and is sent as
        // is along with the user's uid.
        String value = PrefsHelper.getPrefString(App.getAppContext(), EncodedStrings.storedValueKey, "");
        String uid = UserSession.getUserInfo().uid;
        // mid, fid and rid are fixed request values in this call.
        String mid = "";
        String fid = "1";
        String rid = "0";
        RequestApi.fetchMemberStatus(uid, value, mid, fid, rid, new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) callback.onFailed(msg);
            }

            @Override
            public void onSuccess(int code, String data) {
                MemberStatusResponse response = JsonUtils.fromJson(data, MemberStatusResponse.class);
                if (response != null) {
                    // Only the first entry of the returned list is used.
                    MemberStatusResponse.Data d = response.getData().get(0);
                    if (d != null) {
                        // The server asks for the session to be ended
                        if (d.getLogout() == 1) {
                            // On this path nothing is saved, no event is posted and the callback
                            // is not called.
                            UserSession.setLoggedOut(true);
                            return;
                        }
                        // VIP counts when either value or val equals 1. For example, value 0 and
                        // val 1 still sets the flag, and the callback later receives true.
                        AdConfig.getInstance().setVipFlag(d.getValue() == 1 || d.getVal() == 1);
                        UserInfo userInfo = UserSession.getUserInfo();
                        userInfo.fid = d.getFid();
                        userInfo.master = d.getMaster();
                        userInfo.val = d.getVal();
                        userInfo.pid = d.getPid();
                        userInfo.sub = d.getSub();
                        userInfo.bb = d.isBb();
                        userInfo.app_id = d.getApp_id();
                        userInfo.shelf = d.getShelf();
                        userInfo.app_os = d.getApp_os();
                        userInfo.brand_uid = d.getUid();
                        userInfo.brand_mail = d.getMail();
                        userInfo.app_name = d.getApp_name();
                        userInfo.tbu = d.isTbu();
                        userInfo.ubt = d.isUbt();
                        userInfo.expires_date_ms = d.getExpires_date_ms();
                        // Saving before posting UserChangedEvent means listeners that read
                        // UserSession on the event see the new fields.
                        UserSession.saveUserInfo(null, userInfo);
                        RxBus.getInstance().post(new UserChangedEvent());
                        // Most flags are sent as 1 or "1" for yes and 2 or "2" for no. sub counts
                        // as yes only when it is exactly "1". The last argument is "2" when tbu or
                        // ubt is set and "1" otherwise.
                        EventReporter.reportVipStatus(d.getPid(), AdConfig.getInstance().isSubscribed() ? 1 : 2,
                            4, AdConfig.getInstance().isRenewEnabled() ? "1" : "2", d.getValue() == 1 ? "1" : "2",
                            d.getVal() == 1 ? "1" : "2",
                            d.getMaster(), d.getFid(),
                            UserSession.getUserInfo().email,
                            d.getStartTimeMillis(),
                            TextUtils.equals(d.getSub(), "1") ? 1 : 2, d.isTbu() || d.isUbt() ? "2" : "1");
                        if (callback != null) {
                            callback.onSuccess(d.getValue() == 1 || d.getVal() == 1);
                        }
                    }
                }
            }
        });
    }

    public void loadProductList(PurchaseCallback callback) {
        RequestApi.fetchPriceInfo(new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) callback.onFailed(msg);
            }

            @Override
            public void onSuccess(int code, String message) {
                PriceInfo vipInfo = JsonUtils.fromJson(message, PriceInfo.class);
                // A reply that fails to parse still ends in onSuccess, with null. A parsed reply
                // passes its data section, which may itself be null.
                if (vipInfo != null) {
                    if (callback != null) {
                        PriceInfo.Data data = vipInfo.getData();
                        callback.onSuccess(data);
                    }
                } else {
                    if (callback != null) callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * Like verifyOrder, treats any successful reply as true and passes the failure message through
     * on error.
     */
    public void bindOrder(Activity activity, String productId, PurchaseCallback callback) {
        RequestApi.bindOrder(productId, new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) callback.onFailed(msg);
            }

            @Override
            public void onSuccess(int code, String data) {
                if (callback != null) callback.onSuccess(true);
            }
        });
    }

    /**
     * BillingManager.loadPrices is called only after the server PriceInfo reply arrives, so the
     * two sources are combined in that order.
     */
    public void loadProductDetail(PurchaseCallback callback) {
        RequestApi.fetchPriceInfo(new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) callback.onFailed(msg);
            }

            @Override
            public void onSuccess(int code, String data) {
                PriceInfo priceInfo = JsonUtils.fromJson(data, PriceInfo.class);
                // Merge the server price data into the locally loaded prices
                BillingManager.getInstance().loadPrices(new PurchaseCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // When the local price load yields null, or fails, the caller's callback
                        // is never called.
                        if (object != null) {
                            PriceInfo.Data priceData = (PriceInfo.Data) object;
                            if (priceInfo != null) {
                                if (callback != null) {
                                    // Only data1 is taken from the server reply; every other field
                                    // keeps its local value.
                                    priceData.setData1(priceInfo.getData().getData1());
                                    callback.onSuccess(priceData);
                                }
                            } else {
                                // A server reply that did not parse gives null, even though local
                                // prices were loaded.
                                if (callback != null) callback.onSuccess(null);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Object object) {

                    }
                });
            }
        });

    }
}
