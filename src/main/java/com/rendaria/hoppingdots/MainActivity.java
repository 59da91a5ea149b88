/*
 * Hosts the libGDX game in an Android activity and provides the services the game calls through
 * AndroidInterface: a banner ad, the store page, and a network check. onCreate wraps the game view
 * in a RelativeLayout and places the banner over its top-right corner, starting hidden. showAd
 * only posts a message, and the Handler does the view work on the main thread. adView is assigned
 * in onCreate, so every method that touches it needs onCreate to have run first.
 */
package com.rendaria.hoppingdots;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends AndroidApplication implements AndroidInterface {
    private AdView adView;
    /**
     * Used as Message.what values, so one Handler can tell a show request from a hide request.
     */
    private final int SHOW_ADS = 1;
    private final int HIDE_ADS = 0;

    /**
     * This field is initialized while the activity is constructed on the main thread, so the
     * no-argument Handler binds to that thread's looper. Ad views are therefore only changed
     * there.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_ADS: {
                    // A new AdRequest is made on each show, so every show asks for a fresh ad.
                    AdRequest adRequest = new AdRequest();
                    adView.loadAd(adRequest);
                    adView.setVisibility(View.VISIBLE);
                }
                    break;
                case HIDE_ADS: {
                    // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
                    // Loading is also stopped.
                    adView.setVisibility(View.GONE);
                    adView.stopLoading();
                }
                    break;
            }
        }
    };

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is called at the end of
        // this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useGL20 = false;
        config.useAccelerometer = false;
        config.useCompass = false;

        // initializeForView returns the game view instead of setting it as content, so it can be
        // wrapped in the layout with the banner.
        View gameView = initializeForView(new App(this), config);

        // ads
        adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        RelativeLayout layout = new RelativeLayout(this);
        // The game view is added first and the banner second, so the banner draws on top of the
        // game.
        layout.addView(gameView);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(adView, adParams);
        // This only posts HIDE_ADS, which runs after onCreate returns, so the banner never shows
        // before the game asks for it.
        showAd(false);
        setContentView(layout);
    }

    @Override
    public void onDestroy() {
        // The ad view is released before the activity is torn down by super.onDestroy().
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void showAd(boolean show) {
        handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
    }

    @Override
    public void openMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(
                Uri.parse("market://details?id=com.rendaria.hoppingdots"));
        // NEW_TASK opens the store in its own task, and CLEAR_TOP clears any activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public boolean isAdReady() {
        return adView.isReady();
    }

    @Override
    public boolean isConnected() {
        // Returns true on the first WIFI or MOBILE entry that is both connected and available.
        // Other network types are ignored, and a null manager gives false.
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        if(null != cm){
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            for(NetworkInfo ni : netInfo){
                if(ni.getTypeName().equalsIgnoreCase("WIFI"))
                if(ni.isConnected() && ni.isAvailable())
                    return true;
                if(ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if(ni.isConnected() && ni.isAvailable())
                        return true;
            }
        }
        return false;
    }
}
