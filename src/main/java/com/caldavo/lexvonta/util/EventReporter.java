/*
 * Builds analytics data points as flat string maps and hands them to RequestApi.reportDataPoint.
 * Most report methods follow one path: buildCommonParams gathers device, session, preference and
 * clock fields into a fresh HashMap, the method adds an event name from EventNames and its own
 * arguments under keys returned by StringResolver.decode, and sendParams sends the result.
 * sendParams drops the event when DataSource.isDowbload() is false. Otherwise it rewrites null
 * values to empty strings and sends with a callback that ignores both outcomes. Apart from the
 * cached StorageManager used by hasRemovableStorage, calls share no state, so report methods can
 * be called in any order.
 */
package com.caldavo.lexvonta.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.user.UserSession;
import com.caldavo.lexvonta.billing.BillingManager;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.SearchPoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and are called through the class name. The methods read live values from
 * App, UserSession, ScreenUtil and the preference helpers on each call, so a report reflects state
 * at the moment it is built rather than when the reported event happened.
 */
public class EventReporter {

    /**
     * Filled on the first hasRemovableStorage call that finds it null, then reused by every later
     * call, so the system service is looked up once for as long as the class stays loaded. The
     * context passed on that first call is the one used for the lookup.
     */
    private static StorageManager storageManager;


    /**
     * Adds a single integer status after the event name; String.valueOf turns a status of -2 into
     * "-2". As in the other reports built on buildCommonParams, the common fields are collected
     * before sendParams checks whether reporting is on, so that work happens even for events that
     * are then dropped.
     */
    public static void reportStatusA(int status) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[]{
        }), EventNames.EVENT_STATUS_A);
        params.put(StringResolver.decode(new byte[0], new byte[0]), String.valueOf(status));
        sendParams(params);
    }

    /**
     * Shares EventNames.EVENT_DETAIL with reportDetailB0, reportDetailC0, reportDetailC1,
     * reportDetailX0, reportDetailY0 and reportDetailZ0, so these variants differ only in which
     * extra fields they carry. Arguments appended with + "" turn null into the text "null".
     * duration, durationMin, notifyState, email, device1 and device2 are put raw and end up as
     * empty strings after sendParams. For example, a null name sends "null" but a null email sends
     * "".
     */
    public static void reportDetailA0(String name, String title, int versionCode, int status, String title2, String packageName,
                                      int packageVersionStatus, int result, String duration, String durationMin,
                                      int status2, String notifyState, String email, String device1, String device2) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL);
        params.put(StringResolver.decode(new byte[0], new byte[0]), versionCode + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), title + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), title2 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), packageName + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), packageVersionStatus + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), result + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), duration);
        params.put(StringResolver.decode(new byte[0], new byte[0]), durationMin);
        params.put(StringResolver.decode(new byte[0], new byte[0]), notifyState);
        params.put(StringResolver.decode(new byte[0], new byte[0]), email);
        params.put(StringResolver.decode(new byte[0], new byte[0]), device1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), device2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), status2 + "");
        // The login flag is taken from UserSession while the map is being built, so it describes
        // the session at report time, not at the moment the caller observed the detail.
        params.put(StringResolver.decode(new byte[0], new byte[0]), UserSession.isLoggedIn() ? "" : "");
        sendParams(params);
    }

    /**
     * status, channelId, importance and advanced all go through + "", so a null argument here
     * never becomes an empty string; a null importance is sent as "null".
     */
    public static void reportDetailA1(int status, String channelId, String channelName, String importance, String advanced) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL_A1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), channelId + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), importance + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), advanced + "");
        sendParams(params);
    }

    /**
     * The event name, status, tag, result and mode are written as text, and value is put last
     * after an optional rewrite. A null value skips the rewrite and is later turned into "" by
     * sendParams, while tag and result, being concatenated, send "null" when null.
     */
    public static void reportDetailA2(int status, String tag, String result, String value, int mode) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());

        // TextUtils.isEmpty is true for both null and an empty string, so String.replace never
        // runs on null here and cannot throw a NullPointerException.
        if (!TextUtils.isEmpty(value)) {
            value = value.replace("", " ");
        }

        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL_A2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), tag + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), result + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), mode + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value);

        sendParams(params);
    }


    /**
     * Has the same shape as reportStatusA but uses EventNames.EVENT_STATUS_B. A zero status is
     * still sent as the text "0" rather than being left out.
     */
    public static void reportStatusB(int status) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_STATUS_B);
        params.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(params);
    }

    /**
     * A shorter EVENT_DETAIL variant without the notify, device and second-status fields of
     * reportDetailA0. name, title, title2 and packageName are joined with "" and become "null"
     * when null. duration, durationMin and email are put as given and become "" after sendParams.
     */
    public static void reportDetailB0(String name, String title, int versionCode, int status, String title2, String packageName,
                                      int packageVersionStatus, int result, String duration, String durationMin,
                                      String email) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL);
        params.put(StringResolver.decode(new byte[0], new byte[0]), versionCode + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), title + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), title2 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), packageName + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), packageVersionStatus + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), result + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), duration);
        params.put(StringResolver.decode(new byte[0], new byte[0]), durationMin);
        params.put(StringResolver.decode(new byte[0], new byte[0]), email);
        sendParams(params);
    }

    /**
     * Both strings go in unmodified, so a null recv or send becomes an empty string in sendParams
     * rather than "null".
     */
    public static void reportPairB1(String recv, String send) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAIR_B1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), recv);
        params.put(StringResolver.decode(new byte[0], new byte[0]), send);
        sendParams(params);
    }

    /**
     * Unlike reportDetailA2, this rewrites value without an emptiness check, so value must be
     * non-null or String.replace throws a NullPointerException after the common fields are built
     * and before anything is sent. packageName is put raw, while tag and number go through + ""
     * and send "null" when null.
     */
    public static void reportDetailB2(String packageName, int type, String tag, int status, String value, String number, int time, int timeMin, int code) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        String value2 = value.replace("", " ");
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL_B2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), packageName);
        params.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), tag + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), number + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), time + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), timeMin + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), code + "");
        // The storage-path field is added only when packageName equals the compared literal.
        // TextUtils.equals returns false instead of throwing for a null packageName, so a null
        // name just leaves the field out. StorageUtils.currentPath is read when the map is built,
        // and a null path becomes "" in sendParams.
        if (TextUtils.equals(packageName, "")) {
            params.put(StringResolver.decode(new byte[0], new byte[0]), StorageUtils.currentPath);
        }
        sendParams(params);
    }

    /**
     * Both ints are written as decimal text: reportPairC(15, 3000) adds "15" and "3000" after the
     * event name.
     */
    public static void reportPairC(int time, int duration) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAIR_C);
        params.put(StringResolver.decode(new byte[0], new byte[0]), time + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), duration + "");
        sendParams(params);
    }

    /**
     * Another EVENT_DETAIL variant. The numeric fields go through + "", as do name, title, title2
     * and packageName. duration, email and device1 are put raw and turn into "" when null.
     */
    public static void reportDetailC0(String name, String title, int versionCode, int status, String title2, String packageName,
                                      int packageVersionStatus, int result, String duration, String durationMin,
                                      String email, String device1) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL);
        params.put(StringResolver.decode(new byte[0], new byte[0]), versionCode + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), title + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), title2 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), packageName + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), packageVersionStatus + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), result + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), duration);
        params.put(StringResolver.decode(new byte[0], new byte[0]), email);
        params.put(StringResolver.decode(new byte[0], new byte[0]), device1);
        sendParams(params);
    }

    /**
     * The widest EVENT_DETAIL variant, carrying a count and three codes. duration is concatenated
     * here, so a null duration sends "null", unlike reportDetailA0 where the same argument is put
     * raw. email, code1, status3, code2 and code3 are raw and become "" when null.
     */
    public static void reportDetailC1(String name, String title, int versionCode, int status, String title2, String packageName,
                                      int packageVersionStatus, int result, String duration, int number, int status2, String status3,
                                      String email, String code1, String code2, String code3) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL);
        params.put(StringResolver.decode(new byte[0], new byte[0]), versionCode + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), title + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), title2 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), packageName + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), packageVersionStatus + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), result + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), duration + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), number + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), email);
        params.put(StringResolver.decode(new byte[0], new byte[0]), code1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), status2 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), status3);
        params.put(StringResolver.decode(new byte[0], new byte[0]), code2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), code3);
        sendParams(params);
    }

    /**
     * status is numeric text. A null detail is stored as null and becomes "" through sendParams.
     */
    public static void reportStatusC2(int status, String detail) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_STATUS_C2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        sendParams(params);
    }

    /**
     * isLocal and resultCode are ints, so reportPairD(1, 404) sends "1" and "404" after the event
     * name.
     */
    public static void reportPairD(int isLocal, int resultCode) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAIR_D);
        params.put(StringResolver.decode(new byte[0], new byte[0]), isLocal + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), resultCode + "");
        sendParams(params);
    }

    /**
     * The long values are converted with + "", which keeps their full 64-bit range: a size of
     * 5000000000L is sent as "5000000000" with no int overflow. Every String argument here is also
     * concatenated, so a null unit or mode is sent as "null" rather than "".
     */
    public static void reportSessionD0(String source, String name, String label, String tag, int code, long size, int count,
                                       long total, long used, long free, long cached, long peak, long average, String unit,
                                       long start, long end, String mode, long elapsed, long delay, long timeout, int state,
                                       long timestamp) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_SESSION_D0);
        params.put(StringResolver.decode(new byte[0], new byte[0]), source + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), label + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), tag + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), code + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), size + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), count + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), total + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), used + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), free + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), cached + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), peak + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), average + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), unit + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), start + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), end + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), mode + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), elapsed + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), delay + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), timeout + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), state + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), timestamp + "");
        sendParams(params);
    }


    // === 发送参数到服务端的核心函数 ===
    public static void sendParams(Map<String, String> params) {
        // The gate is checked on each call and nothing is queued, so events reported while
        // DataSource.isDowbload() is false are lost, not delayed. By this point the caller has
        // already built the full map.
        if (!DataSource.isDowbload()) return;

        // Null values are replaced before the map is handed to RequestApi, which receives this
        // same map object. Without this step, a raw null argument from any report would reach the
        // request as a null value.
        replaceNullValues(params);
        // Both callback bodies are empty, so a failed send is neither retried nor logged here, and
        // the caller gets no signal either way.
        RequestApi.reportDataPoint(params, new ResultCallback() {
            @Override
            public void onSuccess(int code, String msg) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * healthType and description are raw, so null arguments become "" after sendParams. The event
     * name is EventNames.EVENT_TEXT, shared with reportTextF, reportTextG and reportTextH.
     */
    public static void reportPairE(String healthType, String description) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());

        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_TEXT);
        params.put(StringResolver.decode(new byte[0], new byte[0]), healthType);
        params.put(StringResolver.decode(new byte[0], new byte[0]), description);

        sendParams(params);
    }

    /**
     * Shares EventNames.EVENT_DETAIL_E0 with reportDetailF0 and reportDetailG0. The int fields and
     * the strings source, component, eventKey and message go through + "", so a null message sends
     * "null". detail is raw and becomes "".
     */
    public static void reportDetailE0(int type, String source, String component, String eventKey, String message,
                                      int level, int count, int maxCount, int status, String detail) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL_E0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), source + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), component + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), eventKey + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), message + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), level + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), count + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), maxCount + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);

        sendParams(param);
    }

    /**
     * Carries only a status under EventNames.EVENT_STATUS_E1; a status of 1 adds "1" to the common
     * fields.
     */
    public static void reportStatusE1(int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_STATUS_E1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    /**
     * Five raw strings go under EventNames.EVENT_TEXT, and null ones become "". The map is a
     * HashMap, so the order of these puts does not set the order of the request. It matters only
     * if two decoded keys are equal, in which case the later put wins.
     */
    public static void reportTextF(String source, String detail, String component, String eventKey, String extra) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_TEXT);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), component);
        param.put(StringResolver.decode(new byte[0], new byte[0]), eventKey);
        sendParams(param);
    }

    /**
     * Extends the EVENT_DETAIL_E0 layout of reportDetailE0 with times, app name, version and an
     * extra field. sourceClass, component, eventKey and message are concatenated and send "null"
     * when null. The trailing five strings are raw and send "".
     */
    public static void reportDetailF0(int type, String sourceClass, String component, String eventKey, String message,
                                      int level, int count, int maxCount, int status, String startTime, String endTime,
                                      String appName, String version, String extra) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL_E0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), sourceClass + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), component + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), eventKey + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), message + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), level + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), count + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), maxCount + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), startTime);
        param.put(StringResolver.decode(new byte[0], new byte[0]), endTime);
        param.put(StringResolver.decode(new byte[0], new byte[0]), appName);
        param.put(StringResolver.decode(new byte[0], new byte[0]), version);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        sendParams(param);
    }


    /**
     * Carries only a status under EventNames.EVENT_STATUS_F1. The int keeps its sign in text, so
     * -1 becomes "-1".
     */
    public static void reportStatusF1(int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_STATUS_F1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    /**
     * Six raw strings go under EventNames.EVENT_TEXT. eventKey is put first even though it is the
     * fourth argument; that has no effect on the map unless two decoded keys coincide.
     */
    public static void reportTextG(String source, String detail, String component, String eventKey, String extra1, String extra2) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_TEXT);
        param.put(StringResolver.decode(new byte[0], new byte[0]), eventKey);
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), component);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra2);
        sendParams(param);
    }

    /**
     * The third layout under EventNames.EVENT_DETAIL_E0. id and type are numbers. title, message,
     * action and channel are concatenated, so a null sends "null". desc1 to desc8 are raw, so a
     * null sends "".
     */
    public static void reportDetailG0(int id, String title, String message, String action, String channel,
                                      int type, String desc1, String desc2, String desc3, String desc4,
                                      String desc5, String desc6, String desc7, String desc8) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL_E0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), id + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), title + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), message + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), action + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), channel + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), desc1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), desc2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), desc3);
        param.put(StringResolver.decode(new byte[0], new byte[0]), desc4);
        param.put(StringResolver.decode(new byte[0], new byte[0]), desc5);
        param.put(StringResolver.decode(new byte[0], new byte[0]), desc6);
        param.put(StringResolver.decode(new byte[0], new byte[0]), desc7);
        param.put(StringResolver.decode(new byte[0], new byte[0]), desc8);
        sendParams(param);
    }


    /**
     * Three ints go under EventNames.EVENT_PAIR_G1, which reportTripleH1 also uses;
     * reportTripleG1(2, 5, 0) sends "2", "5" and "0".
     */
    public static void reportTripleG1(int seasonStatus, int eventType, int type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAIR_G1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), seasonStatus + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), eventType + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        sendParams(param);
    }

    /**
     * Ten raw strings go under EventNames.EVENT_TEXT. Any null among them, such as a missing
     * email, becomes "" after sendParams.
     */
    public static void reportTextH(String logType, String info, String extra, String detail, String flag,
                                   String status, String adminStatus, String email, String param1, String param2) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_TEXT);
        param.put(StringResolver.decode(new byte[0], new byte[0]), logType);
        param.put(StringResolver.decode(new byte[0], new byte[0]), info);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), flag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status);
        param.put(StringResolver.decode(new byte[0], new byte[0]), adminStatus);
        param.put(StringResolver.decode(new byte[0], new byte[0]), email);
        param.put(StringResolver.decode(new byte[0], new byte[0]), param1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), param2);
        sendParams(param);
    }

    /**
     * weId is an int, so it is sent as decimal text under EventNames.EVENT_CODE, the same event
     * name as reportCodeI0 and reportCodeJ0.
     */
    public static void reportStatusH0(int weId) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_CODE);
        param.put(StringResolver.decode(new byte[0], new byte[0]), weId + "");
        sendParams(param);
    }

    /**
     * Also uses EventNames.EVENT_PAIR_G1. prefix and paramId are concatenated and send "null" when
     * null, while title and message are raw and send "".
     */
    public static void reportTripleH1(String prefix, int code, String paramId, String title, String message) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAIR_G1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), prefix + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), code + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), paramId + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), message);
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_G. title is concatenated, so a null title arrives as "null", not "".
     */
    public static void reportStatusH2(int status, String title, int eventType) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_G);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), title + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), eventType + "");
        sendParams(param);
    }

    /**
     * message is raw, so a null message is sent as an empty string.
     */
    public static void reportStatusI(String message) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_S0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), message);
        sendParams(param);
    }

    /**
     * Three ints go under EventNames.EVENT_CODE: reportCodeI0(7, 120, 340) sends "7", "120" and
     * "340".
     */
    public static void reportCodeI0(int code, int paramX, int paramY) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_CODE);
        param.put(StringResolver.decode(new byte[0], new byte[0]), code + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), paramX + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), paramY + "");
        sendParams(param);
    }

    /**
     * valueB is put before valueA. Both are raw, so a null becomes "".
     */
    public static void reportPairI1(String valueA, String valueB) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_E1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), valueB);
        param.put(StringResolver.decode(new byte[0], new byte[0]), valueA);
        sendParams(param);
    }

    /**
     * status is numeric text. name, reason, foreground and background are raw and become "" when
     * null.
     */
    public static void reportI2(String name, int status, String reason, String foreground, String background) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_J);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), foreground);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), reason);
        param.put(StringResolver.decode(new byte[0], new byte[0]), background);
        sendParams(param);
    }

    /**
     * networkInfo is put unconditionally and becomes "" if null. The optional field is guarded
     * below, so it can be absent from the map entirely rather than present and empty.
     */
    public static void reportOptionalJ(String optionalParam, String networkInfo) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_G1);
        // TextUtils.isEmpty is true for null and for an empty string, so either one leaves the
        // optional key out.
        if (!TextUtils.isEmpty(optionalParam)) {
            param.put(StringResolver.decode(new byte[0], new byte[0]), optionalParam);
        }
        param.put(StringResolver.decode(new byte[0], new byte[0]), networkInfo);
        sendParams(param);
    }

    /**
     * Shares EventNames.EVENT_CODE with reportStatusH0 and reportCodeI0 but adds a detail string
     * through + "", so a null detail sends "null".
     */
    public static void reportCodeJ0(int callResult, int paramX, int paramY, String detail) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_CODE);
        param.put(StringResolver.decode(new byte[0], new byte[0]), callResult + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), paramX + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), paramY + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail + "");
        sendParams(param);
    }

    /**
     * Three raw strings go under EventNames.EVENT_D1, and nulls become "".
     */
    public static void reportTripleJ1(String event, String paramA, String paramB) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_D1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), event);
        param.put(StringResolver.decode(new byte[0], new byte[0]), paramA);
        param.put(StringResolver.decode(new byte[0], new byte[0]), paramB);
        sendParams(param);
    }

    /**
     * text and extra are raw: reportPairJ2(null, "x") sends "" and "x".
     */
    public static void reportPairJ2(String text, String extra) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAIR_J2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), text);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        sendParams(param);
    }

    /**
     * parentId is raw and childId is numeric text, so reportK(null, 4) sends "" and "4".
     */
    public static void reportK(String parentId, int childId) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_N1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), parentId);
        param.put(StringResolver.decode(new byte[0], new byte[0]), childId + "");
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_I0, shared with reportL0, reportM0, reportN0 and reportO0. The id
     * string is raw, so a null id becomes "".
     */
    public static void reportK0(int code, String id) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_I0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), code + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), id);
        sendParams(param);
    }

    /**
     * Two ints go under EventNames.EVENT_PAIR_K1; reportK1(0, 12) sends "0" and "12".
     */
    public static void reportK1(int status, int sub) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAIR_K1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), sub + "");
        sendParams(param);
    }

    /**
     * Forwards to reportSessionL2, mapping type to id, value to count and tag to ext. The other
     * string arguments get the literals written here, and code, duration and disabled get 0. So
     * reportK2(3, 9, "t") reports id "3", count "9" and ext "t" under EventNames.EVENT_TRIAL.
     */
    public static void reportK2(int type, int value, String tag) {
        reportSessionL2(type, "", 0, "", 0, value, 0, tag, "");
    }

    /**
     * data is raw under EventNames.EVENT_M1, so a null data string becomes "".
     */
    public static void reportL(String data) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_M1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), data);
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_I0. code is numeric text, and source and tag are raw.
     */
    public static void reportL0(int code, String source, String tag) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_I0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), code + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        sendParams(param);
    }

    /**
     * Shares EventNames.EVENT_LOG_TYPE with reportK4. It adds the login flag and the user's log
     * type on top of status, source and tag.
     */
    public static void reportUserState(int status, String source, String tag) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_LOG_TYPE);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), UserSession.isLoggedIn() ? "" : "");
        // UserSession.getUserInfo() is dereferenced without a check, so it must return non-null
        // whenever this runs; a null logtype field is still turned into "" by sendParams.
        param.put(StringResolver.decode(new byte[0], new byte[0]), UserSession.getUserInfo().logtype);
        sendParams(param);
    }

    /**
     * Two ints go under EventNames.EVENT_Y0; reportL1(1, -3) sends "1" and "-3".
     */
    public static void reportL1(int type, int result) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_Y0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), result + "");
        sendParams(param);
    }

    /**
     * The target of reportK2, under EventNames.EVENT_TRIAL. tag is raw, while message, ext and vc
     * go through + "" and send "null" when null. The int fields are plain decimal text.
     */
    public static void reportSessionL2(int id, String tag, int code, String message, int duration, int count, int disabled, String ext, String vc) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_TRIAL);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), id + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), code + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), message + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), duration + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), count + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), disabled + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), ext + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), vc + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), "");
        sendParams(param);
    }

    /**
     * One int goes under EventNames.EVENT_X; reportM(4) sends "4".
     */
    public static void reportM(int type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_X);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_I0. value goes through + "", so a null sends "null". name, info,
     * detail, setting and batteryOptimization are raw, so a null sends "".
     */
    public static void reportM0(String name, String info, int versionCode, String value, String detail, String setting, String batteryOptimization) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_I0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), versionCode + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), info);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), value + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), setting);
        param.put(StringResolver.decode(new byte[0], new byte[0]), batteryOptimization);
        sendParams(param);
    }

    /**
     * Carries only a status under EventNames.EVENT_X0.
     */
    public static void reportM1(int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_X0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    /**
     * Three raw strings go under EventNames.EVENT_O, and nulls become "".
     */
    public static void reportM2(String text, String name, String account) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_O);
        param.put(StringResolver.decode(new byte[0], new byte[0]), text);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), account);
        sendParams(param);
    }

    // === 公共参数构建方法 ===
    private static Map<String, String> buildCommonParams(Context context) {
        // Builds the fields every report carries, in a new HashMap that the caller then owns and
        // extends. A later put under a key equal to an earlier one replaces it. HashMap keeps no
        // insertion order, so the put order below does not shape the request. Device, network,
        // version, screen, OS, language, root and timezone values come from ScreenUtil, session
        // values come from UserSession, and the rest come from preferences, the clock and
        // PackageManager.
        Map<String, String> params = new HashMap<>();
        params.put(StringResolver.decode(new byte[0], new byte[0]), "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), ScreenUtil.getDeviceModel(context));
        // Network type and density are converted with + "", which gives each one's string form
        // whatever its type.
        params.put(StringResolver.decode(new byte[0], new byte[0]), ScreenUtil.getNetworkType(context) + "");
        // String.valueOf on the version code gives decimal text, so 120 becomes "120".
        params.put(StringResolver.decode(new byte[0], new byte[0]), String.valueOf(ScreenUtil.getVersionCode(context)));
        params.put(StringResolver.decode(new byte[0], new byte[0]), ScreenUtil.getScreenDensity(context) + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), ScreenUtil.getDeviceBrand());
        params.put(StringResolver.decode(new byte[0], new byte[0]), ScreenUtil.getOsVersionName());
        params.put(StringResolver.decode(new byte[0], new byte[0]), String.valueOf(ScreenUtil.getApiLevel()));
        params.put(StringResolver.decode(new byte[0], new byte[0]), ScreenUtil.getDeviceId());
        params.put(StringResolver.decode(new byte[0], new byte[0]), ScreenUtil.getLanguage());
        // The preference is read with an empty default. The check below treats a null and a
        // zero-length result alike, so either case writes the fallback literal instead of the
        // stored value.
        String storedValue = PrefsHelper.getString2(UiUtils.getAppContext(), StringResolver.decode(new byte[0], new byte[0]), "");
        if (storedValue != null && storedValue.length() > 0) {
            params.put(StringResolver.decode(new byte[0], new byte[0]), storedValue);
        } else {
            params.put(StringResolver.decode(new byte[0], new byte[0]), "");
        }
        // String.valueOf on the root check's boolean gives "true" or "false".
        params.put(StringResolver.decode(new byte[0], new byte[0]), String.valueOf(ScreenUtil.isRooted(context)));
        params.put(StringResolver.decode(new byte[0], new byte[0]), UserSession.isLoggedIn()?"":"");
        // UserSession.getUserId() is read twice. If it is null or empty the fallback literal is
        // used, so a missing id never reaches the map as null.
        params.put(StringResolver.decode(new byte[0], new byte[0]), TextUtils.isEmpty(UserSession.getUserId()) ? "" : UserSession.getUserId());
        params.put(StringResolver.decode(new byte[0], new byte[0]), "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), ScreenUtil.getTimezone());
        // The saved share value is added only when non-empty, so its key is otherwise absent.
        // ShareHelper.getSavedValue() is called twice, so if the value changes between the calls,
        // the second reading is sent.
        if (!TextUtils.isEmpty(ShareHelper.getSavedValue())) {
            params.put(StringResolver.decode(new byte[0], new byte[0]), ShareHelper.getSavedValue() + "");
        }
        params.put(StringResolver.decode(new byte[0], new byte[0]), "");

        // Total memory is written through + "" in whatever unit ScreenUtil.getTotalMemory returns.
        params.put(StringResolver.decode(new byte[0], new byte[0]), ScreenUtil.getTotalMemory(context) + "");

        // Integer division truncates to whole seconds, so 12,345,999 ms becomes 12345.
        long currentSeconds = (long) (System.currentTimeMillis() / 1000);
        params.put(StringResolver.decode(new byte[0], new byte[0]), currentSeconds + ""); //获取当前时间戳
        // Elapsed realtime is also cut to whole seconds by integer division, so 90,500 ms is sent
        // as "90".
        long runningTime = ScreenUtil.getElapsedRealtime();
        params.put(StringResolver.decode(new byte[0], new byte[0]), runningTime / 1000 + "");
        // firstInstallTime is in milliseconds since the epoch, and dividing by 1000 gives seconds;
        // 7,200,999 becomes 7200.
        try {
            long firstInstallTime = UiUtils.getAppContext().getPackageManager()
                    .getPackageInfo(UiUtils.getPackageName2(), 0).firstInstallTime / 1000;
            params.put(StringResolver.decode(new byte[0], new byte[0]), firstInstallTime + ""); // 应用安装时间
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        params.put(StringResolver.decode(new byte[0], new byte[0]), "");

        // The stored value is read with an empty default; even a null result would be turned into
        // "" later by sendParams.
        params.put(StringResolver.decode(new byte[0], new byte[0]), PrefsHelper.getString2(App.getAppContext(),
                EncodedStrings.encodedP2, ""));

        // The removable-storage result only selects which of the two puts below runs. It is
        // recomputed on every report, so the storage volumes are queried each time a map is built.
        boolean externalStorageAvailable = hasRemovableStorage(context);

        if (externalStorageAvailable) {
            params.put(StringResolver.decode(new byte[0], new byte[0]), "");
        } else {
            params.put(StringResolver.decode(new byte[0], new byte[0]), "");
        }

        // The cached preference is read fresh for each report, so a value written between two
        // reports shows up in the second one.
        String cachedValue = PrefsHelper.getString2(UiUtils.getAppContext(), EncodedStrings.encodedUpperQ, "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), cachedValue);

        // The cast requires the stored preference to be a String or null. Any other stored type
        // makes the cast throw ClassCastException out of buildCommonParams and the calling report.
        // The value is added only when non-empty, so its key is otherwise absent.
        String value = (String) PrefsUtil.getValue(context, EncodedStrings.encodedW, "");
        if (!TextUtils.isEmpty(value)) {
            params.put(StringResolver.decode(new byte[0], new byte[0]), value + "");
        }

        // The last common field is read with an empty default and put unconditionally, so its key
        // is present in every map this method returns.
        String last = PrefsHelper.getString2(App.getAppContext(), EncodedStrings.encodedT0, "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), last);
        return params;

    }

    /**
     * Uses EventNames.EVENT_I0 with nine fields. code is a String yet goes through + "", so a null
     * code sends "null". name, note, info, status, value, extra1 and extra2 are raw and send "".
     */
    public static void reportN0(String name, String note, int type, String code, String info,
                                String status, String value, String extra1, String extra2) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_I0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), note);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), code + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), info);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), value);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra2);
        sendParams(param);
    }

    /**
     * timestamp and expiry are longs and keep their full range in text. tag is concatenated, so a
     * null tag sends "null".
     */
    public static void reportN1(int id, String tag, long timestamp, long expiry, int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_O0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), id + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), timestamp + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), expiry + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    /**
     * message and label are raw, and status and level are numeric text: reportN2(0, null, "a", 2)
     * sends "", "0", "a" and "2".
     */
    public static void reportN2(int status, String message, String label, int level) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_L);
        param.put(StringResolver.decode(new byte[0], new byte[0]), message);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), label);
        param.put(StringResolver.decode(new byte[0], new byte[0]), level + "");
        sendParams(param);
    }

    /**
     * One raw string goes under EventNames.EVENT_X1, and a null becomes "".
     */
    public static void reportO(String status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_X1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status);
        sendParams(param);
    }

    /**
     * The longest EVENT_I0 layout. Only typeCode and code pass through + "", so a null code sends
     * "null", while every other null string here sends "".
     */
    public static void reportO0(String name, String note, int typeCode, String code, String info, String status, String value,
                                String detail, String label, String source, String target, String extra, String message) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_I0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), typeCode + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), note);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), code + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), info);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status);
        param.put(StringResolver.decode(new byte[0], new byte[0]), value);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), label);
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        param.put(StringResolver.decode(new byte[0], new byte[0]), target);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), message);
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_P0. id and status are ints, timestamp is a long, and tag is
     * concatenated, so a null tag sends "null".
     */
    public static void reportO1(int id, String tag, long timestamp, int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_P0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), id + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), timestamp + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    /**
     * version is raw and versionCode is numeric text, so reportO2(null, 31) sends "" and "31".
     */
    public static void reportO2(String version, int versionCode) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_K);
        param.put(StringResolver.decode(new byte[0], new byte[0]), version);
        param.put(StringResolver.decode(new byte[0], new byte[0]), versionCode + "");
        sendParams(param);
    }

    /**
     * One raw string goes under EventNames.EVENT_Y1.
     */
    public static void reportP(String states) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_Y1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), states);
        sendParams(param);
    }

    /**
     * Four raw strings go under EventNames.EVENT_H0, put in the order sstatus, mstatus, key,
     * pstatus rather than argument order.
     */
    public static void reportP0(String pstatus, String mstatus, String sstatus, String key) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_H0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), sstatus);
        param.put(StringResolver.decode(new byte[0], new byte[0]), mstatus);
        param.put(StringResolver.decode(new byte[0], new byte[0]), key);
        param.put(StringResolver.decode(new byte[0], new byte[0]), pstatus);
        sendParams(param);
    }

    /**
     * title and message are raw under EventNames.EVENT_O1, so nulls become "".
     */
    public static void reportP1(String title, String message) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_O1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), message);
        sendParams(param);
    }

    /**
     * All three fields go through + "", so a null token or name sends "null" rather than "".
     */
    public static void reportP2(String token, int status, String name) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_U0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), token + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_ACTION, shared with reportR, reportS, reportT and both reportAction
     * overloads. code is numeric text and packageName is raw.
     */
    public static void reportQ(int code, String packageName) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_ACTION);
        param.put(StringResolver.decode(new byte[0], new byte[0]), code + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), packageName);
        sendParams(param);
    }

    /**
     * Two ints go under EventNames.EVENT_J0; reportQ0(2, 1) sends "2" and "1".
     */
    public static void reportQ0(int status, int flag) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_J0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), flag + "");
        sendParams(param);
    }

    /**
     * Adds only the event name EventNames.EVENT_H1, so the request carries the common fields plus
     * that name.
     */
    public static void reportEventQ1() {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_H1);
        sendParams(param);
    }

    /**
     * Five ints go under EventNames.EVENT_M: reportQ2(1, 3, 10, 0, 0) sends "1", "3", "10", "0"
     * and "0".
     */
    public static void reportQ2(int status, int winNum, int remainVid, int remainPic, int networkErr) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_M);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), winNum + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), remainVid + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), remainPic + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), networkErr + "");
        sendParams(param);
    }

    /**
     * token and tag are raw, so a null becomes "".
     */
    public static void reportR(String token, String tag) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_ACTION);
        param.put(StringResolver.decode(new byte[0], new byte[0]), token);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        sendParams(param);
    }

    public static void reportR0(int type, int pushCount) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_G0);
        sendParams(param);
    }

    /**
     * The status string is raw under EventNames.EVENT_I1.
     */
    public static void reportR1(String status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_I1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status);
        sendParams(param);
    }

    /**
     * Eight raw strings go under EventNames.EVENT_ACTION, and each null becomes "".
     */
    public static void reportS(String type, String code, String tag, String extra, String hex, String upgrade,
                               String source, String target) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_ACTION);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type);
        param.put(StringResolver.decode(new byte[0], new byte[0]), code);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), hex);
        param.put(StringResolver.decode(new byte[0], new byte[0]), upgrade);
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        param.put(StringResolver.decode(new byte[0], new byte[0]), target);
        sendParams(param);
    }

    /**
     * Two ints go under EventNames.EVENT_U1. They are sent as given, so values other than 0 and 1
     * pass through unchanged.
     */
    public static void reportS0(int unlocked, int isCharging) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_U1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), unlocked + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), isCharging + "");
        sendParams(param);
    }

    /**
     * Three raw strings go under EventNames.EVENT_SEARCH_U0.
     */
    public static void reportS1(String name, String tag, String detail) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_SEARCH_U0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        sendParams(param);
    }

    /**
     * Thirteen raw strings go under EventNames.EVENT_ACTION, and each null becomes "".
     */
    public static void reportT(String msg, String title, String pkg, String weId, String actionCode, String subtype,
                               String keepAlive, String bootCompleted, String shutDown, String screenState,
                               String lockState, String forceStop, String taskRemoved) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_ACTION);
        param.put(StringResolver.decode(new byte[0], new byte[0]), msg);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), pkg);
        param.put(StringResolver.decode(new byte[0], new byte[0]), weId);
        param.put(StringResolver.decode(new byte[0], new byte[0]), actionCode);
        param.put(StringResolver.decode(new byte[0], new byte[0]), subtype);
        param.put(StringResolver.decode(new byte[0], new byte[0]), keepAlive);
        param.put(StringResolver.decode(new byte[0], new byte[0]), bootCompleted);
        param.put(StringResolver.decode(new byte[0], new byte[0]), shutDown);
        param.put(StringResolver.decode(new byte[0], new byte[0]), screenState);
        param.put(StringResolver.decode(new byte[0], new byte[0]), lockState);
        param.put(StringResolver.decode(new byte[0], new byte[0]), forceStop);
        param.put(StringResolver.decode(new byte[0], new byte[0]), taskRemoved);
        sendParams(param);
    }

    /**
     * Carries only a status under EventNames.EVENT_T1.
     */
    public static void reportT0(int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_T1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    /**
     * Three raw strings go under EventNames.EVENT_T0.
     */
    public static void reportT1(String msg, String title, String actionCode) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_T0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), msg);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), actionCode);
        sendParams(param);
    }

    /**
     * Besides status, reads a stored preference and the notification permission while building the
     * map, so the permission field reflects the state when this call runs, not when the status was
     * produced.
     */
    public static void reportU(int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_V0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), PrefsHelper.getString2(UiUtils.getAppContext(), EncodedStrings.encodedUpperY0, ""));
        param.put(StringResolver.decode(new byte[0], new byte[0]), NotificationPermissionUtils.isNotificationAllowed(UiUtils.getAppContext()) ? "" : "");
        sendParams(param);
    }

    /**
     * tag is put before name. Both are raw, so nulls become "".
     */
    public static void reportU0(String name, String tag) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_C1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_V0 like reportU, reportW and reportX, and carries the same
     * stored-preference and notification-permission fields. Apart from status, the caller values
     * are raw, so nulls become "".
     */
    public static void reportV(int status, String name, String pkg, String id, String hasStorage,
                               String duration, String count, String key1, String key2) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_V0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), pkg);
        param.put(StringResolver.decode(new byte[0], new byte[0]), id);
        param.put(StringResolver.decode(new byte[0], new byte[0]), hasStorage);
        param.put(StringResolver.decode(new byte[0], new byte[0]), duration);
        param.put(StringResolver.decode(new byte[0], new byte[0]), count);
        param.put(StringResolver.decode(new byte[0], new byte[0]), key1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), key2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), PrefsHelper.getString2(UiUtils.getAppContext(), EncodedStrings.encodedUpperY0, ""));
        param.put(StringResolver.decode(new byte[0], new byte[0]), NotificationPermissionUtils.isNotificationAllowed(UiUtils.getAppContext()) ? "" : "");
        sendParams(param);
    }

    /**
     * title is raw under EventNames.EVENT_B1.
     */
    public static void reportV0(String title) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_B1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        sendParams(param);
    }

    /**
     * Four raw strings plus the preference and permission fields of the EVENT_V0 reports.
     */
    public static void reportW(String title, String id, String vid, String format) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_V0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), id);
        param.put(StringResolver.decode(new byte[0], new byte[0]), vid);
        param.put(StringResolver.decode(new byte[0], new byte[0]), format);
        param.put(StringResolver.decode(new byte[0], new byte[0]), PrefsHelper.getString2(UiUtils.getAppContext(), EncodedStrings.encodedUpperY0, ""));
        param.put(StringResolver.decode(new byte[0], new byte[0]), NotificationPermissionUtils.isNotificationAllowed(UiUtils.getAppContext()) ? "" : "");
        sendParams(param);
    }

    /**
     * Seven raw strings go under EventNames.EVENT_S.
     */
    public static void reportW0(String name, String title, String tag, String detail, String extra, String source, String target) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_S);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        param.put(StringResolver.decode(new byte[0], new byte[0]), target);
        sendParams(param);
    }

    /**
     * The last of the EVENT_V0 reports: five raw strings plus the same preference and permission
     * fields.
     */
    public static void reportX(String type, String name, String tag, String detail, String extra) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_V0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), PrefsHelper.getString2(UiUtils.getAppContext(), EncodedStrings.encodedUpperY0, ""));
        param.put(StringResolver.decode(new byte[0], new byte[0]), NotificationPermissionUtils.isNotificationAllowed(UiUtils.getAppContext()) ? "" : "");
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_H1X. title is put before name and extra last, and all are raw.
     */
    public static void reportX0(String name, String title, String tag, String detail, String extra, String source) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_H1X);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        sendParams(param);
    }

    /**
     * Two ints go under EventNames.EVENT_C0, shared with reportZ, reportA0 and reportB0.
     */
    public static void reportY(int status, int extra) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_C0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra + "");
        sendParams(param);
    }

    /**
     * name and value are raw under EventNames.EVENT_G1B.
     */
    public static void reportY0(String name, String value) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_G1B);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), value);
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_C0. name, title, tag and detail are concatenated, so a null sends
     * "null".
     */
    public static void reportZ(int type, String name, String title, String tag, String detail, int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_C0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), title + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    /**
     * Carries only a status under EventNames.EVENT_W.
     */
    public static void reportZ0(int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_W);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    /**
     * Shares EventNames.EVENT_B with reportA2. Every string goes through + "", so a null current,
     * next, prev or logtype sends "null".
     */
    public static void reportZ1(String current, String next, String prev, int result, String logtype, int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_B);
        param.put(StringResolver.decode(new byte[0], new byte[0]), current + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), next + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), prev + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), result + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), logtype + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    /**
     * Carries only a status under EventNames.EVENT_Q.
     */
    public static void reportAddA(int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_Q);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_C0. table, name, target and related are concatenated, while key1,
     * key2, status and zero are raw. key2 is put before key1.
     */
    public static void reportA0(int operation, String table, String name, String target, String related, int result,
                                String key1, String key2, String status, String zero) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_C0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), operation + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), table + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), target + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), related + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), result + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), key2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), key1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status);
        param.put(StringResolver.decode(new byte[0], new byte[0]), zero);
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_RULE_A1. name is concatenated and value is raw. The day and time
     * fields are ints and are written as decimal text.
     */
    public static void reportA1(int status, String name, int index, String statusDesc, int days, int created,
                                int expiry, String value) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        // A null or empty statusDesc is passed through unchanged, so String.replace never runs on
        // null. A null is then turned into "" by sendParams.
        String statusRepaired = TextUtils.isEmpty(statusDesc) ? statusDesc : statusDesc.replace("", " ");
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_RULE_A1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), index + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), statusRepaired);
        param.put(StringResolver.decode(new byte[0], new byte[0]), days + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), created + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), expiry + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), value);
        sendParams(param);
    }

    /**
     * Every argument passes through + "", so sendParams never has a null to empty in this event; a
     * null error sends "null".
     */
    public static void reportA2(String source, String sub, String event, int index, String name, int value, int state,
                                String status, String statusDesc, String errorCode, String error, String extra) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_B);
        param.put(StringResolver.decode(new byte[0], new byte[0]), source + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), sub + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), event + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), index + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), value + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), state + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), statusDesc + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), errorCode + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), error + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra + "");
        sendParams(param);
    }

    /**
     * Adds only the event name EventNames.EVENT_R to the common fields.
     */
    public static void reportBaseB() {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_R);
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_C0. The first six strings are concatenated, while source, target,
     * label and note are raw.
     */
    public static void reportB0(int status, String name, String title, String tag, String detail, String extra,
                                String source, String target, String label, String note) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_C0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), title + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        param.put(StringResolver.decode(new byte[0], new byte[0]), target);
        param.put(StringResolver.decode(new byte[0], new byte[0]), label);
        param.put(StringResolver.decode(new byte[0], new byte[0]), note);
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_K0. timestamp is an int here, so it holds at most 2147483647. id is
     * concatenated, so a null id sends "null".
     */
    public static void reportB1(int timestamp, String id, String token, int duration, int active, String status,
                                int state, int tail) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        // token is rewritten only when non-empty, and the result is then concatenated, so a null
        // token is sent as "null".
        String extraFix = TextUtils.isEmpty(token) ? token : token.replace("", " ");
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_K0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), timestamp + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), id + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), extraFix + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), duration + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), active + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), state + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), tail + "");
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_C. The eight strings are raw, and status and type come last as numeric
     * text.
     */
    public static void reportC(int status, String name, String title, String tag, String detail, int type,
                               String extra, String source, String target, String label) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_C);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        param.put(StringResolver.decode(new byte[0], new byte[0]), target);
        param.put(StringResolver.decode(new byte[0], new byte[0]), label);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_B0. message is concatenated, and the notification permission is
     * re-read from NotificationPermissionUtils on each call.
     */
    public static void reportNotifyState(int status, String message, int type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_B0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), message + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), NotificationPermissionUtils.isNotificationAllowed(UiUtils.getAppContext()) ? "" : "");
        sendParams(param);
    }

    /**
     * Three raw strings go under EventNames.EVENT_C_TRIPLE.
     */
    public static void reportC1(String name, String tag, String detail) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_C_TRIPLE);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        sendParams(param);
    }

    /**
     * mode is put before status, and all three values are numeric text.
     */
    public static void reportC2(int status, int mode, int index) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_CONFIG_C2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), mode + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), index + "");
        sendParams(param);
    }

    /**
     * Two raw time strings go under EventNames.EVENT_B0_PAIR and are passed through without
     * parsing.
     */
    public static void reportD(String currentTime, String lastUpdateTime) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_B0_PAIR);
        param.put(StringResolver.decode(new byte[0], new byte[0]), currentTime);
        param.put(StringResolver.decode(new byte[0], new byte[0]), lastUpdateTime);
        sendParams(param);
    }

    /**
     * text is raw under EventNames.EVENT_F1.
     */
    public static void reportD0(String text) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_F1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), text);
        sendParams(param);
    }

    /**
     * point is dereferenced directly, so a null point throws NullPointerException after the common
     * fields are built and before anything is sent. For each of the five counts it sends a flag
     * chosen by whether the count is above zero, then the count itself; a download count of 4
     * takes the above-zero branch and is sent as "4".
     */
    public static void reportSearchPoint(SearchPoint point) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_SEARCH_POINT);
        param.put(StringResolver.decode(new byte[0], new byte[0]), point.getDown_music_num() > 0 ? "" : "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), point.getNext_music_num() > 0 ? "" : "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), point.getPlaylist_music_num() > 0 ? "" : "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), point.getLike_music_num() > 0 ? "" : "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), point.getShare_music_num() > 0 ? "" : "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), point.getDown_music_num() + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), point.getNext_music_num() + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), point.getPlaylist_music_num() + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), point.getLike_music_num() + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), point.getShare_music_num() + "");
        // The play flag branches on getPlay_music() <= 0, the opposite comparison from the five
        // count flags above, and the play count follows as text.
        param.put(StringResolver.decode(new byte[0], new byte[0]), point.getPlay_music() <= 0 ? "" : "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), point.getPlay_music() + "");
        // getWord() and getType() are concatenated, so each is sent as its string form.
        param.put(StringResolver.decode(new byte[0], new byte[0]), point.getWord() + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), point.getType() + "");
        sendParams(param);
    }

    /**
     * name and value are raw under EventNames.EVENT_J1.
     */
    public static void reportPairDE(String name, String value) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_J1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), value);
        sendParams(param);
    }

    /**
     * data is raw under EventNames.EVENT_T.
     */
    public static void reportE0(String data) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_T);
        param.put(StringResolver.decode(new byte[0], new byte[0]), data);
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_Y. data and config are concatenated, so a null sends "null", and the
     * int fields are decimal text.
     */
    public static void reportE1(int isLocal, String data, int status, int resultCode, int type, String base64, int type2, String config) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        // base64 is rewritten only when non-empty and then put raw, so a null base64 becomes ""
        // after sendParams, unlike data and config.
        String base64Fixed = TextUtils.isEmpty(base64) ? base64 : base64.replace("", " ");
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_Y);
        param.put(StringResolver.decode(new byte[0], new byte[0]), isLocal + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), data + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), resultCode + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), base64Fixed);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type2 + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), config + "");
        sendParams(param);
    }

    /**
     * The boolean status becomes "true" or "false". className, group and result are concatenated,
     * so a null sends "null".
     */
    public static void reportE2(int type, String className, String group, boolean status, String result) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_E2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), className + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), group + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), result + "");
        sendParams(param);
    }

    /**
     * text is raw under EventNames.EVENT_I1B.
     */
    public static void reportF(String text) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_I1B);
        param.put(StringResolver.decode(new byte[0], new byte[0]), text);
        sendParams(param);
    }

    /**
     * Two ints go under EventNames.EVENT_A0; reportF0(8, 2) sends "8" and "2".
     */
    public static void reportF0(int id, int type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_A0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), id + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        sendParams(param);
    }

    /**
     * id, result and open are raw, and type is put before status.
     */
    public static void reportF1(int status, String id, String result, int type, String open) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_Z);
        param.put(StringResolver.decode(new byte[0], new byte[0]), id);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), result);
        param.put(StringResolver.decode(new byte[0], new byte[0]), open);
        sendParams(param);
    }

    /**
     * Builds the common fields from App.getAppContext() rather than
     * App.getInstance().getApplicationContext(), the context the other reports pass.
     */
    public static void reportF2(String text) {
        Map<String, String> param = buildCommonParams(App.getAppContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_N);
        param.put(StringResolver.decode(new byte[0], new byte[0]), text);
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_Q0. name, title, tag and detail are concatenated, so a null sends
     * "null".
     */
    public static void reportG(int code, String name, String title, String tag, String detail, int type, int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_Q0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), code + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), title + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    /**
     * Four raw strings go under EventNames.EVENT_B1B, with name put last.
     */
    public static void reportG0(String name, String title, String tag, String detail) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_B1B);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        sendParams(param);
    }

    /**
     * season, id and args are raw, and status is numeric text.
     */
    public static void reportG1(int status, String season, String args, String id) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_Y_G1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), season);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), id);
        param.put(StringResolver.decode(new byte[0], new byte[0]), args);
        sendParams(param);
    }

    /**
     * Shares EventNames.EVENT_PLAYBACK with reportH2. It reads the ad-free preference, tablet
     * flag, stored preference, app version and background-restriction state while the map is
     * built.
     */
    public static void reportPlayback(int type, int status, long timestamp) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PLAYBACK);
        // The preference defaults to 1 and is cast to int, which unboxes an Integer. A stored
        // value of another type makes this line throw ClassCastException.
        int isAdFree = (int) PrefsUtil.getValue(App.getInstance(), EncodedStrings.encodedUpperA0, 1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), isAdFree + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), ScreenUtil.isTablet() ? "" : "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), PrefsHelper.getString2(UiUtils.getAppContext(), EncodedStrings.encodedUpperY0, ""));
        param.put(StringResolver.decode(new byte[0], new byte[0]), ScreenUtil.getAppVersion(App.getAppContext()));
        // timestamp is a long, so reportPlayback(0, 1, 9000000000L) sends "9000000000" intact.
        param.put(StringResolver.decode(new byte[0], new byte[0]), timestamp + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), NotificationPermissionUtils.isBackgroundRestricted(UiUtils.getAppContext()) ? "" : "");
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_REPORT_H. Every string is concatenated, so a null sends "null".
     */
    public static void reportH(String name, String title, String tag, String detail, int type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_REPORT_H);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), title + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        sendParams(param);
    }

    /**
     * title, tag and name are raw under EventNames.EVENT_A1.
     */
    public static void reportH0(String name, String title, String tag) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_A1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        sendParams(param);
    }

    /**
     * origin is raw, and status is numeric text.
     */
    public static void reportH1(int status, String origin) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_V);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), origin);
        sendParams(param);
    }

    /**
     * The second EVENT_PLAYBACK layout: isCollect is raw, plus the stored preference and the
     * background-restriction flag read when the call runs.
     */
    public static void reportH2(String isCollect, int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PLAYBACK);
        param.put(StringResolver.decode(new byte[0], new byte[0]), isCollect);
        param.put(StringResolver.decode(new byte[0], new byte[0]), PrefsHelper.getString2(UiUtils.getAppContext(), EncodedStrings.encodedUpperY0, ""));
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), NotificationPermissionUtils.isBackgroundRestricted(UiUtils.getAppContext()) ? "" : "");
        sendParams(param);
    }

    /**
     * Carries only a status under EventNames.EVENT_Z0.
     */
    public static void reportI0(int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_Z0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    /**
     * Adds only the event name EventNames.EVENT_U.
     */
    public static void reportEventI1() {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_U);
        sendParams(param);
    }

    /**
     * tag is concatenated, so a null tag sends "null".
     */
    public static void reportI2b(int status, int type, String tag) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_E);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag + "");
        sendParams(param);
    }

    /**
     * Eleven raw strings go under EventNames.EVENT_T0B, with target put before source.
     */
    public static void reportJ(String name, String title, String tag, String detail, String extra, String source,
                               String target, String label, String note, String value, String message) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_T0B);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), target);
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        param.put(StringResolver.decode(new byte[0], new byte[0]), label);
        param.put(StringResolver.decode(new byte[0], new byte[0]), note);
        param.put(StringResolver.decode(new byte[0], new byte[0]), value);
        param.put(StringResolver.decode(new byte[0], new byte[0]), message);
        sendParams(param);
    }

    // 是否存在满足状态条件的可移除存储卷
    private static boolean hasRemovableStorage(Context context) {
        // Returns true when some storage volume passes the test below and false otherwise,
        // including on releases below API 24. The StorageManager is looked up only while the
        // static cache is empty.
        if (storageManager == null) {
            // 获取StorageManager实例
            storageManager = (StorageManager) context.getSystemService(StorageManager.class);
        }

        // 获取所有的StorageVolumes
        List<StorageVolume> storageVolumes = null;

        // 对于 Android SDK 24 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // StorageManager.getStorageVolumes exists from API 24 (N). On older releases the list
            // stays null and the loop is skipped.
            storageVolumes = storageManager.getStorageVolumes();
        }

        if (storageVolumes != null) {
            for (StorageVolume volume : storageVolumes) {
                // A volume qualifies when it is removable and the external storage state equals
                // the compared literal. The first match returns at once without checking the
                // remaining volumes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && volume.isRemovable() && "".equals(Environment.getExternalStorageState())) {
                    return true;
                }
            }
        }
        // Reached when no volume qualifies, when the list is empty, or when the API level is too
        // low to fetch it.
        return false;
    }

    /**
     * Two ints go under EventNames.EVENT_PAIR_J1.
     */
    public static void reportJ1(int status, int type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAIR_J1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        sendParams(param);
    }

    /**
     * Carries only a status under EventNames.EVENT_D.
     */
    public static void reportJ2(int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_D);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    /**
     * name and value are raw under EventNames.EVENT_Q1.
     */
    public static void reportK3(String name, String value) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_Q1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), value);
        sendParams(param);
    }

    /**
     * Shares EventNames.EVENT_LOG_TYPE with reportUserState but adds only status and the log type.
     * UserSession.getUserInfo() must be non-null here as well.
     */
    public static void reportK4(int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_LOG_TYPE);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), UserSession.getUserInfo().logtype);
        sendParams(param);
    }

    /**
     * message is raw under EventNames.EVENT_F.
     */
    public static void reportK5(String message) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());

        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_F);
        param.put(StringResolver.decode(new byte[0], new byte[0]), message);
        sendParams(param);
    }

    /**
     * status is numeric text, and name and tag are raw under EventNames.EVENT_H.
     */
    public static void reportK6(int status, String name, String tag) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());

        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_H);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        sendParams(param);
    }

    /**
     * text is raw under EventNames.EVENT_P1.
     */
    public static void reportLabel(String text) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_P1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), text);
        sendParams(param);
    }

    /**
     * type is put before text, and both are raw.
     */
    public static void reportL2(String text, String type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());

        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_N_L2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type);
        param.put(StringResolver.decode(new byte[0], new byte[0]), text);
        sendParams(param);
    }

    /**
     * Four raw strings go under EventNames.EVENT_TEXT_M.
     */
    public static void reportTextM(String name, String title, String tag, String detail) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_TEXT_M);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        sendParams(param);
    }

    /**
     * currentState is raw under EventNames.EVENT_M2.
     */
    public static void reportM3(String currentState) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());

        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_M2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), currentState);
        sendParams(param);
    }

    /**
     * Every argument is concatenated, so a null extra sends "null".
     */
    public static void reportDetailN(String name, String title, String tag, String detail, int type, String extra) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_N_DETAIL);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), title + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra + "");
        sendParams(param);
    }

    /**
     * Adds only the event name EventNames.EVENT_G2.
     */
    public static void reportSearchSimple() {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());

        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_G2);

        sendParams(param);
    }

    // Walks the entries without doing anything with them
    public static void iterateParams(Map<String, String> param) {
        for (Map.Entry<String, String> entry : param.entrySet()) {
        }
    }

    /**
     * Converts each null value to "" in place through Map.Entry.setValue, which a HashMap entry
     * supports during iteration. A null or empty map is left alone. Non-null values, including the
     * text "null" made by + "", are not touched.
     */
    private static void replaceNullValues(Map<String, String> param) {
        if (param != null && param.size() > 0) {
            for (Map.Entry<String, String> entry : param.entrySet()) {
                if (entry.getValue() == null) {
                    entry.setValue("");
                }
            }
        }

    }
    /**
     * Adds the simple log-type event name and the user's log type. UserSession.getUserInfo() must
     * be non-null.
     */
    public static void reportEventN2() {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_LOG_TYPE_SIMPLE);
        param.put(StringResolver.decode(new byte[0], new byte[0]), UserSession.getUserInfo().logtype);
        sendParams(param);
    }

    /**
     * Three ints go under EventNames.EVENT_S1; reportO3(1, 0, 25) sends "1", "0" and "25".
     */
    public static void reportO3(int status, int type, int count) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_S1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), count + "");
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_O4. The strings are concatenated, so a null sends "null".
     */
    public static void reportO4(int status, String name, String title, String tag, String detail, int type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_O4);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), title + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        sendParams(param);
    }

    /**
     * type is put before name. name is concatenated, so a null name sends "null".
     */
    public static void reportPairO2(String name, int type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAIR_O2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        sendParams(param);
    }

    /**
     * Carries only a status under EventNames.EVENT_R1.
     */
    public static void reportStatusP(int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_R1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    /**
     * type is numeric text and is put fourth. The other strings are raw.
     */
    public static void reportP3(String name, int type, String title, String tag, String detail, String extra, String source) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_M0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        sendParams(param);
    }

    /**
     * status is numeric text and name is raw.
     */
    public static void reportP4(int status, String name) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_P2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        sendParams(param);
    }

    /**
     * Uses EventNames.EVENT_N0. name and tag are concatenated.
     */
    public static void reportTripleQ(int status, String name, String tag) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_N0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag + "");
        sendParams(param);
    }

    /**
     * tag is put before title. All six strings are raw.
     */
    public static void reportTextQ0(String name, String title, String tag, String detail, String extra, String source) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_TEXT_Q0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        sendParams(param);
    }

    /**
     * Carries only a status under EventNames.EVENT_A.
     */
    public static void reportQ3(int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_A);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    /**
     * Four ints go under EventNames.EVENT_COUNTS; reportCounts(1, 2, 3, 40) sends "1", "2", "3"
     * and "40".
     */
    public static void reportCounts(int status, int type, int code, int count) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_COUNTS);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), code + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), count + "");
        sendParams(param);
    }

    /**
     * tag is put before title. All five strings are raw.
     */
    public static void reportTextR0(String name, String title, String tag, String detail, String extra) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_TEXT_R0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        sendParams(param);
    }

    /**
     * name is raw and type is numeric text.
     */
    public static void reportPairR1(String name, int type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_P);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        sendParams(param);
    }

    /**
     * name and value are concatenated, so a null sends "null".
     */
    public static void reportR2(String name, String value) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_F2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), value + "");
        sendParams(param);
    }

    /**
     * time is a long and keeps full range in text. The other strings are raw.
     */
    public static void reportS2(String name, String title, String tag, String detail, String extra, long time, String source, String target) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_O2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), time + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        param.put(StringResolver.decode(new byte[0], new byte[0]), target);
        sendParams(param);
    }

    /**
     * Everything, including the common fields and the send, runs inside a catch of Exception that
     * discards the error. A failure anywhere in this report is therefore silent to the caller and
     * the event is dropped.
     */
    public static void reportS3(int status, int type, String name, String message, String detail, int count) {
        try {

            // name is cut only when non-empty and containing the searched marker. The cut keeps
            // text up to four characters past the marker's start. If that end falls past the
            // string, the resulting StringIndexOutOfBoundsException is absorbed by the catch and
            // nothing is sent.
            if (!TextUtils.isEmpty(name)) {
                if (name.contains("")) {
                    name = name.substring(0, name.indexOf("") + 4);
                }
            }
            Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
            param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_K1);
            param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
            param.put(StringResolver.decode(new byte[0], new byte[0]), name);
            param.put(StringResolver.decode(new byte[0], new byte[0]), message);
            param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
            param.put(StringResolver.decode(new byte[0], new byte[0]), detail + "");
            param.put(StringResolver.decode(new byte[0], new byte[0]), count + "");
            sendParams(param);
        } catch (Exception e1) {
        }
    }

    /**
     * text is raw under EventNames.EVENT_TEXT_S1.
     */
    public static void reportTextS1(String text) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_TEXT_S1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), text);
        sendParams(param);
    }

    /**
     * Adds the event name and one fixed literal, so the request differs from the common fields
     * only by these two entries.
     */
    public static void reportSimpleT() {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_SIMPLE_T);
        param.put(StringResolver.decode(new byte[0], new byte[0]), "");
        sendParams(param);
    }

    /**
     * Has the same protective shape as reportS3: the name cut, map building and send all sit
     * inside a catch that discards exceptions.
     */
    public static void reportS4(int status, String name, String tag, String detail, int count) {
        try {

            if (!TextUtils.isEmpty(name)) {

                if (name.contains("")) {
                    name = name.substring(0, name.indexOf("") + 4);
                }
            }
            Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
            param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_J1B);
            param.put(StringResolver.decode(new byte[0], new byte[0]), name);
            param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
            param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
            param.put(StringResolver.decode(new byte[0], new byte[0]), count + "");
            param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
            sendParams(param);
        } catch (Exception e1) {

        }
    }

    /**
     * Five raw strings go under EventNames.EVENT_T1B, with name put last.
     */
    public static void reportS5(String name, String title, String tag, String detail, String extra) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_T1B);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        sendParams(param);
    }

    /**
     * Shares EventNames.EVENT_I with reportT2. target and label are Strings but are concatenated,
     * so a null sends "null", while the other strings are raw.
     */
    public static void reportS6(String name, String title, String tag, String detail, String extra, String source, int type, String target, String label) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_I);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), target + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), label + "");

        sendParams(param);
    }

    /**
     * Extends reportS6's layout with count, status and note. note is concatenated, so a null note
     * sends "null".
     */
    public static void reportT2(String name, String title, String tag, String detail, String extra, String source, int type,
                                String target, String label, int count, int status, String note) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_I);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), source);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), target + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), label + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), count + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), note + "");
        sendParams(param);
    }

    /**
     * Uses the same catch-all shape and name cut as reportS3. start and end are longs written as
     * text.
     */
    public static void reportU0b(String name, String tag, long start, long end, String detail) {
        try {

            if (!TextUtils.isEmpty(name)) {
                if (name.contains("")) {
                    name = name.substring(0, name.indexOf("") + 4);
                }
            }
            Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
            param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_L1);
            param.put(StringResolver.decode(new byte[0], new byte[0]), name);
            param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
            param.put(StringResolver.decode(new byte[0], new byte[0]), start + "");
            param.put(StringResolver.decode(new byte[0], new byte[0]), end + "");
            param.put(StringResolver.decode(new byte[0], new byte[0]), detail + "");
            sendParams(param);
        } catch (Exception e1) {

        }
    }

    /**
     * Five raw strings go under EventNames.EVENT_Z1.
     */
    public static void reportU1(String name, String title, String tag, String detail, String extra) {

        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_Z1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        sendParams(param);

    }

    /**
     * name and value are raw under EventNames.EVENT_S2.
     */
    public static void reportU2(String name, String value) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_S2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), value);
        sendParams(param);
    }


    public static void placeholderU() {

    }

    public static void placeholderV(int status, String name, String tag) {

    }

    public static void placeholderW2(String name, String value) {
    }

    /**
     * text is raw under EventNames.EVENT_F0.
     */
    public static void reportV0b(String text) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_F0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), text);
        sendParams(param);
    }

    /**
     * Shares EventNames.EVENT_BILLING with reportBillingW1. name is raw, and time is a long
     * written as text.
     */
    public static void reportBillingV1(String name, int type, int count, long time, int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_BILLING);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), count + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), time + "");
        sendParams(param);
    }

    /**
     * status is numeric text and name is raw.
     */
    public static void reportPairV2(int status, String name) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAIR_V2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        sendParams(param);
    }

    public static void placeholderV1() {
    }

    public static void placeholderY2(String name, String title, String tag) {
    }

    /**
     * Carries only a status under EventNames.EVENT_R0.
     */
    public static void reportW0b(int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_R0);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        sendParams(param);
    }

    public static void placeholderW1(int status, int type) {

    }

    /**
     * Carries the caller's billing fields under EventNames.EVENT_BILLING, plus the product of the
     * first purchase when one exists. salt, ttl and timestamp are ints written as decimal text.
     */
    public static void reportBillingW1(String challenge, int salt, int ttl, String token, String imp,
                                       String cta, String ip, String country, String fid, String sub,
                                       int timestamp, String attr) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_BILLING);
        param.put(StringResolver.decode(new byte[0], new byte[0]), challenge);
        param.put(StringResolver.decode(new byte[0], new byte[0]), salt + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), ttl + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), token);
        param.put(StringResolver.decode(new byte[0], new byte[0]), imp);
        param.put(StringResolver.decode(new byte[0], new byte[0]), cta);
        param.put(StringResolver.decode(new byte[0], new byte[0]), ip);
        param.put(StringResolver.decode(new byte[0], new byte[0]), country);
        param.put(StringResolver.decode(new byte[0], new byte[0]), fid);
        param.put(StringResolver.decode(new byte[0], new byte[0]), sub);
        param.put(StringResolver.decode(new byte[0], new byte[0]), timestamp + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), attr);
        // The first purchase is fetched when the map is built. If BillingManager returns null, the
        // product field is left out entirely.
        com.android.billingclient.api.Purchase sku = BillingManager.getInstance().getFirstPurchase();
        if (sku != null) {
            // get(0) needs the purchase to list at least one product. An empty list throws
            // IndexOutOfBoundsException and nothing is sent.
            String sku1 = sku.getProducts().get(0);
            param.put(StringResolver.decode(new byte[0], new byte[0]), sku1);
        }
        sendParams(param);
    }

    /**
     * The shortest EVENT_DETAIL variant. name and title are concatenated, while tag and detail are
     * raw.
     */
    public static void reportDetailX0(String name, String title, int type, int status, String tag, String detail) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), title + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        sendParams(param);
    }

    /**
     * name and value are raw under EventNames.EVENT_PAIR_X1.
     */
    public static void reportPairX1(String name, String value) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAIR_X1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), value);
        sendParams(param);
    }

    public static void reportDetailX2(int status, int type, String tag, int count, int code) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        // tag is rewritten only when non-empty and then concatenated, so a null tag is sent as
        // "null".
        String tagFixed = !TextUtils.isEmpty(tag) ? tag.replace("", " ") : tag;
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL_X2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), tagFixed + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), count + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), code + "");
        sendParams(param);
    }

    /**
     * Shares EventNames.EVENT_W2 with reportW2. name through extra are raw, while source, target,
     * label and note are concatenated.
     */
    public static void reportDetailY(String name, String title, String tag, String detail, String extra, int type, int status,
                                     String source, String target, String label, String note) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_W2);
        // Both puts pass name, so whatever keys the two decode calls yield, each one holds the
        // caller's name.
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), source + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), target + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), label + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), note + "");
        sendParams(param);
    }

    /**
     * An EVENT_DETAIL variant ending at duration, which is put raw and becomes "" when null.
     */
    public static void reportDetailY0(String name, String title, int versionCode, int status, String title2, String packageName,
                                      int packageVersionStatus, int result, String duration) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL);
        param.put(StringResolver.decode(new byte[0], new byte[0]), versionCode + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), title + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), title2 + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), packageName + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), packageVersionStatus + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), result + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), duration);
        sendParams(param);
    }

    /**
     * text is raw under EventNames.EVENT_TEXT_Y1.
     */
    public static void reportTextY1(String text) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_TEXT_Y1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), text);
        sendParams(param);
    }

    /**
     * An EVENT_DETAIL variant with number and status2. duration is concatenated here, so a null
     * duration sends "null".
     */
    public static void reportDetailZ0(String name, String title, int versionCode, int status, String title2, String packageName,
                                      int packageVersionStatus, int result, String duration, int number, int status2) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL);
        param.put(StringResolver.decode(new byte[0], new byte[0]), versionCode + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), title + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), title2 + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), packageName + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), packageVersionStatus + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), result + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), duration + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), number + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), status2 + "");
        sendParams(param);
    }

    /**
     * text is raw under EventNames.EVENT_TEXT_D1.
     */
    public static void reportTextZ1(String text) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_TEXT_D1);
        param.put(StringResolver.decode(new byte[0], new byte[0]), text);
        sendParams(param);
    }

    public static void reportDetailZ2(int status, String name, String tag) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        // tag is rewritten only when non-empty and then put raw, so a null tag becomes "" after
        // sendParams, unlike reportDetailX2.
        String tagFixed = !TextUtils.isEmpty(tag) ? tag.replace("", " ") : tag;
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL_Z2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), status + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), name + "");
        param.put(StringResolver.decode(new byte[0], new byte[0]), tagFixed);
        sendParams(param);
    }

    public static void placeholderX1(int packageStatus ) {

    }

    public static void placeholderD2() {
    }

    /**
     * Has the same layout as reportDetailY without the trailing status and label fields, including
     * the two puts that both carry name.
     */
    public static void reportW2(String name, String title, String tag, String detail, String extra, int type) {

        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_W2);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), name);
        param.put(StringResolver.decode(new byte[0], new byte[0]), title);
        param.put(StringResolver.decode(new byte[0], new byte[0]), tag);
        param.put(StringResolver.decode(new byte[0], new byte[0]), detail);
        param.put(StringResolver.decode(new byte[0], new byte[0]), extra);
        param.put(StringResolver.decode(new byte[0], new byte[0]), type + "");

        sendParams(param);
    }

    public static void placeholderE2(String text) {
    }


    public static void placeholderF2(String name, String title, String tag) {


    }

    public static void placeholderP1(int status) {

    }

    public static void placeholderQ1() {

    }

    public static void placeholderZ() {

    }

    public static void placeholderY1(int status, int type) {

    }

    public static void placeholderB2() {

    }

    public static void placeholderD2s(String text) {

    }

    public static void placeholderI(long time, String name, String tag, int type, String detail, long duration, String extra) {

    }

    public static void placeholderL1(int status, String name, int type) {

    }

    public static void placeholderM1(int status, int type, int code, int count, String detail) {

    }

    public static void placeholderN1(int status, int type) {

    }

    public static void placeholderG2(String text) {

    }

    public static void placeholderO1() {

    }

    public static void placeholderU1(String text) {

    }

    /**
     * Seven raw strings go under EventNames.EVENT_NOTIFICATION, and nulls become "".
     */
    public static void reportNotification(String pushFlag, String jobid, String text, String value4, String ctype, String id, String name) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_NOTIFICATION);
        params.put(StringResolver.decode(new byte[0], new byte[0]), pushFlag);
        params.put(StringResolver.decode(new byte[0], new byte[0]), jobid);
        params.put(StringResolver.decode(new byte[0], new byte[0]), text);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value4);
        params.put(StringResolver.decode(new byte[0], new byte[0]), ctype);
        params.put(StringResolver.decode(new byte[0], new byte[0]), id);
        params.put(StringResolver.decode(new byte[0], new byte[0]), name);
        sendParams(params);
    }

    /**
     * value1 goes under EventNames.EVENT_GUIDE_CONFIRM as decimal text.
     */
    public static void reportGuideConfirm(int value1) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_GUIDE_CONFIRM);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        sendParams(params);
    }

    /**
     * The three report overloads share EventNames.EVENT_REPORT and are told apart by their
     * argument types; this one adds a single int.
     */
    public static void report(int value1) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_REPORT);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        sendParams(params);
    }

    /**
     * Adds three ints under EventNames.EVENT_REPORT: report(1, 2, 3) sends "1", "2" and "3".
     */
    public static void report(int value1, int value2, int value3) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_REPORT);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value3 + "");
        sendParams(params);
    }

    /**
     * Uses EventNames.EVENT_SHARE. The eleven-string reportShare overload uses the same event name
     * with a different field set.
     */
    public static void reportShare(int eventType, String value2, int value3) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_SHARE);
        params.put(StringResolver.decode(new byte[0], new byte[0]), eventType + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value3 + "");
        sendParams(params);
    }

    /**
     * Takes the same arguments as reportShare(int, String, int) but sends them under
     * EventNames.EVENT_SHARE_EVENT.
     */
    public static void logShareEvent(int eventType, String value2, int value3) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_SHARE_EVENT);
        params.put(StringResolver.decode(new byte[0], new byte[0]), eventType + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value3 + "");
        sendParams(params);
    }

    /**
     * url, requestParams and x are raw and sent verbatim, so a null becomes "".
     */
    public static void reportRequestTime(String url, String requestParams, String x) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_REQUEST_TIME);
        params.put(StringResolver.decode(new byte[0], new byte[0]), url);
        params.put(StringResolver.decode(new byte[0], new byte[0]), requestParams);
        params.put(StringResolver.decode(new byte[0], new byte[0]), x);
        sendParams(params);
    }

    /**
     * purchaseTime is a long and is written without truncation. productId is raw.
     */
    public static void reportPurchase(String productId, int value2, int value3, long purchaseTime, int value5) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PURCHASE);
        params.put(StringResolver.decode(new byte[0], new byte[0]), productId);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value3 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), purchaseTime + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value5 + "");
        sendParams(params);
    }

    /**
     * mSource is numeric text, and the four strings are raw.
     */
    public static void reportProductClick(String contentType, int mSource, String value3, String value4, String value5) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PRODUCT_CLICK);
        params.put(StringResolver.decode(new byte[0], new byte[0]), contentType);
        params.put(StringResolver.decode(new byte[0], new byte[0]), mSource + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value3);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value4);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value5);
        sendParams(params);
    }

    /**
     * Two ints go under EventNames.EVENT_PAGE_ENTER.
     */
    public static void reportPageEnter(int mSource, int value2) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAGE_ENTER);
        params.put(StringResolver.decode(new byte[0], new byte[0]), mSource + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2 + "");
        sendParams(params);
    }

    /**
     * loadUsedTime arrives as a String and is sent as given, without any unit conversion here.
     */
    public static void reportTabLoad(String value1, String value2, String tabName, String loadUsedTime) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_TAB_LOAD);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), tabName);
        params.put(StringResolver.decode(new byte[0], new byte[0]), loadUsedTime);
        sendParams(params);
    }

    /**
     * Twelve fields go under EventNames.EVENT_DETAIL_EVENT. The four ints are decimal text, and
     * the eight strings are raw.
     */
    public static void reportDetailEvent(String movieId, String title, int source, int value4, String value5, String value6, int movieType, int value8, String value9, String value10, String boardName, String subBoardId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL_EVENT);
        params.put(StringResolver.decode(new byte[0], new byte[0]), movieId);
        params.put(StringResolver.decode(new byte[0], new byte[0]), title);
        params.put(StringResolver.decode(new byte[0], new byte[0]), source + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value4 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value5);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value6);
        params.put(StringResolver.decode(new byte[0], new byte[0]), movieType + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value8 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value9);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value10);
        params.put(StringResolver.decode(new byte[0], new byte[0]), boardName);
        params.put(StringResolver.decode(new byte[0], new byte[0]), subBoardId);
        sendParams(params);
    }

    /**
     * nDuration arrives as a String and is sent as given.
     */
    public static void reportPageLoad(String value1, String value2, String tabName, String nDuration) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAGE_LOAD);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), tabName);
        params.put(StringResolver.decode(new byte[0], new byte[0]), nDuration);
        sendParams(params);
    }

    /**
     * Two ints go under EventNames.EVENT_ACTION, which several other reports also use.
     */
    public static void reportAction(int value1, int value2) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_ACTION);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2 + "");
        sendParams(params);
    }

    /**
     * value1 is numeric text, and movieId and title are raw.
     */
    public static void reportPlay(int value1, String movieId, String title) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PLAY);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), movieId);
        params.put(StringResolver.decode(new byte[0], new byte[0]), title);
        sendParams(params);
    }

    /**
     * Uses EventNames.EVENT_CLICK, shared with the three-argument reportClick overload.
     */
    public static void reportClick(int id) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_CLICK);
        params.put(StringResolver.decode(new byte[0], new byte[0]), id + "");
        sendParams(params);
    }

    /**
     * Adds only EventNames.EVENT_PAGE_VIEW. The two-argument overload adds fields under the same
     * name.
     */
    public static void reportPageView() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAGE_VIEW);
        sendParams(params);
    }

    /**
     * Both strings are raw, so nulls become "".
     */
    public static void reportPageClick(String tabFragmentPageName, String value2) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAGE_CLICK);
        params.put(StringResolver.decode(new byte[0], new byte[0]), tabFragmentPageName);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        sendParams(params);
    }

    /**
     * Four raw strings go under EventNames.EVENT_LOAD_RESULT.
     */
    public static void reportLoadResult(String value1, String value2, String value3, String loadDuration) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_LOAD_RESULT);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value3);
        params.put(StringResolver.decode(new byte[0], new byte[0]), loadDuration);
        sendParams(params);
    }

    /**
     * Uses EventNames.EVENT_OPEN. from and value3 are numeric text, and value2 is raw.
     */
    public static void logItemClick(int from, String value2, int value3) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_OPEN);
        params.put(StringResolver.decode(new byte[0], new byte[0]), from + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value3 + "");
        sendParams(params);
    }

    /**
     * flag is an int written as text, so values other than 0 and 1 pass through unchanged.
     */
    public static void reportPageSelect(int value1, String value2, int flag) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAGE_SELECT);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), flag + "");
        sendParams(params);
    }

    /**
     * Five raw strings go under EventNames.EVENT_GUIDE_SHOW.
     */
    public static void reportGuideShow(String value1, String value2, String value3, String startLoadTime, String value5) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_GUIDE_SHOW);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value3);
        params.put(StringResolver.decode(new byte[0], new byte[0]), startLoadTime);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value5);
        sendParams(params);
    }

    /**
     * Eight raw strings go under EventNames.EVENT_GUIDE_CLICK.
     */
    public static void reportGuideClick(String value1, String value2, String id, String value4, String value5, String value6, String value7, String value8) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_GUIDE_CLICK);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), id);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value4);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value5);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value6);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value7);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value8);
        sendParams(params);
    }

    /**
     * Five raw strings go under EventNames.EVENT_CHART_SHOW.
     */
    public static void reportChartShow(String source, String chartId, String tabName, String subId, String chartName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_CHART_SHOW);
        params.put(StringResolver.decode(new byte[0], new byte[0]), source);
        params.put(StringResolver.decode(new byte[0], new byte[0]), chartId);
        params.put(StringResolver.decode(new byte[0], new byte[0]), tabName);
        params.put(StringResolver.decode(new byte[0], new byte[0]), subId);
        params.put(StringResolver.decode(new byte[0], new byte[0]), chartName);
        sendParams(params);
    }

    /**
     * Two raw strings go under EventNames.EVENT_LOGIN_CLICK.
     */
    public static void reportLoginClick(String value1, String value2) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_LOGIN_CLICK);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        sendParams(params);
    }

    /**
     * Two raw strings go under EventNames.EVENT_HISTORY_SHOWN.
     */
    public static void reportHistoryShown(String mSource, String update_show) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_HISTORY_SHOWN);
        params.put(StringResolver.decode(new byte[0], new byte[0]), mSource);
        params.put(StringResolver.decode(new byte[0], new byte[0]), update_show);
        sendParams(params);
    }

    /**
     * One raw string goes under EventNames.EVENT_EMPTY_STATE.
     */
    public static void reportEmptyState(String value1) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_EMPTY_STATE);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1);
        sendParams(params);
    }

    /**
     * Adds only EventNames.EVENT_NOTIFICATION_CLICK.
     */
    public static void reportNotificationClick() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_NOTIFICATION_CLICK);
        sendParams(params);
    }

    /**
     * One raw string goes under EventNames.EVENT_PAGE_SHOW.
     */
    public static void logPageShow(String value1) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAGE_SHOW);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1);
        sendParams(params);
    }

    /**
     * Shares EventNames.EVENT_CLICK with reportClick(int). movieId and title are raw.
     */
    public static void reportClick(int value1, String movieId, String title) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_CLICK);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), movieId);
        params.put(StringResolver.decode(new byte[0], new byte[0]), title);
        sendParams(params);
    }

    /**
     * Two ints go under EventNames.EVENT_DELETE.
     */
    public static void reportDelete(int value1, int value2) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DELETE);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2 + "");
        sendParams(params);
    }

    /**
     * value1 is numeric text, and movie_id and title are raw.
     */
    public static void reportOpenFinished(int value1, String movie_id, String title) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_OPEN_FINISHED);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), movie_id);
        params.put(StringResolver.decode(new byte[0], new byte[0]), title);
        sendParams(params);
    }

    /**
     * Uses EventNames.EVENT_SHARE like reportShare(int, String, int). All eleven strings are raw.
     */
    public static void reportShare(String value1, String trackSource, String trackSourceId, String value4, String value5, String value6, String value7, String value8, String shareContent, String value10, String value11) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_SHARE);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), trackSource);
        params.put(StringResolver.decode(new byte[0], new byte[0]), trackSourceId);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value4);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value5);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value6);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value7);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value8);
        params.put(StringResolver.decode(new byte[0], new byte[0]), shareContent);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value10);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value11);
        sendParams(params);
    }

    /**
     * The int-and-string member of the EVENT_REPORT overloads. value2 is raw.
     */
    public static void report(int value1, String value2) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_REPORT);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        sendParams(params);
    }

    /**
     * Two ints go under EventNames.EVENT_DIALOG_ACTION.
     */
    public static void reportDialogAction(int value1, int action) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DIALOG_ACTION);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), action + "");
        sendParams(params);
    }

    /**
     * One int goes under EventNames.EVENT_DIALOG_SHOWN.
     */
    public static void reportDialogShown(int value1) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DIALOG_SHOWN);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        sendParams(params);
    }

    /**
     * Two raw strings go under EventNames.EVENT_LOGIN_PAGE_VIEW.
     */
    public static void reportLoginPageView(String value1, String value2) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_LOGIN_PAGE_VIEW);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        sendParams(params);
    }

    /**
     * Three raw strings go under EventNames.EVENT_THIRD_PARTY_LOGIN.
     */
    public static void reportThirdPartyLogin(String value1, String value2, String value3) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_THIRD_PARTY_LOGIN);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value3);
        sendParams(params);
    }

    /**
     * value2 is numeric text, and the four strings are raw.
     */
    public static void reportLoginAction(String msource, int value2, String value3, String value4, String value5) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_LOGIN_ACTION);
        params.put(StringResolver.decode(new byte[0], new byte[0]), msource);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value3);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value4);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value5);
        sendParams(params);
    }

    /**
     * Uses EventNames.EVENT_ACTION like the two-int overload. msource and value3 are raw.
     */
    public static void reportAction(int value1, String msource, String value3, int value4) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_ACTION);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), msource);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value3);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value4 + "");
        sendParams(params);
    }

    /**
     * Shares EventNames.EVENT_PAGE_VIEW with the no-argument overload. value1 is raw and value2 is
     * numeric text.
     */
    public static void reportPageView(String value1, int value2) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PAGE_VIEW);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2 + "");
        sendParams(params);
    }

    /**
     * value1 is raw and value2 is numeric text under EventNames.EVENT_COUNTER.
     */
    public static void reportCounter(String value1, int value2) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_COUNTER);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2 + "");
        sendParams(params);
    }

    /**
     * The two ints are decimal text, and the two strings are raw.
     */
    public static void reportDuration(int value1, String value2, String value3, int value4) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DURATION);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value3);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value4 + "");
        sendParams(params);
    }

    /**
     * Eleven fields go under EventNames.EVENT_DOWNLOAD. playingType and value7 are numeric text,
     * and every string, errorMessage included, is raw.
     */
    public static void logDownload(String movie_id, String title, String value3, String value4, String errorMessage, int playingType, int value7, String value8, String value9, String value10, String value11) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DOWNLOAD);
        params.put(StringResolver.decode(new byte[0], new byte[0]), movie_id);
        params.put(StringResolver.decode(new byte[0], new byte[0]), title);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value3);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value4);
        params.put(StringResolver.decode(new byte[0], new byte[0]), errorMessage);
        params.put(StringResolver.decode(new byte[0], new byte[0]), playingType + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value7 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value8);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value9);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value10);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value11);
        sendParams(params);
    }

    /**
     * Two ints go under EventNames.EVENT_PROMPT_CLICK.
     */
    public static void logPromptClick(int value1, int value2) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PROMPT_CLICK);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2 + "");
        sendParams(params);
    }

    /**
     * One int goes under EventNames.EVENT_PROMPT_SHOW.
     */
    public static void logPromptShow(int value1) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PROMPT_SHOW);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1 + "");
        sendParams(params);
    }

    /**
     * Six raw strings go under EventNames.EVENT_TAB_SELECTED.
     */
    public static void reportTabSelected(String value1, String tabId, String tabName, String subId, String chartName, String value6) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_TAB_SELECTED);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), tabId);
        params.put(StringResolver.decode(new byte[0], new byte[0]), tabName);
        params.put(StringResolver.decode(new byte[0], new byte[0]), subId);
        params.put(StringResolver.decode(new byte[0], new byte[0]), chartName);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value6);
        sendParams(params);
    }

    /**
     * jobId is raw and state is numeric text.
     */
    public static void reportPushAction(String jobId, int state) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_PUSH_ACTION);
        params.put(StringResolver.decode(new byte[0], new byte[0]), jobId);
        params.put(StringResolver.decode(new byte[0], new byte[0]), state + "");
        sendParams(params);
    }

    // the other version's name for the billing-state data point
    public static void reportVipStatus(String productId, int vip, int from, String subscribed, String value, String val,
                                       String master, String fid, String email, long startTime, int first, String trial) {
        // Passes every argument through unchanged and in the same order, so both entry points
        // produce identical events.
        reportBillingState(productId, vip, from, subscribed, value, val, master, fid, email, startTime, first, trial);
    }

    /**
     * productId, subscribed, value, val, master, fid, email and trial are raw, so nulls become "".
     * vip, from and first are int text, and startTime is a long written in full.
     */
    public static void reportBillingState(String productId, int vip, int from, String subscribed, String value, String val,
                                          String master, String fid, String email, long startTime, int first, String trial) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_BILLING_STATE);
        params.put(StringResolver.decode(new byte[0], new byte[0]), productId);
        params.put(StringResolver.decode(new byte[0], new byte[0]), vip + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), from + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), subscribed);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value);
        params.put(StringResolver.decode(new byte[0], new byte[0]), val);
        params.put(StringResolver.decode(new byte[0], new byte[0]), master);
        params.put(StringResolver.decode(new byte[0], new byte[0]), fid);
        params.put(StringResolver.decode(new byte[0], new byte[0]), email);
        params.put(StringResolver.decode(new byte[0], new byte[0]), startTime + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), first + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), trial);
        sendParams(params);
    }

    /**
     * The eight-string reportItemClick overload, under EventNames.EVENT_TAB_ITEM_CLICK. All fields
     * are raw.
     */
    public static void reportItemClick(String tabName, String value2, String id, String title, String value5, String value6, String value7, String value8) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_TAB_ITEM_CLICK);
        params.put(StringResolver.decode(new byte[0], new byte[0]), tabName);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value2);
        params.put(StringResolver.decode(new byte[0], new byte[0]), id);
        params.put(StringResolver.decode(new byte[0], new byte[0]), title);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value5);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value6);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value7);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value8);
        sendParams(params);
    }

    /**
     * Eleven fields go under EventNames.EVENT_DETAIL_CLICK. The four ints are decimal text, and
     * the strings are raw.
     */
    public static void reportDetailClick(String id, String title, int source, int optType, String value5, String value6, int type, int position, String artistName, String listId, String mid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_DETAIL_CLICK);
        params.put(StringResolver.decode(new byte[0], new byte[0]), id);
        params.put(StringResolver.decode(new byte[0], new byte[0]), title);
        params.put(StringResolver.decode(new byte[0], new byte[0]), source + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), optType + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), value5);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value6);
        params.put(StringResolver.decode(new byte[0], new byte[0]), type + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), position + "");
        params.put(StringResolver.decode(new byte[0], new byte[0]), artistName);
        params.put(StringResolver.decode(new byte[0], new byte[0]), listId);
        params.put(StringResolver.decode(new byte[0], new byte[0]), mid);
        sendParams(params);
    }

    /**
     * The six-string reportItemClick overload. It uses EventNames.EVENT_LIST_ITEM instead of the
     * eight-string overload's event name, so the argument count decides which event is sent.
     */
    public static void reportItemClick(String value1, String source, String type, String id, String title, String position) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringResolver.decode(new byte[0], new byte[0]), EventNames.EVENT_LIST_ITEM);
        params.put(StringResolver.decode(new byte[0], new byte[0]), value1);
        params.put(StringResolver.decode(new byte[0], new byte[0]), source);
        params.put(StringResolver.decode(new byte[0], new byte[0]), type);
        params.put(StringResolver.decode(new byte[0], new byte[0]), id);
        params.put(StringResolver.decode(new byte[0], new byte[0]), title);
        params.put(StringResolver.decode(new byte[0], new byte[0]), position);
        sendParams(params);
    }
}
