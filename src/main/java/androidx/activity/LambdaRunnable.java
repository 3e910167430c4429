/*
 * Runs a job picked by caseId on target. Case 15 treats target as activity_emf_detector; it fills
 * in the sensor manager, the default sensor of sensorType, the vibrator and a tone generator on
 * the alarm stream at full volume, and only then calls startSensor. Any other caseId does nothing.
 */
package androidx.activity;

import android.content.Context;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

import com.ralvono.ilyasapps.emfdetector.activity_emf_detector;

/** Merged lambda runnables; the int picks the case. */
public final class LambdaRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    public LambdaRunnable(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 15: {
                activity_emf_detector activity = (activity_emf_detector) target;
                activity.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
                // getDefaultSensor gives null when the device has no sensor of that type, and that
                // null is stored as it is.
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
