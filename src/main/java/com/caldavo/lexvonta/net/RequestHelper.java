/*
 * Sends HTTP requests through xUtils and hands the outcome to caller callbacks, and also probes a
 * URL with a plain HttpURLConnection. sendPost first adds device and session parameters via
 * addCommonParams; both sendGet and sendPost then capture the URI, a joined parameter string and a
 * start time, check connectivity, dispatch asynchronously and report elapsed time through
 * logRequestTime. GET treats any non-empty body as success with code 200, while POST parses the
 * body as ApiResponse and forwards its status. Failures go to ExtendedCallback.onResult when the
 * callback implements it, otherwise to onFailed, with -1 for processing exceptions and -2 for
 * network errors or no connectivity.
 */
package com.caldavo.lexvonta.net;

import android.os.Build;
import android.text.TextUtils;

import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.manager.config.AdConfig;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.core.tools.Logger;
import com.caldavo.lexvonta.core.tools.NetworkChecker;
import com.caldavo.lexvonta.data.bean.ApiResponse;
import com.caldavo.lexvonta.data.bean.ContentInfo;
import com.caldavo.lexvonta.data.bean.RequestLog;
import com.caldavo.lexvonta.util.AppInfo;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.FormatUtils;
import com.caldavo.lexvonta.util.PrefsHelper;
import com.caldavo.lexvonta.util.PrefsUtil;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UiUtils;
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

public class RequestHelper {

    public static String clientType = "7";

    /**
     * Sets the save path on the request before dispatch so xUtils writes the download to that file
     * and passes it to onSuccess. Only success and error reach the caller; a cancelled download
     * calls neither callback method, and progress is not forwarded.
     */
    public static void downloadFile(RequestParams requestParams, String path, final DownloadCallback callback) {
        requestParams.setSaveFilePath(path);
        x.http().get(requestParams, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                callback.onDownloaded(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only the exception's text is forwarded, so the caller gets no stack trace.
                callback.onFailed(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }
        });
    }

    public static String getStoredBaseUrl() {
        // Falls back to the built-in default URL when nothing is stored under the key.
        return PrefsHelper.getString2(App.getInstance(), EncodedStrings.baseUrlKey, ApiConstants.DEFAULT_BASE_URL);
    }

    public static String getBaseUrl() {
        // Returns the constant directly and ignores any value stored in preferences.
        return ApiConstants.DEFAULT_BASE_URL;
    }

    /**
     * Returns -1 for a null connection, a missing or empty header, or a non-numeric header; for
     * example a header of "2048" gives 2048, while "abc" throws NumberFormatException, which is
     * caught and leaves length at -1.
     */
    private static long getContentLength(HttpURLConnection httpConnection) {
        if (httpConnection == null) {
            return -1;
        }
        long length = -1;
        String contentLength = httpConnection.getHeaderField(StringResolver.resolve(new byte[]{}, new byte[]{}));
        if (contentLength == null || TextUtils.isEmpty(contentLength)) {
            return -1;
        } else {
            try {
                length = Long.parseLong(contentLength);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return length;
        }
    }

    /**
     * Joins the body parameters as key=value pairs separated by '&' without URL encoding, for
     * example a=1 and b=2 become "a=1&b=2"; a null value is appended as the text "null". The
     * string is used for logging and timing reports, not sent on the wire.
     */
    private static String buildQueryString(RequestParams requestParams) {
        StringBuffer sb1 = new StringBuffer();
        List<KeyValue> stringParams = requestParams.getBodyParams();
        for (int i = 0; i < stringParams.size(); i++) {
            KeyValue keyValue = stringParams.get(i);
            if (i != 0) {
                sb1.append("&");
            }
            sb1.append(keyValue.key + "=" + keyValue.getValueStrOrNull());
            Logger.debug("[" + keyValue.key + "] == [" + keyValue.getValueStrOrNull() + "]");
        }

        return sb1.toString();
    }

    public static String getFallbackBaseUrl() {
        // Same lookup pattern as getStoredBaseUrl, but with a separate key and default.
        return PrefsHelper.getString2(App.getInstance(), EncodedStrings.fallbackBaseUrlKey, ApiConstants.DEFAULT_FALLBACK_URL);
    }

    // Adds the shared device and session parameters sent with every POST request.
    private static RequestParams addCommonParams(RequestParams requestParams) {
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), SU.ig());
        // Timestamp in whole seconds; integer division drops the milliseconds, so 12345678 ms
        // becomes 12345.
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), System.currentTimeMillis() / 1000);
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), StringResolver.resolve(new byte[]{}, new byte[]{}));
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), "" + AppInfo.getVersionCode(App.getContext()));
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), AppInfo.getScreenResolution(App.getContext()));
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), AppInfo.getAndroidId(App.getContext()));
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), ScreenUtil.getDensity(UiUtils.getAppContext()));
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), AppInfo.getLanguage2());
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), 403);
        // Integer division truncates here too, so a value of 5999 becomes 5.
        long serverTime = ScreenUtil.getServerTime() / 1000;
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), serverTime);
        String brand = PrefsHelper.getString2(App.getContext(), EncodedStrings.brandKey, "");
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), brand);
        // The saved value is sent when non-empty; otherwise the current millisecond time is sent
        // as text, so this parameter is never empty. That fallback is not written back here, so
        // each call without a saved value sends a different value.
        String savedValue = (String) PrefsUtil.getValue(App.getContext(), StringResolver.resolve(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(savedValue)) {
            requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), savedValue);
        } else {
            requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), "" + System.currentTimeMillis());
        }
        String channel = PrefsHelper.getString2(App.getInstance(), EncodedStrings.channelKey, "");
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), channel);
        // Sent as the text "1" or "0" rather than a boolean.
        String isSimulator = ScreenUtil.isSimulator() ? "1" : "0";
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), isSimulator);
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), ScreenUtil.getCarrier());
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), ScreenUtil.getNetworkType());
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), ScreenUtil.getDeviceModel(App.getContext()));
        String strUserId = PrefsHelper.getString2(UiUtils.getAppContext(), EncodedStrings.userIdKey, "");
        requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), strUserId);

        // Sent as the integer 1 or 0 depending on the ad configuration.
        if (AdConfig.getInstance().isEnabled()) {
            requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), 1);
        } else {
            requestParams.addParameter(StringResolver.resolve(new byte[]{}, new byte[]{}), 0);
        }
        // Returns the same instance it was given, mutated in place, so the caller's RequestParams
        // carries these parameters afterwards.
        return requestParams;
    }

    /**
     * Unlike sendPost, adds no common parameters; the request goes out with exactly what the
     * caller put in it.
     */
    public static void sendGet(RequestParams requestParams, final ResultCallback callback, final String tag) {
        final String url = logUri(requestParams);
        final String requestParam = buildQueryString(requestParams);
        final long startTime = System.currentTimeMillis();
        // Connect timeout in milliseconds, 10 * 1000 = 10000.
        requestParams.setConnectTimeout(10 * 1000);

        // When offline, fails at once with -2 and a string from the app's resources and never
        // starts the request or reports timing.
        if (!NetworkChecker.isConnected()) {
            callback.onFailed(-2, StringResolver.resources().getString(334));
            return;
        }

        x.http().request(HttpMethod.GET, requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(tag)) {
                    Logger.info("[netAccess success]: " + result);
                } else {
                    Logger.info("[" + tag + "]-[netAccess success]: " + result);
                }

                final long end = System.currentTimeMillis();
                // Timing is reported before the body is checked, so empty responses are still
                // counted.
                logRequestTime(startTime, end, url, requestParam);

                try {
                    // An empty body is reported as code 0 with "no_result" rather than as success.
                    if (TextUtils.isEmpty(result)) {
                        callback.onFailed(0, "no_result");
                        return;
                    }

                    // Any non-empty body counts as success with a fixed code 200; the body is not
                    // parsed. An exception thrown inside the caller's onSuccess lands in the catch
                    // below, so the same callback then also receives a -1 failure.
                    callback.onSuccess(200, result);
                } catch (Exception e) {
                    if (callback instanceof ExtendedCallback) {
                        ((ExtendedCallback) callback).onResult(-1, "" + e.toString(), result);
                    } else {
                        callback.onFailed(-1, "" + e.toString());
                    }
                    RequestLog logInfo = new RequestLog();
                    logInfo.url = url;
                    logInfo.requestParam = requestParam;
                    logInfo.result = result;
                    logInfo.errorMsg = e.toString();
                    logInfo.startTime = "" + startTime;
                    logInfo.endTime = "" + System.currentTimeMillis();
                    JsonUtils.toJson(logInfo);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (TextUtils.isEmpty(tag)) {
                    Logger.error("[netAccess faile]: " + ex.toString());
                } else {
                    Logger.error("[" + tag + "]-[netAccess faile]: " + ex.toString());
                }

                // ExtendedCallback receives "exp" in place of a raw body, since no response was
                // received.
                if (callback instanceof ExtendedCallback) {
                    ((ExtendedCallback) callback).onResult(-2, "net error:" + ex.toString(), "exp");
                } else {
                    callback.onFailed(-2, "net error:" + ex.toString());
                }
                final long end = System.currentTimeMillis();
                // Timing is reported after the callback has run, so it also covers failed
                // requests.
                logRequestTime(startTime, end, url, requestParam);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private static String logUri(RequestParams requestParams) {
        Logger.debug("[url] == [" + requestParams.getUri() + "]");
        return requestParams.getUri();
    }

    public static void sendPost(RequestParams requestParams, final ResultCallback callback, final String tag) {
        // Mutates the caller's RequestParams; the logged URI and parameter string include the
        // added common parameters.
        RequestParams finalParam = addCommonParams(requestParams);
        final String url = logUri(finalParam);
        final String requestParam = buildQueryString(finalParam);
        final long startTime = System.currentTimeMillis();
        finalParam.setConnectTimeout(10 * 1000);

        // Connectivity is checked only after the common parameters were added, so an offline call
        // still leaves them on the caller's object.
        if (!NetworkChecker.isConnected()) {
            if (TextUtils.isEmpty(tag)) {
                Logger.error("[netAccess faile]:");
            } else {
                Logger.error("[" + tag + "]-" + StringResolver.resolve(new byte[]{}, new byte[]{}));
            }
            callback.onFailed(-2, StringResolver.resources().getString(334));
            return;
        }

        x.http().request(HttpMethod.POST, finalParam, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                final long end = System.currentTimeMillis();
                logRequestTime(startTime, end, url, requestParam);

                try {
                    // If the body is empty or not valid JSON, or fromJson yields null, reading
                    // status throws and the catch reports -1 with the raw body.
                    ApiResponse baseEntity = JsonUtils.fromJson(result, ApiResponse.class);
                    int status = baseEntity.status;
                    // Only status 200 counts as success; any other value, for example 500, goes to
                    // onResult with the server's msg and raw body, or to onFailed(500, msg).
                    if (status == 200) {
                        callback.onSuccess(status, result);
                    } else {
                        if (callback instanceof ExtendedCallback) {
                            ((ExtendedCallback) callback).onResult(status, baseEntity.msg, result);
                        } else {
                            callback.onFailed(status, baseEntity.msg);
                        }
                    }
                } catch (Exception e) {
                    // As in sendGet, an exception thrown by the caller's own onSuccess is caught
                    // here and turns into a second, -1 callback.
                    if (callback instanceof ExtendedCallback) {
                        ((ExtendedCallback) callback).onResult(-1, "" + e.toString(), result);
                    } else {
                        callback.onFailed(-1, "" + e.toString());
                    }
                    RequestLog logInfo = new RequestLog();
                    logInfo.url = url;
                    logInfo.requestParam = requestParam;
                    logInfo.result = result;
                    logInfo.errorMsg = e.toString();
                    logInfo.startTime = "" + startTime;
                    logInfo.endTime = "" + System.currentTimeMillis();
                    JsonUtils.toJson(logInfo);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures use -2, the same code as the offline case, so callers cannot
                // tell the two apart by code alone.
                if (callback instanceof ExtendedCallback) {
                    ((ExtendedCallback) callback).onResult(-2, "net error:" + ex.toString(), "exp");
                } else {
                    callback.onFailed(-2, "net error:" + ex.toString());
                }
                // Elapsed time is reported after the failure callback, matching the success path.
                final long end = System.currentTimeMillis();
                logRequestTime(startTime, end, url, requestParam);


            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public static String getContentInfo(String url) {
        // Delegates with Logger.baseHost as the host argument.
        return fetchContentInfo(Logger.baseHost, url);
    }

    /**
     * Blocking call: opens a connection, sets headers and timeouts, and returns ContentInfo as
     * JSON, or an empty string on any non-200 response or exception. It must not run on the main
     * thread.
     */
    public static String fetchContentInfo(String host, String pUrl) {
        HttpURLConnection httpConnection = null;
        try {
            URL url = new URL(pUrl);
            httpConnection = (HttpURLConnection) url.openConnection();

            // Request properties and timeouts have to be set before getResponseCode, which opens
            // the connection.
            httpConnection.setRequestProperty(StringResolver.resolve(new byte[]{}, new byte[]{}), StringResolver.resolve(new byte[]{}, new byte[]{}));
            httpConnection.setUseCaches(false);
            // Redirects are followed, so the 200 check and header apply to the final response.
            httpConnection.setInstanceFollowRedirects(true);
            // Read and connect timeouts are both 5000 ms.
            httpConnection.setReadTimeout(5 * 1000);
            httpConnection.setConnectTimeout(5000);
            // Any status other than 200, including other 2xx codes, yields an empty string rather
            // than JSON.
            if (httpConnection.getResponseCode() != 200) {
                return "";
            }
            ContentInfo contentInfo = new ContentInfo();
            // Stays -1 when the header is missing or not numeric, so callers must handle a
            // negative length.
            long contentLength = getContentLength(httpConnection);
            contentInfo.contentLength = contentLength;
            String data = JsonUtils.toJson(contentInfo);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // The finally block disconnects on every path, including the early non-200 return.
            if (httpConnection != null) {
                try {
                    httpConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Reports the request duration in seconds.
    private static void logRequestTime(long start, long end, String url, String params) {
        // Difference in milliseconds; for start 1000 and end 3500 this is 2500, divided by 1000 to
        // 2.5 before formatting.
        double timeStamp = end - start;
        String x = FormatUtils.format("", timeStamp / 1000);
        // The formatted seconds are reported together with the URI and the joined parameter
        // string.
        EventReporter.reportRequestTime(url, params, x);
    }
}
