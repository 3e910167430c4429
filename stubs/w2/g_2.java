package w2;

import android.content.res.Resources;

/** Stand-in for the chart library's utils (see LineChart). */
public class g_2 {
    /** dp to pixels by the display's density. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
