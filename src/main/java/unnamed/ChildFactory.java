/*
 * Adapter that also builds child adapters from a context element, an index and a holder.
 */
package unnamed;

public interface ChildFactory extends FlowCollectorAdapterBase {
    FlowCollectorAdapterBase create(CoroutineContextElement coroutineContextElement, int index, ChildHolder childHolder);
}
