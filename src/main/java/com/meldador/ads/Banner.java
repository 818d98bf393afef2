/*
 * A LinearLayout that loads a banner ad through loadAd. The call makes sure a listener exists,
 * marks the device as a test device when its id appears in the request, and stores the request's
 * app id in the "com.mobilerek.ads.Settings" preferences. When online and an id is stored, it
 * resets two stored values, starts a LocationClient if fine location is granted, builds an AdView
 * and, three seconds later, runs an e_2 task that receives this banner. Every failure path ends in
 * the listener's onAdFailedToLoad.
 */
package com.meldador.ads;

import adcore.BannerAdListener;
import adcore.DeviceInfo;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.media.session.h_2;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.e_2;
import androidx.activity.f;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import location.LocationClient;

import request.AdRequest;

import util.ListItem;

public class Banner extends LinearLayout{
    public Context context;
    public AdView adView;
    public String testDeviceId = "";
    /**
     * Static, so all banners share it; each loadAd resets it to 0 before checking the device.
     */
    public static byte isTestDevice = (byte) 0;
    public BannerAdListener bannerAdListener = null;
    public final ArrayList testDeviceIds = new ArrayList();
    /**
     * Used whenever no listener has been supplied, so the later calls always have a target.
     */
    public final ListItem defaultListener = new ListItem(13);
    
    public void setListener(BannerAdListener listener) {
        // A null argument never clears an existing listener; it only installs the default when
        // none is set yet.
        if (listener != null) {
            bannerAdListener = listener;
        } else if(bannerAdListener == null) {
            bannerAdListener = defaultListener;
        }
    }

    public void setBannerAdListener(BannerAdListener listener) {
        // Same rule as setListener, with any exception ignored.
        try {
            if (listener != null) {
                bannerAdListener = listener;
            }
            else if(bannerAdListener == null) {
                bannerAdListener = defaultListener;
            }
        } catch (Exception e) {}
    }

    public final void loadAd(AdRequest classAdRequest) {
        Context context = this.context;
        try {
            // Guarantees a listener before any of the calls below use it.
            if (bannerAdListener != null) {
                bannerAdListener = bannerAdListener;
            }
            else if (bannerAdListener == null) {
                bannerAdListener = defaultListener;
            }
        } catch (Exception e) {}
        try {
            isTestDevice = 0;
            // A null id makes trim throw, and the outer catch reports that as a failure.
            this.testDeviceId = h_2.B(context);
            if (this.testDeviceId.trim().length() > 0) {
                Log.d("MeldaDor", String.format("addTestDevice (%s)", this.testDeviceId));
            }
            this.testDeviceIds.clear();
            // The request's test device list is copied into this banner's list, replacing the
            // previous contents.
            this.testDeviceIds.addAll((ArrayList) classAdRequest.testDevices);
            for(int i=0; i<this.testDeviceIds.size();i++) {
                // An exact string match with any listed id marks this device as a test device.
                if(this.testDeviceId.equals(this.testDeviceIds.get(i))) {
                    isTestDevice = (byte)1;
                    break;
                }
            }

            try {
                // A value that is not a String throws and is ignored, leaving the previously
                // stored id. A null id is stored as a removal, so the read below returns "" and
                // the load fails.
                String applicationId = (String) classAdRequest.appId;
                SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences("com.mobilerek.ads.Settings", 0).edit();
                sharedPreferencesEditor.putString("banner_app_id", applicationId);
                sharedPreferencesEditor.apply();
            } catch (Exception e) {}

            bannerAdListener.getClass();
            if (DeviceInfo.isOnline(context)) {
                String bannerId = context.getSharedPreferences("com.mobilerek.ads.Settings", 0).getString("banner_app_id", "");
                // An empty stored id fails the load at once, with no AdView created.
                if (bannerId.length() == 0) {
                    bannerAdListener.onAdFailedToLoad();
                    return;
                }
                SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences("com.mobilerek.ads.Settings", 0).edit();
                // Each of the two values is reset to "0" with its own editor and apply call.
                sharedPreferencesEditor.putString("set_enlem", "0");
                sharedPreferencesEditor.apply();
                sharedPreferencesEditor = context.getSharedPreferences("com.mobilerek.ads.Settings", 0).edit();
                sharedPreferencesEditor.putString("set_boylam", "0");
                sharedPreferencesEditor.apply();
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // The client is created only while fine location permission is granted and is
                    // not kept.
                    new LocationClient(context);
                }
                this.adView = new AdView(context,null);
                // The AdView gets a transparent background and fills the width with content
                // height; it is not added to this layout here.
                this.adView.setBackgroundColor(0);
                this.adView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
                // A Handler with no arguments binds to the calling thread's Looper, so loadAd has
                // to run on a thread that has one; the task runs after 3000 ms.
                final Handler handler = new Handler();
                handler.postDelayed(new e_2(4, this), 3000);
            } else {
                bannerAdListener.onAdFailedToLoad();
            }
        } catch (Exception e) {
            // The exception message, which may be null, goes to reportFailure.
            reportFailure(e.getMessage());
        }
    }

    public void reportFailure(String msg) {
        try {
            BannerAdListener listener = bannerAdListener;
            // The message is first passed to f.t, then the listener is told the load failed; any
            // exception in either call is ignored.
            f.t(msg);
            listener.onAdFailedToLoad();
        } catch (Exception e) {}
    }

    public Banner(Context context) {
        super(context, null);
        // The context is kept for loadAd, which uses it for preferences, permissions and the
        // AdView.
        this.context = context;
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

}
