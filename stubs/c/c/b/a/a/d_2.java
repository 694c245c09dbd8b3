/* Stand-in for the ads SDK (shrunk name d_2): an ad request and its builder. */
package c.c.b.a.a;

public class d_2 {

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
