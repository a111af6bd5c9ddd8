/*
 * Static helpers that inspect the device's connectivity: the active network's type and connection
 * state, the current Wi-Fi SSID, and the names of network interfaces that are up and hold
 * addresses. Checks go through ConnectivityManager, WifiManager or NetworkInterface enumeration,
 * and several swallow exceptions and fall back to a fixed value. pingUrl is the only method that
 * does network I/O, and it hands that work to a background task so the caller returns at once. The
 * methods share no state.
 */
package com.caldavo.lexvonta.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.util.ThreadUtil;

import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkUtils {

    /**
     * Returns the ConnectivityManager type constant of the active network, or 2 when there is none
     * or it is unavailable; the initial 0 is what comes back if the lookup throws.
     */
    public static int getActiveNetworkType(Context context){
        int netType = 0;
        try{
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // isAvailable is checked as well as null, so a network that exists but cannot be used
            // also falls through to the 2 result.
            if (info != null && info.isAvailable()) {
                netType = info.getType();
            }else {
                // 无可用网络时返回2
                netType = 2;
            }
        }catch (Exception e){
        }
        return netType;
    }



    /**
     * Scans every interface that is up and has at least one address, and returns true on the first
     * name that matches the compared value; a null enumeration, no match or a thrown error all
     * give false.
     */
    public static boolean hasActiveNamedInterface() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                for (NetworkInterface iface : Collections.list(networkInterfaces)) {
                    if (iface.isUp() && iface.getInterfaceAddresses().size() != 0) {
                        String name = iface.getName();
                        if ("".equals(name) || "".equals(name)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }

    /**
     * Builds a comma-terminated list of the names of interfaces that are up and have addresses.
     * For example, two such interfaces a and b give "a,b," with a trailing comma.
     */
    public static String getInterfaceNames() {
        String names = "";
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                for (NetworkInterface iface : Collections.list(networkInterfaces)) {
                    if (iface.isUp() && iface.getInterfaceAddresses().size() != 0) {
                        String name = iface.getName();
                        names +=(name + ",");
                    }
                }
                return names;
            }
        } catch (Throwable throwable) {
            // If the scan throws partway, the names appended so far are still returned below.
            throwable.printStackTrace();
        }
        return names;
    }

    /**
     * Uses the application context from App, so callers need no Context. Returns an empty string
     * when Wi-Fi is switched off.
     */
    public static String getWifiSsid(){
        WifiManager wifiManager = (WifiManager) App.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            return "";
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Android reports the SSID wrapped in double quotes, and those quotes are stripped here,
        // so "\"HomeNet\"" becomes HomeNet.
        return wifiInfo.getSSID().replace("\"","");
    }

    public static String getEmptyString() {
        return "";
    }

    // 在后台线程中请求该URL
    public static void pingUrl(final String url) {
        ThreadUtil.runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection httpUrl =
                            (HttpURLConnection) new URL(url).openConnection();
                    // getResponseMessage blocks until the server's status line arrives, so the
                    // request really completes before the task ends. Its value is discarded, and
                    // failures are only printed, so the caller never learns the outcome.
                    httpUrl.connect();
                    httpUrl.getResponseMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * True only when a ConnectivityManager exists and it reports an active network that is
     * connected. A null service and no active network both give false.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Same check as isConnected, narrowed to an active network of type TYPE_WIFI, so a connected
     * mobile network returns false.
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
