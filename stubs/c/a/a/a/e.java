/* Stand-in for the billing library (shrunk name e): the product-details query. No store answers it. */
package c.a.a.a;

import com.privaren.animalfarm.PurchasesCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class e implements Callable<Void> {

    public PurchasesCallback a;

    public e(o client, String type, List<String> skus, PurchasesCallback callback) {
        a = callback;
    }

    @Override
    public Void call() {
        a.a(t.b, new ArrayList<w>());
        return null;
    }
}
