/*
 * Reads the active network from ConnectivityManager, turns it into a status string, stores that
 * string in GlobalApplicationClass and returns it. The context's application context must be a
 * GlobalApplicationClass, or the cast fails.
 */
package com.vellanex.androidcprogramming;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Finds the device's network state and keeps it in GlobalApplicationClass. */
public class NetworkStatus {

	public String getConnectivityStatusString(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		String status = "Not connected to Internet";
		if (activeNetwork != null) {
			if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
				status = "Wifi enabled";
			} else {
				// Any active network that is not Wi-Fi, ethernet included, is reported as mobile
				// data.
				status = "Mobile data enabled";
			}
		}
		((GlobalApplicationClass) context.getApplicationContext()).setNetworkStatus(status);
		return status;
	}
}
