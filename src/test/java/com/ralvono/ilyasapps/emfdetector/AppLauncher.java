/*
 * Launches the app's launcher activity under Robolectric, feeds it the magnetometer readings given
 * in the "readings" system property, and prints what each reading puts on screen. It then saves
 * the final screen as a PNG. With the property empty no magnetometer is registered, so the run
 * prints the toast instead. The main looper is advanced by hand after start and after each event,
 * since nothing queued on it runs otherwise.
 */
package com.ralvono.ilyasapps.emfdetector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.hardware.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

/** Starts the app on Robolectric's phone; see the README. Readings are "x,y,z;x,y,z" in µT. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String readings = System.getProperty("readings", "").trim();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor magnetometer = SensorBuilder.newBuilder().setType(Sensor.TYPE_MAGNETIC_FIELD).build();
        // This must happen before the activity is built, because its startup looks up the default
        // magnetometer.
        if (!readings.isEmpty()) shadowOf(sensorManager).addSensor(magnetometer);

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Takes the first launcher match; if there is none, get(0) throws.
        String name = context.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        // 100 ms covers the deferred sensor setup, the same wait that EmfDetectorActivityTest
        // uses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        if (readings.isEmpty()) System.out.println("Told the user: " + ShadowToast.getTextOfLatestToast());

        // For "30,40,0;0,0,-60.4" this loops twice, and the first pass prints "50 µT" among its
        // texts.
        for (String reading : readings.isEmpty() ? new String[0] : readings.split(";")) {
            String[] xyz = reading.split(",");
            float[] values = new float[3];
            // A reading with fewer than three values throws ArrayIndexOutOfBoundsException; a
            // value that is not a number throws NumberFormatException.
            for (int n = 0; n < 3; n++) values[n] = Float.parseFloat(xyz[n].trim());
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, values).build());
            // Drains the main looper so that anything the event queued runs before the views are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder line = new StringBuilder("Reading " + reading + ":");
            for (int id : new int[]{R.id.gaussValueX, R.id.gaussValueY, R.id.gaussValueZ, R.id.minMaxVal, R.id.progressText, R.id.progressIntensity})
                line.append(' ').append(((TextView) activity.findViewById(id)).getText()).append(" |");
            System.out.println(line + " bar " + ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress() + " of 200");
        }

        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode is what makes this draw real pixels rather than leave a blank
        // bitmap.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/emf-detector.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/emf-detector.png");
    }
}
