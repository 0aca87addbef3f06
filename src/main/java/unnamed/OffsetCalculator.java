package unnamed;

/**
 * Three computations keyed by variant: 0 gives a size, 1 gives a slide offset, and any other value
 * gives an alignment correction. Each is computed for a VisibilityPhase.
 */
public final class OffsetCalculator extends LambdaBase implements Block {
    public final int variant;
    public final EnterExitNode owner;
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
                int id = ((VisibilityPhase) p1).ordinal();
                // Ordinal 0 applies the enter size function and ordinal 2 the exit one. Ordinal 1
                // keeps the given size.
                if (id != 0) {
                    if (id != 1) {
                        if (id != 2) {
                            // No other ordinal is handled. If this call returns, the result is
                            // null.
                            Preconditions.noWhenBranchMatched();
                            return obj;
                        }
                        SizeChange endOffsetLink = owner.exit.data.changeSize;
                        // With no size change or no size function, the size passes through
                        // unchanged.
                        if (endOffsetLink != null) {
                            Block transition = endOffsetLink.sizeFunction;
                            if (transition != null) {
                                offset = ((SizeValue) transition.apply(new SizeValue(offset))).packed;
                            }
                        }
                    }
                } else {
                    SizeChange startOffsetLink = owner.enter.data.changeSize;
                    if (startOffsetLink != null) {
                        Block transition = startOffsetLink.sizeFunction;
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
                // In PostExit with no exit slide, the owner's current placement offset is used
                // rather than zero.
                if (state == VisibilityPhase.PostExit && owner.exit.data.slide == null) {
                    result = owner.placement.offset;
                } else {
                    SlideSpec leftOffsetLink = owner.enter.data.slide;
                    Block leftOffsetTransition;
                    long leftOffset;
                    // Both the enter and exit slide offsets are computed before the phase is
                    // inspected. A missing slide or function counts as zero.
                    if (leftOffsetLink != null && (leftOffsetTransition = leftOffsetLink.offsetFunction) != null) {
                        leftOffset = ((OffsetValue) leftOffsetTransition.apply(new SizeValue(offset))).packed;
                    } else {
                        leftOffset = 0L;
                    }
                    SlideSpec rightOffsetLink = owner.exit.data.slide;
                    Block rightOffsetTransition;
                    long startOffset;
                    if (rightOffsetLink != null && (rightOffsetTransition = rightOffsetLink.offsetFunction) != null) {
                        startOffset = ((OffsetValue) rightOffsetTransition.apply(new SizeValue(offset))).packed;
                    } else {
                        startOffset = 0L;
                    }
                    // Ordinal 0 takes the enter offset and ordinal 2 the exit offset. Ordinal 1
                    // stays at zero.
                    int rightOffset = state.ordinal();
                    if (rightOffset != 0) {
                        if (rightOffset != 1) {
                            if (rightOffset != 2) {
                                Preconditions.noWhenBranchMatched();
                                return obj;
                            }
                            result = startOffset;
                        }
                    } else {
                        result = leftOffset;
                    }
                }
                obj = new OffsetValue(result);
                return obj;
            }
            default: {
                VisibilityPhase state = (VisibilityPhase) p1;
                // A correction applies only when both alignments exist and differ. Otherwise the
                // offset is zero.
                if (owner.currentAlignment != null && owner.targetAlignment() != null && !CommonUtils.areEqual(owner.currentAlignment, owner.targetAlignment())) {
                    int alignment = state.ordinal();
                    // Ordinals 0 and 1 always yield zero.
                    if (alignment != 0 && alignment != 1) {
                        if (alignment != 2) {
                            Preconditions.noWhenBranchMatched();
                            return obj;
                        }
                        // Without an exit size change the offset stays zero.
                        SizeChange arguments = owner.exit.data.changeSize;
                        if (arguments != null) {
                            long containerSize = this.offset;
                            long offset3 = ((SizeValue) arguments.sizeFunction.apply(new SizeValue(containerSize))).packed;
                            AlignmentRule appliedAlignment = owner.targetAlignment();
                            // Both alignments are computed with the Ltr direction.
                            LayoutDir layoutDirection = LayoutDir.Ltr;
                            long alignedOffset = appliedAlignment.align(containerSize, offset3, layoutDirection);
                            AlignmentRule transitionAlignment = owner.currentAlignment;
                            long exitOffset = transitionAlignment.align(containerSize, offset3, layoutDirection);
                            // This is the target position minus the current position for the same
                            // exit size. For example, target 30 and current 0 on one axis give 30.
                            result = OffsetValue.minus(alignedOffset, exitOffset);
                        }
                    }
                }
                obj = new OffsetValue(result);
                return obj;
            }
        }
    }
}
