/*
 * Draws only set 0's entries as one stroked path stretched to fill the view, with the top padded
 * by a tenth. The Component settings are kept but never drawn, and there is no touch, zoom or
 * animation, unlike MPAndroidChart's LineChart.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import o2.e_2;
import o2.f_2;
import o2.g_2;

/**
 * Stand-in for the chart library's line chart, which no registry here serves and whose members
 * the app calls under letter names (o2, w2 hold the rest). It draws data set 0's visible entries
 * as one line in the set's colour and width; no axes, labels or legend.
 */
public class LineChart extends View {
    /** A description, axis or legend: a enabled, e text colour, o and q drawing flags. */
    public static class Component {
        public boolean a = true, o, q;
        public int e;
    }

    private final Component description = new Component(), xAxis = new Component(),
            axisLeft = new Component(), axisRight = new Component(), legend = new Component();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private f_2 data;
    private float visibleRange = Float.MAX_VALUE;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public Component getDescription() {
        return description;
    }

    public Component getXAxis() {
        return xAxis;
    }

    public Component getAxisLeft() {
        return axisLeft;
    }

    public Component getAxisRight() {
        return axisRight;
    }

    public Component getLegend() {
        return legend;
    }

    public void setData(f_2 data) {
        this.data = data;
    }

    public f_2 getData() {
        return data;
    }

    /** Takes in changed data. */
    public void d() {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleRange = range;
    }

    /** Moves the view towards x; this chart always shows the newest entries. */
    public void g(float x) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        g_2 set = data == null ? null : (g_2) data.d(0);
        if (set == null || set.o.isEmpty()) return;
        List<e_2> shown = new ArrayList<>();
        float maxY = 0;
        for (e_2 entry : set.o) {
            if (entry.A <= data.c - visibleRange) continue;
            shown.add(entry);
            maxY = Math.max(maxY, entry.y);
        }
        float minX = shown.get(0).A, maxX = shown.get(shown.size() - 1).A;
        float xScale = maxX > minX ? getWidth() / (maxX - minX) : 0;
        float yScale = maxY > 0 ? (getHeight() - set.x) / (maxY * 1.1f) : 0;
        Path path = new Path();
        for (int n = 0; n < shown.size(); n++) {
            float px = (shown.get(n).A - minX) * xScale, py = getHeight() - set.x / 2 - shown.get(n).y * yScale;
            if (n == 0) path.moveTo(px, py); else path.lineTo(px, py);
        }
        paint.setColor(set.a.get(0));
        paint.setStrokeWidth(set.x);
        canvas.drawPath(path, paint);
    }
}
