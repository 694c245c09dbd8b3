package com.privaren.animalfarm;

import android.content.DialogInterface;

/**
 * The win dialog's OK: starts a new game in the same environment.
 */
public class RestartDialogListener implements DialogInterface.OnClickListener {

    public MemoryActivity activity;

    public RestartDialogListener(MemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The same intent restarts the game, so the mode and environment extras carry over. The
        // old screen then finishes.
        activity.startActivity(activity.getIntent());
        activity.finish();
    }
}
