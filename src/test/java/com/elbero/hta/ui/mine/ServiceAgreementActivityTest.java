/*
 * Checks that the agreement screen, started with a "type" extra, loads the matching page from the
 * app's assets into its WebView and shows the matching title. showsPage starts one screen and
 * compares the WebView's last loaded URL with the asset path. It then opens that asset to confirm
 * it is a real HTML page and, when a title is given, reads the title bar. The single test runs it
 * for each known type and for one type that has no page of its own.
 */
package com.elbero.hta.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;

/** Job 36: the agreement pages, each type with its title and its page from the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAgreementActivityTest {

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
    }

    /**
     * A null title skips the title check. Type "5" needs that, because it only falls back to
     * index.html.
     */
    private static void showsPage(String type, String title, String asset) throws IOException {
        ServiceAgreementActivity screen = AppHost.start(
                new Intent(AppHost.app(), ServiceAgreementActivity.class).putExtra("type", type));
        WebView web = screen.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
        // Opening the asset proves the URL names a bundled page. Finding "<body" shows the page is
        // HTML rather than an empty file.
        try (InputStream page = AppHost.app().getAssets().open(asset)) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<body"));
        }
        if (title != null) {
            assertEquals(title, PersonalHost.text(screen.getWindow().getDecorView(), R.id.tv_middle_title));
        }
    }

    @Test
    public void eachTypeShowsItsPage() throws IOException {
        showsPage("1", "好听FM用户服务协议", "web/xieyi.html");
        showsPage("2", "收益说明", "shouyi.html");
        showsPage("3", "用户充值协议", "recharge.html");
        showsPage("4", "主播直播入驻协议", "anchor.html");
        showsPage("6", "好听FM隐私政策", "web/xieyi2.html");
        // a type with no page of its own
        showsPage("5", null, "index.html");
    }
}
