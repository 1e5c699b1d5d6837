/*
 * Finds the till's IPv4 address by asking ConnectivityManager for the link properties of the
 * active network and walking its addresses; nothing is cached, so each call reads the current
 * network.
 */
package com.example.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;

public class GetLocalIP {
    /**
     * The till's IPv4 address on its active network (Wi-Fi or cable), or "" when it has none.
     */
    public static String getLocalIpAddress(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
        if (linkProperties != null) {
            for (LinkAddress linkAddress : linkProperties.getLinkAddresses()) {
                InetAddress address = linkAddress.getAddress();
                // IPv6 and loopback addresses are passed over, so the first remaining IPv4 address
                // in the link's list wins; a link with only IPv6 addresses falls through to "".
                if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                    Log.d("GetLocalIP", address.getHostAddress());
                    return address.getHostAddress();
                }
            }
        }
        return "";
    }
}
