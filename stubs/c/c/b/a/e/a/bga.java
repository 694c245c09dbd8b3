/* Stand-in for the ads SDK (shrunk name bga): starts the SDK; there is nothing to start here. */
package c.c.b.a.e.a;

import android.content.Context;

import com.privaren.animalfarm.AdInitListener;

public class bga {

    public static final bga instance = new bga();

    public static bga a() {
        return instance;
    }

    public void a(Context context, String applicationId, Object settings, AdInitListener listener) {
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}
