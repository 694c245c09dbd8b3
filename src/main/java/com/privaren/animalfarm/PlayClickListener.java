package com.privaren.animalfarm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens a screen for the chosen environment with the "GameMode" and "Enviroment" extras: the game
 * screen in play mode here, the other modes in the subclasses.
 */
public class PlayClickListener implements View.OnClickListener {

    public HomeActivity activity;
    public GameMode gameMode;
    public Class<? extends Activity> screen;

    /**
     * Play mode. Subclasses choose the mode and screen through the protected constructor.
     */
    public PlayClickListener(HomeActivity activity) {
        this(activity, GameMode.PLAY, GameActivity.class);
    }

    protected PlayClickListener(HomeActivity activity, GameMode gameMode, Class<? extends Activity> screen) {
        this.activity = activity;
        this.gameMode = gameMode;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra("GameMode", gameMode);
        // Read at click time, so the latest choice is sent, under the "Enviroment" key that the
        // screens read.
        intent.putExtra("Enviroment", activity.environment);
        activity.startActivity(intent);
    }
}
