package unnamed;

import android.text.TextPaint;

public final class TextPaintBoundaries extends BoundaryFinder {
    public final CharSequence text;
    public final TextPaint paint;

    public TextPaintBoundaries(CharSequence charSequence, TextPaint textPaint) {
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override
    public final int after(int i) {
        // Offsets are found over the whole text, using the paint, starting from offset i.
        return PaintOffsets.offsetAfter(this.paint, this.text, this.text.length(), i);
    }

    @Override
    public final int before(int i) {
        return PaintOffsets.offsetBefore(this.paint, this.text, this.text.length(), i);
    }
}
