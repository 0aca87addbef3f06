/*
 * Modifier element with no fields whose nodes start with no chart; updating a node releases any
 * chart it holds and then clears the reference.
 */
package unnamed;

final class ResettableNodeElement extends ModifierElementBase {
    @Override
    public final boolean equals(Object obj) {
        // Every instance equals every other and all hash to 0, so any two elements are
        // interchangeable.
        if (this != obj) {
            return obj instanceof ResettableNodeElement;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    public ResettableNodeElement() {
    }

    @Override
    public final ModifierNode create() {
        ResettableNode resettableNode = new ResettableNode();
        resettableNode.chart = null;
        return resettableNode;
    }

    @Override
    public final void update(ModifierNode node) {
        ResettableNode resettableNode = (ResettableNode) node;
        ArrayChart arrayChart = resettableNode.chart;
        if (arrayChart != null) {
            resettableNode.release(arrayChart);
        }
        resettableNode.chart = null;
        resettableNode.chart = null;
    }
}
