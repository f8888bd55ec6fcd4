/*
 * Checks the four web pages that use the terms_webview id. Each page must enable JavaScript and
 * load its own path, and the back button in the terms header finishes the activity.
 */
package com.dorvira.cheek.ui.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.domino.cheek.camera.R;
import com.dorvira.cheek.ui.licence.LicenceActivity;
import com.dorvira.cheek.ui.notice.NoticeActivity;
import com.dorvira.cheek.ui.policy.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TermsActivityTest {

    private static String loadedUrl(Class<? extends Activity> page) {
        // try-with-resources closes the controller, so each page is built and torn down before the
        // next. The URL returned is the last one the shadow WebView was asked to load.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(page).setup()) {
            final WebView webView = controller.get().findViewById(R.id.terms_webview);
            assertTrue(webView.getSettings().getJavaScriptEnabled());
            return shadowOf(webView).getLastLoadedUrl();
        }
    }

    @Test
    public void termsPageLoadsAndBackFinishes() {
        assertEquals("http://localhost:8080/terms", loadedUrl(TermsActivity.class));

        try (ActivityController<TermsActivity> controller = Robolectric.buildActivity(TermsActivity.class).setup()) {
            controller.get().findViewById(R.id.terms_header_move_back).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(controller.get().isFinishing());
        }
    }

    @Test
    public void eachPageLoadsItsOwnPath() {
        assertEquals("http://localhost:8080/notice", loadedUrl(NoticeActivity.class));
        assertEquals("http://localhost:8080/privacy", loadedUrl(PrivacyPolicyActivity.class));
        assertEquals("http://localhost:8080/licence", loadedUrl(LicenceActivity.class));
    }
}
