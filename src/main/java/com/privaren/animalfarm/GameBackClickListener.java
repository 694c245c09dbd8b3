package com.privaren.animalfarm;

import android.view.View;

/**
 * Stops the sound and leaves the game screen.
 */
public class GameBackClickListener implements View.OnClickListener {

    public GameActivity activity;

    public GameBackClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stop and release the player before finishing, so the sound ends with the screen.
        activity.stopMusic();
        activity.finish();
    }
}
