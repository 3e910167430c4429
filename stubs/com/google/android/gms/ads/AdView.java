/*
 * There is no AdListener, so no load callback ever fires, unlike the Mobile Ads SDK's AdView.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad service's banner: it shows nothing and asks no server. */
public class AdView extends View {
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** With no ad server, a requested ad stays loading. */
    public boolean isLoading() {
        return request != null;
    }
}
