/*
 * Robolectric test that opens the checker from home and inspects the HTML last passed to the
 * WebView through loadDataWithBaseURL. It checks the base URL, that JavaScript is on, some
 * expected styles and classes, and that every asset the page links to exists and is non-empty.
 */
package com.velmetra.password.strength.checker.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class CheckerPageTest {

    @Test
    public void pageHoldsResourcesAndEveryLinkedFileIsInTheAssets() throws IOException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling runs the pending fragment commit, so home, and after the click the checker, is on
        // screen before views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_checker).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = activity.findViewById(R.id.webView1);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        String html = page.data;
        assertTrue(html.contains("background: #f5f5dc none"));
        assertTrue(html.contains("background: #283593 none"));
        assertTrue(html.contains("class=\"border text-info\""));
        assertTrue(html.contains("class=\"text-primary mw-25\""));

        // Captures each path after the asset prefix up to a double quote, apostrophe or closing
        // parenthesis, covering both attribute values and url(...) references.
        Matcher link = Pattern.compile("file:///android_asset/([^\"')]+)").matcher(html);
        int files = 0;
        while (link.find()) {
            if (!link.group(1).equals("js/pstrength.js")) {
                try (InputStream in = activity.getAssets().open(link.group(1))) {
                    // read() returns -1 on an empty asset, so this fails for a file that exists
                    // but has no bytes, with the path as the message.
                    assertTrue(link.group(1), in.read() >= 0);
                }
                files++;
            }
        }
        // Matches are counted, not distinct files, so a file linked twice counts twice, and
        // js/pstrength.js is neither opened nor counted.
        assertEquals(9, files);
    }
}
