/*
 * Three choices for a tree walk: continue, skip the current subtree, or cancel.
 */
package unnamed;

public enum TraversalDecision {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal;
}
