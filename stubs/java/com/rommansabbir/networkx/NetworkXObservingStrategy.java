// Stands in for NetworkX's observing strategy; DEFAULT is the one the app uses.
package com.rommansabbir.networkx;

public final class NetworkXObservingStrategy {
    public static final NetworkXObservingStrategy DEFAULT = new NetworkXObservingStrategy();
}
