package com.privaren.animalfarm;

import android.view.View;

import c.a.a.a.w;

/**
 * Chooses the savana when it was bought, else starts its purchase. ForestClickListener shares
 * buy(...).
 */
public class SavanaClickListener implements View.OnClickListener {

    public HomeActivity activity;

    public SavanaClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A true savanaSelected or a stored "savana" row counts as bought.
        if (activity.savanaSelected || activity.dbHelper.isPurchased("savana")) {
            activity.selectSavana();
        } else {
            buy(activity, activity.getString(R.string.savana));
        }
    }

    /**
     * Starts the purchase of the product when its details came back from querySkuDetails, and
     * keeps those details in purchases for HomeActivity.a(...). Without them the farm is shown.
     */
    public static void buy(HomeActivity activity, String productId) {
        if (activity.purchaseList != null) {
            for (w details : activity.purchaseList) {
                // The first product whose id contains the name wins, so the order of purchaseList
                // decides.
                if (details.a().contains(productId)) {
                    // Kept so that HomeActivity.a(...) knows which product the result is for.
                    activity.purchases = details;
                    activity.billingClient.a(activity, details);
                    return;
                }
            }
        }
        // With no details or no matching product, it falls back to the free farm.
        activity.farmButton.performClick();
    }
}
