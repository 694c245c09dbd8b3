package com.privaren.animalfarm;

import android.util.Log;

/**
 * Told that the memory screen's banner did not load.
 */
public class MemoryAdListener {

    public MemoryActivity activity;

    public MemoryAdListener(MemoryActivity activity) {
        this.activity = activity;
    }

    /**
     * The error code is only logged; the game goes on without the banner.
     */
    public void onAdFailedToLoad(int errorCode) {
        Log.d(activity.tag, "Ad failed to load: " + errorCode);
    }
}
