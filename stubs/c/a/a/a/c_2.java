/* Stand-in for the billing library (shrunk name c_2): the billing client type. No store is behind it. */
package c.a.a.a;

import android.app.Activity;

public abstract class c_2 {

    /** Starts the purchase of the product that the details describe; the result goes to the v listener. */
    public abstract s a(Activity activity, w details);
}
