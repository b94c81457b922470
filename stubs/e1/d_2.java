// Stand-in for the mobile-ads SDK's AdListener under its shrunk name; the stand-in AdView never
// calls it, as no ad ever loads here.
package e1;

public abstract class d_2 {
    public void h() { }
    public void d() { }
}
