/*
 * Hooked to adView's view tree, it runs on the first layout pass and sends one empty AdRequest;
 * the banner test sees this as adView.isLoading().
 */
package base;

import android.content.Context;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.AdRequest;

/** Loads the banner once the ad layout has been measured, then stops listening. */
public class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Context context;
    public final BaseActivity activity;

    public AdLayoutListener(Context context, BaseActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Without this removal, every later layout pass would request another ad.
        activity.adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.adView.loadAd(new AdRequest.Builder().build());
    }
}
