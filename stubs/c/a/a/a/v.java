/* Stand-in for the billing library (shrunk name v): the listener of purchase updates. */
package c.a.a.a;

import java.util.List;

public interface v {
    void a(s result, List<u> purchases);
}
