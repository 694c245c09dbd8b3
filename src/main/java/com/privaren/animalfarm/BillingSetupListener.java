package com.privaren.animalfarm;

import android.util.Log;

import c.a.a.a.p;
import c.a.a.a.s;

/**
 * Receives the result of the billing setup. When it succeeded, the product details are asked for.
 */
public class BillingSetupListener implements p {

    public HomeActivity activity;

    public BillingSetupListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(s result) {
        // Only code 0 goes on to querySkuDetails; every other code is only logged.
        if (result.a == 0) {
            activity.querySkuDetails();
        } else {
            Log.d(activity.tag, "Billing setup failed with code " + result.a);
        }
    }
}
