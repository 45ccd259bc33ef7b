// Stand-in for the sign-in options of Google Play services (SignInOptions): its default instance b.
package r4;

public final class a_2 {
    public static final a_2 b = new a_2();
}
