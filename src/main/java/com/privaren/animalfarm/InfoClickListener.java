/*
 * Starts InfoActivity from the home screen with an explicit intent and no extras, unlike the game
 * buttons, which pass mode and environment.
 */
package com.privaren.animalfarm;

import android.content.Intent;
import android.view.View;

/**
 * Opens the credits screen.
 */
public class InfoClickListener implements View.OnClickListener {

    public HomeActivity activity;

    public InfoClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, InfoActivity.class));
    }
}
