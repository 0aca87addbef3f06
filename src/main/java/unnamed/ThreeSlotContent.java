/*
 * Three-argument composable lambda that renders the leading icon slot, then opens a layout node
 * configured with a start-aligned box policy and renders the trailing icon slot and a container
 * inside it. The container goes through Containers.show with the enabled flag, the label and a
 * content lambda wrapping supportingText and container.
 */
package unnamed;

public final class ThreeSlotContent implements Renderer3 {
    public final ComposableBlock leadingIcon;
    public final ComposableBlock trailingIcon;
    public final boolean enabled;
    public final ComposableBlock label;
    public final ComposableBlock supportingText;
    public final ComposableBlock container;

    public ThreeSlotContent(ComposableBlock leadingIcon, ComposableBlock trailingIcon, boolean enabled, ComposableBlock label, ComposableBlock supportingText, ComposableBlock container) {
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.label = label;
        this.supportingText = supportingText;
        this.container = container;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LayoutScope scope = (LayoutScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int status = (Integer) changedArg;
        scope.getClass();
        // Runs only when the change status passes shouldRun; otherwise skipRest is called and
        // nothing is emitted.
        if (composer.shouldRun(status & 1, (status & 0x11) != 16)) {
            ContentLambda leading = SharedLambdas.LEADING_CONTENT;
            SlotLayouts.render(this.leadingIcon, null, false, null, null, leading, composer, 1572864, 62);
            LayoutPolicy policy = BoxLayouts.measurePolicy(UiConstants.START_ALIGNMENT, false);
            int hashCode = Long.hashCode(composer.compoundKey);
            LocalValues locals = composer.locals();
            UiModifier modifier = ModifierTools.materialize(composer, NoOpModifier.INSTANCE);
            UiNodes.COMPANION.getClass();
            // startNode must come before createNode or reuseNode: a new node is built only while
            // the composer is inserting, and the existing one is reused otherwise.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ViewNode.CONSTRUCTOR);
            } else {
                composer.reuseNode();
            }
            // Policy, locals, compound key and modifier are pushed onto the node only after it
            // exists; syncKey runs right after the key update.
            ComposeHelpers.update(UiConstants.SET_POLICY, composer, policy);
            ComposeHelpers.update(UiConstants.SET_LOCALS, composer, locals);
            ComposeHelpers.update(UiConstants.SET_KEY, composer, hashCode);
            ComposeHelpers.syncKey(composer);
            ComposeHelpers.update(UiConstants.SET_MODIFIER, composer, modifier);
            ContentLambda trailing = SharedLambdas.TRAILING_CONTENT;
            SlotLayouts.render(this.trailingIcon, null, false, null, null, trailing, composer, 1572864, 62);
            ContentLambda content = Lambdas.lambda(1883776170, new TwoSlotLambda(3, this.supportingText, this.container), composer);
            Containers.show(this.enabled, this.label, null, 0L, null, null, null, 0L, 0.0F, content, composer, 0);
            // endGroup(true) closes the node opened by startNode, once the trailing slot and the
            // container have been emitted.
            composer.endGroup(true);
        } else {
            composer.skipRest();
        }
        return VoidResult.INSTANCE;
    }
}
