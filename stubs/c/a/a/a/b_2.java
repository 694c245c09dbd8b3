/* Stand-in for the billing library (shrunk name b_2): holds the purchases-updated receiver. */
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class b_2 {

    public Context a;
    public a_2 b;

    public b_2(Context context, v listener) {
        a = context;
        b = new a_2(this, listener);
    }

    /** Hands each PURCHASES_UPDATED broadcast's response code to the v listener. */
    public static class a_2 extends BroadcastReceiver {

        public v a;
        /** Whether the receiver is registered. */
        public boolean b;
        public b_2 this$0;

        public a_2(b_2 outer, v listener) {
            this$0 = outer;
            a = listener;
        }

        /** A broadcast without a code counts as an error (6), never as paid. */
        @Override
        public void onReceive(Context context, Intent intent) {
            a.a(new s(intent.getIntExtra("RESPONSE_CODE", 6)), null);
        }
    }
}
