/*
 * Returns the shared ModelSerializer.INSTANCE as an mz0 on each call.
 */
package unnamed;

public final class SerializerProvider2 {
    public final mz0 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
