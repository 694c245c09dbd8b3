package com.privaren.animalfarm;

import android.view.View;

/**
 * Chooses the farm, which is free: marks only the farm button as pressed and redraws.
 */
public class FarmClickListener implements View.OnClickListener {

    public HomeActivity activity;

    public FarmClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.environment = Environment.FARM;
        // Exactly one environment button shows pressed, so the other two are reset.
        activity.farmButton.setBackground(activity.getDrawable(R.drawable.env_button_pressed));
        activity.savanaButton.setBackground(activity.getDrawable(R.drawable.env_button));
        activity.forestButton.setBackground(activity.getDrawable(R.drawable.env_button));
        // Runs after the field changes, so the background matches FARM.
        activity.updateBackground();
    }
}
