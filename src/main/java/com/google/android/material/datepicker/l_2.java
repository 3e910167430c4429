package com.google.android.material.datepicker;

import android.view.View;

import com.ralvono.ilyasapps.emfdetector.activity_emf_detector;

/** Merged lambda click listeners; the int picks the case. */
public final class l_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public l_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 4: {
                activity_emf_detector activity = (activity_emf_detector) b;
                activity.soundEnabled = !activity.soundEnabled;
                return;
            }
            default:
        }
    }
}
