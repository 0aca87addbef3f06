/*
 * Link annotation for a URL with an optional style, and equality and hashing use both url and
 * style.
 */
package unnamed;

public final class UrlLink extends LinkListener {

    public final String url;

    public UrlLink(String url, LinkStyles style) {
        this.url = url;
        this.style = style;
    }

    public final LinkStyles style;

    @Override
    public final String toString() {
        // Only the url appears in the text; the style is left out.
        return Strings.concat("LinkAnnotation.Url(url=", this.url, ")");
    }

    @Override
    public final int hashCode() {
        // A null style contributes 0, and the sum is multiplied by 31 once more; e.g. url hash 1
        // with a null style gives 961.
        int result = this.url.hashCode();
        LinkStyles style = this.style;
        result = (result * 31 + (style != null ? style.hashCode() : 0)) * 31;
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UrlLink)) {
            return false;
        } else {
            UrlLink link = (UrlLink) other;
            if (!this.url.equals(link.url)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.style, link.style);
            }
        }
    }
}
