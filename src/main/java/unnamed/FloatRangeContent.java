package unnamed;

/**
 * Declares one animate operation over a RangeScope, two Float values and an nl0, with a t92
 * continuation.
 */
public interface FloatRangeContent {
    Object animate(RangeScope preferredContentRange, Float f, Float f2, nl0 preferredContentRangeState, t92 continuation);
}
