/* Stand-in for the billing library (shrunk name u): a purchase. No store makes one here. */
package c.a.a.a;

public class u {
}
