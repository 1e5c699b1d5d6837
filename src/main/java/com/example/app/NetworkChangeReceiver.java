/*
 * Runs on each connectivity broadcast, checks NetworkUtil.isNetworkAvailable and forwards the
 * answer to the page through MainActivity.instance, which must already be set when a broadcast
 * arrives.
 */
package com.example.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the page when the network comes or goes: getNetFlag('1') or getNetFlag('0').
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean flag = NetworkUtil.isNetworkAvailable(context);
        MainActivity.instance.executeJavaScriptNet(flag ? "1" : "0");
    }
}
