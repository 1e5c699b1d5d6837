package com.example.app;

import android.content.Context;

// Skeleton until issue 4 (shop server sync) lands.
public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        return false;
    }
}
