// Stands in for NetworkX's settings: c.b is the observing strategy, c.b.a the default one.
package d.g.a;

public final class c {
    public static final class b {
        public static final b a = new b();
    }
}
