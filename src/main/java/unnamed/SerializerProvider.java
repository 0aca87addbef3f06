/*
 * Returns PageSerializer.INSTANCE as the serializer on every call.
 */
package unnamed;

public final class SerializerProvider {
    public final mz0 serializer() {
        return PageSerializer.INSTANCE;
    }
}
