/*
 * Stand-in for the billing library (shrunk name o): the billing client. No store is behind it, so
 * a purchase answers unpaid; the connection steps themselves are in HomeActivity.
 */
package c.a.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class o extends c_2 {

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a = 0;
    public String b = "stand-in";
    public b_2 d;
    public Context e;
    public a_2 i;
    public Handler handler = new Handler(Looper.getMainLooper());

    public o(Context context, int childDirected, int underAgeOfConsent, boolean pendingPurchases, v listener) {
        e = context;
        d = new b_2(context, listener);
    }

    /** Whether the client is connected to the billing service. */
    public boolean a() {
        return a == 2;
    }

    /**
     * Runs the task on the main thread; when it has not finished after the timeout, it is
     * cancelled and onTimeout runs. Returns null when the task can't be scheduled.
     */
    public Future<?> a(Callable<?> task, long timeout, Runnable onTimeout) {
        FutureTask<?> future = new FutureTask<>(task);
        if (!handler.post(future)) {
            return null;
        }
        handler.postDelayed(() -> {
            if (future.cancel(true)) {
                onTimeout.run();
            }
        }, timeout);
        return future;
    }

    /** The result of a request that could not be started. */
    public s b() {
        c.a.a.b.a_2.b("BillingClient", "The request could not be started.");
        return t.k;
    }

    /** No store is behind this client: a purchase answers unpaid, with no purchases. */
    @Override
    public s a(Activity activity, w details) {
        s result = a() ? t.b : t.k;
        d.b.a.a(result, null);
        return result;
    }

    /** The connection to the billing service; it reports the setup result to its listener. */
    public class a_2 implements ServiceConnection {

        public p a;

        public a_2(p listener, Object unused) {
            a = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            o.this.a = 2;
            a.a(t.j);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            o.this.a = 0;
        }
    }
}
