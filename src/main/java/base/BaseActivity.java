/*
 * Holds the state its subclasses share: the banner, a handler with its posted runnable, a wake
 * lock, and the context set in onCreate.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;

import com.google.android.gms.ads.AdView;

public class BaseActivity extends Activity {
    public AdView adView;
    /**
     * getClass runs on the subclass, so activity_emf_detector logs under that name.
     */
    public String logTag = getClass().getSimpleName();
    public Context context;
    public Handler handler;
    public Runnable handlerRunnable;
    public Runnable pendingTask;
    public PowerManager.WakeLock wakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }
}
