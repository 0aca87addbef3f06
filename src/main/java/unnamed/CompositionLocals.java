package unnamed;

public abstract class CompositionLocals {
    public static final LocalValue localOfKind3;
    public static final LocalValue localOfKind4;
    public static final LocalValueFactory mappedLocal;
    public static final LocalValue localOfKind5;
    public static final LocalValue localOfKind6;
    public static final LocalValue localOfKind7;

    static {
        LocalSupplier t = new LocalSupplier(3);
        localOfKind3 = new LocalValue(t, 0);

        LocalSupplier t2 = new LocalSupplier(4);
        localOfKind4 = new LocalValue(t2, 1);

        MappingFunction mappingFunction = new MappingFunction(11);
        mappedLocal = new LocalValueFactory(mappingFunction);

        LocalSupplier t3 = new LocalSupplier(5);
        localOfKind5 = new LocalValue(t3, 1);

        LocalSupplier t4 = new LocalSupplier(6);
        localOfKind6 = new LocalValue(t4, 1);

        LocalSupplier t5 = new LocalSupplier(7);
        localOfKind7 = new LocalValue(t5, 1);
    }

    /**
     * Always throws `IllegalStateException`, with a message of the form "CompositionLocal name not
     * present".
     */
    public static final void throwMissingLocal(String str) {
        throw new IllegalStateException(("CompositionLocal " + str + " not present").toString());
    }
}
