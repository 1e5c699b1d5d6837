/*
 * Starts ReaderWebViewActivity with and without a URL extra. With the extra, the activity is
 * injected through its generated component, and its WebView, the first child of the content frame,
 * loads that URL. Without it, the activity finishes during setup.
 */
package com.fenvevo.merchant.reader.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ReaderWebViewActivityTest {
    @Test
    public void injectedByTheAppsHiltComponentItLoadsTheUrlItCarriesAndClosesWithoutOne() {
        String url = "http://localhost/support/article";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderWebViewActivity.class)
                .putExtra(ReaderWebViewActivity.EXTRA_URL, url);
        ReaderWebViewActivity activity = Robolectric.buildActivity(ReaderWebViewActivity.class, intent).setup().get();
        // generatedComponent being the generated injector shows that injection went through the
        // app's component.
        assertTrue(activity.generatedComponent() instanceof ReaderWebViewActivity_GeneratedInjector);
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, Shadows.shadowOf(webView).getLastLoadedUrl());
        assertTrue(Robolectric.buildActivity(ReaderWebViewActivity.class).setup().get().isFinishing());
    }
}
