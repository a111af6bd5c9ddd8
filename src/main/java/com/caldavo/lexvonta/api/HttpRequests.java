/*
 * Sends the app's HTTP requests through the xUtils x.http() client and reports each outcome to a
 * callback the caller supplies. POST requests first get a fixed set of version, time, device and
 * user fields from addCommonParams, while GET requests go out with the params exactly as given.
 * Both request paths check connectivity, capture the URL and a key=value dump of the body params,
 * time the call, and pass the elapsed time to EventLogger. The host getters read preferences with
 * ApiKeys fallbacks, and probeContentLength opens a plain HttpURLConnection to return a file's
 * size as JSON.
 */
package com.caldavo.lexvonta.api;

import android.os.Build;
import android.text.TextUtils;

import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.bean.FileInfoBean;
import com.caldavo.lexvonta.data.bean.ErrorLogBean;
import com.caldavo.lexvonta.data.bean.ApiResponseBean;
import com.caldavo.lexvonta.net.DownloadCallback;
import com.caldavo.lexvonta.net.manager.status.StatusManager;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.net.util.Logger;
import com.caldavo.lexvonta.net.util.NetworkUtil;
import com.caldavo.lexvonta.util.ByteStringDecoder;
import com.caldavo.lexvonta.util.TextFormatter;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.PrefStore;
import com.caldavo.lexvonta.util.PrefReader;
import com.caldavo.lexvonta.util.AppContext;
import com.caldavo.lexvonta.util.AppUtils;
import com.libsign.libsign.SU;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpRequests {
    public static String platformCode = "7";

    /**
     * 文件下载
     *
     * @param params   请求参数
     * @param savePath 存储地址
     * @param callback 下载结果回调
     */
    public static void downloadFile(RequestParams params, String savePath,
                                    final DownloadCallback callback) {
        // The save path has to be on params before the request starts, because the library writes
        // the response body there and passes that File to onSuccess.
        params.setSaveFilePath(savePath);

        // Only success and error reach the DownloadCallback, so a cancelled download calls neither
        // onDownloaded nor onFailed.
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(File result) {
                callback.onDownloaded(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The caller gets only ex.toString(), which is the exception class and message,
                // with no status code.
                callback.onFailed(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 获取主域名
     */
    public static String getPrimaryHost() {
        // ApiKeys.primaryHost is only the fallback passed to PrefReader, so a stored preference
        // takes its place here, while getDefaultHost returns it either way.
        return PrefReader.getString(App.getApplication(), PrefKeys.primaryHost, ApiKeys.primaryHost);
    }

    /**
     * 获取默认主域名
     */
    public static String getDefaultHost() {
        return ApiKeys.primaryHost;
    }

    /**
     * 获取备域名
     */
    public static String getSecondaryHost() {
        return PrefReader.getString(App.getApplication(), PrefKeys.secondaryHost, ApiKeys.secondaryHost);
    }

    public static String getDataHost() {
        // The data host follows the primary host, so changing the primaryHost preference moves
        // both.
        return getPrimaryHost();
    }

    public static String fetchSync(String url) {
        try {
            // getSync blocks the calling thread until the body arrives or the request fails.
            return x.http().getSync(new RequestParams(url), String.class);
        } catch (Throwable e) {
            // Any Throwable, errors included, becomes an empty string, so callers cannot tell an
            // empty body from a failed request.
            return "";
        }
    }

    /**
     * 添加公共参数
     */
    private static RequestParams addCommonParams(RequestParams params) {
        String ig = SU.ig();

        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ig);
        // Client time in whole seconds, e.g. 1700000123456 ms / 1000 gives 1700000123.
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis()/1000);
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "" + AppUtils.getVersionName(App.getContext()));
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getScreenSize(App.getContext()));
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAndroidId(App.getContext()));
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getScreenDensity(AppContext.getAppContext()));
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getLanguage2());
        // A fixed integer that is sent on every request whatever the device state.
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 403);

        // Long division by 1000 drops the milliseconds, so both the local and the server clock go
        // out in seconds.
        long serverTime = ScreenUtil.getServerTime() / 1000L;
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), serverTime);

        // The empty default means this parameter is still added, with an empty value, when no IMEI
        // is stored.
        String imei =  PrefReader.getString(App.getContext(), PrefKeys.imei, "");
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), imei);

        // 没有存储的ID时用当前时间戳代替
        String userId = (String) PrefStore.getValue(App.getContext(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(userId)) {
            params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        } else {
            // Unlike the seconds values above, this fallback is in milliseconds, so it changes on
            // every request until an ID is stored.
            params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() + "");
        }

        String channel = PrefReader.getString(App.getApplication(), PrefKeys.channel, "");
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        //是否平板
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.isTablet() ? "1" : "0");
        //型号
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getDeviceModel());
        //分辨率
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getScreenResolution());
        //网络
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getNetworkType(App.getContext()));
        // This is a second user id, read through PrefReader under PrefKeys.userId and kept apart
        // from the PrefStore lookup above, and it is sent even when empty.
        String prefUserId = PrefReader.getString(AppContext.getAppContext(), PrefKeys.userId, "");
        params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), prefUserId);
        if (StatusManager.getInstance().isEnabled()) {
            params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } else {
            params.addParameter(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }

        // The same object is changed in place and returned, so the caller's params also carry
        // every common field afterwards.
        return params;
    }

    /**
     * Sends params unchanged with a GET, with no common fields added, and treats any non-empty
     * body as success with a made-up status of 200.
     */
    public static void requestGet(RequestParams params, final RequestCallback callback, final String tag) {
        // URL, param dump and start time are captured before sending, so the timing and the error
        // record use the values from before the request.
        final String url = logAndGetUrl(params);
        final String requestParam = buildParamString(params);
        final long startTime = System.currentTimeMillis();
        // Only the connect timeout is set to 10000 ms, and the read timeout stays at the library
        // default.
        params.setConnectTimeout(10000);
        if (!NetworkUtil.isConnected()) {
            // Code -2 is the same one onError uses, so callers see being offline and a transport
            // failure under one code.
            callback.onFailed(-2, ByteStringDecoder.getInstance().getString(334));
            return;
        }
        x.http().request(HttpMethod.GET, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(tag))
                    Logger.logInfo("[netAccess success]: " + result);
                else
                    Logger.logInfo("[" + tag + "]-[netAccess success]: " + result);
                long endTime = System.currentTimeMillis();
                logElapsedTime(startTime, endTime, url, requestParam);
                try {
                    // The body is not parsed here, unlike in requestPost, so an error payload with
                    // a non-empty body still reaches onSuccess.
                    if (TextUtils.isEmpty(result)) {
                        callback.onFailed(0, "no_result");
                    } else {
                        callback.onSuccess(200, result);
                    }
                } catch (Exception ex) {
                    // ApiResultCallback users also receive the raw body, which plain callbacks
                    // lose.
                    if (callback instanceof ApiResultCallback) {
                        ((ApiResultCallback) callback).onResult(-1, ex.toString() + "", result);
                    } else {
                        callback.onFailed(-1, ex.toString() + "");
                    }
                    //上报异常信息
                    ErrorLogBean logObj = new ErrorLogBean();
                    logObj.url = url;
                    logObj.requestParam = requestParam;
                    logObj.result = result;
                    logObj.errorMsg = ex.toString();
                    logObj.startTime = startTime + "";
                    // The end time is read again here, so the record spans parsing and the
                    // callback as well.
                    logObj.endTime = System.currentTimeMillis() + "";
                    JsonParser.toJson(logObj);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (TextUtils.isEmpty(tag))
                    Logger.logError("[netAccess faile]: " + ex.toString());
                else
                    Logger.logError("[" + tag + "]-[netAccess faile]: " + ex.toString());
                // On transport errors ApiResultCallback gets the fixed string "exp" in place of a
                // body.
                if (callback instanceof ApiResultCallback) {
                    ((ApiResultCallback) callback).onResult(-2, "net error:" + ex.toString(), "exp");
                } else {
                    callback.onFailed(-2, "net error:" + ex.toString());
                }
                // The end time is taken after the callback returns, so the logged time includes
                // however long the callback ran.
                long endTime = System.currentTimeMillis();
                logElapsedTime(startTime, endTime, url, requestParam);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private static String logAndGetUrl(RequestParams params) {
        Logger.logDebug("[url] == [" + params.getUri() + "]");
        // The same getUri() value that was logged is returned, so the log and the timing report
        // show one URL.
        return params.getUri();
    }

    /**
     * 添加公共参数后发送post请求
     */
    public static void requestPost(RequestParams params, final RequestCallback callback, final String tag) {
        // Common fields are added before the URL and param dump are captured, so the dump and the
        // timing report include them.
        params = addCommonParams(params);

        final String url = logAndGetUrl(params);
        final String requestParam = buildParamString(params);
        final long startTime = System.currentTimeMillis();
        params.setConnectTimeout(10000);
        if (!NetworkUtil.isConnected()) {
            if (TextUtils.isEmpty(tag))
                Logger.logError("[netAccess faile]:");
            else
                Logger.logError("[" + tag + "]-" + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            // Code -2 with decoder string 334 matches the offline result of requestGet.
            callback.onFailed(-2, ByteStringDecoder.getInstance().getString(334));
            return;
        }
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                long endTime = System.currentTimeMillis();
                // Timing is logged before parsing here, so unlike onError it leaves out the time
                // the callback takes.
                logElapsedTime(startTime, endTime, url, requestParam);
                try {
                    // Success is decided by the status field in the JSON body, not by the HTTP
                    // code: a body with status 200 calls onSuccess(200, body), and a status of 401
                    // calls onFailed(401, msg).
                    ApiResponseBean resultObject = JsonParser.fromJson(result, ApiResponseBean.class);
                    int status = resultObject.status;
                    if (status == 200) {
                        callback.onSuccess(status, result);
                    } else {
                        if (callback instanceof ApiResultCallback) {
                            ((ApiResultCallback) callback).onResult(status, resultObject.msg, result);
                        } else {
                            callback.onFailed(status, resultObject.msg);
                        }
                    }
                } catch (Exception ex) {
                    if (callback instanceof ApiResultCallback) {
                        ((ApiResultCallback) callback).onResult(-1, ex.toString() + "", result);
                    } else {
                        callback.onFailed(-1, ex.toString() + "");
                    }
                    //上报异常信息
                    ErrorLogBean logObj = new ErrorLogBean();
                    logObj.url = url;
                    logObj.requestParam = requestParam;
                    logObj.result = result;
                    logObj.errorMsg = ex.toString();
                    logObj.startTime = startTime + "";
                    logObj.endTime = System.currentTimeMillis() + "";
                    JsonParser.toJson(logObj);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (callback instanceof ApiResultCallback) {
                    ((ApiResultCallback) callback).onResult(-2, "net error:" + ex.toString(), "exp");
                } else {
                    callback.onFailed(-2, "net error:" + ex.toString());
                }
                // As in requestGet, the end time is taken after the callback, so its run time is
                // counted.
                long endTime = System.currentTimeMillis();
                logElapsedTime(startTime, endTime, url, requestParam);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Joins only the body params as key=value pairs with "&", e.g. [(a,1),(b,2)] gives "a=1&b=2".
     * Values are not URL-encoded, a null value shows up as "null", and an empty list gives "".
     */
    private static String buildParamString(RequestParams params) {
        StringBuffer paramString = new StringBuffer();
        List<KeyValue> arr = params.getBodyParams();
        for (int i = 0; i < arr.size(); i++) {
            KeyValue item = arr.get(i);
            if (i != 0) {
                paramString.append("&");
            }
            paramString.append(item.key + "=" + item.getValueStrOrNull());
            // Each pair is also logged on its own at debug level as it is appended.
            Logger.logDebug("[" + item.key + "] == [" + item.getValueStrOrNull() + "]");
        }
        return paramString.toString();
    }

    public static String fetchFromDefaultHost(String urlStr) {
        String host = Logger.defaultBase;
        // The work happens in probeContentLength, which builds its URL only from urlStr.
        return probeContentLength(host, urlStr);
    }

    public static String probeContentLength(String host, String urlStr) {
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            urlConnection.setUseCaches(false);
            // Redirects are followed, so the code checked below belongs to the final target.
            urlConnection.setInstanceFollowRedirects(true);
            // Read and connect timeouts are 5000 ms each, half the connect timeout of the xUtils
            // request paths.
            urlConnection.setReadTimeout(5000);
            urlConnection.setConnectTimeout(5000);
            int code = urlConnection.getResponseCode();
            // Only HTTP 200 produces JSON, and every other code falls through to the empty string
            // at the end.
            if (code == 200) {
                FileInfoBean fileInfo = new FileInfoBean();
                fileInfo.contentLength = parseContentLength(urlConnection);
                return JsonParser.toJson(fileInfo);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still disconnects before this empty string is returned.
            return "";
        } finally {
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    private static long parseContentLength(HttpURLConnection urlConnection) {
        // -1 stands for an unknown size here and for a missing or unparsable header below.
        if (urlConnection == null) return -1;
        String contentLength = urlConnection.getHeaderField(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        long fileSize = -1;
        if (contentLength != null && !TextUtils.isEmpty(contentLength)) {
            try {
                // e.g. "1048576" gives 1048576, while "abc" throws and leaves fileSize at -1.
                fileSize = Long.parseLong(contentLength);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return fileSize;
    }

    private static void logElapsedTime(long startTime, long endTime, String url, String requestParam) {
        // The elapsed time goes in seconds as a double, e.g. start 1000 and end 3500 give 2.5, and
        // it is formatted by TextFormatter.format before it is reported.
        EventLogger.reportNoopH(url, requestParam, TextFormatter.format("", (endTime - startTime) / (double) 1000));
    }
}
