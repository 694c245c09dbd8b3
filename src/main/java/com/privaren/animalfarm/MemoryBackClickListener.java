package com.privaren.animalfarm;

import android.view.View;

/**
 * Stops the sound and leaves the memory game.
 */
public class MemoryBackClickListener implements View.OnClickListener {

    public MemoryActivity activity;

    public MemoryBackClickListener(MemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stops the sound first, so a pair's sound doesn't outlast the screen.
        activity.stopMusic();
        activity.finish();
    }
}
