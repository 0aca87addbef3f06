/*
 * Reuses five untyped fields for several unrelated roles, and the constructors fill them for some
 * of these roles. The roles are splitting styled text into paragraph blocks, a key-value map whose
 * changes are pushed to per-key flows, a guarded one-time action with a generation counter and a
 * ring of waiting handlers, a request method and body pair, and a Bidi-aware cursor-position
 * helper over an Android Layout. Further methods keep an offline audio cache of per-article
 * directories, numbered .wav files and a serialized article index. Every method casts the fields
 * to the types of its own role, so it works only on an instance whose fields were filled for that
 * role; a mismatch fails with ClassCastException or NullPointerException.
 */
package unnamed;

import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class OfflineCache implements wo1 {
    /**
     * Held as Object because its type depends on the role: a lock object, a File, a Layout, a map
     * or the annotated text.
     */
    public Object cacheDir;
    public Object entries;
    public Object index;
    public Object removed;
    public Object extra;

    /**
     * Cuts the annotated text into consecutive ranges, each styled by its nested span ranges
     * layered over the base style, and turns each range into one paragraph block stored in
     * removed.
     */
    public OfflineCache(yc annotated, s30 density, dk0 resolver, aj2 defaults, List placeholders, boolean flag) {
        this.cacheDir = annotated;
        this.extra = placeholders;
        dc1 entriesInit = new dc1(this, 0);
        a41 mode = a41.NONE;
        // entries and index become deferred values built by dc1 with indices 0 and 1; a() and c()
        // read them back as numbers.
        this.entries = hs.G(mode, entriesInit);
        this.index = hs.G(mode, new dc1(this, 1));
        yo1 baseStyle = defaults.b;
        yc emptyAnnotated = zc.a;
        ArrayList spans = annotated.i;
        String text = annotated.g;
        lb0 empty = lb0.f;
        List ranges;
        // Without spans the range list is the empty list lb0.f, so the whole text becomes one
        // base-style range below.
        if (spans != null) {
            ranges = vr.F0(spans, new yj0(6));
        } else {
            ranges = empty;
        }
        ArrayList merged = new ArrayList<>();
        // The stack holds the open ranges with the innermost last; each pushed range carries a
        // style already combined with the styles of every enclosing range.
        bg stack = new bg();
        int rangeCount = ranges.size();
        int pos = 0;
        for (int rangeIndex = 0; rangeIndex < rangeCount; rangeIndex++) {
            xc range = (xc) ranges.get(rangeIndex);
            yo1 style = baseStyle.a((yo1) range.a);
            int start = range.b;
            int end = range.c;
            // du0.a reports a range whose start lies after its end.
            if (start > end) {
                du0.a("Reversed range is not supported");
            }
            // Closes open ranges that end before the next range starts, emitting each stretch with
            // the innermost open style. Example: with [0,10) S open and the next range at 12, it
            // emits [pos,10) S and pops it; if the open range ran to 15 instead, only [pos,12) S
            // is emitted and the range stays open.
            while (pos < start && !stack.isEmpty()) {
                xc top = (xc) stack.last();
                int topEnd = top.c;
                Object topStyle = top.a;
                if (start < topEnd) {
                    merged.add(new xc(pos, start, topStyle));
                    pos = start;
                    continue;
                }
                merged.add(new xc(pos, topEnd, topStyle));
                pos = top.c;
                // Pops every open range ending at this same position, so ranges that share an end
                // close together.
                while (!stack.isEmpty() && pos == ((xc) stack.last()).c) {
                    stack.removeLast();
                }
            }
            // A gap not covered by any span gets the base style.
            if (pos < start) {
                merged.add(new xc(pos, start, baseStyle));
                pos = start;
            }
            xc top = (xc) stack.g();
            if (top != null) {
                int topEnd = top.c;
                Object topStyle = top.a;
                int topStart = top.b;
                // Identical bounds merge into one stack entry whose style is the old style
                // combined with the new one.
                if (topStart == start && topEnd == end) {
                    stack.removeLast();
                    yo1 combined = ((yo1) topStyle).a(style);
                    stack.addLast(new xc(start, end, combined));
                } else if (topStart == topEnd) {
                    merged.add(new xc(topStart, topEnd, topStyle));
                    stack.removeLast();
                    stack.addLast(new xc(start, end, style));
                } else {
                    // A range that starts inside the top range but ends after it only partly
                    // overlaps, which the nesting stack cannot express.
                    if (topEnd < end) {
                        throw new IllegalArgumentException();
                    }
                    yo1 combined = ((yo1) topStyle).a(style);
                    stack.addLast(new xc(start, end, combined));
                }
            } else {
                stack.addLast(new xc(start, end, style));
            }
        }
        int stackEnd;
        // Drains the stack after the last range, emitting each open range from pos to its end.
        for (; pos <= text.length() && !stack.isEmpty(); pos = stackEnd) {
            xc range = (xc) stack.last();
            Object topStyle = range.a;
            stackEnd = range.c;
            merged.add(new xc(pos, stackEnd, topStyle));
            while (!stack.isEmpty() && stackEnd == ((xc) stack.last()).c) {
                stack.removeLast();
            }
        }
        // Trailing text after all spans gets the base style. Worked example: text of length 10
        // with one span [2,5) S yields [0,2) base, [2,5) S and [5,10) base.
        if (pos < text.length()) {
            int length = text.length();
            merged.add(new xc(pos, length, baseStyle));
        }
        // Empty text with no spans still yields one empty block [0,0).
        if (merged.isEmpty()) {
            merged.add(new xc(0, 0, baseStyle));
        }
        int mergedCount = merged.size();
        ArrayList blocks = new ArrayList<>(mergedCount);
        int mergedSize = merged.size();
        for (int blockIndex = 0; blockIndex < mergedSize; blockIndex++) {
            xc range = (xc) merged.get(blockIndex);
            int start = range.b;
            int end = range.c;
            String paragraphText;
            if (start != end) {
                paragraphText = text.substring(start, end);
            } else {
                paragraphText = "";
            }
            // zc.a picks the spans of the annotated text for [start,end); a null result is
            // replaced by the empty list.
            List paragraphSpans = zc.a(annotated, start, end, new r0(22));
            if (paragraphSpans == null) {
                paragraphSpans = empty;
            }
            yc paragraphAnn = new yc(paragraphText, paragraphSpans);
            yo1 paraStyle = (yo1) range.a;
            // When the range style's b is zero, the base style's b is copied in and every other
            // field is kept.
            if (paraStyle.b == 0) {
                int baseB = baseStyle.b;
                int styleA = paraStyle.a;
                long styleC = paraStyle.c;
                bi2 styleD = paraStyle.d;
                tr1 styleE = paraStyle.e;
                u51 styleF = paraStyle.f;
                int styleG = paraStyle.g;
                int styleH = paraStyle.h;
                qi2 styleI = paraStyle.i;
                paraStyle = new yo1(styleA, baseB, styleC, styleD, styleE, styleF, styleG, styleH, styleI);
            }
            // The paragraph's own defaults combine the base style with the paragraph style and
            // keep defaults.a.
            aj2 paraDefaults = new aj2(defaults.a, baseStyle.a(paraStyle));
            List annSpans = paragraphAnn.f;
            List spansOrEmpty = annSpans == null ? empty : annSpans;
            List placeholderList = (List) this.extra;
            int placeholderCount = placeholderList.size();
            ArrayList localPlaceholders = new ArrayList<>(placeholderCount);
            int placeholderSize = placeholderList.size();
            for (int placeholderIndex = 0; placeholderIndex < placeholderSize; placeholderIndex++) {
                xc placeholder = (xc) placeholderList.get(placeholderIndex);
                int phStart = placeholder.b;
                int phEnd = placeholder.c;
                // Placeholders that zc.b reports as touching this paragraph must lie wholly inside
                // it, and they are shifted to paragraph-relative offsets. Example: paragraph
                // [10,20) and placeholder [12,14) give [2,4).
                if (zc.b(start, end, phStart, phEnd)) {
                    if (start > phStart || phEnd > end) {
                        du0.a("placeholder can not overlap with paragraph.");
                    }
                    Object phValue = placeholder.a;
                    localPlaceholders.add(new xc(phStart - start, phEnd - start, phValue));
                }
            }
            h8 paragraphObj = new h8(paragraphText, paraDefaults, spansOrEmpty, localPlaceholders, resolver, density, flag);
            // Each block keeps the paragraph object together with its absolute start and end in
            // the full text.
            blocks.add(new vo1(paragraphObj, start, end));
        }
        this.removed = blocks;
    }

    /**
     * Map role: cacheDir holds a copy of the given map as the current values, and entries and
     * index hold the per-key flows that update keeps in step.
     */
    public OfflineCache(Map map) {
        map.getClass();
        cacheDir = new LinkedHashMap<>(map);
        extra = new LinkedHashMap<>();
        entries = new LinkedHashMap<>();
        index = new LinkedHashMap<>();
        removed = new pt(2, this);
    }

    /**
     * Builds the key "name#index"; for example, makeKey(3, "ep") gives "ep#3", and getEntry splits
     * such keys again.
     */
    public static String makeKey(int index, String name) {
        name.getClass();
        return new StringBuilder(name).append("#").append(index).toString();
    }

    /**
     * Deletes the entry's file if one is tracked. The key is recorded in removed even when no
     * entry was tracked, so getEntry stops rebuilding it from a numbered file.
     */
    public void evict(String key) {
        key.getClass();
        CacheEntry entry = (CacheEntry) ((LinkedHashMap) this.entries).remove(key);
        if (entry != null) {
            entry.file.delete();
        }
        ((LinkedHashSet) removed).add(key);
    }

    /**
     * Stores the value first, then pushes it to the flow for this key in entries and in index,
     * wherever such a flow exists.
     */
    public void update(Object value, String key) {
        key.getClass();
        ((LinkedHashMap) cacheDir).put(key, value);
        bc2 entryFlow = (bc2) ((LinkedHashMap) this.entries).get(key);
        if (entryFlow != null) {
            entryFlow.i(value);
        }
        bc2 indexFlow = (bc2) ((LinkedHashMap) index).get(key);
        if (indexFlow != null) {
            indexFlow.i(value);
        }
    }

    /**
     * Sums the current lengths of the tracked files. A length lookup that throws counts as zero,
     * and File.length also gives zero for a missing file.
     */
    public long totalSize() {
        long total = 0L;
        for (CacheEntry entry : (Collection<CacheEntry>) ((LinkedHashMap) entries).values()) {
            Object length;
            try {
                length = entry.file.length();
            } catch (Throwable e) {
                length = new rz1(e);
            }
            Long zero = 0L;
            if (length instanceof rz1) {
                length = zero;
            }
            total += ((Number) length).longValue();
        }
        return total;
    }

    /**
     * Creates the cache directory, then serializes the article list held in the index flow, as a
     * list of OfflineArticle, to the file held in entries. A failure inside the write is caught
     * and only logged as a warning.
     */
    public void writeIndex() {
        ((File) this.cacheDir).mkdirs();
        Object result;
        try {
            File indexFile = (File) this.entries;
            ox0 codec = (iy0) this.extra;
            Object value = ((bc2) index).getValue();
            jc1 config = codec.b;
            jg0.K(indexFile, codec.c(new dg(OfflineArticle.Companion.serializer()), value));
            result = jo2.a;
        } catch (Throwable e) {
            result = new rz1(e);
        }
        Throwable e = sz1.a(result);
        if (e != null) {
            Log.w("YinRssOffline", "could not write the offline index", e);
        }
    }

    @Override
    public float a() {
        return ((Number) ((t11) entries).getValue()).floatValue();
    }

    @Override
    public boolean b() {
        // Returns true as soon as any paragraph block's b() is true, and false for an empty block
        // list.
        ArrayList blocks = (ArrayList) this.removed;
        int size = blocks.size();
        for (int i = 0; i < size; i++) {
            if (((vo1) blocks.get(i)).a.b()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public float c() {
        return ((Number) ((t11) index).getValue()).floatValue();
    }

    public void addListener(ma callback, yq executor) {
        ((ArrayList) extra).add(new so1(callback, executor));
    }

    /**
     * All fields start null, so addListener and addObserver need extra and index set to lists
     * first.
     */
    public OfflineCache() {
    }

    public void addObserver(vf0 observer, yq executor) {
        ((ArrayList) index).add(new y4(11, observer, executor));
    }

    /**
     * Runs action only for the first caller of a generation and registers handler in the ring of
     * waiters; if a failure is already stored, it is passed straight to handler instead. Example:
     * counter 0 becomes 1, the caller count is 1 so the action runs, and holder.f gets generation
     * 0.
     */
    public ro runGuarded(fi handler, cl0 action) {
        dy1 holder = new dy1();
        holder.f = -1;
        int idx;
        int shouldRun;
        synchronized (this.cacheDir) {
            Throwable failure = (Throwable) this.extra;
            if (failure != null) {
                handler.b(failure);
                return e3.z;
            }
            // low 27 bits count the callers, the 4 bits above hold the generation
            AtomicInteger counter = (qh) this.entries;
            int current;
            int next;
            // The compare-and-set loop retries until the increment lands on an unchanged value.
            do {
                current = counter.get();
                next = current + 1;
            } while (!counter.compareAndSet(current, next));
            idx = 0;
            shouldRun = (0x7ffffff & next) == 1 ? 1 : 0;
            holder.f = next >>> 27 & 0xf;
            ((zc1) this.index).a(handler);
        }
        // The action runs outside the lock, so other callers can register while it runs.
        if (shouldRun != 0) {
            try {
                action.a();
            } catch (Throwable e) {
                synchronized (this.cacheDir) {
                    // Only the first failure is stored. It goes to the first b handlers in the
                    // ring's array a, and then d() is called on the ring.
                    if (this.extra == null) {
                        this.extra = e;
                        zc1 ring = (zc1) this.index;
                        Object[] items = ring.a;
                        int count = ring.b;
                        for (; idx < count; idx++) {
                            ((fi) items[idx]).b(e);
                        }
                        ((zc1) this.index).d();
                        AtomicInteger counter = (qh) this.entries;
                        int current;
                        do {
                            current = counter.get();
                        } while (!counter.compareAndSet(current, ((current >>> 27 & 0xf) + 1 & 0xf) << 27));
                    }
                }
            }
        }
        // holder carries the generation seen at registration into the returned ge.
        return new ku0(new ge(handler, this, holder, 1));
    }

    /**
     * Returns the Bidi for paragraph run, or null when the paragraph needs no reordering or has
     * only one run. The result, null included, is computed once and cached in entries, with its
     * done flag in index. extra holds paragraph end offsets, so run covers [offsets[run-1],
     * offsets[run]), and the first paragraph starts at 0.
     */
    public Bidi getBidiForRun(int run) {
        Layout layout = (Layout) this.cacheDir;
        ArrayList offsets = (ArrayList) this.extra;
        ArrayList bidis = (ArrayList) this.entries;
        boolean[] computed = (boolean[]) this.index;
        if (computed[run]) {
            return (Bidi) bidis.get(run);
        }
        int startOffset;
        if (run == 0) {
            startOffset = 0;
        } else {
            startOffset = ((Number) offsets.get(run - 1)).intValue();
        }
        int endOffset = ((Number) offsets.get(run)).intValue();
        int length = endOffset - startOffset;
        char[] buffer = (char[]) this.removed;
        // removed holds a spare char array that is reused when it is large enough; only the first
        // length chars are filled.
        char[] chars = buffer == null || buffer.length < length ? new char[length] : buffer;
        TextUtils.getChars(layout.getText(), startOffset, endOffset, chars, 0);
        Bidi bidi;
        if (Bidi.requiresBidi(chars, 0, length)) {
            // A Layout paragraph direction of -1 (right to left) maps to Bidi direction 1, and
            // anything else maps to 0.
            int dir = layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(run))) == -1 ? 1 : 0;
            bidi = new Bidi(chars, 0, null, 0, length, dir);
            if (bidi.getRunCount() == 1) {
                bidi = null;
            }
        } else {
            bidi = null;
        }
        bidis.set(run, bidi);
        computed[run] = true;
        // An array passed to a stored Bidi is never kept as the spare: if it was the spare, the
        // spare is dropped, and if it was new, the old spare stays. When no Bidi is stored, the
        // array just used becomes the spare.
        if (bidi != null) {
            char[] current = (char[]) this.removed;
            if (chars == current) {
                chars = null;
            } else {
                chars = current;
            }
        }
        this.removed = chars;
        return bidi;
    }

    /**
     * Returns the numbered wav file only if it exists as a file of at least one byte, otherwise
     * null.
     */
    public File getCachedFile(int index, String name) {
        name.getClass();
        File file = getWavFile(index, name);
        if (file.isFile() && file.length() > 0L) {
            return file;
        }
        return null;
    }

    /**
     * Builds the path only, without any check; for example, getWavFile(2, "a-b") is
     * <cacheDir>/ab/2.wav.
     */
    public File getWavFile(int index, String name) {
        name.getClass();
        return new File(getDirFor(name), index + ".wav");
    }

    /**
     * Returns null when body.txt is missing, when reading it throws, or when vc2.O holds for its
     * text.
     */
    public String readBody(String name) {
        name.getClass();
        File file = new File(getDirFor(name), "body.txt");
        boolean exists = file.isFile();
        String body = null;
        if (!exists) {
            file = null;
        }
        if (file != null) {
            Object read;
            try {
                read = jg0.J(file);
            } catch (Throwable e) {
                read = new rz1(e);
            }
            String text = (String) (read instanceof rz1 ? null : read);
            if (text != null && !vc2.O(text)) {
                body = text;
            }
        }
        return body;
    }

    /**
     * Deletes the tracked files and forgets the tracked entries, cached durations and removed
     * keys. It then deletes each direct child of the cache directory; listFiles gives null when
     * the directory cannot be listed.
     */
    public void clearAll() {
        LinkedHashMap entriesMap = (LinkedHashMap) this.entries;
        for (CacheEntry entry : (Collection<CacheEntry>) entriesMap.values()) {
            entry.file.delete();
        }
        entriesMap.clear();
        ((LinkedHashMap) index).clear();
        ((LinkedHashSet) removed).clear();
        File[] files = ((File) cacheDir).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    // the directory is named after the letters and digits of the name only
    public File getDirFor(String name) {
        // Example: "a/b c!" becomes the directory "abc" under the cache directory. Any Throwable
        // is rethrown unchanged through rethrow.
        try {
            name.getClass();
            File base = (File) this.cacheDir;
            StringBuilder builder = new StringBuilder();
            int length = name.length();
            for (int i = 0; i < length; i++) {
                char charAt = name.charAt(i);
                if (Character.isLetterOrDigit(charAt)) {
                    builder.append(charAt);
                }
            }
            String safe = builder.toString();
            return new File(base, safe);
        } catch (Throwable cause) {
            throw rethrow(cause);
        }
    }

    /**
     * Scans the article list in the index flow in order and returns the first article whose id
     * matches name per pw0.F, or null.
     */
    public OfflineArticle findEntry(String name) {
        name.getClass();
        Iterator iterator = ((Iterable) ((bc2) index).getValue()).iterator();
        while (true) {
            Object item;
            if (iterator.hasNext()) {
                item = iterator.next();
                if (!pw0.F(((OfflineArticle) item).id, name)) {
                    continue;
                }
            } else {
                item = null;
            }
            return (OfflineArticle) item;
        }
    }

    /**
     * Under the lock, swaps the two rings so later registrations go to the other ring and starts a
     * new generation with a count of zero. It then hands each handler of the old ring to block.h
     * and calls d() on that ring. runGuarded registers under the same lock, so it cannot add to
     * the ring while it is being drained.
     */
    public void swapAndDrain(nl0 block) {
        synchronized (cacheDir) {
            zc1 ring = (zc1) this.index;
            this.index = removed;
            removed = ring;
            AtomicInteger counter = (qh) this.entries;
            int current;
            do {
                current = counter.get();
            } while (!counter.compareAndSet(current, ((current >>> 27 & 0xf) + 1 & 0xf) << 27));
            int count = ring.b;
            for (int i = 0; i < count; i++) {
                block.h(ring.f(i));
            }
            ring.d();
        }
    }

    /**
     * A tracked entry is returned only while its file still exists. Otherwise, unless the key was
     * evicted, a key like "ep#3" is split at the '#' position given by vc2.P, and a key with
     * nothing before that position is skipped. The number is parsed by cd2.E and the file is
     * obtained from extra.g("ep", 3). Its duration is read once and cached in index, and a
     * fallback entry is made only for a positive duration.
     */
    public CacheEntry getEntry(String name) {
        name.getClass();
        CacheEntry entry = (CacheEntry) ((LinkedHashMap) this.entries).get(name);
        CacheEntry fallback = null;
        if (entry != null) {
            if (!entry.file.isFile()) {
                entry = null;
            }
            if (entry != null) {
                return entry;
            }
        }
        if (!((LinkedHashSet) removed).contains(name)) {
            int hash = vc2.P(name, '#', 0, 6);
            if (hash > 0) {
                Integer number = cd2.E(name.substring(hash + 1));
                if (number != null) {
                    File file = (File) ((rl0) extra).g(name.substring(0, hash), number);
                    if (file != null) {
                        LinkedHashMap sizes = (LinkedHashMap) this.index;
                        Object cached = sizes.get(name);
                        if (cached == null) {
                            Long l = TextFieldHelpers.readWavDuration(file);
                            cached = l != null ? l.longValue() : 0L;
                            sizes.put(name, cached);
                        }
                        long longValue = ((Number) cached).longValue();
                        if (longValue > 0L) {
                            fallback = new CacheEntry(file, longValue);
                        }
                    }
                }
            }
        }
        return fallback;
    }

    /**
     * Clamps offset to the end of its line, then returns the primary (leading) or secondary
     * horizontal position.
     */
    public float getCursorX(int offset, boolean leading) {
        Layout layout = (Layout) this.cacheDir;
        int lineEnd = layout.getLineEnd(layout.getLineForOffset(offset));
        if (offset > lineEnd) {
            offset = lineEnd;
        }
        if (leading) {
            return layout.getPrimaryHorizontal(offset);
        }
        return layout.getSecondaryHorizontal(offset);
    }

    /**
     * Only offsets at a line's start or end, strictly inside the text, need Bidi work; all others,
     * and any call with bidiEnabled false, go to getCursorX.
     */
    public float getHorizontalPosition(int offset, boolean leading, boolean bidiEnabled) {
        Layout layout = (Layout) this.cacheDir;
        if (!bidiEnabled) {
            return getCursorX(offset, leading);
        }
        int line = js.E(layout, offset, bidiEnabled);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (offset != lineStart && offset != lineEnd) {
            return getCursorX(offset, leading);
        }
        if (offset != 0 && offset != layout.getText().length()) {
            int paragraph = findParagraphIndex(offset, bidiEnabled);
            boolean rtlParagraph;
            if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraph))) == -1) {
                rtlParagraph = true;
            } else {
                rtlParagraph = false;
            }
            // Positions after visibleEnd are trailing whitespace, which is cut from the line
            // before its Bidi is built.
            int visibleEnd = skipTrailingSpace(lineEnd, lineStart);
            int paragraphStart = getParagraphStart(paragraph);
            // createLineBidi takes offsets relative to the paragraph, but its runs come back
            // relative to the line, so lineStart is added to them below.
            int relStart = lineStart - paragraphStart;
            int relEnd = visibleEnd - paragraphStart;
            Bidi bidi = getBidiForRun(paragraph);
            Bidi lineBidi;
            if (bidi != null) {
                lineBidi = bidi.createLineBidi(relStart, relEnd);
            } else {
                lineBidi = null;
            }
            if (lineBidi != null && lineBidi.getRunCount() != 1) {
                int runCount = lineBidi.getRunCount();
                m01[] runs = new m01[runCount];
                for (int k = 0; k < runCount; k++) {
                    runs[k] = new m01(lineBidi.getRunStart(k) + lineStart, lineBidi.getRunLimit(k) + lineStart,
                            lineBidi.getRunLevel(k) % 2 == 1);
                }
                int runCount1 = lineBidi.getRunCount();
                byte[] levels = new byte[runCount1];
                for (int k = 0; k < runCount1; k++) {
                    levels[k] = (byte) lineBidi.getRunLevel(k);
                }
                // Puts the runs in visual order, left to right, according to their levels.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount);
                // At line start, finds the run that begins at offset. The flag is inverted when
                // leading is true or when that run's direction equals the paragraph's. The
                // leftmost run with a true flag then gives the line left, the rightmost run with a
                // false flag gives the line right, and otherwise the start of the visually
                // adjacent run is used.
                if (offset == lineStart) {
                    int runIndex = 0;
                    while (true) {
                        if (runIndex >= runCount) {
                            runIndex = -1;
                            break;
                        }
                        if (runs[runIndex].a == offset) {
                            break;
                        }
                        runIndex++;
                    }
                    m01 run = runs[runIndex];
                    if (leading || rtlParagraph == run.c) {
                        if (!rtlParagraph) {
                            rtlParagraph = true;
                        } else {
                            rtlParagraph = false;
                        }
                    }
                    if (runIndex == 0 && rtlParagraph) {
                        return layout.getLineLeft(line);
                    }
                    if (runIndex == runCount - 1 && !rtlParagraph) {
                        return layout.getLineRight(line);
                    }
                    if (rtlParagraph) {
                        return layout.getPrimaryHorizontal(runs[runIndex - 1].a);
                    }
                    return layout.getPrimaryHorizontal(runs[runIndex + 1].a);
                }
                // At line end, the run that ends at the visible end is used instead, and the flag
                // is inverted only for a trailing position whose run direction differs from the
                // paragraph's.
                int target = offset > visibleEnd ? skipTrailingSpace(offset, lineStart) : offset;
                int targetIndex = 0;
                while (true) {
                    if (targetIndex >= runCount) {
                        targetIndex = -1;
                        break;
                    }
                    if (runs[targetIndex].b == target) {
                        break;
                    }
                    targetIndex++;
                }
                m01 run = runs[targetIndex];
                if (!leading && rtlParagraph != run.c) {
                    if (!rtlParagraph) {
                        rtlParagraph = true;
                    } else {
                        rtlParagraph = false;
                    }
                }
                if (targetIndex == 0 && rtlParagraph) {
                    return layout.getLineLeft(line);
                }
                if (targetIndex == runCount - 1 && !rtlParagraph) {
                    return layout.getLineRight(line);
                }
                if (rtlParagraph) {
                    return layout.getPrimaryHorizontal(runs[targetIndex - 1].b);
                }
                return layout.getPrimaryHorizontal(runs[targetIndex + 1].b);
            }
            // Without multiple runs, the direction of the character at line start decides in the
            // same way.
            boolean rtlCharAt = layout.isRtlCharAt(lineStart);
            if (leading || rtlParagraph == rtlCharAt) {
                if (!rtlParagraph) {
                    rtlParagraph = true;
                } else {
                    rtlParagraph = false;
                }
            }
            // At line start a true flag means the line left; at line end a false flag means the
            // line left.
            if (offset == lineStart ? rtlParagraph : !rtlParagraph) {
                return layout.getLineLeft(line);
            }
            return layout.getLineRight(line);
        }
        return getCursorX(offset, leading);
    }

    /**
     * Binary search over paragraph end offsets. A negative result -(point)-1 gives the insertion
     * point, and an exact hit i gives i + 1, so an offset equal to a paragraph end belongs to the
     * next paragraph unless leading is true. Example with ends [5, 12]: offset 7 gives 1, and
     * offset 5 gives 1, or 0 when leading is true.
     */
    public int findParagraphIndex(int offset, boolean leading) {
        ArrayList offsets = (ArrayList) this.extra;
        int pos = wr.s(offsets, offset);
        if (pos < 0) {
            pos++;
            pos = -pos;
        } else {
            pos++;
        }
        if (leading && pos > 0) {
            int prev = pos - 1;
            if (offset == ((Number) offsets.get(prev)).intValue()) {
                return prev;
            }
        }
        return pos;
    }

    /**
     * Paragraph 0 starts at 0, and paragraph i starts at the end offset of paragraph i-1.
     */
    public int getParagraphStart(int paragraph) {
        if (paragraph == 0) {
            return 0;
        }
        return ((Number) ((ArrayList) extra).get(paragraph - 1)).intValue();
    }

    public void moveEntry(String from, String to) {
        to.getClass();
        vo0 holder = (vo0) this.entries;
        holder.getClass();
        j12.u(from);
        j12.v(to, from);
        holder.i(from);
        j12.h(holder, from, to);
    }

    // steps back over trailing whitespace before end, not past start
    public int skipTrailingSpace(int end, int start) {
        // Example: text "ab  " with start 0 and end 4 returns 2, and a range made only of spaces
        // returns start.
        for (; end > start; end--) {
            char charAt = ((Layout) cacheDir).getText().charAt(end - 1);
            if (charAt != ' ' && charAt != '\n' && charAt != '\u1680'
                    && (pw0.J(charAt, 8192) < 0 || pw0.J(charAt, 8202) > 0 || charAt == '\u2007') && charAt != '\u205f'
                    && charAt != '\u3000') {
                return end;
            }
        }
        return end;
    }

    /**
     * Counts wav files 0, 1, 2 and so on until the first missing or empty one, summing their
     * durations and counting unreadable ones as zero; for example, with only 0.wav and 1.wav
     * present, the count is 2. It returns the count in f and the total in g, which is how
     * refreshEntry reads them.
     */
    public so1 computeSize(String name) {
        int count = 0;
        long total = 0L;
        while (true) {
            File file = getCachedFile(count, name);
            if (file == null) {
                Integer countValue = count;
                Long totalValue = total;
                return new so1(countValue, totalValue);
            }
            Long duration = TextFieldHelpers.readWavDuration(file);
            total += duration != null ? duration.longValue() : 0L;
            count++;
        }
    }

    /**
     * Rejects an empty method through yc0.h. A method in the listed set needs a body, and any body
     * needs js.P to accept the method. A rejected call returns without changing method or body.
     */
    public void setMethod(String method, bz1 body) {
        method.getClass();
        if (method.length() > 0) {
            if (body == null) {
                if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH")
                        || method.equals("QUERY") || method.equals("REPORT")) {
                    yc0.f(p2.k("method ", method, " must have a request body."));
                    return;
                }
            } else if (!js.P(method)) {
                yc0.f(p2.k("method ", method, " must not have a request body."));
                return;
            }
            this.extra = method;
            this.index = body;
            return;
        }
        yc0.h("method.isEmpty() == true");
    }

    /**
     * Does nothing for an unknown name. Otherwise it stores the article with its counted wav files
     * and total duration, and replaceEntry then adds the directory size and saves. Both methods
     * lock the instance, and Java monitors are reentrant, so the nested call does not block.
     */
    public synchronized void refreshEntry(String name) {
        name.getClass();
        OfflineArticle article = findEntry(name);
        if (article == null) {
            return;
        }
        so1 stats = computeSize(name);
        replaceEntry(OfflineArticle.copy(article, 0, ((Number) stats.f).intValue(), false, ((Number) stats.g).longValue(), 0L, 1471));
    }

    /**
     * Sums the lengths of the files yielded by a top-down walk of the article's directory,
     * filtered through ng0 with a81, and stores that total in a copy of the article. It then drops
     * any article with the same id from the index list and appends the copy, so a replaced article
     * moves to the end, and writes the index file.
     */
    public synchronized void replaceEntry(OfflineArticle article) {
        File file = getDirFor(article.id);
        ig0 order = ig0.TOP_DOWN;
        q30 walker = new q30(1, file, order);
        a81 filter = new a81(23);
        ng0 filtered = new ng0(walker, true, filter);
        gg0 iterator = new gg0(filtered);
        long total = 0L;
        while (iterator.hasNext()) {
            total += ((File) iterator.next()).length();
        }
        OfflineArticle sized = OfflineArticle.copy(article, 0, 0, false, 0L, total, 1023);
        bc2 flow = (bc2) this.index;
        Iterable items = (Iterable) flow.getValue();
        ArrayList list = new ArrayList<>();
        for (Object item : items) {
            if (!pw0.F(((OfflineArticle) item).id, sized.id)) {
                list.add(item);
            }
        }
        flow.j(null, vr.C0(list, sized));
        writeIndex();
    }

    /**
     * Throws any Throwable as it is. T is inferred as an unchecked type at the call site, so
     * checked exceptions pass through without wrapping and without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Kind 6 sets up the request role with the method GET. Every other kind sets up the
     * guarded-run role with a fresh lock object, a zero counter and two empty rings.
     */
    public OfflineCache(int kind) {
        switch (kind) {
            case 6:
                removed = e3.U;
                extra = "GET";
                entries = new vo0(0);
                return;
            default:
                cacheDir = new Object();
                entries = new qh(0);
                index = new zc1();
                removed = new zc1();
                return;
        }
    }
}
