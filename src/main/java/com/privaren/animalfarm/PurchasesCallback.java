package com.privaren.animalfarm;

import java.util.List;

import c.a.a.a.s;
import c.a.a.a.w;

/**
 * Receives the product details that querySkuDetails asked for.
 */
public class PurchasesCallback {

    public HomeActivity activity;

    public PurchasesCallback(HomeActivity activity) {
        this.activity = activity;
    }

    public void a(s result, List<w> details) {
        // The result code is not checked; the given list replaces the old one, even a null one.
        activity.purchaseList = details;
    }
}
