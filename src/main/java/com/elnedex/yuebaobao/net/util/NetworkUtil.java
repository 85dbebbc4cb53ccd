/*
 * Looks up a device MAC address once and caches it in a static field. It tries AppUtils first,
 * then the WiFi service when a Context is given, then a fixed fallback string, and later calls
 * return the cached value without any lookup. Also reports whether an active network is connected
 * or connecting.
 */
package com.elnedex.yuebaobao.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.elnedex.yuebaobao.util.AppUtils;

import java.io.FileNotFoundException;

public class NetworkUtil {

	private static String mac = "";

	public static String getMacAddress(Context mContext) {
		if(!TextUtils.isEmpty(mac)) return mac;

		try {
			mac = AppUtils.getMacAddress();
		} catch (FileNotFoundException e) {
			mac = "";
		}
		// Skipped when AppUtils already returned a value or when mContext is null.
		if (TextUtils.isEmpty(mac) && mContext != null) {
			WifiManager wifi = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			mac = info.getMacAddress();
		}

		if(TextUtils.isEmpty(mac)){
			mac = "02:00:00:00";
		}

		return mac;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null NetworkInfo, meaning no active network, yields false.
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null && info.isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}
	}

}
