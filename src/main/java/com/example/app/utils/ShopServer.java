/*
 * Wraps hutool's HTTP client for calls to the shop server: every path is appended to one base URL,
 * each request gets a 10-second timeout, and try-with-resources closes each response. get throws
 * on a non-2xx answer while post reports it as false, so callers of post must check the result.
 */
package com.example.app.utils;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.example.app.MainActivity;
import com.example.app.R;

/**
 * The shop server the till syncs with. Its base URL is the app's setting shop_server_url
 * (res/values/strings.xml), read from the app context the first time a service needs it.
 */
public class ShopServer {
    private static final int TIMEOUT = 10000;//毫秒
    public static volatile String baseUrl;

    private static String url(String path) {
        // The URL is read on the first request, so MainActivity.instance must already be set by
        // then; because the field is public, a value assigned earlier takes the place of the
        // resource.
        if (baseUrl == null) {
            baseUrl = MainActivity.instance.getApplicationContext().getString(R.string.shop_server_url);
        }
        return baseUrl + path;
    }

    /**
     * GETs the path and returns the body; an answer other than 2xx throws.
     */
    public static String get(String path) {
        try (HttpResponse response = HttpRequest.get(url(path)).timeout(TIMEOUT).execute()) {
            if (!response.isOk()) {
                throw new IllegalStateException("GET " + path + ": HTTP " + response.getStatus());
            }
            return response.body();
        }
    }

    /**
     * POSTs the JSON to the path; true once the server took it (2xx).
     */
    public static boolean post(String path, String json) {
        try (HttpResponse response = HttpRequest.post(url(path)).body(json, "application/json").timeout(TIMEOUT).execute()) {
            return response.isOk();
        }
    }
}
