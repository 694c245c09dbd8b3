package com.privaren.animalfarm;

import android.util.Log;

/**
 * Told when the ads SDK has started.
 */
public class AdInitListener {

    public MemoryActivity activity;

    public AdInitListener(MemoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs under the memory screen's tag; it changes no state.
     */
    public void onInitializationComplete() {
        Log.d(activity.tag, "Ads initialised");
    }
}
