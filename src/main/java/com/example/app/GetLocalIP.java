package com.example.app;

import android.content.Context;

// Skeleton until issue 4 (shop server sync) lands.
public class GetLocalIP {
    public static String getLocalIpAddress(Context context) {
        return "";
    }
}
