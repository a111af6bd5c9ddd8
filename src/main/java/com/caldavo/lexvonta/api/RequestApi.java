/*
 * Builds and sends the app's HTTP requests: each static method assembles an xUtils RequestParams
 * for one server path, fills it with its arguments, values read from shared singletons
 * (UserManager, PurchaseManager, AppConfig, stored preferences) and fixed numbers, then hands it
 * to HttpRequests together with the caller's callback. Nearly every path is appended to
 * HttpRequests.getPrimaryHost(); uploadDeviceInfo uses getDefaultHost(), reportDataPoint uses
 * getDataHost(), and a few methods take a complete URL from the caller or contact an external
 * suggestion service. Most parameter names are produced by StringDecoder at call time, while list
 * filters and data points bring their own keys. The class has no fields, so it imposes no call
 * order, but methods that read UserManager send whatever token or user is current when they run.
 * Results reach the caller only through the callback, and fetchAsync and fetchInBackground differ
 * in the thread that callback runs on.
 */
package com.caldavo.lexvonta.api;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.billing.store.PurchaseManager;
import com.caldavo.lexvonta.core.util.ThreadHelper;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.data.bean.HomePageResult;
import com.caldavo.lexvonta.net.DownloadCallback;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.DeviceUtils;
import com.caldavo.lexvonta.util.PrefsUtils;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.ShareUtils;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * Holds only static request builders and no instance data, so adding an endpoint means adding one
 * more static method that fills a RequestParams and passes it to HttpRequests along with the
 * callback.
 */
public class RequestApi {

    /**
     * Sends a device profile to the default host rather than the primary host: version code, a
     * value saved by ShareUtils, model, system version, Android id, emulator flag, language,
     * platform code, the caller's str and the package name. Each value is read when the method
     * runs, so a later call reports a changed language or version.
     */
    public static void uploadDeviceInfo(String str, RequestCallback callback) {
        String url = HttpRequests.getDefaultHost() + "/87/";
        RequestParams requestParams = new RequestParams(url);
        // The version code is concatenated onto an empty literal so it travels as text; a version
        // code of 57 is added as "57", not as an int parameter.
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ScreenUtil.getVersionCode());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ShareUtils.getSavedValue());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getModel());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getSystemVersion());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getAndroidId(App.getContext()));
        // The emulator check is reduced to a two-value text flag, "1" when ScreenUtil.isEmulator()
        // is true and "0" otherwise, so the server never receives a boolean.
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.isEmulator() ? "1" : "0");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getLanguage());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), HttpRequests.platformCode);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + App.getApp().getPackageName());
        // The third argument to requestPost comes from StringDecoder like the keys do; the
        // list-page methods further down pass their relative path in this position instead.
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts i and str under two keys to /36/ with no session data; the int is added as a number
     * without conversion to text.
     */
    public static void postIntAndString(int i, String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/36/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Carries a single fixed value of 1 and takes no caller input, so every call produces an
     * identical request body.
     */
    public static void fetchEndpoint182(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/182/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Puts the current session token first, then str and str2. The token is looked up at call
     * time, so a call made before login sends whatever UserManager.getToken() returns at that
     * moment.
     */
    public static void postUserIdPair(String str, String str2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/359/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Besides the caller's str and i, appends four constants in this order: 30, 2, 0 and 1. None
     * of them comes from an argument, so changing one changes the request for every caller of
     * postListQuery.
     */
    public static void postListQuery(String str, int i, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/205/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 30);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Two strings in argument order on /163/; nothing from the session or device is attached.
     */
    public static void postStringPair163(String str, String str2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/163/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null or empty str ends the method at once: no request is made and neither onSuccess nor
     * onFailed is called, so a caller waiting on the callback must treat that case on its own.
     */
    public static void postNonEmptyString(String str, RequestCallback callback) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String url = HttpRequests.getPrimaryHost() + "/1/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses the caller's string as the complete URL instead of a path on a configured host, and
     * sends it as a GET carrying only what is already in that string.
     */
    public static void fetchUrl(String str, RequestCallback callback) {
        HttpRequests.requestGet(new RequestParams(str), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single-value post: str goes under one key on /125/. Many methods below share this shape and
     * differ only in path, so each path must stay paired with the method name callers use.
     */
    public static void postString125(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/125/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same single-string shape as postString185, but on /186/; the two are kept apart only by
     * their path.
     */
    public static void postString186(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/186/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Goes to an external suggestion service over plain HTTP instead of the app's hosts, asking
     * for up to ten results as JSON. str is appended to the query string with no encoding in this
     * method, and the request is sent with requestPost even though every input travels in the URL.
     */
    public static void fetchSearchSuggestions(String str, RequestCallback callback) {
        String url = "http://sugg.search.yahoo.net/sg/?output=json&nresults=10&command=" + str;
        HttpRequests.requestPost(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The strings are added before the ints even though the ints lead the signature: str, str2,
     * str3, then i and i2, then str4 to str6, all on /187/.
     */
    public static void postRecord187(int i, int i2, String str, String str2, String str3, String str4, String str5, String str6, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/187/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str6);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shares /115/ with postStringPair115; this variant sends only the one value.
     */
    public static void postString115(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/115/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * str is added first, then both ints, then str2 to str5, so the two int arguments at the end
     * of the signature land second and third in the body.
     */
    public static void postRecord267(String str, String str2, String str3, String str4, String str5, int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/267/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same path as postString115 but with a second value, so /115/ is called with one parameter
     * there and two here.
     */
    public static void postStringPair115(String str, String str2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/115/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single string on /185/; its neighbour postString186 differs only by path.
     */
    public static void postString185(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/185/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds str, str2, the int i and str3 in signature order on /353/.
     */
    public static void postRecord353(String str, String str2, int i, String str3, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/353/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Page-style request with two ints, a string and a third int, added in signature order.
     * postPage189, 191, 216 and 217 build the identical body and differ only in path, so a change
     * to the order here does not carry over to them.
     */
    public static void postPage190(int i, int i2, String str, int i3, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/190/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i3);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends only the session token read from UserManager at call time.
     */
    public static void postToken312(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/312/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * str first, then i and i2, then str2 to str6. postRecord229 builds exactly this body on
     * /229/, so the two can drift apart only through their paths.
     */
    public static void postRecord212(String str, String str2, String str3, String str4, String str5, String str6, int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/212/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str6);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Three strings and then the int, in signature order, on /354/.
     */
    public static void postRecord354(String str, String str2, String str3, int i, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/354/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A string followed by two ints on /364/; postPage188, 218, 242, 177 and 179 share this shape
     * on other paths.
     */
    public static void postPage364(String str, int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/364/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Token first, then the caller's str, on /360/.
     */
    public static void postTokenAndString360(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/360/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same string-int-int body as postPage364, on /188/.
     */
    public static void postPage188(String str, int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/188/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * No parameters at all; only the path distinguishes this request.
     */
    public static void fetchEndpoint7(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/7/";
        HttpRequests.requestPost(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same i, i2, str, i3 body as postPage190, on /191/.
     */
    public static void postPage191(int i, int i2, String str, int i3, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/191/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i3);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Five strings in signature order on /323/, with no session or device values.
     */
    public static void postRecord323(String str, String str2, String str3, String str4, String str5, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/323/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Identical parameter order to postRecord212: str, the two ints, then str2 to str6, on /229/.
     */
    public static void postRecord229(String str, String str2, String str3, String str4, String str5, String str6, int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/229/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str6);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single string on /376/; postString368 has the same shape on /368/.
     */
    public static void postString376(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/376/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same four-value page body as postPage190, on /217/.
     */
    public static void postPage217(int i, int i2, String str, int i3, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/217/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i3);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless request on /377/.
     */
    public static void fetchEndpoint377(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/377/";
        HttpRequests.requestPost(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same four-value page body as postPage190, on /189/.
     */
    public static void postPage189(int i, int i2, String str, int i3, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/189/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i3);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single string on /28/.
     */
    public static void postString28(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/28/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same four-value page body as postPage190, on /216/.
     */
    public static void postPage216(int i, int i2, String str, int i3, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/216/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i3);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Mixes caller values with fixed ones: the boxed Integer 3 is added twice under different keys
     * and the literal 30 once. str3 is added last although it is third in the signature, and the
     * long j is added as a number, not as text.
     */
    public static void postRecord250(String str, String str2, String str3, long j, String str4, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/250/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        Integer integer = 3;
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 30);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), integer);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), integer);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * String then two ints on /218/.
     */
    public static void postPage218(String str, int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/218/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single string on /221/.
     */
    public static void postString221(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/221/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Two strings in argument order on /338/.
     */
    public static void postStringPair338(String str, String str2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/338/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single string on /254/; postString255 has the same shape on the next path.
     */
    public static void postString254(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/254/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single string on /346/; postString345 and postString349 share this shape on their own paths.
     */
    public static void postString346(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/346/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Two ints and nothing else on /220/.
     */
    public static void postPage220(int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/220/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A string and an int on /348/; postStringAndInt347, 334 and 350 build the same two-value
     * body.
     */
    public static void postStringAndInt348(String str, int i, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/348/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single string on /203/.
     */
    public static void postString203(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/203/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single string on /345/.
     */
    public static void postString345(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/345/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Generic list-page request whose path comes from the caller: str is joined to the primary
     * host the same way the fixed paths such as "/205/" are elsewhere. It sends i, the fixed page
     * size, i2, any filter pairs, str2 and a trailing 3.
     */
    public static void requestListPageFiltered(String str, ArrayList<HomePageResult.Params> list, int i, int i2, String str2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + str;
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        // The page size is taken from ConstantStrings.PAGE_SIZE and sits between i and i2, so
        // callers choose i and i2 but not the page size.
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ConstantStrings.PAGE_SIZE);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        // Filter entries are added with their own raw key and value from each
        // HomePageResult.Params, not through StringDecoder. A null list or an empty list adds
        // nothing, and entries are added in list order.
        if (list != null && list.size() > 0) {
            for (HomePageResult.Params param : list) {
                requestParams.addParameter(param.getKey1(), param.getVal1());
            }
        }
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        // The constant 3 always goes last, after the filters and str2.
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        // Passes the path itself as requestPost's third argument where most methods pass a decoded
        // constant, so that value differs for each list path.
        HttpRequests.requestPost(requestParams, callback, str);
    }

    // requestListPageFiltered with the value the tab's script computed for this request
    public static void postListWithPath(String str, ArrayList<HomePageResult.Params> list, int i, int i2, String str2, String str3, RequestCallback callback) {
        // Builds the same body as requestListPageFiltered; the only difference is str3, added
        // after str2 and before the trailing 3.
        String url = HttpRequests.getPrimaryHost() + str;
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ConstantStrings.PAGE_SIZE);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        if (list != null && list.size() > 0) {
            for (HomePageResult.Params param : list) {
                requestParams.addParameter(param.getKey1(), param.getVal1());
            }
        }
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        // As in requestListPageFiltered, the relative path doubles as requestPost's third
        // argument.
        HttpRequests.requestPost(requestParams, callback, str);
    }

    /**
     * A string and an int on /347/.
     */
    public static void postStringAndInt347(String str, int i, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/347/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Leanest list request: only i, i2 and the filter pairs, with no page size constant and no
     * trailing value.
     */
    public static void requestListPage(String str, ArrayList<HomePageResult.Params> list, int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + str;
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        // Null or empty filter lists are skipped; otherwise each entry's own key and value are
        // added in list order.
        if (list != null && list.size() > 0) {
            for (HomePageResult.Params param : list) {
                requestParams.addParameter(param.getKey1(), param.getVal1());
            }
        }
        // Path again used as requestPost's third argument; requestListPageDefault builds the same
        // body but passes a decoded constant there.
        HttpRequests.requestPost(requestParams, callback, str);
    }

    /**
     * Single string on /349/.
     */
    public static void postString349(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/349/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Mixes caller values with fixed ones (the text "2", the ints 6 and 2), then appends a user id
     * chosen in three cases: logged in with a user object sends its uid, logged in while getUser()
     * returns null sends "0", and logged out sends "0".
     */
    public static void postWithUser144(String str, String str2, String str3, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/144/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "2");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        boolean loggedIn = UserManager.isLoggedIn();
        // "0" is the fallback id used whenever no user object is available.
        String defaultUid = "0";
        if (loggedIn) {
            requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    UserManager.getUser() != null ? UserManager.getUser().uid : defaultUid);
        } else {
            requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "0");
        }
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * String then two ints on /242/.
     */
    public static void postPage242(String str, int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/242/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * str, str2, i, the fixed page size, i2, the boxed Integer 3 twice under two keys, then str3
     * last; the page size sits between the two ints as in the list-page methods.
     */
    public static void postPage252(String str, String str2, String str3, int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/252/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        Integer integer = 3;
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ConstantStrings.PAGE_SIZE);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), integer);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), integer);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reverses argument order: str2 goes in before str, and the session token is added last rather
     * than first as in the postToken methods.
     */
    public static void postStringPairWithToken299(String str, String str2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/299/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Four strings and two ints in signature order, followed by ConstantStrings.CHANNEL and the
     * fixed int 2.
     */
    public static void postPage153(String str, String str2, String str3, String str4, int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/153/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ConstantStrings.CHANNEL);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends only the token on /300/; postTokenAndString300 uses the same path and adds a string.
     */
    public static void postToken300(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/300/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Token, then str and str2, on /313/; postTokenAndPair314 and 315 build the same body on their
     * own paths.
     */
    public static void postTokenAndPair313(String str, String str2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/313/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Two strings in argument order on /317/.
     */
    public static void postStringPair317(String str, String str2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/317/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shares /300/ with postToken300, adding str after the token.
     */
    public static void postTokenAndString300(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/300/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds arguments out of signature order: str2, str4, str5, str, str3. Calling with ("a", "b",
     * "c", "d", "e") sends b, d, e, a, c.
     */
    public static void postRecord351(String str, String str2, String str3, String str4, String str5, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/351/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless request on /158/.
     */
    public static void fetchEndpoint158(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/158/";
        HttpRequests.requestPost(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * str first and the token second, the reverse of postTokenAndString300; postStringAndToken303,
     * 308 and 335 follow this order too.
     */
    public static void postStringAndToken309(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/309/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts with the same five values in the same order as postRecord351 on the same /351/ path,
     * then appends str6 and str7.
     */
    public static void postExtendedRecord351(String str, String str2, String str3, String str4, String str5, String str6, String str7, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/351/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str6);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str7);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * String then two ints on /177/.
     */
    public static void postPage177(String str, int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/177/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * str then token on /303/.
     */
    public static void postStringAndToken303(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/303/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Token first, then five strings, the int i and the long j, all in signature order.
     */
    public static void postRecord311(String str, String str2, String str3, String str4, String str5, int i, long j, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/311/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * String then two ints on /179/.
     */
    public static void postPage179(String str, int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/179/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * str then token on /308/.
     */
    public static void postStringAndToken308(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/308/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void postRecord352(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8,
            String str9, String str10, String str11, RequestCallback callback) {
        // Reorders eleven strings: str2, str4, str5, str6, str7, then str, str3, then str8 to
        // str11. For arguments numbered 1 to 11 the body carries 2, 4, 5, 6, 7, 1, 3, 8, 9, 10,
        // 11.
        String url = HttpRequests.getPrimaryHost() + "/352/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str6);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str7);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str8);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str9);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str10);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str11);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single string on /145/.
     */
    public static void postString145(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/145/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Token, five strings in signature order, then the fixed text "1".
     */
    public static void postRecord310(String str, String str2, String str3, String str4, String str5, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/310/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Two strings in argument order on /322/.
     */
    public static void postStringPair322(String str, String str2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/322/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The int i followed by the fixed text "1".
     */
    public static void postInt219(int i, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/219/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless request on /247/, the same path getHomePage calls with five values.
     */
    public static void fetchEndpoint247(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/247/";
        HttpRequests.requestPost(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // The home page: its tabs (flex), pushes and guide cards, with the watched and liked ids it is built from.
    public static void getHomePage(String lastPlayId, String mids, String lovely, long time, String timeZone, RequestCallback callback) {
        // Shares /247/ with fetchEndpoint247; this variant sends five values, with time added as a
        // long number rather than text.
        String url = HttpRequests.getPrimaryHost() + "/247/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), lastPlayId);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), mids);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), lovely);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), timeZone);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Loads the url off the main thread and reports the result back on the main thread.
    public static void fetchAsync(String url, RequestCallback callback) {
        // fetchSync blocks, so it runs inside a background task; only the callback is moved to the
        // main thread afterwards.
        ThreadHelper.runOnBackground(new Runnable() {
            @Override
            public void run() {
                String result = HttpRequests.fetchSync(url);
                // result is captured by the inner Runnable, so the value handed to the callback is
                // exactly what fetchSync returned on the background thread.
                ThreadHelper.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.isEmpty treats both null and an empty string as failure, so an
                        // empty response body is reported through onFailed with code -1, and any
                        // non-empty body goes to onSuccess with code 0.
                        if (TextUtils.isEmpty(result)) {
                            callback.onFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            callback.onSuccess(0, result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Two strings followed by the fixed ints 1 and 30.
     */
    public static void postStringPair231(String str, String str2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/231/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 30);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless request on /78/; both postStringPair78 overloads use the same path.
     */
    public static void fetchEndpoint78(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/78/";
        HttpRequests.requestPost(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Loads the url off the main thread; the callback also runs on that background thread.
    public static void fetchInBackground(String url, RequestCallback callback) {
        // There is no hop back to the main thread here, so callback code runs on the background
        // thread and must not touch Android views directly.
        ThreadHelper.runOnBackground(new Runnable() {
            @Override
            public void run() {
                String result = HttpRequests.fetchSync(url);
                // Same rule as fetchAsync: null or empty result means onFailed(-1, ...), anything
                // else onSuccess(0, result).
                if (TextUtils.isEmpty(result)) {
                    callback.onFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    callback.onSuccess(0, result);
                }
            }
        });
    }

    /**
     * Two strings then two ints on /232/.
     */
    public static void postPage232(String str, String str2, int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/232/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Two strings in argument order on /78/.
     */
    public static void postStringPair78(String str, String str2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/78/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reorders its arguments and inserts the token near the end: str3, str2, str4, str5, str, the
     * session token, then str6.
     */
    public static void postRecord356(String str, String str2, String str3, String str4, String str5, String str6, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/356/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str6);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same body as requestListPage: i, i2 and the filter pairs; it differs in passing a decoded
     * constant instead of the path as requestPost's third argument.
     */
    public static void requestListPageDefault(String str, ArrayList<HomePageResult.Params> list, int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + str;
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        if (list != null && list.size() > 0) {
            for (HomePageResult.Params param : list) {
                requestParams.addParameter(param.getKey1(), param.getVal1());
            }
        }
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Three-string overload sharing /78/ with the two-string postStringPair78 and fetchEndpoint78.
     */
    public static void postStringPair78(String str, String str2, String str3, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/78/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * str2 goes before str, then str3 to str6, and a device description from
     * ScreenUtil.getDeviceInfo is appended last, read when the method runs.
     */
    public static void postRecord357(String str, String str2, String str3, String str4, String str5, String str6, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/357/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str6);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getDeviceInfo(App.getApp()));
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Four strings, then i, then str5 placed between the two ints, then i2,
     * ConstantStrings.CHANNEL and finally i3.
     */
    public static void postPage156(String str, String str2, String str3, String str4, int i, int i2, String str5, int i3, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/156/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ConstantStrings.CHANNEL);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i3);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Three strings in order on /324/; submitStringTriple324 builds an identical request on the
     * same path.
     */
    public static void postStringTriple324(String str, String str2, String str3, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/324/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports a payment on /5/ with order details, the first pending purchase token if any, and
     * stored install and payment information; reportPaymentBasic sends a shorter body to the same
     * path.
     */
    public static void reportPayment(int i, String str, int i2, String str2, String str3, String str4, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/5/";
        RequestParams requestParams = new RequestParams(url);
        // The first key is passed through StringDecoder.decodeKey on top of decode; it is the only
        // key in this class handled this way.
        requestParams.addParameter(StringDecoder.decodeKey(StringDecoder.decode(new byte[]{}, new byte[]{})), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        // A suffix stored under KEY_ORDER_SUFFIX is appended to str3; with nothing stored the
        // default "" leaves str3 unchanged, and with str3 "A1" and a stored "-2" the value sent is
        // "A1-2".
        String suffixed = str3 + PrefsUtils.getString(App.getApp(), ConstantStrings.KEY_ORDER_SUFFIX, "");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), suffixed);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        // The purchase token is added only when PurchaseManager holds at least one purchase, and
        // only the first element's token is sent; that element is cast to the billing library's
        // Purchase type.
        if (PurchaseManager.getInstance().getPurchases().size() > 0) {
            requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ((Purchase) PurchaseManager.getInstance().getPurchases().get(0)).getPurchaseToken());
        }
        // Payment info, the AppConfig referrer and install info are read at call time; the two
        // preference values fall back to "" when nothing has been stored.
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefsUtils.getString(AndroidUtils.getContext(), ConstantStrings.KEY_PAY_INFO, ""));
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.getInstance().referrer);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefsUtils.getString(App.getContext(), ConstantStrings.KEY_INSTALL_INFO, ""));
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless request on /192/.
     */
    public static void fetchEndpoint192(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/192/";
        HttpRequests.requestPost(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same path and same three-string body as postStringTriple324.
     */
    public static void submitStringTriple324(String str, String str2, String str3, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/324/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shorter payment report on /5/: i, str and str2, then str3 with the stored order suffix, then
     * the same optional first purchase token and the stored payment, referrer and install values
     * as reportPayment, without str4, i2 or the decodeKey step.
     */
    public static void reportPaymentBasic(int i, String str, String str2, String str3, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/5/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        // Same suffix rule as in reportPayment: an empty stored suffix leaves str3 as passed.
        String suffixed = str3 + PrefsUtils.getString(App.getApp(), ConstantStrings.KEY_ORDER_SUFFIX, "");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), suffixed);
        if (PurchaseManager.getInstance().getPurchases().size() > 0) {
            requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ((Purchase) PurchaseManager.getInstance().getPurchases().get(0)).getPurchaseToken());
        }
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefsUtils.getString(AndroidUtils.getContext(), ConstantStrings.KEY_PAY_INFO, ""));
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.getInstance().referrer);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefsUtils.getString(App.getContext(), ConstantStrings.KEY_INSTALL_INFO, ""));
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single string on /169/.
     */
    public static void postString169(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/169/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Two strings on /285/; postString285 calls the same path with one.
     */
    public static void postStringPair285(String str, String str2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/285/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless request on /181/.
     */
    public static void fetchEndpoint181(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/181/";
        HttpRequests.requestPost(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the fixed text "1", str, and then a user id chosen by the same three cases as
     * postWithUser144: the user's uid when logged in with a user object, "0" otherwise.
     */
    public static void postWithUser202(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/202/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        boolean loggedIn = UserManager.isLoggedIn();
        String defaultUid = "0";
        if (loggedIn) {
            requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    UserManager.getUser() != null ? UserManager.getUser().uid : defaultUid);
        } else {
            requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "0");
        }
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * int, two strings, int, string in signature order on /286/; submitRecord286 is identical, and
     * postRecordWithFlags286 uses the same path with more fields.
     */
    public static void postRecord286(int i, String str, String str2, int i2, String str3, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/286/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless request on /333/.
     */
    public static void fetchEndpoint333(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/333/";
        HttpRequests.requestPost(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Two ints only on /167/.
     */
    public static void postPage167(int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/167/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Puts str2 before str, unlike the other two /286/ methods, and ends with two 0-or-1 flags
     * read from stored settings.
     */
    public static void postRecordWithFlags286(int i, String str, String str2, String str3, int i2, String str4, String str5, String str6, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/286/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str6);
        // SpUtil.get returns an Object that is cast to Boolean with Boolean.FALSE as its default,
        // so a missing setting yields 0 and a stored true yields 1.
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ((Boolean) SpUtil.get(App.getContext(), ConstantStrings.KEY_FLAG_SWITCH, Boolean.FALSE)) ? 1 : 0);
        // The second flag comes from PrefsUtils instead of SpUtil, defaulting to false and so to
        // 0.
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefsUtils.getBoolean(App.getContext(), ConstantStrings.KEY_FLAG_OPTION, false) ? 1 : 0);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Token, then str and str2, on /314/.
     */
    public static void postTokenAndPair314(String str, String str2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/314/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends every map entry as its own parameter, using the map's keys directly, as a GET to the
     * data host. Parameter order follows the map's iteration order.
     */
    public static void reportDataPoint(Map<String, String> map, RequestCallback callback) {
        // Any exception while building or sending is caught and dropped, including one from a null
        // map; in that case the callback is never called.
        try {
            String url = HttpRequests.getDataHost() + "/datapoint/";
            RequestParams requestParams = new RequestParams(url);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                requestParams.addParameter(entry.getKey(), entry.getValue());
            }
            HttpRequests.requestGet(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {}
    }

    /**
     * Same path and same body as postRecord286.
     */
    public static void submitRecord286(int i, String str, String str2, int i2, String str3, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/286/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reorders six strings: str2, str3, str, str5, str6, str4; arguments numbered 1 to 6 are sent
     * as 2, 3, 1, 5, 6, 4.
     */
    public static void postRecord355(String str, String str2, String str3, String str4, String str5, String str6, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/355/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str6);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * str then token on /335/.
     */
    public static void postStringAndToken335(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/335/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single string on /285/, the path postStringPair285 calls with two.
     */
    public static void postString285(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/285/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Token, then str and str2, on /315/.
     */
    public static void postTokenAndPair315(String str, String str2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/315/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getToken());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless request on /295/.
     */
    public static void fetchEndpoint295(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/295/";
        HttpRequests.requestPost(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless request on /194/.
     */
    public static void fetchEndpoint194(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/194/";
        HttpRequests.requestPost(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless request on /230/.
     */
    public static void fetchEndpoint230(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/230/";
        HttpRequests.requestPost(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single string on /318/.
     */
    public static void postString318(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/318/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Two ints only on /226/.
     */
    public static void postPage226(int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/226/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the request from the URL str alone and hands it with str2 and the DownloadCallback to
     * HttpRequests.downloadFile; no host is prepended.
     */
    public static void download(String str, String str2, DownloadCallback callback) {
        HttpRequests.downloadFile(new RequestParams(str), str2, callback);
    }

    /**
     * Single string on /368/.
     */
    public static void postString368(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/368/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single string on /160/.
     */
    public static void postString160(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/160/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads fid straight from UserManager.getUser(), so it must be called only while a user object
     * exists; with none, a NullPointerException is thrown before any request is made.
     * postStringWithFid283 and 284 share this rule.
     */
    public static void postStringWithFid282(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/282/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getUser().fid);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A string and an int on /334/.
     */
    public static void postStringAndInt334(String str, int i, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/334/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both ints come first, then the fixed page size and the constant 2, so here the page size
     * follows i2 instead of sitting between the ints.
     */
    public static void postPage245(int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/245/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ConstantStrings.PAGE_SIZE);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same str-plus-fid body as postStringWithFid282, on /283/.
     */
    public static void postStringWithFid283(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/283/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getUser().fid);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single string on /329/.
     */
    public static void postString329(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/329/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Interleaves caller strings with fixed values: str, str2, the int 1, str3, the text "7" and
     * the platform code from HttpRequests.
     */
    public static void postRecord150(String str, String str2, String str3, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/150/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "7");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), HttpRequests.platformCode);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends uid and fid of the current user and needs a user object present, since both fields are
     * read from getUser() with no check.
     */
    public static void postUser327(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/327/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getUser().uid);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getUser().fid);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the fixed int 403 ahead of str; fetchEndpoint84 sends the same number alone.
     */
    public static void postString117(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/117/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 403);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The fixed int 6 sits between str and str2.
     */
    public static void postStringPair151(String str, String str2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/151/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same str-plus-fid body as postStringWithFid282, on /284/.
     */
    public static void postStringWithFid284(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/284/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getUser().fid);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless request on /257/.
     */
    public static void fetchEndpoint257(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/257/";
        HttpRequests.requestPost(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses ConstantStrings.LIST_SIZE, not PAGE_SIZE, between i and i2.
     */
    public static void postPage162(int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/162/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ConstantStrings.LIST_SIZE);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless request on /331/.
     */
    public static void fetchEndpoint331(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/331/";
        HttpRequests.requestPost(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * str, i, the channel constant, the fixed int 2, then i2; the two-argument overload below
     * sends the same body without i2.
     */
    public static void postPage148(String str, int i, int i2, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/148/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ConstantStrings.CHANNEL);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Four strings followed by the fixed texts "1", "2" and "1" under three more keys.
     */
    public static void postRecord321(String str, String str2, String str3, String str4, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/321/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "2");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless request on /328/.
     */
    public static void fetchEndpoint328(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/328/";
        HttpRequests.requestPost(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Overload of postPage148 that leaves out i2 and otherwise builds the same body on the same
     * path.
     */
    public static void postPage148(String str, int i, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/148/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ConstantStrings.CHANNEL);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Five strings in signature order on /330/.
     */
    public static void postRecord330(String str, String str2, String str3, String str4, String str5, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/330/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends only the fixed int 403, the same number postString117 places before its string.
     */
    public static void fetchEndpoint84(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/84/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 403);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single string on /255/.
     */
    public static void postString255(String str, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/255/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A string and an int on /350/.
     */
    public static void postStringAndInt350(String str, int i, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + "/350/";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void postRecentPlay(String ids, RequestCallback callback) {
        // From here on the path itself also comes from StringDecoder, not from a numeric literal;
        // the request carries only the caller's ids.
        String url = HttpRequests.getPrimaryHost() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ids);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same shape as postRecentPlay: a decoded path and the ids string under one key.
     */
    public static void getAlsoLike(String ids, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ids);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same shape again: a decoded path on the primary host with the ids under one key.
     */
    public static void queryMovieStatus(String ids, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ids);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sent as a GET with no parameters, unlike the parameterless POST requests around it.
     */
    public static void fetchLanguageStrings(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams requestParams = new RequestParams(url);
        HttpRequests.requestGet(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless POST to a decoded path.
     */
    public static void fetchPromoInfo(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams requestParams = new RequestParams(url);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless POST to a decoded path; fetchShareConfigByType adds two values.
     */
    public static void fetchShareConfig(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams requestParams = new RequestParams(url);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds type and param in that order to a decoded path.
     */
    public static void fetchShareConfigByType(String type, String param, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless POST to a decoded path.
     */
    public static void getTagList(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams requestParams = new RequestParams(url);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless POST to a decoded path; getIptvChannels adds the country value.
     */
    public static void getIptvCountries(RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams requestParams = new RequestParams(url);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the caller's country string under one key to a decoded path.
     */
    public static void getIptvChannels(String country, RequestCallback callback) {
        String url = HttpRequests.getPrimaryHost() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), country);
        HttpRequests.requestPost(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
