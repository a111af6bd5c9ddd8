package com.caldavo.lexvonta.core.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.data.bean.LoginResponse;
import com.caldavo.lexvonta.mvc.model.UserInfo;
import com.caldavo.lexvonta.net.json.JsonParser;

// The signed-in account: its login answer and user info, kept in preferences.
public class UserManager {
    private static final String PREFS = "user_session";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_USER = "user";
    private static final String KEY_SYNC = "sync";
    private static final String KEY_GUEST = "guest";

    private static LoginResponse.DataBean login;
    private static UserInfo user;
    private static boolean loaded;
    private static int mode;

    protected UserManager() {
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static synchronized void load() {
        if (loaded) return;
        loaded = true;
        login = JsonParser.fromJson(prefs().getString(KEY_LOGIN, null), LoginResponse.DataBean.class);
        user = JsonParser.fromJson(prefs().getString(KEY_USER, null), UserInfo.class);
    }

    public static synchronized boolean isLoggedIn() {
        load();
        return login != null;
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static synchronized LoginResponse.DataBean getCurrentUser() {
        load();
        return login;
    }

    public static synchronized UserInfo getUser() {
        load();
        if (user == null) user = new UserInfo();
        return user;
    }

    public static UserInfo getUserInfo() {
        return getUser();
    }

    public static UserInfo getAccountInfo() {
        return getUser();
    }

    public static String getUserId() {
        LoginResponse.DataBean data = getCurrentUser();
        return data == null || data.uid == null ? "" : String.valueOf(data.uid);
    }

    public static String getToken() {
        return getUserId();
    }

    public static synchronized void saveUser(LoginResponse loginResponse, UserInfo userInfo) {
        load();
        SharedPreferences.Editor editor = prefs().edit();
        if (loginResponse != null && loginResponse.data != null) {
            login = loginResponse.data;
            editor.putString(KEY_LOGIN, JsonParser.toJson(login));
        }
        if (userInfo != null) {
            user = userInfo;
            editor.putString(KEY_USER, JsonParser.toJson(userInfo));
        }
        editor.apply();
    }

    public static void saveUserInfo(LoginResponse loginResponse, UserInfo userInfo) {
        saveUser(loginResponse, userInfo);
    }

    public static void saveLogin(LoginResponse loginResponse, UserInfo userInfo) {
        saveUser(loginResponse, userInfo);
    }

    public static void saveLoginUser(LoginResponse loginResponse, UserInfo userInfo) {
        saveUser(loginResponse, userInfo);
    }

    public static synchronized void logout(boolean clearUser) {
        login = null;
        SharedPreferences.Editor editor = prefs().edit().remove(KEY_LOGIN);
        if (clearUser) {
            user = null;
            editor.remove(KEY_USER);
        }
        editor.apply();
        loaded = true;
        AppConfig.getInstance().setVip(false);
    }

    public static void signOut(boolean clearUser) {
        logout(clearUser);
    }

    public static void setLoggedOut(boolean clearUser) {
        logout(clearUser);
    }

    // the server tells a signed-out account with logout == 1
    public static void setLogout(Object logout) {
        if (logout != null && TextUtils.equals(String.valueOf(logout), "1") && isLoggedIn()) logout(true);
    }

    public static void handleLogout(Object logout) {
        setLogout(logout);
    }

    public static void setLogoutUrl(Object logout) {
        setLogout(logout);
    }

    public static boolean isVip() {
        return AppConfig.getInstance().isVip();
    }

    public static boolean hasStoreSubscription() {
        return AppConfig.getInstance().isSubscribed();
    }

    public static boolean isSubscribed() {
        return isLoggedIn() && TextUtils.equals(String.valueOf(getUser().sub), "1");
    }

    public static boolean isAccountSubscribed() {
        return isSubscribed();
    }

    public static boolean isFamilyAdmin() {
        return isLoggedIn() && TextUtils.equals(String.valueOf(getUser().master), "1");
    }

    public static boolean isBanned() {
        return isLoggedIn() && TextUtils.equals(String.valueOf(getUser().bb), "1");
    }

    public static boolean isAccountAbnormal() {
        return isBanned();
    }

    public static boolean hasSubError() {
        return isSubscribed() && !AppConfig.getInstance().isVip();
    }

    public static boolean isPayToday() {
        String expires = String.valueOf(getUser().expires_date_ms);
        try {
            long ms = Long.parseLong(expires);
            return ms > System.currentTimeMillis() && ms - System.currentTimeMillis() < 24L * 3600 * 1000;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // whether the account's records sync with the server
    public static void setSync(boolean sync) {
        prefs().edit().putBoolean(KEY_SYNC, sync).apply();
    }


    public static void enableSync() {
        setSync(true);
    }

    public static void disableSync() {
        setSync(false);
    }

    public static void applySyncOn() {
        setSync(true);
    }

    public static void applySyncOff() {
        setSync(false);
    }

    public static void handleSyncOn() {
        setSync(true);
    }

    public static void handleSyncOff() {
        setSync(false);
    }

    public static void markSynced() {
        setSync(true);
    }

    public static void markUnsynced() {
        setSync(false);
    }

    public static void setGuestMode(boolean guest) {
        prefs().edit().putBoolean(KEY_GUEST, guest).apply();
    }


    // play mode of the current session
    public static void setMode(int value) {
        mode = value;
    }


    public static void setPlayState(int value) {
        setMode(value);
    }

    public static void updateState(int value) {
        setMode(value);
    }
}
