package com.example.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Skeleton until issue 4 (shop server sync) lands.
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
