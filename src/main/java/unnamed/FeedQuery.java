/*
 * Immutable feed query of title, media, keyword and key, with equality, hashing and toString over
 * all four. The two mask constructors fill defaults with opposite bit meanings: the
 * deserialization one uses a default when a bit is clear, the other when it is set. DEFAULT passes
 * mask 15, so every field takes its default.
 */
package unnamed;

public final class FeedQuery {
    public static final FeedQueryCompanion Companion = new FeedQueryCompanion();
    public static final FeedQuery DEFAULT = new FeedQuery(null, null, null, null, 15);
    public final String keyword;
    public final String key;
    public final String media;
    public final String title;

    // Deserialization constructor: each bit of mask marks a field that was present.
    public FeedQuery(int mask, String title, String media, String keyword, String key) {
        this.title = (mask & 1) == 0 ? "全部内容" : title;
        // For example, mask 3 keeps the given title and media, gives an empty keyword and sets key
        // to "all".
        if ((mask & 2) == 0) {
            this.media = "";
        } else {
            this.media = media;
        }
        if ((mask & 4) == 0) {
            this.keyword = "";
        } else {
            this.keyword = keyword;
        }
        if ((mask & 8) == 0) {
            this.key = "all";
            return;
        }
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedQuery)) {
            return false;
        }
        FeedQuery query = (FeedQuery) other;
        if (!Intrinsics.areEqual(title, query.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(media, query.media)) {
            return false;
        }
        if (!Intrinsics.areEqual(keyword, query.keyword)) {
            return false;
        }
        if (!Intrinsics.areEqual(key, query.key)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // title and key are dereferenced directly here, so a null in either throws
        // NullPointerException, although equals accepts nulls.
        int result = title.hashCode() * 31;
        result = HashUtils.mix(media, result, 31);
        result = HashUtils.mix(keyword, result, 31);
        return key.hashCode() + result;
    }

    @Override
    public String toString() {
        return "FeedQuery(title=" + title + ", media=" + media + ", keyword=" + keyword + ", key=" + key + ")";
    }

    /**
     * Stores the values as given, with no defaults applied.
     */
    public FeedQuery(String title, String media, String keyword, String key) {
        this.title = title;
        this.media = media;
        this.keyword = keyword;
        this.key = key;
    }

    /**
     * A set bit in mask selects the default. For example, mask 8 keeps the first three values and
     * sets key to "all".
     */
    public FeedQuery(String title, String media, String keyword, String key, int mask) {
        this((mask & 1) != 0 ? "全部内容" : title, (mask & 2) != 0 ? "" : media, (mask & 4) != 0 ? "" : keyword, (mask & 8) != 0 ? "all" : key);
    }
}
