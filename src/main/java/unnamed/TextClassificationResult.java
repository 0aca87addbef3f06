/*
 * Value holder pairing text with a selection, an Android TextClassification and an icon list.
 * Equality, hash and text form cover all four fields, and the long selection goes through si2
 * helpers rather than plain long operations.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

import java.util.ArrayList;

public final class TextClassificationResult {
    public final CharSequence text;
    public final long selection;
    public final TextClassification textClassification;
    public final ArrayList icons;

    public TextClassificationResult(CharSequence text, long selection, TextClassification textClassification, ArrayList icons) {
        this.text = text;
        this.selection = selection;
        this.textClassification = textClassification;
        this.icons = icons;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextClassificationResult) {
            TextClassificationResult other = (TextClassificationResult) obj;
            // Text and classification use pw0.F, selection uses si2.b and icons use
            // ArrayList.equals, which is order-sensitive.
            if (pw0.F(this.text, other.text) && si2.b(this.selection, other.selection) && pw0.F(this.textClassification, other.textClassification) && this.icons.equals(other.icons)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.text.hashCode() * 31;
        int i = si2.c;
        // Text hash times 31 is mixed with selection by p2.c, then the classification and icon
        // hashes are added with multiplier 31.
        return this.icons.hashCode() + ((this.textClassification.hashCode() + p2.c(hashCode, 31, this.selection)) * 31);
    }

    @Override
    public final String toString() {
        String selectionText = si2.h(this.selection);
        StringBuilder sb = new StringBuilder("TextClassificationResult(text=");
        sb.append((Object) this.text);
        sb.append(", selection=");
        sb.append(selectionText);
        sb.append(", textClassification=");
        sb.append(this.textClassification);
        sb.append(", icons=");
        sb.append(this.icons);
        sb.append(")");
        return sb.toString();
    }
}
