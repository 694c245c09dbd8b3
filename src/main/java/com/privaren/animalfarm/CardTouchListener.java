package com.privaren.animalfarm;

import android.view.MotionEvent;
import android.view.View;

/**
 * The listener of turned tiles, and of the whole board while a pair is checked: it turns nothing.
 */
public class CardTouchListener implements View.OnTouchListener {

    public MemoryActivity activity;

    public CardTouchListener(MemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Consumes every touch, so a turned tile or a blocked board never turns.
        return true;
    }
}
