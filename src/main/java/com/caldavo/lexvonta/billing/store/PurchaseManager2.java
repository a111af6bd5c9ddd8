/*
 * Wraps the order, item, expiry, status and price requests of RequestApi, parses each JSON reply
 * with JsonParser and reports back through a PurchaseCallback. A single lazily created instance is
 * reached through getInstance. Each method sends one request, except queryMergedPrices, which
 * chains a second price query through PurchaseManager. refreshUserStatus also updates shared
 * state: the purchased flag in AppConfig and the cached user in UserManager, which is then saved,
 * announced with an event and reported to EventLogger. On several paths no callback is made at
 * all, so callers must not wait for one.
 */
package com.caldavo.lexvonta.billing.store;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.data.bean.ExpireResponse;
import com.caldavo.lexvonta.data.bean.PriceBean;
import com.caldavo.lexvonta.data.bean.UrlResponse;
import com.caldavo.lexvonta.data.bean.UserStatusResponse;
import com.caldavo.lexvonta.data.event.UserInfoChangedEvent;
import com.caldavo.lexvonta.mvc.model.UserInfo;
import com.caldavo.lexvonta.ui.activity.WebViewActivity;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.PrefReader;
import com.caldavo.lexvonta.util.Tracker;

import java.lang.ref.WeakReference;

public class PurchaseManager2 {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PurchaseManager2 instance;

    /**
     * Held weakly so this long-lived object does not keep the context from being collected.
     */
    WeakReference<Context> contextRef;

    /**
     * Package-private, so code outside this package obtains the object through getInstance.
     */
    PurchaseManager2(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * The check and the assignment are not synchronized.
     */
    public static PurchaseManager2 getInstance() {
        if (instance == null) {
            instance = new PurchaseManager2(App.getContext());
        }
        return instance;
    }

    /**
     * Picks the request by comparing itemId with AppConfig's two item ids; TextUtils.equals treats
     * two nulls as equal. Any other id sends nothing and never calls back.
     * needPurchaseSubscription is cast to String, so a non-String argument throws
     * ClassCastException before any request is sent.
     */
    public void purchase(final Activity activity, final String itemId, Object needPurchaseSubscription, final PurchaseCallback callback) {
        if (TextUtils.equals(itemId, AppConfig.getInstance().primaryItemId)) {
            RequestApi.createOrder((String) needPurchaseSubscription, new ApiCallback() {
                @Override
                public void onSuccess(int code, String jsonString) {
                    // Success is reported before the reply is parsed, so the callback gets true
                    // even when the reply carries no URL and no page opens.
                    if (callback != null) {
                        callback.onResult(true);
                    }

                    UrlResponse response = JsonParser.fromJson(jsonString, UrlResponse.class);
                    if (response != null && response.getData() != null) {
                        String url = response.getData().getUrl();
                        // Opens the returned URL with request code 182, the same code the
                        // secondary-item branch uses.
                        WebViewActivity.startActivity(activity, url, 182);
                    }
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    if (callback != null) {
                        // Failure passes false, not the server message; the code and errorMsg are
                        // dropped.
                        callback.onError(false);
                    }
                }
            });
        } else if (TextUtils.equals(itemId, AppConfig.getInstance().secondaryItemId)) {
            // Unlike createOrder, this request also sends the item id itself.
            RequestApi.createItemOrder(itemId, (String) needPurchaseSubscription, new ApiCallback() {
                @Override
                public void onSuccess(int code, String jsonString) {
                    if (callback != null) {
                        callback.onResult(true);
                    }

                    UrlResponse response = JsonParser.fromJson(jsonString, UrlResponse.class);
                    if (response != null && response.getData() != null) {
                        String url = response.getData().getUrl();
                        WebViewActivity.startActivity(activity, url, 182);
                    }
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    if (callback != null) {
                        callback.onError(false);
                    }
                }
            });
        }
    }

    /**
     * The server reply body is ignored; any success code reports true. Failures forward the
     * server's message.
     */
    public void submitItem(Activity activity, String itemId, final PurchaseCallback callback) {
        RequestApi.submitItem(itemId, new ApiCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                if (callback != null) {
                    callback.onResult(true);
                }

            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorMsg);
                }
            }
        });
    }

    public void queryExpire(Activity activity, String itemId, final PurchaseCallback callback) {
        // The expiry is looked up by the cached user's pid, not by itemId.
        RequestApi.getExpire(UserManager.getUser().pid, new ApiCallback() {
            @Override
            public void onSuccess(int code, String jsonString) {
                ExpireResponse response = JsonParser.fromJson(jsonString, ExpireResponse.class);
                // An unparseable reply or missing data produces no callback at all.
                if (response != null && response.getData() != null) {
                    if (callback != null) {
                        callback.onResult(response.getData().getExpire());
                    }
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorMsg);
                }
            }
        });
    }

    public void refreshUserStatus(final PurchaseCallback callback) {
        // Falls back to an empty token when none is stored.
        String userToken = PrefReader.getString(App.getContext(), ConstantStrings.KEY_USER_TOKEN, "");
        RequestApi.postRecord323(UserManager.getUser().uid, userToken,"","1","0", new ApiCallback() {
            @Override
            public void onSuccess(int code, String jsonString) {
                UserStatusResponse info = JsonParser.fromJson(jsonString, UserStatusResponse.class);
                if (info != null) {
                    // Only the first entry of the returned list is read.
                    UserStatusResponse.Data data = info.getData().get(0);
                    if (data != null) {
                        // A logout flag of 1 logs the user out and returns without calling the
                        // callback.
                        if (data.getLogout() == 1) {
                            //logout
                            UserManager.logout(true);
                            return;
                        }
                        // Either flag set to 1 counts as purchased. For example, value 0 and val 1
                        // gives true.
                        boolean isPurchased = data.getValue() == 1 || data.getVal() == 1;
                        AppConfig.getInstance().setPurchased(isPurchased);
                        UserInfo user = UserManager.getUser();
                        user.fid = data.getFid();
                        user.master = data.getMaster();
                        user.val = data.getVal();
                        user.pid = data.getPid();
                        user.sub = data.getSub();
                        user.bb = data.isBb();
                        user.app_id = data.getApp_id();
                        user.shelf = data.getShelf();
                        user.app_os = data.getApp_os();
                        user.brand_uid = data.getUid();
                        user.brand_mail = data.getMail();
                        user.app_name = data.getApp_name();
                        user.tbu = data.isTbu();
                        user.ubt = data.isUbt();
                        user.expires_date_ms = data.getExpires_date_ms();
                        // The copied fields are saved before the event is posted, so subscribers
                        // run after the update.
                        UserManager.saveUser(null, user);

                        Tracker.getInstance().post(new UserInfoChangedEvent());
                        // The report maps each flag to 1 or 2 (or "1"/"2"). With value 0 and val
                        // 1, the two flag arguments are "2" and "1"; sub "1" maps to 1, anything
                        // else to 2; tbu or ubt true gives "2", otherwise "1".
                        EventLogger.reportPurchase(data.getPid(), AppConfig.getInstance().isPremium()?1:2, 4, AppConfig.getInstance().isTrialUser() ? "1" : "2", data.getValue() == 1 ? "1" : "2", data.getVal() == 1 ? "1" : "2", data.getMaster(), data.getFid(), UserManager.getUser().email, data.getStartTimeMillis(), TextUtils.equals(data.getSub(), "1") ? 1 : 2, data.isTbu() || data.isUbt() ? "2" : "1");
                        if (callback != null) {
                            callback.onResult(data.getValue() == 1 || data.getVal() == 1);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorMsg);
                }
            }
        });
    }

    /**
     * A parsed reply forwards getData(), which may itself be null. An unparseable reply forwards
     * null rather than an error.
     */
    public void queryPrices(final PurchaseCallback callback) {
        RequestApi.getPrices(new ApiCallback() {
            @Override
            public void onSuccess(int code, String jsonString) {
                PriceBean price = JsonParser.fromJson(jsonString, PriceBean.class);
                if (price != null) {
                    if (callback != null) {
                        callback.onResult(price.getData());
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorMsg);
                }
            }
        });
    }

    /**
     * Same flow as submitItem, but sends confirmItem: the reply body is ignored on success and the
     * message is forwarded on failure.
     */
    public void confirmItem(Activity activity, String itemId, final PurchaseCallback callback) {
        RequestApi.confirmItem(itemId, new ApiCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                if (callback != null) {
                    callback.onResult(true);
                }

            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorMsg);
                }
            }
        });
    }


    /**
     * Fetches this server's prices, then takes PurchaseManager's price data as the base and
     * overwrites its data1 with this server's data1 before forwarding it.
     */
    public void queryMergedPrices(final PurchaseCallback callback) {
        RequestApi.getPrices(new ApiCallback() {
            @Override
            public void onSuccess(int code, String jsonString) {
                final PriceBean price = JsonParser.fromJson(jsonString, PriceBean.class);

                PurchaseManager.getInstance().queryPrices(new PurchaseCallback() {
                    @Override
                    public void onError(Object errorMsg) {

                    }

                    @Override
                    public void onResult(Object result) {
                        // A null result from the second source also ends without any callback.
                        if (result != null) {
                            PriceBean.Data data = (PriceBean.Data) result;
                            if (price != null) {
                                if (callback != null) {
                                    data.setData1(price.getData().getData1());
                                    callback.onResult(data);
                                }
                            } else {
                                // When this server's reply did not parse, null is forwarded even
                                // though the second source answered.
                                if (callback != null) {
                                    callback.onResult(null);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorMsg);
                }
            }
        });
    }

}
