// Stand-in for the mobile-ads SDK's AdRequest and its Builder (a_2) under their shrunk names. The
// ads SDK is not rebuilt: a request carries nothing.
package e1;

public class g_2 {
    public static class a_2 {
        public g_2 g() { return new g_2(); }
    }
}
