// Stand-in for the AdMob SDK's AdView: a plain banner of its size; no network.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private final AdSize size;
    private boolean ready;

    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        this.size = size;
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
    }

    /**
     * Marks the view ready at once without fetching anything; the AdMob view is ready only once an
     * ad arrives.
     */
    public void loadAd(AdRequest request) {
        ready = true;
    }

    public void stopLoading() {
        ready = false;
    }

    public void destroy() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }
}
