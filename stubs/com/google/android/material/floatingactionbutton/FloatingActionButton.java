/*
 * Extends Button, whereas Material's extends ImageButton.
 */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for Material's floating action button: a plain button (the layout gives its word).
 * Material is served only as an AAR that needs many AndroidX AARs and generated R classes.
 */
public class FloatingActionButton extends Button {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
