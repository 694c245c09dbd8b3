/* Stand-in for the billing library (shrunk name a_2): its log. */
package c.a.a.b;

import android.util.Log;

public final class a_2 {

    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
