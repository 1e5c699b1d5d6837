/*
 * Checks the bridge's toast and second-screen calls under Robolectric. While only the built-in
 * display exists, showContent shows nothing. Once ShadowDisplayManager adds a second display,
 * showContent opens a Presentation there whose content is a WebView loaded with the given HTML.
 * The main looper is idled after each call so that work posted to the main thread has run before
 * the checks.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Presentation;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;

public class ScreenTest extends BridgeTestSupport {
    @Test
    public void showToastShowsTheMessage() {
        android.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showContentShowsThePageOnTheSecondDisplayOnly() {
        android.showContent("<p>one display</p>");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());

        ShadowDisplayManager.addDisplay("w1920dp-h1080dp");
        android.showContent("<p>Total 9.90</p>");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Presentation && dialog.isShowing());
        // The WebView is the first child of the dialog's content frame.
        WebView page = (WebView) ((ViewGroup) dialog.findViewById(Window.ID_ANDROID_CONTENT)).getChildAt(0);
        assertEquals("<p>Total 9.90</p>", Shadows.shadowOf(page).getLastLoadData().data);
    }
}
