/*
 * Handles a click by caseId: case 4 flips the target activity's soundEnabled flag, and other ids
 * ignore the click.
 */
package com.google.android.material.datepicker;

import android.view.View;

import com.ralvono.ilyasapps.emfdetector.activity_emf_detector;

/** Merged lambda click listeners; the int picks the case. */
public final class LambdaClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public LambdaClickListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 4: {
                activity_emf_detector activity = (activity_emf_detector) target;
                // This toggles rather than sets, so two clicks bring back the starting value.
                activity.soundEnabled = !activity.soundEnabled;
                return;
            }
            default:
        }
    }
}
