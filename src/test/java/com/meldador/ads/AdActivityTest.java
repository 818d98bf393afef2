/*
 * Robolectric tests of the ad screen, driven through its launch intent: the HTML ad, the video ad
 * with mute and rotation, the click-through on "more" with its server event, and a blank click
 * address. Before each test, AsyncTasks run at once and the EventSender address preference points
 * at a local AdServer. Its events list collects what the SDK posts, and the server is stopped
 * after each test.
 */
package com.meldador.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import adcore.JavascriptBridge;
import adserver.AdServer;
import network.EventSender;
import shared.SharedWrapper;
import uyg.yasiniseriffree.com.R;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    AdServer server;

    @Before
    public void pointTheSdkAtTheStandInServer() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = new AdServer();
        RuntimeEnvironment.getApplication().getSharedPreferences(EventSender.PREFS, Context.MODE_PRIVATE).edit()
                .putString(EventSender.SERVER_KEY, server.url()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // The intent the ad SDK starts the ad screen with.
    static ActivityController<AdActivity> start(int video, String clickUrl) {
        // Video 0 gives an HTML page address and any other value gives a bundled video asset; the
        // detail and ad numbers 41 and 7 come back in the click event as detail=41&ad=7.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdActivity.class)
                .putExtra("video", (byte) video).putExtra("reklam_detay_sirano", 41L).putExtra("reklam_sirano", 7L)
                .putExtra("reklam_url", video == 0 ? "https://example.com/ad.html" : "asset:///ad.mp4")
                .putExtra("daha_fazla_baslik", "Daha fazla").putExtra("reklam_url_click", clickUrl);
        return Robolectric.buildActivity(AdActivity.class, intent).setup();
    }

    @Test
    public void htmlAdLoadsItsPageWithTheBridgeAndCloses() {
        AdActivity ad = start(0, "https://example.com/landing").get();
        WebView web = (WebView) ((ViewGroup) ad.findViewById(R.id.webViewContainer)).getChildAt(0);
        assertEquals("https://example.com/ad.html", shadowOf(web).getLastLoadedUrl());
        // The bridge is registered under the name ok, the object the page script calls close and
        // click on.
        assertTrue(shadowOf(web).getJavascriptInterface("ok") instanceof JavascriptBridge);
        assertEquals(ad.webCloseButton, ((ViewGroup) ad.findViewById(R.id.btnBackground)).getChildAt(0));

        ad.webCloseButton.performClick();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void videoAdPlaysMutesFollowsTheScreenAndCloses() {
        ActivityController<AdActivity> controller = start(1, "https://example.com/landing");
        AdActivity ad = controller.get();
        // The player view sees the SharedWrapper, while ad.player is the player that autoplays the
        // asset address from the intent.
        assertTrue(ad.playerView.getPlayer() instanceof SharedWrapper);
        assertTrue(ad.player.getPlayWhenReady());
        assertEquals("asset:///ad.mp4", ad.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("Daha fazla", ((TextView) ad.findViewById(R.id.txt_more_dikey)).getText().toString());

        ad.findViewById(R.id.btnMute).performClick();
        assertEquals(0f, ad.player.getVolume(), 0f);
        ad.findViewById(R.id.btnMute).performClick();
        assertEquals(1f, ad.player.getVolume(), 0f);

        // In portrait the small "more" text shows and the landscape image stays hidden; after the
        // turn to landscape, the landscape set shows instead.
        assertEquals(View.VISIBLE, ad.portraitMoreContainer.getVisibility());
        assertEquals(View.GONE, ad.landscapeImageContainer.getVisibility());
        Configuration landscape = new Configuration(ad.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertEquals(View.GONE, ad.portraitMoreContainer.getVisibility());
        assertEquals(View.VISIBLE, ad.landscapeMoreContainer.getVisibility());
        assertEquals(View.VISIBLE, ad.landscapeImageContainer.getVisibility());

        ad.landscapeCloseButton.performClick();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void moreOpensTheClickAddressAndTellsTheServer() {
        AdActivity ad = start(1, "https://example.com/landing").get();
        ad.findViewById(R.id.txt_more_dikey).performClick();
        // Idling delivers anything the click posted to the main thread before the started activity
        // and the server events are read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent browser = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/landing", browser.getDataString());
        assertEquals(1, server.events.size());
        String event = server.events.get(0);
        // The event is recorded as the method name, a space and the form body, in FIELDS order:
        // type 2, session 0, then the intent's detail and ad numbers.
        assertTrue(event, event.startsWith("SetAds type=2&session=0&action=click&detail=41&ad=7&"));
        assertTrue(event, event.contains("&package=uyg.yasiniseriffree.com&"));
    }

    @Test
    public void emptyClickAddressOpensNothing() {
        // A single space as the click address counts as empty, so no browser starts and nothing is
        // posted to the server.
        AdActivity ad = start(1, " ").get();
        ad.findViewById(R.id.txt_more_yatay).performClick();
        assertNull(shadowOf(ad).getNextStartedActivity());
        assertTrue(server.events.isEmpty());
    }
}
