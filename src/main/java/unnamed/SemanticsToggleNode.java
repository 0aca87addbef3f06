/*
 * A semantics node built on gr that adds one property: when T0 fills the receiver, it writes the
 * toggled flag under the h62.toggleable key.
 */
package unnamed;

public final class SemanticsToggleNode extends gr {
    /**
     * Read at each T0 call, so a change takes effect only when T0 runs again.
     */
    public boolean toggled;

    public SemanticsToggleNode(SemanticsWrapper semanticsWrapper, SemanticsScope semanticsScope, boolean z, boolean z2, String str, RoleValue roleValue, cl0 function0) {
        super(semanticsWrapper, semanticsScope, z, z2, str, roleValue, function0);
    }

    @Override
    public final void T0(k62 semanticsPropertyReceiver) {
        SemanticsKey semanticsKey = h62.toggleable;
        SemanticsKeyEntry semanticsKeyEntry = SemanticsKeys.keys[23];
        semanticsKey.getClass();
        semanticsPropertyReceiver.a(semanticsKey, Boolean.valueOf(this.toggled));
    }
}
