/* Stand-in for the billing library (shrunk name w): the details of a product, as the store's text. */
package c.a.a.a;

public class w {

    public String a;

    public w(String details) {
        a = details;
    }

    public String a() {
        return a;
    }
}
