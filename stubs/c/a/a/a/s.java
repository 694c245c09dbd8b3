/* Stand-in for the billing library (shrunk name s): a billing result; 0 is OK. */
package c.a.a.a;

public class s {

    public int a;

    public s(int code) {
        a = code;
    }
}
