/*
 * Static fields outlive the application Robolectric makes for each test, so before each test this
 * base resets the database singleton and the in-memory lists, then brings MainActivity fully up.
 * Subclasses call the interface as the page would and check its answers, the database and the
 * activity.
 */
package com.example.app;

import android.content.pm.PackageInfo;

import com.example.app.member.MemberService;
import com.example.app.sql.AppDatabase;
import com.example.app.sql.GoodsDataSyncService;
import com.example.app.sql.ShoppingCartService;
import com.example.app.utils.Params;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

/**
 * Starts MainActivity under Robolectric, as the launcher would, and hands the tests the
 * {@code Android} object that onStart registers on Capacitor's WebView, which the page calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeTestSupport {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected MainActivity.MyJavaScriptInterface android;

    @Before
    public void startMainActivity() throws Exception {
        // Each test gets a new application, so the process-wide state starts empty again.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((AppDatabase) instance.get(null)).close();
        }
        instance.set(null, null);
        // Clearing the cart, the goods and member lists and the print string keeps one test's data
        // out of the next test.
        ShoppingCartService.getInstance().clearShoppingCartAll();
        GoodsDataSyncService.goodsSkuListParam.clear();
        MemberService.ListParam.clear();
        Params.shoppingCartBeanPrintStr = "";
        // Capacitor checks the installed WebView's version before it builds the bridge.
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.google.android.webview";
        webViewPackage.versionName = "120.0.6099.0";
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        // setup() runs create, start and resume, so the interface registered in onStart exists
        // before it is looked up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        android = (MainActivity.MyJavaScriptInterface) Shadows.shadowOf(activity.webView).getJavascriptInterface("Android");
    }
}
