/* Stand-in for the billing library (shrunk name f): runs when the product-details query timed out. */
package c.a.a.a;

import com.privaren.animalfarm.PurchasesCallback;

public class f implements Runnable {

    public PurchasesCallback a;

    public f(o client, PurchasesCallback callback) {
        a = callback;
    }

    @Override
    public void run() {
        a.a(t.k, null);
    }
}
