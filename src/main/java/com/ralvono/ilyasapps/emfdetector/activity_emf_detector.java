/*
 * Shows live magnetometer readings. Each sensor event gives three axis values and their magnitude
 * in µT, which drive the gauss labels, the running min/max, a progress bar, an intensity label and
 * color, a new chart point whose line color follows the strength, and an optional beep or
 * vibration above 100 µT. onCreate binds the views, sets up the ad container, posts updateRunnable
 * once and installs empty chart data. startSensor registers the activity as listener and needs
 * sensor and sensorManager set first. stopSensor, called from onDestroy, removes handler
 * callbacks, releases the wake lock and unregisters. The chart's data set is created on the first
 * reading, and minValue/maxValue persist across events.
 */
package com.ralvono.ilyasapps.emfdetector;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.LambdaRunnable;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.google.android.material.datepicker.LambdaClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import o2.e_2;
import o2.f_2;
import o2.g_2;

import utils.FormatUtils;
import utils.AppUtils;

import base.AdLayoutListener;
import base.BaseActivity;

/**
 * Implements SensorEventListener so registerListener in startSensor delivers readings to
 * onSensorChanged; handler, wakeLock, handlerRunnable, pendingTask, context, adView and logTag are
 * not declared here and come from BaseActivity.
 */
public class activity_emf_detector extends BaseActivity implements SensorEventListener {
    public final String tag = "activity_emf_detector";
    public final int sensorType = Sensor.TYPE_MAGNETIC_FIELD;
    public TextView gaussValueX, gaussValueY, gaussValueZ, minMaxVal;
    public ProgressBar progressBar;
    public TextView progressText, progressIntensity;
    public SensorManager sensorManager;
    public Sensor sensor;
    public LineChart chart;
    public FloatingActionButton soundButton;
    public boolean vibrateEnabled = false;
    public boolean soundEnabled = true;
    /**
     * Only magnitudes strictly above this value, in µT, trigger the vibration and tone, so a
     * reading of exactly 100 does not.
     */
    public final int alarmThreshold = 100;
    public Vibrator vibrator;
    public ToneGenerator toneGenerator;
    /**
     * Both start at -0.0; a magnitude is never negative, so the min check in updateReadings cannot
     * fire on the first event, and the == 0.0 test, true for -0.0, then seeds minValue with that
     * reading.
     */
    public Double minValue = -0.0;
    public Double maxValue = -0.0;
    public static final int DEFAULT_VALUE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emf_detector);
        gaussValueX = findViewById(R.id.gaussValueX);
        gaussValueY = findViewById(R.id.gaussValueY);
        gaussValueZ = findViewById(R.id.gaussValueZ);
        minMaxVal     = findViewById(R.id.minMaxVal);
        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.progressText);
        progressIntensity = findViewById(R.id.progressIntensity);
        soundButton = findViewById(R.id.btn_sound);
        gaussValueX.setText("");
        gaussValueY.setText("");
        gaussValueZ.setText("");
        minMaxVal.setText("");

        soundButton.setOnClickListener(new LambdaClickListener(4, this));

        try {
            LinearLayout adLayout = findViewById(R.id.adLayout);
            adLayout.removeAllViews();
            adLayout.addView(adView = new AdView(this));
            ViewTreeObserver vto = adLayout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new AdLayoutListener(this, this));
        } catch (Exception e) {
            AppUtils.logException(logTag, e);
        }

        // Posted once, 100 ms after creation, on a Handler bound to the creating thread's looper;
        // each setup block has its own try, so a failure in the ads, the posting or the chart
        // setup does not skip the others.
        try {
            new Handler().postDelayed(updateRunnable, 100);
        } catch (Exception e) {
            AppUtils.logException(tag, e);
        }
        try {
            // The chart starts with an empty data object and no data set; updateChart creates the
            // set on the first reading.
            chart = findViewById(R.id.chart);
            chart.getDescription().a = false;
            chart.getAxisLeft().o = true;
            chart.getXAxis().o = false;
            chart.getXAxis().q = true;
            chart.getAxisRight().a = false;
            chart.getLegend().a = false;

            chart.getXAxis().e = Color.WHITE;
            chart.getAxisLeft().e = Color.WHITE;

            // Empty line data with unset bounds
            f_2 lineData = new f_2();
            lineData.a = -Float.MAX_VALUE;
            lineData.b = Float.MAX_VALUE;
            lineData.c = -Float.MAX_VALUE;
            lineData.d = Float.MAX_VALUE;
            lineData.e = -Float.MAX_VALUE;
            lineData.f = Float.MAX_VALUE;
            lineData.g = -Float.MAX_VALUE;
            lineData.h = Float.MAX_VALUE;
            lineData.i = new ArrayList<>();
            chart.setData(lineData);
            chart.invalidate();
        } catch (Exception e) {
            AppUtils.logException(tag, e);
        }
    }


    public final LambdaRunnable updateRunnable = new LambdaRunnable(15, this);

    public final void startSensor() {
        try {
            // Registration happens only when a sensor exists; otherwise
            // AppUtils.onSensorUnavailable is called with the inherited context and nothing is
            // registered.
            if (sensor != null) {
                sensor.getMaximumRange();
                // ProgressBar clamps progress to its max, so any magnitude of 200 µT or more shows
                // as a full bar.
                progressBar.setMax(200);
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }else
                AppUtils.onSensorUnavailable(context);

        } catch (Exception e) {
            AppUtils.logException(tag, e);
        }
    }

    /**
     * Adds one point per call; nothing happens when the chart has no data object, and any
     * exception, including a null chart after failed setup, is only logged.
     */
    public final void updateChart(float magneticFieldValue) {
        try {
            f_2 data = chart.getData();
            if (data != null) {
                g_2 set = (g_2) data.d(0);
                // On the first reading the set is built by createDataSet, passed to c and appended
                // to the data's list i.
                if (set == null) {
                    set = createDataSet();
                    data.c(set);
                    data.i.add(set);
                }

                // Line color depends on the field strength
                int lineColor;
                // These thresholds differ from the intensity bands in onSensorChanged: 75 µT draws
                // pink here but is labelled Low EMF there, and 95 µT draws red while still Low
                // EMF. The last else is reached only for NaN.
                if (magneticFieldValue <= 60f)
                    lineColor = getResources().getColor(R.color.chart_line_green);
                else if (magneticFieldValue <= 90f)
                    lineColor = getResources().getColor(R.color.chart_line_pink);
                else if (magneticFieldValue > 90f)
                    lineColor = getResources().getColor(R.color.chart_line_red);
                else
                    lineColor = getResources().getColor(R.color.chart_line_green);


                f_2 chartData = chart.getData();
                if (chartData != null) {
                    o2.d_2 dataSet = chartData.d(0);
                    if (dataSet instanceof g_2) {
                        g_2 lineDataSet = (g_2) dataSet;
                        // List a is emptied and given the single lineColor, so each reading
                        // replaces the color rather than adding another.
                        if (lineDataSet.a == null)
                            lineDataSet.a = new ArrayList<>();
                        else lineDataSet.a.clear();

                        lineDataSet.a.add(lineColor);
                        chart.invalidate();
                    }
                }

                // The x value is the size of the set's list o, read before the entry is passed to
                // data.a; with 3 items already there, the new point gets x = 3.
                float xVal = set.o.size();
                e_2 entry = new e_2();
                entry.z = null;
                entry.y = magneticFieldValue;
                entry.A = xVal;
                data.a(entry);
                data.b();
                chart.d();
                // Limits the visible span to 50 x units, so once more points exist only a 50-unit
                // window is on screen.
                chart.setVisibleXRangeMaximum(50);
                chart.g(data.e());
            }
        } catch (Exception e) {
            AppUtils.logException(tag, e);
        }
    }

    /**
     * Starts the set with an empty list o and extreme sentinel bounds; several fields are assigned
     * more than once, and the last assignment wins.
     */
    public final g_2 createDataSet() {
        g_2 lineDataSet = new g_2();
        lineDataSet.a = null;
        lineDataSet.b = null;
        lineDataSet.c = "DataSet";
        lineDataSet.d = 1;
        lineDataSet.e = true;
        lineDataSet.g = 3;
        lineDataSet.h = Float.NaN;
        lineDataSet.i = Float.NaN;
        lineDataSet.j = true;
        lineDataSet.k = true;
        lineDataSet.l = new w2.c_2(0);
        lineDataSet.m = 17f;
        lineDataSet.n = true;

        // These lists replace the nulls set above; the color put in a here is later cleared and
        // replaced by the green resource color.
        lineDataSet.a = new ArrayList<>();
        lineDataSet.b = new ArrayList<>();
        lineDataSet.a.add(Color.rgb(140, 234, 255));
        lineDataSet.b.add(Color.BLACK);

        lineDataSet.c = "Metal Detector";
        lineDataSet.o= new ArrayList<>();
        lineDataSet.p = -Float.MAX_VALUE;
        lineDataSet.q = Float.MAX_VALUE;
        lineDataSet.r = -Float.MAX_VALUE;
        lineDataSet.s = Float.MAX_VALUE;

        if (!lineDataSet.o.isEmpty()) {
            lineDataSet.p = -Float.MAX_VALUE;
            lineDataSet.q = Float.MAX_VALUE;
            lineDataSet.r = -Float.MAX_VALUE;
            lineDataSet.s = Float.MAX_VALUE;

            for (e_2 entry : lineDataSet.o) lineDataSet.a(entry);
        }
        lineDataSet.t = Color.rgb(255, 187, 115);
        lineDataSet.u = true;
        lineDataSet.v = true;
        lineDataSet.w = 0.5f;
        lineDataSet.w =  w2.g_2.c(0.5f);
        Color.rgb(140, 234, 255);
        lineDataSet.x = 2.5f;
        lineDataSet.y = 1;
        lineDataSet.z = null;
        lineDataSet.A = -1;
        lineDataSet.B = 8f;
        lineDataSet.C = 4f;
        lineDataSet.D = 0.2f;
        lineDataSet.E = true;
        lineDataSet.F = true;

        // z ends as a one-element list holding rgb(140, 234, 255), replacing the earlier null.
        lineDataSet.z = new ArrayList<>();
        lineDataSet.z.clear();
        lineDataSet.z.add(Color.rgb(140, 234, 255));

        // These override the earlier x of 2.5f and E of true.
        lineDataSet.x = w2.g_2.c(1f);
        lineDataSet.E = false;

        // The final list a holds only chart_line_green, the same color updateChart picks for
        // readings up to 60 µT.
        int color = getResources().getColor(R.color.chart_line_green);
        if (lineDataSet.a == null)
            lineDataSet.a = new ArrayList<>();
        else lineDataSet.a.clear();
        lineDataSet.a.add(color);
        lineDataSet.D = 0.2f;
        lineDataSet.j = false;
        return lineDataSet;
    }

    /**
     * Each step is guarded for null so it can run after a failed setup; the finally block clears
     * handler, pendingTask and handlerRunnable even if a step throws, so a second call skips the
     * callback removal.
     */
    public final void stopSensor() {
        try {
            if (handler != null) {
                handler.removeCallbacks(handlerRunnable);
                // Passing null removes every pending callback and message on this handler, not
                // only handlerRunnable.
                handler.removeCallbacksAndMessages(null);
            }
            if (wakeLock != null)
                wakeLock.release();
            if (sensorManager != null)
                sensorManager.unregisterListener(this);
        } catch (Exception e) {
            AppUtils.logException(tag, e);
        } finally {
            handler = null;
            pendingTask = null;
            handlerRunnable = null;
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateReadings(float x, float y, float z, double magnitude) {
        // Android reports TYPE_MAGNETIC_FIELD in microtesla, and 1 µT is 0.01 gauss, so 45 µT on
        // an axis shows as 0.45.
        gaussValueX.setText("Bx = " + FormatUtils.format(x * 0.01));
        gaussValueY.setText("By = " + FormatUtils.format(y * 0.01));
        gaussValueZ.setText("Bz = " + FormatUtils.format(z * 0.01));
        // Min/max track the magnitude in µT, not gauss. Trace: a first reading of 50 sets max to
        // 50 and, through the zero test, min to 50; a following 45 lowers min to 45. A reading of
        // exactly 0 lets the next reading reset min.
        if (magnitude < minValue) minValue = magnitude;
        if (magnitude > maxValue) maxValue = magnitude;
        if (minValue == 0.0) minValue = magnitude;
        minMaxVal.setText("Min = " + FormatUtils.format(minValue) + " , Max = " + FormatUtils.format(maxValue));
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onSensorChanged(SensorEvent event) {
        try {
            // Events from other sensor types are ignored; values[0], [1] and [2] are the x, y and
            // z field components in µT.
            if (event.sensor.getType() != sensorType) return;
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // The magnitude is the Euclidean length: x=30, y=40, z=0 gives 50 µT, shown as Normal
            // EMF with a green chart line and no alarm.
            double magnitude = Math.sqrt(x * x + y * y + z * z);
            updateReadings(x, y, z, magnitude);
            updateChart((float) magnitude);
            // The int cast truncates, so 59.9 shows as 59 in both the bar and the text.
            progressBar.setProgress((int) magnitude);
            progressText.setText((int) magnitude + " µT");

            String intensityText = "Low";
            int color = AppUtils.getColor(context, R.color.Normal);
            // Bands: below 60 Normal, 60 to 100 Low, above 100 and below 120 Medium, 120 up to 500
            // High, 500 and above Very High. Any finite value matches exactly one branch, while
            // NaN matches none and keeps the initial "Low" with the Normal color.
            if (magnitude < 60) {
                intensityText = "Normal EMF";
                color = AppUtils.getColor(context, R.color.Normal);

            } else if (magnitude <= 100) {
                intensityText = "Low EMF";
                color = AppUtils.getColor(context, R.color.Low);

            } else if (magnitude > 100 && magnitude < 120) {
                intensityText = "Medium EMF";
                color = AppUtils.getColor(context, R.color.Medium);

            } else if (magnitude >= 120 && magnitude < 500) {
                intensityText = "High EMF";
                color = AppUtils.getColor(context, R.color.High);

            } else if (magnitude >= 500) {
                intensityText = "Very High EMF";
                color = AppUtils.getColor(context, R.color.VeryHigh);
            }
            progressIntensity.setText(intensityText);
            progressIntensity.setTextColor(color);
            progressText.setTextColor(color);
            // If vibrator or toneGenerator was never set, the exception is caught here and logged,
            // and the labels already updated stay. With the initial flags, 110 µT beeps for 500 ms
            // but does not vibrate.
            try {
                if (vibrateEnabled && magnitude > alarmThreshold) {
                    vibrator.vibrate(100); // Vibrate for 100 milliseconds
                }
                if (soundEnabled && magnitude > alarmThreshold) {
                    toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP2, 500); // Play tone for 500 milliseconds
                }
            } catch (Exception e) {
                AppUtils.logException(tag, e);
            }
        } catch (Exception e) {
            AppUtils.logException(tag, e);
        }
    }


    @Override
    public final void onDestroy() {
        try {
            // stopSensor catches its own failures, so this catch only sees errors from
            // super.onDestroy.
            stopSensor();
            super.onDestroy();
        } catch (Exception e) {
            AppUtils.logException(this.tag, e);
        }
    }

    @Override
    public final void onPause() {
        // Only logs; the listener stays registered while paused, because in this class it is
        // unregistered only in stopSensor.
        AppUtils.log(this.tag, "onPause called");
        super.onPause();
    }

    @Override
    public final void onResume() {
        try {
            // Only logs before super.onResume; startSensor is not called here.
            AppUtils.log(this.tag, "onResume called");
        } catch (Exception e) {
            AppUtils.logException(this.tag, e);
        }
        super.onResume();
    }
}
