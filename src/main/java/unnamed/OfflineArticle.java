/*
 * Immutable record of an offline article with three required strings, an optional date and image,
 * two counters, two flags, a duration and a byte size. One constructor takes a presence mask,
 * reporting missing required fields by name through the serializer's descriptor and giving absent
 * optional fields defaults; the other takes every value directly. copy rebuilds an instance with
 * some numeric and flag fields replaced, and equals, hashCode and toString all cover the same
 * eleven fields.
 */
package unnamed;

import java.util.ArrayList;

public final class OfflineArticle {
    public static final OfflineArticleCompanion Companion = new OfflineArticleCompanion();
    public final String id;
    public final String title;
    public final String source;
    public final String date;
    public final String img;
    public final int segments;
    public final int audioReady;
    public final boolean hasBody;
    public final boolean settled;
    public final long durationMs;
    public final long bytes;

    /**
     * Bit n of mask marks field n as present, in declaration order from id at bit 0 to bytes at
     * bit 10; an absent optional field gets null, 0, false or 0L instead of the passed argument,
     * so mask 7 yields id, title and source with every other field at its default.
     */
    public OfflineArticle(int mask, String id, String title, String source, String date, String img,
                          int segments, int audioReady, boolean hasBody, boolean settled,
                          long durationMs, long bytes) {
        // id, title and source (bits 0..2) are required
        if (7 != (mask & 7)) {
            SerialLayout descriptor = OfflineArticleSerializer.INSTANCE.descriptor();
            ArrayList missing = new ArrayList();
            // Inverting the mask and keeping bits 0..2 leaves one bit per missing required field;
            // for mask 5, remaining is 2, so only descriptor.nameAt(1) is added. Looping over 32
            // bits adds nothing more because remaining is zero past bit 2.
            int remaining = ~mask & 7;
            for (int i = 0; i < 32; i++) {
                if ((remaining & 1) != 0) {
                    missing.add(descriptor.nameAt(i));
                }
                remaining >>>= 1;
            }
            throw new MissingFieldsException(missing, descriptor.name());
        }
        this.id = id;
        this.title = title;
        this.source = source;
        if ((mask & 8) == 0) {
            this.date = null;
        } else {
            this.date = date;
        }
        if ((mask & 16) == 0) {
            this.img = null;
        } else {
            this.img = img;
        }
        if ((mask & 32) == 0) {
            this.segments = 0;
        } else {
            this.segments = segments;
        }
        if ((mask & 64) == 0) {
            this.audioReady = 0;
        } else {
            this.audioReady = audioReady;
        }
        if ((mask & 128) == 0) {
            this.hasBody = false;
        } else {
            this.hasBody = hasBody;
        }
        if ((mask & 256) == 0) {
            this.settled = false;
        } else {
            this.settled = settled;
        }
        if ((mask & 512) == 0) {
            this.durationMs = 0L;
        } else {
            this.durationMs = durationMs;
        }
        if ((mask & 1024) == 0) {
            this.bytes = 0L;
        } else {
            this.bytes = bytes;
        }
    }

    /**
     * Unlike the mask constructor, a set bit here keeps the value from self and a clear bit takes
     * the argument; id, title, source, date and img always come from self. When bit 128 is clear
     * hasBody becomes true, so mask 0 with segments 3 gives segments 3 and hasBody true, while
     * mask 2016 returns a field-for-field equal copy.
     */
    public static OfflineArticle copy(OfflineArticle self, int segments, int audioReady,
                                              boolean settled, long durationMs,
                                              long bytes, int mask) {
        String id = self.id;
        String title = self.title;
        String source = self.source;
        String date = self.date;
        String img = self.img;
        int newSegments = (mask & 32) != 0 ? self.segments : segments;
        int newAudioReady = (mask & 64) != 0 ? self.audioReady : audioReady;
        boolean newHasBody = (mask & 128) != 0 ? self.hasBody : true;
        boolean newSettled = (mask & 256) != 0 ? self.settled : settled;
        long newDurationMs = (mask & 512) != 0 ? self.durationMs : durationMs;
        long newBytes = (mask & 1024) != 0 ? self.bytes : bytes;
        // These calls throw NullPointerException if self or a required string is null, before the
        // direct constructor runs.
        self.getClass();
        id.getClass();
        title.getClass();
        source.getClass();
        return new OfflineArticle(id, title, source, date, img, newSegments, newAudioReady,
                newHasBody, newSettled, newDurationMs, newBytes);
    }

    @Override
    public final boolean equals(Object other) {
        // Strings go through ObjectUtil.equal so a null date or img can match another null;
        // numbers and flags are compared by value.
        if (this == other) return true;
        if (!(other instanceof OfflineArticle)) return false;
        OfflineArticle that = (OfflineArticle) other;
        return ObjectUtil.equal(this.id, that.id) &&
                ObjectUtil.equal(this.title, that.title) &&
                ObjectUtil.equal(this.source, that.source) &&
                ObjectUtil.equal(this.date, that.date) &&
                ObjectUtil.equal(this.img, that.img) &&
                this.segments == that.segments &&
                this.audioReady == that.audioReady &&
                this.hasBody == that.hasBody &&
                this.settled == that.settled &&
                this.durationMs == that.durationMs &&
                this.bytes == that.bytes;
    }

    @Override
    public final int hashCode() {
        // Starts from the id hash, which throws if id is null, and folds each later field in with
        // multiplier 31; a null date or img adds 0, and the bytes hash is added last without a
        // further multiply.
        int result = this.id.hashCode() * 31;
        int result2 = HashHelpers.mixString(this.title, result, 31);
        int result3 = HashHelpers.mixString(this.source, result2, 31);
        String str = this.date;
        int result4 = (result3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.img;
        int result5 = (result4 + (str2 != null ? str2.hashCode() : 0)) * 31;
        int result6 = StringFormats.mixInt(this.segments, result5, 31);
        int result7 = StringFormats.mixLong(HashHelpers.mixBoolean(HashHelpers.mixBoolean(
                StringFormats.mixInt(this.audioReady, result6, 31), 31, this.hasBody), 31, this.settled),
                31, this.durationMs);
        return Long.hashCode(this.bytes) + result7;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringFormats.builderOf("OfflineArticle(id=", this.id, ", title=", this.title, ", source=");
        StringFormats.appendFields(sb, this.source, ", date=", this.date, ", img=");
        sb.append(this.img);
        sb.append(", segments=");
        sb.append(this.segments);
        sb.append(", audioReady=");
        sb.append(this.audioReady);
        sb.append(", hasBody=");
        sb.append(this.hasBody);
        sb.append(", settled=");
        sb.append(this.settled);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", bytes=");
        sb.append(this.bytes);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Rejects a null id, title or source with NullPointerException and stores every other value as
     * given, including a null date or img.
     */
    public OfflineArticle(String id, String title, String source, String date, String img,
                          int segments, int audioReady, boolean hasBody, boolean settled,
                          long durationMs, long bytes) {
        id.getClass();
        title.getClass();
        source.getClass();
        this.id = id;
        this.title = title;
        this.source = source;
        this.date = date;
        this.img = img;
        this.segments = segments;
        this.audioReady = audioReady;
        this.hasBody = hasBody;
        this.settled = settled;
        this.durationMs = durationMs;
        this.bytes = bytes;
    }
}
