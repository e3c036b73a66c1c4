// Stands in for PRDownloader's Core: holds the executor supplier.
package d.d.i;

public final class a {
    private static final a INSTANCE = new a();
    public final Object a = new b();

    public static a a() {
        return INSTANCE;
    }
}
