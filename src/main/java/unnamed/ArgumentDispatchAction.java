/*
 * Dispatches one argument to one of eighteen numbered behaviors or a default, chosen by kind, each
 * acting on the receiver read from the inherited field g. The behaviors touch tracked interactions
 * on a gr node, and speed, sleep timer, segment scheduling and segment storage on TtsPlayer. They
 * also cover reader preferences and search history, keyword subscriptions, entry form fields and a
 * key-driven text input handler. One try block wraps the whole switch, and its catch rethrows
 * through sneakyThrow. Most cases return jo2.a; case 15 returns a Boolean, case 16 a
 * SegmentRequest or null, and case 17 can return null.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ArgumentDispatchAction extends cm0 implements nl0 {
    /**
     * Fixed at construction. Values 0 through 17 select a numbered case, and any other value,
     * negative ones included, falls to the default case that records a failed segment.
     */
    public final int kind;

    /**
     * kind picks the case in h. The remaining arguments go to the superclass unchanged.
     */
    public ArgumentDispatchAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    /**
     * Casts arg and the receiver g to the types its case expects, so a mismatched pair fails with
     * ClassCastException, which the catch passes on as is.
     */
    @Override
    public final Object h(Object arg) {
        try {
            int kind = this.kind;
            // Read once and returned by the cases that produce no other result.
            jo2 unit = jo2.a;
            Object receiver = this.g;
            switch (kind) {
                case 0: {
                    boolean booleanValue = ((Boolean) arg).booleanValue();
                    gr node = (gr) receiver;
                    rc1 interactions = node.J;
                    if (booleanValue) {
                        // A true argument only calls Y0; the scan, the L check and the reset below
                        // run only for false.
                        node.Y0();
                    } else {
                        // When v is null no entry is handed to b10.H, yet interactions.a() and the
                        // reset of L below still run.
                        if (node.v != null) {
                            Object[] values = interactions.c;
                            long[] control = interactions.a;
                            // Group indices run from 0 to control.length - 2 inclusive; an array
                            // of fewer than two words gives a negative length and no scan at all.
                            int length = control.length - 2;
                            if (length >= 0) {
                                int group = 0;
                                while (true) {
                                    // -9187201950435737472L is 0x8080808080808080, the high bit of
                                    // every byte. The test keeps a byte's bit 7 only when its high
                                    // bit is set and its low bit clear, so a group whose eight
                                    // bytes all have that form is skipped without scanning.
                                    long word = control[group];
                                    // Each byte of the control word marks whether its slot is occupied
                                    if (((((~word) << 7) & word) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                        // Full groups scan 8 slots. The last group, group == length,
                                        // scans 7, since (~0) >>> 31 is 1 and 8 - 1 = 7.
                                        int slotsInGroup = 8 - ((~(group - length)) >>> 31);
                                        for (int slot = 0; slot < slotsInGroup; slot++) {
                                            // A byte below 128 has its high bit clear, which marks
                                            // an occupied slot. The slot index is group * 8 + byte,
                                            // so group 2, byte 3 is slot 19.
                                            if ((word & 255) < 128) {
                                                bu1 interaction = (bu1) values[(group << 3) + slot];
                                                // Each occupied value goes into a new m whose last
                                                // argument is 0, while the L entry below uses 1.
                                                b10.H(node.E0(), null, null, new m(node, interaction, null, 0), 3);
                                            }
                                            // The signed shift does no harm, since each step tests
                                            // only the low byte.
                                            word >>= 8;
                                        }
                                        // Only the shortened last group has fewer than 8 slots, so
                                        // this exit fires after that group; the group == length
                                        // check below covers a last group skipped by the mask
                                        // test.
                                        if (slotsInGroup != 8) {
                                            break;
                                        }
                                    }
                                    if (group == length) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            bu1 lastInteraction = node.L;
                            if (lastInteraction != null) {
                                b10.H(node.E0(), null, null, new m(node, lastInteraction, null, 1), 3);
                            }
                        }
                        // Called only after the scan has read every occupied value and L has been
                        // handed on.
                        interactions.a();
                        node.L = null;
                    }
                    return unit;
                }
                case 1: {
                    float speed = ((Number) arg).floatValue();
                    TtsPlayer ttsPlayer = (TtsPlayer) receiver;
                    ttsPlayer.getClass();
                    // The argument is matched with exact float equality against SPEED_OPTIONS; a
                    // value absent from the list changes neither state nor player.
                    Iterator it = ((Iterable) TtsPlayer.SPEED_OPTIONS).iterator();
                    Object match = null;
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((Number) next).floatValue() == speed) {
                            match = next;
                            break;
                        }
                    }
                    // From here on the matched list element is used, not arg itself.
                    Float matched = (Float) match;
                    if (matched != null) {
                        float matchedSpeed = matched.floatValue();
                        bc2 state = ttsPlayer.state;
                        Object value;
                        // Loops, rereading the current value each time, until state.h returns true
                        // for the old value and its copy. The mask 447 is 0b110111111, which
                        // clears only bit 6, the position of matchedSpeed among the nine arguments
                        // after the snapshot.
                        do {
                            value = state.getValue();
                        } while (!state.h(value, PlaybackSnapshot.copy((PlaybackSnapshot) value, null, 0, false, false, 0L, 0L, matchedSpeed, null, null, 447)));
                        // The state already holds the new speed before the player is touched, and
                        // a null mediaPlayer just skips this step.
                        try {
                            MediaPlayer mediaPlayer = ttsPlayer.mediaPlayer;
                            if (mediaPlayer != null) {
                                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(matchedSpeed));
                            }
                            value = unit;
                        } catch (Throwable th) {
                            value = new rz1(th);
                        }
                        // A failure from setPlaybackParams is kept in rz1 instead of being thrown,
                        // so the new speed stays in state and the failure found through sz1.a is
                        // only logged.
                        Throwable failure = sz1.a(value);
                        if (failure != null) {
                            Log.w("YinRssTts", "could not apply playback speed=" + matchedSpeed, failure);
                        }
                    }
                    return unit;
                }
                case 2: {
                    SleepTimerMode timerMode = (SleepTimerMode) arg;
                    TtsPlayer ttsPlayer = (TtsPlayer) receiver;
                    bc2 state = ttsPlayer.state;
                    // Any earlier timer job and article target are dropped before the new mode is
                    // written. After this case at most one of sleepTimerJob and
                    // sleepAfterArticleId is set, and a null mode leaves both unset.
                    lx0 sleepTimerJob = ttsPlayer.sleepTimerJob;
                    if (sleepTimerJob != null) {
                        sleepTimerJob.c(null);
                    }
                    ttsPlayer.sleepTimerJob = null;
                    ttsPlayer.sleepAfterArticleId = null;
                    Object value;
                    // Same retry loop as for speed; 383 is 0b101111111, clearing only bit 7, the
                    // position of timerMode.
                    do {
                        value = state.getValue();
                    } while (!state.h(value, PlaybackSnapshot.copy((PlaybackSnapshot) value, null, 0, false, false, 0L, 0L, 0.0f, timerMode, null, 383)));
                    if (timerMode != null) {
                        // CURRENT_ARTICLE starts no job. It records the id of the track that is
                        // current right after the state write, or null when there is none.
                        if (timerMode == SleepTimerMode.CURRENT_ARTICLE) {
                            TrackInfo current = ((PlaybackSnapshot) state.getValue()).current();
                            ttsPlayer.sleepAfterArticleId = current != null ? current.id : null;
                            return unit;
                        }
                        // Every other mode passes a CoroutineTask with code 9 to b10.H on
                        // ttsPlayer.scope. The result is kept so the next call here hands it to
                        // c(null) first.
                        ttsPlayer.sleepTimerJob = b10.H(ttsPlayer.scope, null, null, new CoroutineTask(timerMode, ttsPlayer, null, 9), 3);
                    }
                    return unit;
                }
                case 3: {
                    FontScale fontScale = (FontScale) arg;
                    // getClass() serves as a null check: a null argument throws
                    // NullPointerException before the store is called.
                    fontScale.getClass();
                    ((ReaderPrefsStore) receiver).setFontScale(fontScale);
                    return unit;
                }
                case 4: {
                    String keyword = (String) arg;
                    keyword.getClass();
                    AccountRepository accountRepository = (AccountRepository) receiver;
                    // The keyword list is read once, and vr.B0 builds from it and keyword the list
                    // sent to updateKeywordSubscriptions.
                    Object keywords = accountRepository.store.settings.keywords.getValue();
                    accountRepository.updateKeywordSubscriptions(vr.B0((Iterable) keywords, keyword));
                    return unit;
                }
                case 5: {
                    String keyword = (String) arg;
                    keyword.getClass();
                    AccountRepository accountRepository = (AccountRepository) receiver;
                    accountRepository.getClass();
                    Object keywords = accountRepository.store.settings.keywords.getValue();
                    // Does nothing unless keyword is already in the list; otherwise the list sent
                    // is vr.D0 of wr.O(keyword) and vr.B0(keywords, keyword).
                    if (((List) keywords).contains(keyword)) {
                        accountRepository.updateKeywordSubscriptions(vr.D0(wr.O(keyword), vr.B0((List) keywords, keyword)));
                        return unit;
                    }
                    return unit;
                }
                case 6: {
                    Throwable error = (Throwable) arg;
                    hx0 target = (hx0) receiver;
                    // Forwards the Throwable unchanged to target.n.
                    target.n(error);
                    return unit;
                }
                case 7: {
                    String input = (String) arg;
                    input.getClass();
                    EntryFormModel formModel = (EntryFormModel) receiver;
                    formModel.getClass();
                    bc2 state = formModel.state;
                    // Writes through state.j directly, with no retry loop; 382 is 0b101111110, so
                    // only bit 0, the first field argument, takes the vc2.d0 result for input.
                    state.j(null, EntryFormState.copy((EntryFormState) state.getValue(), vc2.d0(input).toString(), null, false, false, false, 0, null, 382));
                    return unit;
                }
                case 8: {
                    String input = (String) arg;
                    input.getClass();
                    EntryFormModel formModel = (EntryFormModel) receiver;
                    formModel.getClass();
                    StringBuilder sb = new StringBuilder();
                    int length = input.length();
                    // Keeps every char that Character.isDigit accepts, non-ASCII digits included;
                    // for example "12-3a4" becomes "1234" before vc2.c0(4, ...) runs.
                    for (int i = 0; i < length; i++) {
                        char ch = input.charAt(i);
                        if (Character.isDigit(ch)) {
                            sb.append(ch);
                        }
                    }
                    String digits = vc2.c0(4, sb.toString());
                    bc2 state = formModel.state;
                    // 381 is 0b101111101, clearing only bit 1, so digits goes to the second field.
                    state.j(null, EntryFormState.copy((EntryFormState) state.getValue(), null, digits, false, false, false, 0, null, 381));
                    return unit;
                }
                case 9: {
                    // Cases 9, 10 and 11 run identical code, each storing the theme through
                    // setTheme.
                    ThemeMode themeMode = (ThemeMode) arg;
                    themeMode.getClass();
                    ((ReaderPrefsStore) receiver).setTheme(themeMode);
                    return unit;
                }
                case 10: {
                    ThemeMode themeMode = (ThemeMode) arg;
                    themeMode.getClass();
                    ((ReaderPrefsStore) receiver).setTheme(themeMode);
                    return unit;
                }
                case 11: {
                    ThemeMode themeMode = (ThemeMode) arg;
                    themeMode.getClass();
                    ((ReaderPrefsStore) receiver).setTheme(themeMode);
                    return unit;
                }
                case 12: {
                    String query = (String) arg;
                    query.getClass();
                    ReaderPrefsStore readerPrefsStore = (ReaderPrefsStore) receiver;
                    readerPrefsStore.getClass();
                    bc2 history = readerPrefsStore.searchHistory;
                    Iterable<String> iterable = (Iterable) history.getValue();
                    ArrayList remaining = new ArrayList();
                    // Drops every entry that pw0.F matches against query, not only the first.
                    for (Object entry : iterable) {
                        if (!pw0.F((String) entry, query)) {
                            remaining.add(entry);
                        }
                    }
                    // The filtered list replaces the in-memory history first; then the same list
                    // is encoded with StringListCodec and stored under "search_history".
                    history.j(null, remaining);
                    readerPrefsStore.prefs.edit().putString("search_history", StringListCodec.encode(remaining)).apply();
                    return unit;
                }
                case 13: {
                    long j2 = ((xj1) arg).a;
                    ag2 selectionNode = (ag2) receiver;
                    selectionNode.getClass();
                    // Nothing is launched when or.o returns null for gg2.a; otherwise the same j2
                    // value goes to both zf2 and j.
                    fg2 provided = (fg2) or.o(selectionNode, gg2.a);
                    if (provided != null) {
                        zf2 callback = new zf2(selectionNode, j2);
                        b10.H(selectionNode.E0(), null, null, new j(selectionNode, j2, provided, callback, null), 3);
                    }
                    return unit;
                }
                case 14: {
                    // The block is passed to b.a on the receiver without being invoked here.
                    nl0 block = (nl0) arg;
                    ((tf2) receiver).b.a(block);
                    return unit;
                }
                case 15: {
                    KeyEvent keyEvent = ((KeyEventWrapper) arg).nativeKeyEvent;
                    zg2 inputHandler = (zg2) receiver;
                    ri2 selectionState = inputHandler.f;
                    boolean editable = inputHandler.d;
                    ct commitCommand;
                    // Only action 0, KeyEvent.ACTION_DOWN, can type text. getUnicodeChar gives 0
                    // for a key with no character, and isISOControl(0) is true, so such keys go to
                    // the command path. A dead key's value has its sign bit set, is not a control
                    // code and enters here.
                    if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                        // A dead key is remembered and combined with the next typed character
                        z00 deadKeyCombiner = inputHandler.i;
                        deadKeyCombiner.getClass();
                        int unicodeChar = keyEvent.getUnicodeChar();
                        Integer codePoint;
                        // Bit 31 is KeyCharacterMap.COMBINING_ACCENT. The accent is stored without
                        // that bit in a, and nothing is typed for this key.
                        if ((unicodeChar & 0x80000000) != 0) {
                            deadKeyCombiner.a = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            Integer pendingDeadChar = deadKeyCombiner.a;
                            if (pendingDeadChar != null) {
                                deadKeyCombiner.a = null;
                                // getDeadChar returns 0 when the pair has no combined form. The
                                // typed character is then committed alone, and the accent is lost
                                // because a was cleared just above.
                                int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                                Integer combined = deadChar;
                                if (deadChar == 0) {
                                    combined = null;
                                }
                                codePoint = combined != null ? combined.intValue() : unicodeChar;
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int intValue = codePoint;
                            // appendCodePoint stores a character above U+FFFF as a surrogate pair
                            // in text.
                            String text = new StringBuilder().appendCodePoint(intValue).toString();
                            commitCommand = new ct(1, text);
                        } else {
                            commitCommand = null;
                        }
                    } else {
                        commitCommand = null;
                    }
                    boolean handled;
                    if (commitCommand != null) {
                        // Text is committed only for an editable field, which then clears
                        // selectionState.a. A key that produced text is never tried as a command,
                        // so on a read-only field it simply returns false.
                        if (editable) {
                            inputHandler.a(wr.O(commitCommand));
                            selectionState.a = null;
                            handled = true;
                        } else {
                            handled = false;
                        }
                    } else if (or.w(keyEvent) == 2) {
                        pz0 command = sm2.I.i(keyEvent);
                        if (command != null && (!command.f || editable)) {
                            // consumed starts true, and running the command through pa may change
                            // it; its final f is the value returned.
                            by1 consumed = new by1();
                            consumed.f = true;
                            pa action = new pa(command, inputHandler, consumed, 20);
                            xh2 fieldValue = inputHandler.c;
                            ch2 preparedSelection = new ch2(fieldValue, inputHandler.g, inputHandler.a.d(), selectionState);
                            action.h(preparedSelection);
                            boolean sameSelection = si2.b(preparedSelection.f, fieldValue.b);
                            yc newText = preparedSelection.g;
                            // inputHandler.j.h receives a new xh2 only when the selection or the
                            // text differs from fieldValue, while h.e is set to true either way.
                            if (!sameSelection || !pw0.F(newText, fieldValue.a)) {
                                inputHandler.j.h(xh2.a(fieldValue, newText, preparedSelection.f, 4));
                            }
                            inputHandler.h.e = true;
                            handled = consumed.f;
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    return Boolean.valueOf(handled);
                }
                case 16: {
                    // Picks the next segment to fetch, or null for none. Nothing is chosen unless
                    // the snapshot is active and playing. A current track whose segments are not
                    // stored yet goes to prefetchArticle, and the result is null.
                    qy continuation = (qy) arg;
                    TtsPlayer ttsPlayer = (TtsPlayer) receiver;
                    LinkedHashMap segmentsByArticle = ttsPlayer.segmentsByArticle;
                    PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) ttsPlayer.state.getValue();
                    boolean active = playbackSnapshot.isActive();
                    int currentIndex = playbackSnapshot.currentIndex;
                    List tracks = playbackSnapshot.items;
                    if (active && playbackSnapshot.playing) {
                        ttsPlayer.prefetchAhead();
                        TrackInfo current = playbackSnapshot.current();
                        if (current != null) {
                            List segments = (List) segmentsByArticle.get(current.id);
                            if (segments != null) {
                                long readyRunway = ttsPlayer.readyRunway(current, segments, ttsPlayer.segmentIndex);
                                SegmentRequest currentRequest = ttsPlayer.createSegmentRequest(current, segments, ttsPlayer.segmentIndex);
                                if (currentRequest != null) {
                                    // The current article wins outright while its readyRunway is
                                    // below 90000; with more runway it is only reconsidered in the
                                    // top-up step below.
                                    SegmentRequest urgentRequest = readyRunway < 90000 ? currentRequest : null;
                                    if (urgentRequest != null) {
                                        return urgentRequest;
                                    }
                                }
                                // Top up the next articles, then the ones further ahead, while their runway is short
                                for (int offset = 1; offset < 3; offset++) {
                                    // A null from vr.t0 ends this tier's scan, and a track with no
                                    // stored segments is skipped. With currentIndex 4, track 5 at
                                    // runway 15000 is below 20000, so its request returns before
                                    // tracks 7 to 12 are looked at.
                                    TrackInfo trackInfo = (TrackInfo) vr.t0(offset + currentIndex, tracks);
                                    if (trackInfo == null) {
                                        break;
                                    }
                                    List trackSegments = (List) segmentsByArticle.get(trackInfo.id);
                                    if (trackSegments != null && ttsPlayer.readyRunway(trackInfo, trackSegments, 0) < 20000) {
                                        SegmentRequest nextRequest = ttsPlayer.createSegmentRequest(trackInfo, trackSegments, 0);
                                        if (nextRequest != null) {
                                            return nextRequest;
                                        }
                                    }
                                }
                                // Offsets 3 to 8 face the tighter threshold of 10000.
                                int aheadOffset = 3;
                                while (aheadOffset < 9) {
                                    TrackInfo trackInfo = (TrackInfo) vr.t0(aheadOffset + currentIndex, tracks);
                                    if (trackInfo == null) {
                                        break;
                                    }
                                    List trackSegments = (List) segmentsByArticle.get(trackInfo.id);
                                    if (trackSegments != null && ttsPlayer.readyRunway(trackInfo, trackSegments, 0) < 10000) {
                                        SegmentRequest aheadRequest = ttsPlayer.createSegmentRequest(trackInfo, trackSegments, 0);
                                        if (aheadRequest != null) {
                                            return aheadRequest;
                                        }
                                    }
                                    aheadOffset++;
                                }
                                // The ready log prints bufferedRunway / 1000 as seconds, so 600000
                                // reads as 600 s. Below it the current article is topped up
                                // whatever its runway, then offsets 1 and 2 with no runway limit.
                                if (ttsPlayer.bufferedRunway() < 600000) {
                                    SegmentRequest topUpRequest = ttsPlayer.createSegmentRequest(current, segments, ttsPlayer.segmentIndex);
                                    if (topUpRequest == null) {
                                        for (int offset = 1; offset < 3; offset++) {
                                            TrackInfo trackInfo = (TrackInfo) vr.t0(offset + currentIndex, tracks);
                                            if (trackInfo == null) {
                                                break;
                                            }
                                            List trackSegments = (List) segmentsByArticle.get(trackInfo.id);
                                            if (trackSegments != null) {
                                                SegmentRequest nextTopUpRequest = ttsPlayer.createSegmentRequest(trackInfo, trackSegments, 0);
                                                if (nextTopUpRequest != null) {
                                                    return nextTopUpRequest;
                                                }
                                            }
                                        }
                                        return null;
                                    }
                                    return topUpRequest;
                                }
                                return null;
                            }
                            ttsPlayer.prefetchArticle(current);
                        }
                    }
                    return null;
                }
                case 17: {
                    SegmentRequest request = (SegmentRequest) arg;
                    request.getClass();
                    TtsPlayer ttsPlayer = (TtsPlayer) receiver;
                    TtsDownloadQueue ttsDownloadQueue = ttsPlayer.downloadQueue;
                    OfflineCache offlineCache = ttsPlayer.cache;
                    String key = request.key;
                    File file = request.file;
                    Map entries = (LinkedHashMap) offlineCache.entries;
                    // The segment is kept only when readWavDuration reports a positive length.
                    // Otherwise the file is deleted, a warning is logged and only the queue signal
                    // follows.
                    Long durationMs = TextFieldHelpers.readWavDuration(file);
                    CacheEntry entry;
                    if (durationMs != null && durationMs.longValue() > 0) {
                        CacheEntry previousEntry = (CacheEntry) entries.remove(key);
                        // An older entry under the same key is replaced, and its file is deleted
                        // only when it is a different File, so rewriting the same path keeps the
                        // new data.
                        if (previousEntry != null) {
                            File previousFile = previousEntry.file;
                            if (previousFile.equals(file)) {
                                previousFile = null;
                            }
                            if (previousFile != null) {
                                previousFile.delete();
                            }
                        }
                        entry = new CacheEntry(file, durationMs.longValue());
                        entries.put(key, entry);
                    } else {
                        Log.w("YinRssTts", "rejecting unreadable audio for " + key + " (" + file.length() + " bytes)");
                        file.delete();
                        entry = null;
                    }
                    if (entry != null) {
                        // On success updateArticleLength runs first; then the keep order is built
                        // and the cache trimmed.
                        ttsPlayer.updateArticleLength();
                        LinkedHashMap segmentsByArticle = ttsPlayer.segmentsByArticle;
                        PlaybackSnapshot snapshot = (PlaybackSnapshot) ttsPlayer.state.getValue();
                        TrackInfo current = snapshot.current();
                        int currentIndex = snapshot.currentIndex;
                        List tracks = snapshot.items;
                        // lb0.f is used in place of a missing segment list, and it becomes the
                        // whole keep order when there is no current track.
                        List keepOrder = lb0.f;
                        // Keys to keep, most important first: the rest of the current article,
                        // the next articles, the articles further ahead, then the played part
                        if (current != null) {
                            String currentId = current.id;
                            ArrayList keys = new ArrayList();
                            List storedSegments = (List) segmentsByArticle.get(currentId);
                            List currentSegments = storedSegments == null ? keepOrder : storedSegments;
                            Iterator currentRange = es.n0(ttsPlayer.segmentIndex, currentSegments.size()).iterator();
                            while (((tv0) currentRange).h) {
                                keys.add(OfflineCache.makeKey(((nv0) currentRange).nextInt(), currentId));
                            }
                            // Offsets 1 and 2 add every segment of each next article, then offsets
                            // 3 to 8 through uv0(3, 8, 1). Unlike case 16, a missing track here is
                            // skipped with continue rather than ending the scan.
                            Iterator nextOffsets = es.n0(1, 3).iterator();
                            while (((tv0) nextOffsets).h) {
                                TrackInfo trackInfo = (TrackInfo) vr.t0(((nv0) nextOffsets).nextInt() + currentIndex, tracks);
                                if (trackInfo == null) {
                                    continue;
                                }
                                String trackId = trackInfo.id;
                                Collection collection = (List) segmentsByArticle.get(trackId);
                                if (collection == null) {
                                    collection = keepOrder;
                                }
                                Iterator nextSegments = wr.H(collection).iterator();
                                while (((tv0) nextSegments).h) {
                                    keys.add(OfflineCache.makeKey(((nv0) nextSegments).nextInt(), trackId));
                                }
                            }
                            Iterator aheadOffsets = new uv0(3, 8, 1).iterator();
                            while (((tv0) aheadOffsets).h) {
                                TrackInfo trackInfo = (TrackInfo) vr.t0(((nv0) aheadOffsets).nextInt() + currentIndex, tracks);
                                if (trackInfo == null) {
                                    continue;
                                }
                                String trackId = trackInfo.id;
                                Collection collection = (List) segmentsByArticle.get(trackId);
                                if (collection == null) {
                                    collection = keepOrder;
                                }
                                Iterator aheadSegments = wr.H(collection).iterator();
                                while (((tv0) aheadSegments).h) {
                                    keys.add(OfflineCache.makeKey(((nv0) aheadSegments).nextInt(), trackId));
                                }
                            }
                            // The played part runs from playedRange.g toward playedRange.f with
                            // the negated step, and jr.H supplies the last element.
                            sv0 playedRange = es.n0(0, ttsPlayer.segmentIndex);
                            playedRange.getClass();
                            int start = playedRange.g;
                            int end = playedRange.f;
                            int step = -playedRange.h;
                            // On either guard, h returns null right after yc0.h, so this call does
                            // no eviction, writes no ready log and sends no queue signal.
                            if (step == 0) {
                                yc0.h("Step must be non-zero.");
                                return null;
                            }
                            if (step == Integer.MIN_VALUE) {
                                yc0.h("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
                                return null;
                            }
                            int lastElement = jr.H(start, end, step);
                            tv0 playedIterator = new tv0(start, lastElement, step);
                            while (playedIterator.h) {
                                keys.add(OfflineCache.makeKey(playedIterator.nextInt(), currentId));
                            }
                            keepOrder = keys;
                        }
                        LinkedHashMap cacheEntries = (LinkedHashMap) offlineCache.entries;
                        // positions maps each key to its index in keepOrder; a key listed twice
                        // keeps its later index, since put overwrites. The capacity never drops
                        // below 16.
                        ys0 indexedKeys = new ys0(0, new cs(0, keepOrder));
                        int expectedSize = h91.K(xr.g0(indexedKeys, 10));
                        int capacity = expectedSize < 16 ? 16 : expectedSize;
                        Map positions = new LinkedHashMap(capacity);
                        Iterator it8 = indexedKeys.iterator();
                        while (true) {
                            k90 indexingIterator = (k90) it8;
                            if (!indexingIterator.g.hasNext()) {
                                break;
                            }
                            xs0 indexedValue = (xs0) indexingIterator.next();
                            int position = indexedValue.a;
                            positions.put((String) indexedValue.b, Integer.valueOf(position));
                        }
                        // Cache keys are sorted by MapOrderComparator over positions, and the loop
                        // below walks them in that order.
                        List evictionOrder = vr.F0((Iterable) cacheEntries.keySet(), new MapOrderComparator(2, positions));
                        long totalSize = offlineCache.totalSize();
                        // Evict the least important entries until the cache fits its disk budget
                        for (String evictKey : (List<String>) evictionOrder) {
                            // 99614720 bytes is 95 * 1048576, a 95 MB budget; eviction stops as
                            // soon as the running total is at or under it.
                            if (totalSize <= 99614720) {
                                break;
                            }
                            CacheEntry candidate = (CacheEntry) cacheEntries.get(evictKey);
                            long entrySize;
                            if (candidate != null) {
                                // The length is read before evict, so the amount subtracted is
                                // that entry's size. If reading fails or the entry is gone, 0 is
                                // subtracted.
                                File entryFile = candidate.file;
                                Object fileLength;
                                try {
                                    fileLength = entryFile.length();
                                } catch (Throwable th) {
                                    fileLength = new rz1(th);
                                }
                                Long zero = 0L;
                                if (fileLength instanceof rz1) {
                                    fileLength = zero;
                                }
                                entrySize = ((Number) fileLength).longValue();
                            } else {
                                entrySize = 0L;
                            }
                            offlineCache.evict(evictKey);
                            // totalSize is a running figure built from these lengths; the cache is
                            // only asked again for the log line below.
                            totalSize -= entrySize;
                            Log.i("YinRssTts", "evicted " + evictKey + " to stay under budget");
                        }
                        Log.i("YinRssTts", "ready " + key + " +" + (entry.durationMs / 1000) + "s buffered=" + (ttsPlayer.bufferedRunway() / 1000) + "s disk=" + (offlineCache.totalSize() / 1048576L) + "MB");
                        // If playback is waiting on exactly this key it resumes through
                        // playNextSegment; the queue is signalled whether or not the entry was
                        // kept.
                        if (pw0.F(ttsPlayer.awaitedKey, key)) {
                            ttsPlayer.playNextSegment();
                        }
                        ttsDownloadQueue.signal();
                        return unit;
                    }
                    ttsDownloadQueue.signal();
                    return unit;
                }
                default: {
                    // Records the key in failedKeys. If it was the awaited key, playback moves
                    // past it by advancing segmentIndex and calling playNextSegment. The queue is
                    // signalled either way.
                    SegmentRequest request = (SegmentRequest) arg;
                    request.getClass();
                    TtsPlayer ttsPlayer = (TtsPlayer) receiver;
                    ttsPlayer.failedKeys.add(request.key);
                    if (pw0.F(ttsPlayer.awaitedKey, request.key)) {
                        ttsPlayer.awaitedKey = null;
                        ttsPlayer.segmentIndex++;
                        ttsPlayer.playNextSegment();
                    }
                    ttsPlayer.downloadQueue.signal();
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves h unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic T makes the cast throw count as unchecked. The method never returns; its
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
