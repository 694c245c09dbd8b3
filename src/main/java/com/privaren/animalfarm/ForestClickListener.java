/*
 * Handles the forest button by the same rule as SavanaClickListener: choose the forest if it is
 * available, else try to buy it.
 */
package com.privaren.animalfarm;

import android.view.View;

/**
 * Chooses the forest when it was bought, else starts its purchase.
 */
public class ForestClickListener implements View.OnClickListener {

    public HomeActivity activity;

    public ForestClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The selected flag or a stored purchase lets the forest be chosen without billing;
        // otherwise buy falls back to a farm click when no matching product details were loaded.
        if (activity.forestSelected || activity.dbHelper.isPurchased("forest")) {
            activity.selectForest();
        } else {
            SavanaClickListener.buy(activity, activity.getString(R.string.forest));
        }
    }
}
