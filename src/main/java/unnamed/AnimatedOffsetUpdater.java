/*
 * Turns each ScrollEvent collected from a flow into offsets on a shared OffsetHolder. emit eases
 * the event's fraction, then sets the holder's reversed flag from the event direction and the
 * reverse field. It then interpolates from zero toward either the collapsed or the expanded
 * target, and toward the resting target, writing both results into the holder.
 */
package unnamed;

public final class AnimatedOffsetUpdater implements ValueCollector {
    public final FloatRef collapsedOffset;
    public final FloatRef expandedOffset;
    public final OffsetHolder holder;
    public final boolean reverse;
    public final FloatRef restingOffset;

    public AnimatedOffsetUpdater(OffsetHolder holder, boolean reverse, FloatRef expandedOffset, FloatRef collapsedOffset, FloatRef restingOffset) {
        this.holder = holder;
        this.reverse = reverse;
        this.expandedOffset = expandedOffset;
        this.collapsedOffset = collapsedOffset;
        this.restingOffset = restingOffset;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ScrollEvent event = (ScrollEvent) value;
        float fraction = event.fraction;
        float easedFraction = Easings.STANDARD.transform(fraction);
        boolean forward = event.direction == 0;
        float expanded = expandedOffset.value;
        float collapsed = collapsedOffset.value;
        float resting = restingOffset.value;
        OffsetHolder holder = this.holder;
        holder.getClass();
        // The flag is true when exactly one of forward and reverse holds; for example, direction 0
        // with reverse true gives false.
        boolean reversed = forward != this.reverse;
        holder.reversed.setValue(reversed);
        // The target is collapsed when the holder is not reversed and expanded otherwise; an eased
        // fraction of 0.5 with a target of 40 gives 20.
        float offset = UiUtils.lerp(0.0F, !holder.isReversed() ? collapsed : expanded, easedFraction);
        holder.offset.update(offset);
        float restingValue = UiUtils.lerp(0.0F, resting, easedFraction);
        holder.restingOffset.update(restingValue);
        return Unit.INSTANCE;
    }
}
