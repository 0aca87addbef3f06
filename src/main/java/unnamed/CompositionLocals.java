/*
 * Creates, once when the class loads, a fixed set of shared holders: five LocalValue objects
 * wrapping LocalSupplier kinds 3 to 7, and one LocalValueFactory built from MappingFunction 11.
 * The kind-3 holder gets second argument 0 and the other four get 1. throwMissingLocal raises an
 * IllegalStateException naming a local that is not present.
 */
package unnamed;

public abstract class CompositionLocals {
    public static final LocalValue localOfKind3;
    public static final LocalValue localOfKind4;
    public static final LocalValueFactory mappedLocal;
    public static final LocalValue localOfKind5;
    public static final LocalValue localOfKind6;
    public static final LocalValue localOfKind7;

    static {
        LocalSupplier supplier3 = new LocalSupplier(3);
        localOfKind3 = new LocalValue(supplier3, 0);

        LocalSupplier supplier4 = new LocalSupplier(4);
        localOfKind4 = new LocalValue(supplier4, 1);

        MappingFunction mappingFunction = new MappingFunction(11);
        mappedLocal = new LocalValueFactory(mappingFunction);

        LocalSupplier supplier5 = new LocalSupplier(5);
        localOfKind5 = new LocalValue(supplier5, 1);

        LocalSupplier supplier6 = new LocalSupplier(6);
        localOfKind6 = new LocalValue(supplier6, 1);

        LocalSupplier supplier7 = new LocalSupplier(7);
        localOfKind7 = new LocalValue(supplier7, 1);
    }

    public static final void throwMissingLocal(String name) {
        throw new IllegalStateException(("CompositionLocal " + name + " not present").toString());
    }
}
