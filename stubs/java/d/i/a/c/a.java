// Stands in for the Stfalcon image viewer's dismiss listener.
package d.i.a.c;

public interface a {
    void onDismiss();
}
