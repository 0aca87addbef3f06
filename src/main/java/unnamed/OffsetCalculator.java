/*
 * Computes per-phase sizes and offsets for an enter/exit visibility transition, and variant
 * chooses which. Variant 0 maps a phase to a packed size, variant 1 to a slide offset, and the
 * default variant to an alignment correction for content that shrinks on exit. Each one reads the
 * enter and exit specs on owner and passes the stored value to their functions as the full packed
 * size. Phases are picked by ordinal 0, 1 or 2, and any other ordinal goes to noWhenBranchMatched.
 */
package unnamed;

public final class OffsetCalculator extends LambdaBase implements Block {
    public final int variant;
    public final EnterExitNode owner;
    /**
     * Despite its name, this holds a packed size: variants 0 and 1 wrap it in SizeValue, and the
     * default variant uses it as the container size.
     */
    public final long offset;

    public OffsetCalculator(EnterExitNode owner, long offset, int variant) {
        super(1);
        this.variant = variant;
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public final Object apply(Object p1) {
        int kind = this.variant;
        long offset = this.offset;
        long result = 0L;
        Object obj = null;
        EnterExitNode owner = this.owner;
        switch (kind) {
            case 0: {
                int phase = ((VisibilityPhase) p1).ordinal();
                // Ordinal 0 applies the enter size function, ordinal 2 the exit one, and ordinal 1
                // keeps the full size; a missing spec or function also leaves the size unchanged.
                if (phase != 0) {
                    if (phase != 1) {
                        if (phase != 2) {
                            Preconditions.noWhenBranchMatched();
                            return obj;
                        }
                        SizeChange exitSizeChange = owner.exit.data.changeSize;
                        if (exitSizeChange != null) {
                            Block transition = exitSizeChange.sizeFunction;
                            if (transition != null) {
                                offset = ((SizeValue) transition.apply(new SizeValue(offset))).packed;
                            }
                        }
                    }
                } else {
                    SizeChange enterSizeChange = owner.enter.data.changeSize;
                    if (enterSizeChange != null) {
                        Block transition = enterSizeChange.sizeFunction;
                        if (transition != null) {
                            offset = ((SizeValue) transition.apply(new SizeValue(offset))).packed;
                        }
                    }
                }
                obj = new SizeValue(offset);
                return obj;
            }
            case 1: {
                VisibilityPhase state = (VisibilityPhase) p1;
                // In PostExit with no exit slide, the content stays at the owner's current
                // placement offset instead of jumping to zero.
                if (state == VisibilityPhase.PostExit && owner.exit.data.slide == null) {
                    result = owner.placement.offset;
                } else {
                    SlideSpec enterSlide = owner.enter.data.slide;
                    Block enterSlideFunction;
                    long enterOffset;
                    // Both slide offsets are computed from the full size before the phase is
                    // chosen, and a missing spec or function gives zero.
                    if (enterSlide != null && (enterSlideFunction = enterSlide.offsetFunction) != null) {
                        enterOffset = ((OffsetValue) enterSlideFunction.apply(new SizeValue(offset))).packed;
                    } else {
                        enterOffset = 0L;
                    }
                    SlideSpec exitSlide = owner.exit.data.slide;
                    Block exitSlideFunction;
                    long exitOffset;
                    if (exitSlide != null && (exitSlideFunction = exitSlide.offsetFunction) != null) {
                        exitOffset = ((OffsetValue) exitSlideFunction.apply(new SizeValue(offset))).packed;
                    } else {
                        exitOffset = 0L;
                    }
                    // Ordinal 0 uses the enter offset, ordinal 2 the exit offset, and ordinal 1
                    // keeps zero, the resting position.
                    int phase = state.ordinal();
                    if (phase != 0) {
                        if (phase != 1) {
                            if (phase != 2) {
                                Preconditions.noWhenBranchMatched();
                                return obj;
                            }
                            result = exitOffset;
                        }
                    } else {
                        result = enterOffset;
                    }
                }
                obj = new OffsetValue(result);
                return obj;
            }
            default: {
                VisibilityPhase state = (VisibilityPhase) p1;
                // A correction is needed only when both alignments exist and differ; otherwise the
                // result stays zero.
                if (owner.currentAlignment != null && owner.targetAlignment() != null && !CommonUtils.areEqual(owner.currentAlignment, owner.targetAlignment())) {
                    int phase = state.ordinal();
                    if (phase != 0 && phase != 1) {
                        if (phase != 2) {
                            Preconditions.noWhenBranchMatched();
                            return obj;
                        }
                        SizeChange exitSizeChange = owner.exit.data.changeSize;
                        if (exitSizeChange != null) {
                            long containerSize = this.offset;
                            // The shrunk size comes from the exit spec's size function applied to
                            // the container size.
                            long exitSize = ((SizeValue) exitSizeChange.sizeFunction.apply(new SizeValue(containerSize))).packed;
                            AlignmentRule targetAlignment = owner.targetAlignment();
                            LayoutDir layoutDirection = LayoutDir.Ltr;
                            // Both alignments place the shrunk content in the same container, left
                            // to right, and the result is the target position minus the current
                            // one.
                            long targetPosition = targetAlignment.align(containerSize, exitSize, layoutDirection);
                            AlignmentRule currentAlignment = owner.currentAlignment;
                            long currentPosition = currentAlignment.align(containerSize, exitSize, layoutDirection);
                            result = OffsetValue.minus(targetPosition, currentPosition);
                        }
                    }
                }
                obj = new OffsetValue(result);
                return obj;
            }
        }
    }
}
