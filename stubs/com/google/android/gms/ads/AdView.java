/* Stand-in for the ads SDK's banner view. No ad is served: a load tells the listener so. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import c.c.b.a.a.d_2;

import com.privaren.animalfarm.MemoryAdListener;

/**
 * A plain View; the real AdView is a ViewGroup.
 */
public class AdView extends View {

    /** The ad request error code for "no ad to show". */
    public static final int NO_FILL = 3;

    public MemoryAdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request; the listener hears the outcome once the main thread is free. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(NO_FILL);
            }
        });
    }

    public void setAdListener(MemoryAdListener listener) {
        this.listener = listener;
    }
}
