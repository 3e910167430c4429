/*
 * Drives activity_emf_detector under Robolectric with a fake magnetometer. Each test starts the
 * activity, idles the main looper for 100 ms, sends field vectors in µT through the shadow sensor
 * manager and checks what follows. Only the length of a vector counts as the reading, so bands and
 * bounds depend on magnitude alone.
 */
package com.ralvono.ilyasapps.emfdetector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.*;
import android.os.*;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import o2.g_2;

@RunWith(RobolectricTestRunner.class)
public class EmfDetectorActivityTest {
    private final Sensor magnetometer = SensorBuilder.newBuilder().setType(Sensor.TYPE_MAGNETIC_FIELD).build();
    private ActivityController<activity_emf_detector> controller;
    private activity_emf_detector activity;

    private void start(boolean withMagnetometer) {
        // Registered before setup so the activity can find it; start(false) skips this to reach
        // the path with no sensor.
        if (withMagnetometer) shadowOf(sensorManager()).addSensor(magnetometer);
        controller = Robolectric.buildActivity(activity_emf_detector.class).setup();
        activity = controller.get();
        // Setup alone leaves sensorManager null; the sensor is wired up only during the 100 ms
        // idle that follows.
        assertNull(activity.sensorManager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private SensorManager sensorManager() {
        return RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    }

    private void send(float x, float y, float z) {
        shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{x, y, z}).build());
    }

    private int color(int id) {
        return activity.getResources().getColor(id);
    }

    @Test
    public void measuresFrom100msAfterStart() {
        start(true);
        assertTrue(shadowOf(sensorManager()).hasListener(activity));
        // (30, 40, 0) has length 50 µT. Each axis is shown divided by 100, in gauss, and min, max,
        // progress and text all read 50.
        send(30, 40, 0);
        assertEquals("Bx = 0.3 By = 0.4 Bz = 0", activity.gaussValueX.getText() + " " + activity.gaussValueY.getText() + " " + activity.gaussValueZ.getText());
        assertEquals("Min = 50 , Max = 50", activity.minMaxVal.getText().toString());
        assertEquals(50, activity.progressBar.getProgress());
        assertEquals("50 µT", activity.progressText.getText().toString());
    }

    @Test
    public void intensityWordsAndColoursFollowTheBands() {
        start(true);
        // The values sit on either side of each edge: 59 is Normal and 60 Low, 100 is still Low
        // and 101 Medium, 121 is High and 501 Very High.
        float[] magnitudes = {59, 60, 100, 101, 121, 501};
        String[] words = {"Normal EMF", "Low EMF", "Low EMF", "Medium EMF", "High EMF", "Very High EMF"};
        int[] colours = {R.color.Normal, R.color.Low, R.color.Low, R.color.Medium, R.color.High, R.color.VeryHigh};
        for (int n = 0; n < magnitudes.length; n++) {
            send(magnitudes[n], 0, 0);
            assertEquals(words[n], activity.progressIntensity.getText().toString());
            assertEquals(color(colours[n]), activity.progressIntensity.getCurrentTextColor());
            assertEquals(color(colours[n]), activity.progressText.getCurrentTextColor());
        }
    }

    @Test
    public void minAndMaxFollowTheReadingsFromTheFirst() {
        start(true);
        send(48, 0, 0);
        // The first reading sets both bounds, so min does not sit at an initial 0.
        assertEquals("Min = 48 , Max = 48", activity.minMaxVal.getText().toString());
        send(0, 30, 0);
        // Only the size counts: -60.4 on z gives 60.4, which becomes the new max, while 30 stays
        // the min.
        send(0, 0, -60.4f);
        assertEquals("Min = 30 , Max = 60.4", activity.minMaxVal.getText().toString());
    }

    @Test
    public void chartPlotsEachReadingInTheColourOfItsBand() {
        start(true);
        // The edges are at 60/61 and 90/91: up to 60 is green, 61 to 90 pink and above 90 red. The
        // final 10 turns green again, so the set's one colour follows the newest reading.
        float[] magnitudes = {60, 61, 90, 91, 10};
        int[] colours = {R.color.chart_line_green, R.color.chart_line_pink, R.color.chart_line_pink, R.color.chart_line_red, R.color.chart_line_green};
        for (int n = 0; n < magnitudes.length; n++) {
            send(0, magnitudes[n], 0);
            g_2 set = (g_2) activity.chart.getData().d(0);
            assertEquals(color(colours[n]), (int) set.a.get(0));
            assertEquals(n, set.o.get(n).A, 0);
            assertEquals(magnitudes[n], set.o.get(n).y, 0.001);
        }
        // New readings join the existing set instead of adding new sets.
        assertEquals(1, activity.chart.getData().i.size());
    }

    @Test
    public void alarmSoundsAbove100UntilSoundIsClickedOff() {
        start(true);
        // Exactly 100 stays silent; the tone starts only above 100.
        send(100, 0, 0);
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        send(101, 0, 0);
        assertEquals(android.media.ToneGenerator.TONE_PROP_BEEP2, ShadowToneGenerator.getPlayedTones().get(0).type());
        assertEquals(Duration.ofMillis(500), ShadowToneGenerator.getPlayedTones().get(0).duration());
        activity.soundButton.performClick();
        // (400, 500, 0) is about 640 µT, well over the limit, yet with sound off no tone plays.
        send(400, 500, 0);
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        // A second click turns sound back on, so the same reading plays a tone again.
        activity.soundButton.performClick();
        send(400, 500, 0);
        assertEquals(2, ShadowToneGenerator.getPlayedTones().size());
    }

    @Test
    public void tellsTheUserWhenThereIsNoMagnetometer() {
        start(false);
        assertEquals("This device has no magnetic field sensor", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerAdLoadsOnceTheLayoutIsMeasured() {
        start(true);
        assertSame(activity.adView, ((LinearLayout) activity.findViewById(R.id.adLayout)).getChildAt(0));
        // loadAd was called once layout ran, and this AdView reports any requested ad as loading.
        assertTrue(activity.adView.isLoading());
    }

    @Test
    public void destroyCancelsHandlerWorkAndReleasesTheWakeLock() {
        start(true);
        controller.pause().resume();
        assertEquals(List.of("onResume called", "onPause called", "onResume called"),
                ShadowLog.getLogsForTag("activity_emf_detector").stream().map(l -> l.msg).collect(Collectors.toList()));

        boolean[] ran = {false};
        // Swaps in a test handler and runnable, so the check sees destroy cancel whatever
        // handlerRunnable holds at that time.
        activity.handler = new Handler(Looper.getMainLooper());
        activity.handlerRunnable = () -> ran[0] = true;
        activity.handler.postDelayed(activity.handlerRunnable, 1000);
        activity.wakeLock = activity.getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "emf");
        activity.wakeLock.acquire();
        controller.pause().stop().destroy();
        // Two seconds is past the 1000 ms delay, so the runnable would have run had destroy not
        // removed it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ran[0]);
        assertFalse(activity.wakeLock.isHeld());
        assertFalse(shadowOf(sensorManager()).hasListener(activity));
        assertTrue(activity.isDestroyed());
    }
}
