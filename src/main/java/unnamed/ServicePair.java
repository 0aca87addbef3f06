/*
 * Holds one k2 and one oh1 in final fields set only by the constructor.
 */
package unnamed;

public final class ServicePair {
    public final k2 first;
    public final oh1 second;

    public ServicePair(k2 first, oh1 second) {
        this.first = first;
        this.second = second;
    }
}
