/* Stand-in for the billing library (shrunk name t): the billing results that the app names. */
package c.a.a.a;

public final class t {
    /** Billing unavailable. */
    public static final s b = new s(3);
    /** Already connecting. */
    public static final s c_3 = new s(5);
    /** Wrong input. */
    public static final s e = new s(5);
    /** OK. */
    public static final s j = new s(0);
    /** Not connected, or closed. */
    public static final s k = new s(-1);
}
