package androidx.activity;

import android.content.Context;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

import com.ralvono.ilyasapps.emfdetector.activity_emf_detector;

/** Merged lambda runnables; the int picks the case. */
public final class d_2 implements Runnable {
    public final int a;
    public final Object b;

    public d_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (a) {
            case 15: {
                activity_emf_detector activity = (activity_emf_detector) b;
                activity.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
                activity.sensor = activity.sensorManager.getDefaultSensor(activity.sensorType);
                activity.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                activity.toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
                activity.startSensor();
                return;
            }
            default:
        }
    }
}
