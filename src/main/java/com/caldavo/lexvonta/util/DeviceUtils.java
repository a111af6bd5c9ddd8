package com.caldavo.lexvonta.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.caldavo.lexvonta.base.App;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

// Device facts: phone or tablet, language, and the address the device has on the local network.
public class DeviceUtils {

    // 1 phone, 2 tablet
    public static int getDeviceType(Context context) {
        return ScreenUtil.isTablet() ? 2 : 1;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getWifiAddress() {
        WifiManager wifiManager = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) return "";
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getIpAddress() == 0) return "";
        int ip = info.getIpAddress();
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    public static String getWifiAddressFallback() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }
}
