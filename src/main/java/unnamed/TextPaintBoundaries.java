package unnamed;

import android.text.TextPaint;

public final class TextPaintBoundaries extends BoundaryFinder {
    public final CharSequence text;
    public final TextPaint paint;

    public TextPaintBoundaries(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override
    public final int after(int offset) {
        // Offsets are found over the whole text, using the paint, starting from offset.
        return PaintOffsets.offsetAfter(this.paint, this.text, this.text.length(), offset);
    }

    @Override
    public final int before(int offset) {
        return PaintOffsets.offsetBefore(this.paint, this.text, this.text.length(), offset);
    }
}
