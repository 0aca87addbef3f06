/*
 * Immutable record of a feed entry with seven string fields. The constructor takes a bit mask that
 * says which arguments were supplied and fills defaults for the rest. equals, hashCode and
 * toString each cover all seven fields in declaration order, and the companion instance is created
 * once at class load.
 */
package unnamed;

public final class FeedItem {
    public static final FeedItemCompanion Companion = new FeedItemCompanion();
    public final String id;
    public final String title;
    public final String sourceId;
    public final String source;
    public final String img;
    public final String date;
    public final String url;

    /**
     * Bits 1, 2, 4 and 8 gate id, title, sourceId and source, which become "" when their bit is
     * clear; bits 16, 32 and 64 gate img, date and url, which become null. For example, mask 3
     * keeps id and title, sets sourceId and source to "", and leaves img, date and url null. An
     * argument whose bit is clear is ignored.
     */
    public FeedItem(int presenceMask, String id, String title, String sourceId, String source, String img, String date, String url) {
        if ((presenceMask & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((presenceMask & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((presenceMask & 4) == 0) {
            this.sourceId = "";
        } else {
            this.sourceId = sourceId;
        }
        if ((presenceMask & 8) == 0) {
            this.source = "";
        } else {
            this.source = source;
        }
        if ((presenceMask & 16) == 0) {
            this.img = null;
        } else {
            this.img = img;
        }
        if ((presenceMask & 32) == 0) {
            this.date = null;
        } else {
            this.date = date;
        }
        if ((presenceMask & 64) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedItem)) {
            return false;
        }
        FeedItem feedItem = (FeedItem) obj;
        // Fields are compared pairwise with pw0.F, and the first mismatch returns false.
        if (!pw0.F(this.id, feedItem.id)) {
            return false;
        }
        if (!pw0.F(this.title, feedItem.title)) {
            return false;
        }
        if (!pw0.F(this.sourceId, feedItem.sourceId)) {
            return false;
        }
        if (!pw0.F(this.source, feedItem.source)) {
            return false;
        }
        if (!pw0.F(this.img, feedItem.img)) {
            return false;
        }
        if (!pw0.F(this.date, feedItem.date)) {
            return false;
        }
        if (!pw0.F(this.url, feedItem.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starting from id's hash times 31, the first four fields are folded in through ti2.b with
        // multiplier 31. id's hash is taken directly, while img, date and url each add 0 when
        // null, and every step except the last is multiplied by 31.
        int partial = ti2.b(this.source, ti2.b(this.sourceId, ti2.b(this.title, this.id.hashCode() * 31, 31), 31), 31);
        String img = this.img;
        int withImg = (partial + (img == null ? 0 : img.hashCode())) * 31;
        String date = this.date;
        int withDate = (withImg + (date == null ? 0 : date.hashCode())) * 31;
        String url = this.url;
        return withDate + (url != null ? url.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = p2.o("FeedItem(id=", this.id, ", title=", this.title, ", sourceId=");
        p2.x(sb, this.sourceId, ", source=", this.source, ", img=");
        p2.x(sb, this.img, ", date=", this.date, ", url=");
        return p2.l(sb, this.url, ")");
    }
}
