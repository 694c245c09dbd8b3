package com.privaren.animalfarm;

import android.widget.ImageView;

/**
 * Turns the two tiles of a mismatch face down again, then lets the face-down tiles be turned.
 */
public class MismatchRunnable implements Runnable {

    public MemoryActivity activity;

    public MismatchRunnable(MemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both views are set by the time a mismatch is found. Each turns face down and unselected.
        for (ImageView tile : new ImageView[]{activity.firstView, activity.secondView}) {
            tile.setImageDrawable(activity.getDrawable(R.drawable.question));
            tile.setSelected(false);
        }
        // Last, so the tiles are already down before touches are allowed again.
        activity.resetTiles();
    }
}
