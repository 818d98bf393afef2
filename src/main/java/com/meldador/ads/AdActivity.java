/*
 * Shows a full-screen interstitial ad whose kind and data come from the launching intent's extras.
 * A videoType of 0 loads adUrl in a JavaScript-enabled WebView with a close button on top; any
 * other value builds a video screen with portrait and landscape variants, more-info text, a mute
 * button and a player that starts playing once ready. The lifecycle callbacks pause, resume,
 * release and re-layout the player only when videoType is exactly 1. Taps are handed to
 * AdClickListener with a number per view, and the static helpers send ad events and open the click
 * URL in a browser.
 */
package com.meldador.ads;

import adcore.AdActionTask;
import adcore.AdClickListener;
import adcore.AdController;
import adcore.DeviceInfo;
import adcore.JavascriptBridge;
import adcore.MuteClickListener;
import adcore.PlayerEventListener;
import adcore.PlayerFactory;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.Util;

import contextwrap.ContextInstaller;

import network.EventSender;

import playback.PlayerImpl;

import shared.SharedWrapper;

import util.ListItem;

import uyg.yasiniseriffree.com.R;

public class AdActivity extends AppCompatActivity {
    /**
     * Read from the "video" extra; 0 selects the HTML layout and any other value selects the video
     * layout.
     */
    public byte videoType = 0;
    public long adDetailId = 0, adId = 0;
    /**
     * isMuted starts false on each creation; while seekPosition is true,
     * updateLayoutForOrientation leaves both more-info containers as they are.
     */
    public boolean isMuted = false, seekPosition = false;
    /**
     * seekPositionValue is reset to INITIAL_STATE each time the player is prepared in onCreate;
     * orientation holds the value read when the video screen is built.
     */
    public int seekPositionValue=INITIAL_STATE, orientation;
    public static final int INITIAL_STATE = 0;
    /**
     * adUrl is loaded into the WebView, moreTitle is shown on all three more-info labels and
     * clickUrl is opened by openClickUrl; each may be replaced by the extras in onCreate.
     */
    public String adUrl = "", moreTitle = "", clickUrl = "";
    public WebView webView;
    public LinearLayout webViewContainer;
    public FrameLayout portraitButtonBackground;
    public FrameLayout landscapeButtonBackground;
    public FrameLayout portraitMoreContainer;
    public FrameLayout landscapeMoreContainer;
    public RelativeLayout landscapeImageContainer;
    public AppCompatButton portraitCloseButton;
    public AppCompatButton landscapeCloseButton;
    public AppCompatButton webCloseButton;
    public StyledPlayerView playerView;
    public PlayerImpl player;
    /**
     * Refers to this same activity once onCreate sets it; the listeners, the WebView and the
     * static helpers receive it.
     */
    public AdActivity activity;
    public LinearLayout moreLayout;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        ContextInstaller.install(this);
    }

    @Override
    public final void onBackPressed() {
        // The ad is also closed through closeAd, which ends with finish.
        super.onBackPressed();
        closeAd();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before Lollipop, vector drawables loaded from resources need this AppCompat switch.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
        try {
            // requestWindowFeature must run before setContentView, which is why it comes first; a
            // failure here is ignored and the screen keeps its title.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {}

        try {
            // The screen stays on and the status bar is hidden for the whole ad.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {}

        this.activity = this;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // Without extras every field keeps its default, so videoType stays 0 and the HTML layout
        // loads the empty adUrl.
        if (extras != null) {
            videoType = extras.getByte("video");
            adDetailId = extras.getLong("reklam_detay_sirano");
            adId = extras.getLong("reklam_sirano");
            adUrl = extras.getString("reklam_url");
            moreTitle = extras.getString("daha_fazla_baslik");
            clickUrl = extras.getString("reklam_url_click");    
        }

        if (videoType == 0) {
            setContentView(R.layout.interstitial_html_layout);
            try {
                webViewContainer = findViewById(R.id.webViewContainer);
                webViewContainer.removeAllViews();        
                webView = new AdController(activity).getWebView();
                webView = new WebView(activity);
                // The WebView fills its container in both directions.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                webView.setLayoutParams(layoutParams);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl(adUrl);
                // The bridge is exposed to page scripts as the "ok" object.
                webView.addJavascriptInterface(new JavascriptBridge(activity), "ok");
                webViewContainer.addView(webView);
                // The close button is set up last because it attaches to webViewContainer, which
                // must already be found; any exception above skips it without notice.
                setupWebCloseButton();        
            } catch (Exception e) {}
        } else {
            setContentView(R.layout.interstitial_video_layout);

            try {
                seekPosition = false;
                portraitMoreContainer = findViewById(R.id.fra_more_dikey);
                landscapeMoreContainer = findViewById(R.id.fra_more_yatay);
                landscapeImageContainer = findViewById(R.id.fra_img_yatay);        
                portraitButtonBackground = findViewById(R.id.btnBackground_dikey);
                landscapeButtonBackground = findViewById(R.id.btnBackground_yatay);
                // Each AdClickListener gets this activity and a distinct number (0 to 8 across
                // this class) that differs for each tapped view.
                landscapeButtonBackground.setOnClickListener(new AdClickListener(activity, 2));
                landscapeCloseButton = findViewById(R.id.close_button_yatay);
                // Both close buttons use the same close_button drawable.
                landscapeCloseButton.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.close_button));
                landscapeCloseButton.setOnClickListener(new AdClickListener(activity, 3));
                portraitButtonBackground.setOnClickListener(new AdClickListener(activity, 4));
                portraitCloseButton = findViewById(R.id.close_button_dikey);
                portraitCloseButton.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.close_button));
                portraitCloseButton.setOnClickListener(new AdClickListener(activity, 5));

                playerView = findViewById(R.id.player_view);
                moreLayout = findViewById(R.id.layout_more);        
                TextView text_more = findViewById(R.id.txt_more);
                text_more.setText(moreTitle);
                text_more.setOnClickListener(new AdClickListener(activity, 6));
                TextView text_more_yatay = findViewById(R.id.txt_more_yatay);
                text_more_yatay.setText(moreTitle);
                text_more_yatay.setOnClickListener(new AdClickListener(activity, 7));
                TextView text_more_dikey = findViewById(R.id.txt_more_dikey);
                text_more_dikey.setText(moreTitle);        
                text_more_dikey.setOnClickListener(new AdClickListener(activity, 8));
        
                // Portrait selects the portrait layout; every other orientation value, including
                // undefined, takes the landscape branch.
                orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    updateLayoutForOrientation(1);
                    // These visibility calls run after updateLayoutForOrientation, so they apply
                    // whatever seekPosition holds.
                    portraitMoreContainer.setVisibility(View.VISIBLE);
                    landscapeMoreContainer.setVisibility(View.GONE);
                    portraitButtonBackground.setVisibility(View.VISIBLE);
                } else {
                    updateLayoutForOrientation(2);
                    portraitMoreContainer.setVisibility(View.GONE);
                    landscapeMoreContainer.setVisibility(View.VISIBLE);
                }

                isMuted = false;
                ImageView btnMute = findViewById(R.id.btnMute);
                // The mute listener gets the image view it is attached to so it can update it.
                btnMute.setOnClickListener(new MuteClickListener(activity, btnMute, 0));        

                PlayerFactory exoPlayerBuilder = new PlayerFactory(activity);
                // The view is given the player before prepare runs, and the player is set to play
                // as soon as it is ready.
                player = exoPlayerBuilder.get_simpleExoPlayer();
                playerView.setPlayer(player);
                playerView.setKeepScreenOn(true);
                player.setPlayWhenReady(true);
                player.verifyApplicationThread();
                player.core.prepare();
                seekPositionValue = INITIAL_STATE;
                SharedWrapper playerWrapper = new SharedWrapper(13,player);
                // The view is then rebound to a SharedWrapper built around the same player.
                playerView.setPlayer(playerWrapper);
                // Player events go to PlayerEventListener with this activity.
                player.addListener(new PlayerEventListener(activity));
            } catch (Exception e) {}
        }
    }

    @Override
    public final void onDestroy() {
        // The player is released only for videoType 1; setting it to null afterwards stops a
        // second release from running.
        super.onDestroy();    
        if (videoType == 1) {
            try {
                if (player != null) {
                    player.verifyApplicationThread();
                    player.core.release();
                    player = null;
                }
            } catch (Exception e) {}
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing the activity stops playback by clearing play-when-ready; refreshState runs after
        // each change.
        if (videoType == 1) {
            try {
                player.setPlayWhenReady(false);
                player.refreshState();
            } catch (Exception e) {}
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Playback resumes only when the activity returns from the stopped state, since it runs
        // from onRestart; a pause that never reaches onStop leaves the video paused.
        if (videoType == 1) {
            try {
                player.setPlayWhenReady(true);
                player.refreshState();
            } catch (Exception e) {}
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Only the video screen re-lays itself out; an undefined orientation leaves the current
        // layout unchanged.
        if (videoType == 1) {
            int orientation = newConfig.orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                updateLayoutForOrientation(2);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                updateLayoutForOrientation(1);
            }

        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (videoType == 1) {
            // On versions above KitKat the sticky immersive flags hide the navigation and status
            // bars and are applied again each time the window gains focus.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && hasFocus) {
                try {
                    if (Util.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
                    }
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Builds an AdController for this activity and touches its static callback, where a null
     * callback throws and the exception is swallowed, so finish always runs.
     */
    public final void closeAd() {
        new AdController(this);
        try {
            AdController.callback.getClass();
        } catch (Exception e) {}
        finish();
    }

    /**
     * An argument of 1 selects the portrait layout and any other value the landscape one. For
     * example, 2 hides the portrait button background, shows the landscape image and button
     * background, and switches the player to fill mode, while portrait uses fit mode. The
     * more-info containers change only while seekPosition is false, and any exception, such as
     * from an unfound view, is ignored.
     */
    public final void updateLayoutForOrientation(int orientation) {
        try {
            if (orientation == 1) {
                portraitButtonBackground.setVisibility(View.VISIBLE);
                if (!seekPosition) {
                    portraitMoreContainer.setVisibility(View.VISIBLE);
                    landscapeMoreContainer.setVisibility(View.GONE);
                }
                landscapeImageContainer.setVisibility(View.GONE);
                landscapeButtonBackground.setVisibility(View.GONE);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            } else {
                portraitButtonBackground.setVisibility(View.GONE);
                if (!seekPosition) {
                    portraitMoreContainer.setVisibility(View.GONE);
                    landscapeMoreContainer.setVisibility(View.VISIBLE);
                }             
                landscapeImageContainer.setVisibility(View.VISIBLE);
                landscapeButtonBackground.setVisibility(View.VISIBLE);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            }
        } catch (Exception e) {}
    }

    /**
     * Creates the web close button in code and centers it inside the btnBackground frame. The
     * frame uses click code 0 and the button code 1. webViewContainer is asked to draw the frame
     * above its other children before the button is added.
     */
    public final void setupWebCloseButton() {
        FrameLayout buttonBackground = findViewById(R.id.btnBackground);
        buttonBackground.setOnClickListener(new AdClickListener(activity, 0));
        webCloseButton = new AppCompatButton(this, null);
        webCloseButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.close_button));
        FrameLayout.LayoutParams focusLinearButtonParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        webCloseButton.setLayoutParams(focusLinearButtonParams);
        webCloseButton.setOnClickListener(new AdClickListener(activity, 1));
        webViewContainer.bringChildToFront(buttonBackground);
        buttonBackground.addView(webCloseButton);
    }

    /**
     * Sends a "SetAds" event with the session id, the given action, both ad ids, the device
     * language, a fixed "1.0.0" string, the app version and the package name; any failure is
     * ignored and nothing is reported back.
     */
    public static void sendAdEvent(AdActivity adActivity, String action) {
        try
        {
            String language = DeviceInfo.getLanguage(adActivity.activity);
            EventSender eventSender = new EventSender(adActivity.activity);
            eventSender.sendEvent(adActivity.activity, "SetAds",
                    2, String.valueOf(AdController.sessionId), action,
                    String.valueOf(adActivity.adDetailId), String.valueOf(adActivity.adId), language,
                    "1.0.0", DeviceInfo.getAppVersion(adActivity.activity),  adActivity.activity.getApplicationContext().getPackageName(),
                    "", "", new ListItem(11));
        }
        catch (Exception e) {}
    }

    public static void openClickUrl(AdActivity adActivity) {
        // Runs only when clickUrl has non-blank text and the device is online; otherwise nothing
        // happens.
        if(adActivity.clickUrl.trim().length()>0 && DeviceInfo.isOnline(adActivity.activity)) {
            try {
                new AdController(adActivity.activity);
                try {
                    AdController.callback.getClass();
                } catch (Exception e) {}
                // The ad action task is started before the browser, and failures while starting it
                // do not stop the browser from opening.
                new AdActionTask(adActivity, 0).execute();
            } catch (Exception e) {}
            // The browser intent is started outside the try blocks, so its exceptions reach the
            // caller.
            Uri uriUrl = Uri.parse(adActivity.clickUrl);
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            adActivity.startActivity(launchBrowser);
        }
    }


}
