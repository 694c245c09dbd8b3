/*
 * Closes InfoActivity when its back button is clicked; finishing removes it from the back stack.
 */
package com.privaren.animalfarm;

import android.view.View;

/**
 * Leaves the credits screen.
 */
public class InfoBackClickListener implements View.OnClickListener {

    public InfoActivity activity;

    public InfoBackClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
