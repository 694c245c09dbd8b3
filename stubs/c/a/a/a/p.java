/* Stand-in for the billing library (shrunk name p): the listener of the connection's setup. */
package c.a.a.a;

public interface p {
    void a(s result);
}
