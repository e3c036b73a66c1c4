// Stands in for the Stfalcon image viewer's image change listener.
package d.i.a.c;

public interface b {
    void a(int position);
}
