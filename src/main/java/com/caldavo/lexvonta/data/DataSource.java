/*
 * Sends user-profile submissions to the server and holds the parameters that go with them. When
 * the class loads, sNetApi is built and the static common map is filled once with device, app and
 * locale values. pushUserInfo packs its arguments into multipart parts, may add a file part, and
 * passes common with them to NetApi.pushUserInfo. The call runs asynchronously through the
 * caller's ICallback. Before the call is queued, the callback gets a listener that reports the
 * request URL, encoded body and elapsed seconds to StatsReporter.
 */
package com.caldavo.lexvonta.data;

import android.os.Build;
import android.text.TextUtils;

import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.bean.PushResponse;
import com.caldavo.lexvonta.data.event.ICallback;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.AppUtils;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.PrefsUtils;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.ShareUtils;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.TextFormatter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class DataSource {
    public static boolean playBackground = true;
    /**
     * Filled once in the static block below and reused for every request. Values such as
     * orientation, the stored ad identifier and IP info reflect the moment the class first loaded,
     * and later preference changes are not picked up.
     */
    public static Map<String, String> common;
    /**
     * Created before the static block runs, because static initializers run in source order.
     */
    private static NetApi sNetApi = NetApi.Creator.getNetApi();

    // Parameters sent along with every request
    static {
        common = new HashMap<>();
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + AppUtils.getVersionName(App.getContext()));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getScreenSize(App.getContext()));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAndroidId(App.getContext()));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getDeviceModel(App.getContext()));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getScreenDensity(AndroidUtils.getAppContext()));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getLanguage2());
        // A stored value is sent when it is present; when it is missing or empty, the current time
        // in milliseconds at class load is sent instead.
        String teleInfo = (String) PrefsUtils.get(App.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(teleInfo)) {
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), teleInfo);
        } else {
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + System.currentTimeMillis());
        }

        // Empty when nothing has been stored, so the entry is sent blank rather than left out; the
        // IP info below works the same way.
        String idfa = SpUtil.getString(App.getInstance(), ConstantStrings.KEY_IDFA, "");
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idfa);
        String curIpInfo = SpUtil.getString(App.getContext(), ConstantStrings.KEY_IP_INFO, "");
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), curIpInfo);
        // Orientation is sampled only once: "1" if landscape at class load, otherwise "0".
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.isLandscape() ? "1" : "0");
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getDeviceType());
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getDeviceBrand());
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "403");
        // The AppConfig switch is sent as "1" or "0".
        if (AppConfig.getInstance().isEnabled()) {
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
        } else {
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "0");
        }
    }

    /**
     * Reads the saved download switch and returns false until some code stores true under that
     * key.
     */
    public static boolean isDowbload() {
        return SpUtil.getBoolean(App.getContext(), ConstantStrings.KEY_DOWNLOAD_SWITCH, false);
    }

    /**
     * Always sends deviceId, name, gender, age and type, and sends remark only when it is
     * non-empty. fileName must be non-null, and an empty fileName sends no file. callback must be
     * non-null, because its listener is set before the request is queued.
     */
    public static void pushUserInfo(String deviceId, String name, String gender, String age, String fileName, int type, String remark, final ICallback<PushResponse> callback) {
        // Start of the measured interval; the listener subtracts it from the time the callback
        // reports.
        final long startTime = System.currentTimeMillis();
        HashMap<String, RequestBody> params = new HashMap<>();
        // Each text field becomes its own part with no media type.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, deviceId));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, name));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, gender));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, age));
        if (!TextUtils.isEmpty(remark)) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, remark));
        }
        // type travels as decimal text, e.g. 3 becomes "3".
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, String.valueOf(type)));
        // Stays null when no file name is given; Retrofit leaves out a null @Part, so the request
        // then has only text parts.
        MultipartBody.Part filePart = null;
        if (!fileName.isEmpty()) {
            File file = new File(fileName);
            RequestBody fileBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), file);
            // The part's filename is the last path segment, e.g. /sdcard/a/photo.jpg is sent as
            // photo.jpg.
            filePart = MultipartBody.Part.createFormData(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getName(), fileBody);
        }
        final Call<PushResponse> push = sNetApi.pushUserInfo(params, filePart, common);
        // Registered before enqueue so the listener is in place when the response arrives.
        callback.setListener(new ICallback.OnGetResponseTime() {
            // Divides elapsed milliseconds by 1000; startTime 10000 and time 12500 give 2.5. The
            // URL, the ShareUtils-encoded form body and the formatted duration then go to
            // StatsReporter.
            @Override
            public void onResponseTime(long time) {
                // Request duration in seconds
                String response = TextFormatter.formatDuration(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ((double) (time - startTime)) / 1000.0);
                StatsReporter.reportNoopH(push.request().url().toString(), ShareUtils.encodeFormBody(push), response);
            }
        });
        // Queues the call and returns at once; the result or failure is delivered to callback.
        push.enqueue(callback);
    }
}
