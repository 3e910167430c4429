/*
 * Small Android helpers: debug and error logging, colour lookup from resources, and the long toast
 * shown when there is no magnetometer.
 */
package utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class AppUtils {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logException(String tag, Exception e) {
        // String.valueOf turns a null message into the text "null".
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static int getColor(Context context, int colorId) {
        return context.getResources().getColor(colorId);
    }

    public static void onSensorUnavailable(Context context) {
        Toast.makeText(context, "This device has no magnetic field sensor", Toast.LENGTH_LONG).show();
    }
}
