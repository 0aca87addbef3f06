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

/**
 * Runs one of many small handlers chosen by kind. Each case casts the argument and the receiver
 * read from g to the types that case expects, so a mismatched kind fails with ClassCastException.
 */
public final class ActionHandler2 extends cm0 implements nl0 {
    public final int kind;

    /**
     * i3 becomes kind and picks the case in h. The remaining arguments go to the superclass
     * unchanged.
     */
    public ActionHandler2(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.kind = i3;
    }

    @Override
    public final Object h(Object obj) {
        try {
            int i = this.kind;
            jo2 unit = jo2.a;
            Object obj2 = this.g;
            switch (i) {
                case 0: {
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    gr node = (gr) obj2;
                    rc1 interactions = node.J;
                    // On true, Y0 runs and the pending interactions are left in place. On false,
                    // each one is handed to a launched task and then all are forgotten.
                    if (booleanValue) {
                        node.Y0();
                    } else {
                        // With v null nothing is launched, but the set and L are still cleared
                        // below.
                        if (node.v != null) {
                            Object[] objArr = interactions.c;
                            long[] jArr = interactions.a;
                            int length = jArr.length - 2;
                            if (length >= 0) {
                                int i2 = 0;
                                while (true) {
                                    long j = jArr[i2];
                                    // Each byte of the control word marks whether its slot is occupied
                                    if (((((~j) << 7) & j) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                        // Full groups scan 8 slots. The group at i2 == length
                                        // scans 7, since (~0) >>> 31 is 1 and 8 - 1 = 7.
                                        int i3 = 8 - ((~(i2 - length)) >>> 31);
                                        for (int i4 = 0; i4 < i3; i4++) {
                                            // A byte below 128 has its high bit clear, which marks
                                            // an occupied slot. The slot index is word * 8 + byte,
                                            // so word 2, byte 3 is slot 19.
                                            if ((j & 255) < 128) {
                                                bu1 interaction = (bu1) objArr[(i2 << 3) + i4];
                                                b10.H(node.E0(), null, null, new m(node, interaction, null, 0), 3);
                                            }
                                            j >>= 8;
                                        }
                                        // Only the final group scans fewer than 8 slots, so
                                        // reaching it ends the scan.
                                        if (i3 != 8) {
                                            break;
                                        }
                                    }
                                    if (i2 == length) {
                                        break;
                                    }
                                    i2++;
                                }
                            }
                            bu1 lastInteraction = node.L;
                            if (lastInteraction != null) {
                                b10.H(node.E0(), null, null, new m(node, lastInteraction, null, 1), 3);
                            }
                        }
                        // Clearing happens only after every interaction has been passed to its
                        // task.
                        interactions.a();
                        node.L = null;
                    }
                    return unit;
                }
                case 1: {
                    float floatValue = ((Number) obj).floatValue();
                    TtsPlayer ttsPlayer = (TtsPlayer) obj2;
                    ttsPlayer.getClass();
                    Iterator it = ((Iterable) TtsPlayer.SPEED_OPTIONS).iterator();
                    Object match = null;
                    while (it.hasNext()) {
                        Object next = it.next();
                        // This is an exact float comparison, so a speed not listed in
                        // SPEED_OPTIONS is ignored entirely.
                        if (((Number) next).floatValue() == floatValue) {
                            match = next;
                            break;
                        }
                    }
                    Float f = (Float) match;
                    if (f != null) {
                        float floatValue2 = f.floatValue();
                        bc2 mutableStateFlow = ttsPlayer.state;
                        Object value;
                        // Re-reads the value and retries whenever h rejects the swap, so the new
                        // snapshot is always built from the latest one.
                        do {
                            value = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.h(value, PlaybackSnapshot.copy((PlaybackSnapshot) value, null, 0, false, false, 0L, 0L, floatValue2, null, null, 447)));
                        // The state keeps the new speed even if the player rejects it; that
                        // failure is only logged. With no player yet, only the state changes.
                        try {
                            MediaPlayer mediaPlayer = ttsPlayer.mediaPlayer;
                            if (mediaPlayer != null) {
                                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(floatValue2));
                            }
                            value = unit;
                        } catch (Throwable th) {
                            value = new rz1(th);
                        }
                        Throwable a = sz1.a(value);
                        if (a != null) {
                            Log.w("YinRssTts", "could not apply playback speed=" + floatValue2, a);
                        }
                    }
                    return unit;
                }
                case 2: {
                    SleepTimerMode timerMode = (SleepTimerMode) obj;
                    TtsPlayer ttsPlayer2 = (TtsPlayer) obj2;
                    bc2 mutableStateFlow2 = ttsPlayer2.state;
                    lx0 emptyResult = ttsPlayer2.sleepTimerJob;
                    // Any running timer is cancelled and the article target cleared before the new
                    // mode is stored, so at most one timer runs. A null mode just turns the timer
                    // off.
                    if (emptyResult != null) {
                        emptyResult.c(null);
                    }
                    ttsPlayer2.sleepTimerJob = null;
                    ttsPlayer2.sleepAfterArticleId = null;
                    Object value2;
                    do {
                        value2 = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.h(value2, PlaybackSnapshot.copy((PlaybackSnapshot) value2, null, 0, false, false, 0L, 0L, 0.0f, timerMode, null, 383)));
                    if (timerMode != null) {
                        // The current-article mode starts no job. It records the playing track's
                        // id, or null when nothing is current.
                        if (timerMode == SleepTimerMode.CURRENT_ARTICLE) {
                            TrackInfo c = ((PlaybackSnapshot) mutableStateFlow2.getValue()).current();
                            ttsPlayer2.sleepAfterArticleId = c != null ? c.id : null;
                            return unit;
                        }
                        // Every other mode runs as a coroutine in the player's scope. The job is
                        // kept so the next change can cancel it.
                        ttsPlayer2.sleepTimerJob = b10.H(ttsPlayer2.scope, null, null, new CoroutineTask(timerMode, ttsPlayer2, null, 9), 3);
                    }
                    return unit;
                }
                case 3: {
                    FontScale fontScale = (FontScale) obj;
                    fontScale.getClass();
                    ((ReaderPrefsStore) obj2).setFontScale(fontScale);
                    return unit;
                }
                case 4: {
                    String str = (String) obj;
                    str.getClass();
                    AccountRepository accountRepository = (AccountRepository) obj2;
                    Object value3 = accountRepository.store.settings.keywords.getValue();
                    accountRepository.updateKeywordSubscriptions(vr.B0((Iterable) value3, str));
                    return unit;
                }
                case 5: {
                    String str2 = (String) obj;
                    str2.getClass();
                    AccountRepository accountRepository2 = (AccountRepository) obj2;
                    accountRepository2.getClass();
                    Object value4 = accountRepository2.store.settings.keywords.getValue();
                    // A keyword that is not in the list leaves the subscriptions untouched.
                    if (((List) value4).contains(str2)) {
                        accountRepository2.updateKeywordSubscriptions(vr.D0(wr.O(str2), vr.B0((List) value4, str2)));
                        return unit;
                    }
                    return unit;
                }
                case 6: {
                    Throwable th2 = (Throwable) obj;
                    hx0 target = (hx0) obj2;
                    target.n(th2);
                    return unit;
                }
                case 7: {
                    String str3 = (String) obj;
                    str3.getClass();
                    EntryFormModel formModel = (EntryFormModel) obj2;
                    formModel.getClass();
                    bc2 mutableStateFlow3 = formModel.state;
                    mutableStateFlow3.j(null, EntryFormState.copy((EntryFormState) mutableStateFlow3.getValue(), vc2.d0(str3).toString(), null, false, false, false, 0, null, 382));
                    return unit;
                }
                case 8: {
                    String str4 = (String) obj;
                    str4.getClass();
                    EntryFormModel formModel2 = (EntryFormModel) obj2;
                    formModel2.getClass();
                    StringBuilder sb = new StringBuilder();
                    int length2 = str4.length();
                    // Keeps only characters that Character.isDigit accepts, which includes
                    // non-ASCII digits. For example, "12a-3" becomes "123" before vc2.c0 is
                    // applied with 4.
                    for (int i5 = 0; i5 < length2; i5++) {
                        char charAt = str4.charAt(i5);
                        if (Character.isDigit(charAt)) {
                            sb.append(charAt);
                        }
                    }
                    String c0 = vc2.c0(4, sb.toString());
                    bc2 mutableStateFlow4 = formModel2.state;
                    mutableStateFlow4.j(null, EntryFormState.copy((EntryFormState) mutableStateFlow4.getValue(), null, c0, false, false, false, 0, null, 381));
                    return unit;
                }
                case 9: {
                    ThemeMode themeMode = (ThemeMode) obj;
                    themeMode.getClass();
                    ((ReaderPrefsStore) obj2).setTheme(themeMode);
                    return unit;
                }
                case 10: {
                    ThemeMode themeMode2 = (ThemeMode) obj;
                    themeMode2.getClass();
                    ((ReaderPrefsStore) obj2).setTheme(themeMode2);
                    return unit;
                }
                case 11: {
                    ThemeMode themeMode3 = (ThemeMode) obj;
                    themeMode3.getClass();
                    ((ReaderPrefsStore) obj2).setTheme(themeMode3);
                    return unit;
                }
                case 12: {
                    String str5 = (String) obj;
                    str5.getClass();
                    ReaderPrefsStore readerPrefsStore = (ReaderPrefsStore) obj2;
                    readerPrefsStore.getClass();
                    bc2 mutableStateFlow5 = readerPrefsStore.searchHistory;
                    Iterable<String> iterable = (Iterable) mutableStateFlow5.getValue();
                    ArrayList arrayList = new ArrayList();
                    // Drops every entry that pw0.F matches against str5, not only the first.
                    for (Object obj3 : iterable) {
                        if (!pw0.F((String) obj3, str5)) {
                            arrayList.add(obj3);
                        }
                    }
                    // The in-memory list is published first, then the same list is written to
                    // prefs. apply() stores it in the background.
                    mutableStateFlow5.j(null, arrayList);
                    readerPrefsStore.prefs.edit().putString("search_history", StringListCodec.encode(arrayList)).apply();
                    return unit;
                }
                case 13: {
                    long j2 = ((xj1) obj).a;
                    ag2 selectionNode = (ag2) obj2;
                    selectionNode.getClass();
                    fg2 provided = (fg2) or.o(selectionNode, gg2.a);
                    // Without a provided fg2 the event is ignored.
                    if (provided != null) {
                        zf2 callback = new zf2(selectionNode, j2);
                        b10.H(selectionNode.E0(), null, null, new j(selectionNode, j2, provided, callback, null), 3);
                    }
                    return unit;
                }
                case 14: {
                    nl0 block = (nl0) obj;
                    ((tf2) obj2).b.a(block);
                    return unit;
                }
                case 15: {
                    KeyEvent keyEvent = ((qz0) obj).a;
                    zg2 inputHandler = (zg2) obj2;
                    ri2 selectionState = inputHandler.f;
                    boolean editable = inputHandler.d;
                    ct commitCommand;
                    // Only key-down events (action 0) with a non-control character can produce
                    // text. Everything else falls through to the command lookup.
                    if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                        // A dead key is remembered and combined with the next typed character
                        z00 deadKeyCombiner = inputHandler.i;
                        deadKeyCombiner.getClass();
                        int unicodeChar = keyEvent.getUnicodeChar();
                        Integer codePoint;
                        // The high bit is KeyCharacterMap.COMBINING_ACCENT. The accent is stored
                        // without that flag, and this key produces no text.
                        if ((unicodeChar & 0x80000000) != 0) {
                            deadKeyCombiner.a = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            Integer pendingDeadChar = deadKeyCombiner.a;
                            if (pendingDeadChar != null) {
                                deadKeyCombiner.a = null;
                                int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                                Integer combined = deadChar;
                                // getDeadChar gives 0 when the accent can't combine with this
                                // character. The accent is then dropped and the plain character is
                                // typed.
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
                            // appendCodePoint writes a supplementary code point as two chars.
                            String text = new StringBuilder().appendCodePoint(intValue).toString();
                            commitCommand = new ct(1, text);
                        } else {
                            commitCommand = null;
                        }
                    } else {
                        commitCommand = null;
                    }
                    boolean z;
                    if (commitCommand != null) {
                        // A read-only field returns false, so the typed character is not consumed.
                        if (editable) {
                            inputHandler.a(wr.O(commitCommand));
                            // selectionState.a is reset only after the text was committed.
                            selectionState.a = null;
                            z = true;
                        } else {
                            z = false;
                        }
                    } else if (or.w(keyEvent) == 2) {
                        pz0 command = sm2.I.i(keyEvent);
                        // Commands with f set need an editable field. Without one, the key is not
                        // consumed.
                        if (command != null && (!command.f || editable)) {
                            by1 consumed = new by1();
                            consumed.f = true;
                            pa action = new pa(command, inputHandler, consumed, 20);
                            xh2 fieldValue = inputHandler.c;
                            ch2 preparedSelection = new ch2(fieldValue, inputHandler.g, inputHandler.a.d(), selectionState);
                            action.h(preparedSelection);
                            boolean sameSelection = si2.b(preparedSelection.f, fieldValue.b);
                            yc newText = preparedSelection.g;
                            // The field value is pushed only when the selection or the text
                            // actually changed.
                            if (!sameSelection || !pw0.F(newText, fieldValue.a)) {
                                inputHandler.j.h(xh2.a(fieldValue, newText, preparedSelection.f, 4));
                            }
                            inputHandler.h.e = true;
                            // consumed.f is set true before the action runs, so the key counts as
                            // handled unless the action changes it.
                            z = consumed.f;
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                    return Boolean.valueOf(z);
                }
                case 16: {
                    qy continuation = (qy) obj;
                    TtsPlayer ttsPlayer3 = (TtsPlayer) obj2;
                    LinkedHashMap linkedHashMap = ttsPlayer3.segmentsByArticle;
                    PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) ttsPlayer3.state.getValue();
                    boolean active = playbackSnapshot.isActive();
                    int i7 = playbackSnapshot.currentIndex;
                    List list = playbackSnapshot.items;
                    // Nothing is requested while playback is inactive or paused.
                    if (active && playbackSnapshot.playing) {
                        ttsPlayer3.prefetchAhead();
                        TrackInfo c2 = playbackSnapshot.current();
                        if (c2 != null) {
                            List list2 = (List) linkedHashMap.get(c2.id);
                            if (list2 != null) {
                                long readyRunway = ttsPlayer3.readyRunway(c2, list2, ttsPlayer3.segmentIndex);
                                SegmentRequest createSegmentRequest = ttsPlayer3.createSegmentRequest(c2, list2, ttsPlayer3.segmentIndex);
                                if (createSegmentRequest != null) {
                                    // The current article's next segment comes first while its
                                    // ready runway is under 90000.
                                    SegmentRequest segmentRequest = readyRunway < 90000 ? createSegmentRequest : null;
                                    if (segmentRequest != null) {
                                        return segmentRequest;
                                    }
                                }
                                // Top up the next articles, then the ones further ahead, while their runway is short
                                for (int i8 = 1; i8 < 3; i8++) {
                                    TrackInfo trackInfo = (TrackInfo) vr.t0(i8 + i7, list);
                                    if (trackInfo == null) {
                                        break;
                                    }
                                    List list3 = (List) linkedHashMap.get(trackInfo.id);
                                    // The two following articles (offsets 1 and 2) get their first
                                    // segments while their runway is under 20000. Running past the
                                    // end of the list stops the loop.
                                    if (list3 != null && ttsPlayer3.readyRunway(trackInfo, list3, 0) < 20000) {
                                        SegmentRequest createSegmentRequest2 = ttsPlayer3.createSegmentRequest(trackInfo, list3, 0);
                                        if (createSegmentRequest2 != null) {
                                            return createSegmentRequest2;
                                        }
                                    }
                                }
                                int i9 = 3;
                                // Offsets 3 through 8 use the lower bar of 10000.
                                while (i9 < 9) {
                                    TrackInfo trackInfo2 = (TrackInfo) vr.t0(i9 + i7, list);
                                    if (trackInfo2 == null) {
                                        break;
                                    }
                                    List list4 = (List) linkedHashMap.get(trackInfo2.id);
                                    if (list4 != null && ttsPlayer3.readyRunway(trackInfo2, list4, 0) < 10000) {
                                        SegmentRequest createSegmentRequest3 = ttsPlayer3.createSegmentRequest(trackInfo2, list4, 0);
                                        if (createSegmentRequest3 != null) {
                                            return createSegmentRequest3;
                                        }
                                    }
                                    i9++;
                                }
                                // bufferedRunway is in milliseconds, since the log prints it
                                // divided by 1000 as seconds. Below 600000 (ten minutes), fetching
                                // continues regardless of the per-article bars: first the current
                                // article, then the next two.
                                if (ttsPlayer3.bufferedRunway() < 600000) {
                                    SegmentRequest createSegmentRequest4 = ttsPlayer3.createSegmentRequest(c2, list2, ttsPlayer3.segmentIndex);
                                    if (createSegmentRequest4 == null) {
                                        for (int i10 = 1; i10 < 3; i10++) {
                                            TrackInfo trackInfo3 = (TrackInfo) vr.t0(i10 + i7, list);
                                            if (trackInfo3 == null) {
                                                break;
                                            }
                                            List list5 = (List) linkedHashMap.get(trackInfo3.id);
                                            if (list5 != null) {
                                                SegmentRequest createSegmentRequest5 = ttsPlayer3.createSegmentRequest(trackInfo3, list5, 0);
                                                if (createSegmentRequest5 != null) {
                                                    return createSegmentRequest5;
                                                }
                                            }
                                        }
                                        return null;
                                    }
                                    return createSegmentRequest4;
                                }
                                return null;
                            }
                            // The current article's segments aren't known yet, so the article is
                            // prefetched and nothing is requested now.
                            ttsPlayer3.prefetchArticle(c2);
                        }
                    }
                    return null;
                }
                case 17: {
                    SegmentRequest segmentRequest2 = (SegmentRequest) obj;
                    segmentRequest2.getClass();
                    TtsPlayer ttsPlayer4 = (TtsPlayer) obj2;
                    TtsDownloadQueue ttsDownloadQueue = ttsPlayer4.downloadQueue;
                    OfflineCache offlineCache = ttsPlayer4.cache;
                    String str6 = segmentRequest2.key;
                    File file = segmentRequest2.file;
                    Map linkedHashMap2 = (LinkedHashMap) offlineCache.entries;
                    Long readWavDuration = TextFieldHelpers.readWavDuration(file);
                    CacheEntry cacheEntry2;
                    // A file without a positive WAV duration is deleted and never cached. The
                    // queue is still signalled below.
                    if (readWavDuration != null && readWavDuration.longValue() > 0) {
                        // Replacing an entry deletes the old file, except when it is the same
                        // file, which would delete the new audio.
                        CacheEntry previousEntry = (CacheEntry) linkedHashMap2.remove(str6);
                        if (previousEntry != null) {
                            File previousFile = previousEntry.file;
                            if (previousFile.equals(file)) {
                                previousFile = null;
                            }
                            if (previousFile != null) {
                                previousFile.delete();
                            }
                        }
                        cacheEntry2 = new CacheEntry(file, readWavDuration.longValue());
                        linkedHashMap2.put(str6, cacheEntry2);
                    } else {
                        Log.w("YinRssTts", "rejecting unreadable audio for " + str6 + " (" + file.length() + " bytes)");
                        file.delete();
                        cacheEntry2 = null;
                    }
                    if (cacheEntry2 != null) {
                        ttsPlayer4.updateArticleLength();
                        LinkedHashMap linkedHashMap3 = ttsPlayer4.segmentsByArticle;
                        PlaybackSnapshot playbackSnapshot2 = (PlaybackSnapshot) ttsPlayer4.state.getValue();
                        TrackInfo c3 = playbackSnapshot2.current();
                        int i11 = playbackSnapshot2.currentIndex;
                        List list6 = playbackSnapshot2.items;
                        // With no current track the keep order stays lb0.f.
                        List keepOrder = lb0.f;
                        // Keys to keep, most important first: the rest of the current article,
                        // the next articles, the articles further ahead, then the played part
                        if (c3 != null) {
                            String str7 = c3.id;
                            ArrayList arrayList2 = new ArrayList();
                            List list7 = (List) linkedHashMap3.get(str7);
                            List currentSegments = list7 == null ? keepOrder : list7;
                            Iterator it2 = es.n0(ttsPlayer4.segmentIndex, currentSegments.size()).iterator();
                            while (((tv0) it2).h) {
                                arrayList2.add(OfflineCache.makeKey(((nv0) it2).nextInt(), str7));
                            }
                            Iterator it3 = es.n0(1, 3).iterator();
                            while (((tv0) it3).h) {
                                TrackInfo trackInfo4 = (TrackInfo) vr.t0(((nv0) it3).nextInt() + i11, list6);
                                if (trackInfo4 == null) {
                                    continue;
                                }
                                String str8 = trackInfo4.id;
                                Collection collection = (List) linkedHashMap3.get(str8);
                                if (collection == null) {
                                    collection = keepOrder;
                                }
                                Iterator it4 = wr.H(collection).iterator();
                                while (((tv0) it4).h) {
                                    arrayList2.add(OfflineCache.makeKey(((nv0) it4).nextInt(), str8));
                                }
                            }
                            Iterator it5 = new uv0(3, 8, 1).iterator();
                            while (((tv0) it5).h) {
                                TrackInfo trackInfo5 = (TrackInfo) vr.t0(((nv0) it5).nextInt() + i11, list6);
                                if (trackInfo5 == null) {
                                    continue;
                                }
                                String str9 = trackInfo5.id;
                                Collection collection2 = (List) linkedHashMap3.get(str9);
                                if (collection2 == null) {
                                    collection2 = keepOrder;
                                }
                                Iterator it6 = wr.H(collection2).iterator();
                                while (((tv0) it6).h) {
                                    arrayList2.add(OfflineCache.makeKey(((nv0) it6).nextInt(), str9));
                                }
                            }
                            // Played segments are walked in reverse, so later played segments rank
                            // above earlier ones.
                            sv0 playedRange = es.n0(0, ttsPlayer4.segmentIndex);
                            playedRange.getClass();
                            int start = playedRange.g;
                            int end = playedRange.f;
                            int step = -playedRange.h;
                            if (step == 0) {
                                yc0.h("Step must be non-zero.");
                                return null;
                            }
                            if (step == Integer.MIN_VALUE) {
                                yc0.h("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
                                return null;
                            }
                            int lastElement = jr.H(start, end, step);
                            tv0 it7 = new tv0(start, lastElement, step);
                            while (it7.h) {
                                arrayList2.add(OfflineCache.makeKey(it7.nextInt(), str7));
                            }
                            keepOrder = arrayList2;
                        }
                        LinkedHashMap linkedHashMap4 = (LinkedHashMap) offlineCache.entries;
                        // Maps each key to its position in keepOrder. The map capacity is never
                        // below 16.
                        ys0 indexedKeys = new ys0(0, new cs(0, keepOrder));
                        int K = h91.K(xr.g0(indexedKeys, 10));
                        int capacity = K < 16 ? 16 : K;
                        Map linkedHashMap5 = new LinkedHashMap(capacity);
                        Iterator it8 = indexedKeys.iterator();
                        while (true) {
                            k90 indexingIterator = (k90) it8;
                            if (!indexingIterator.g.hasNext()) {
                                break;
                            }
                            xs0 indexedValue = (xs0) indexingIterator.next();
                            int i12 = indexedValue.a;
                            linkedHashMap5.put((String) indexedValue.b, Integer.valueOf(i12));
                        }
                        // Cache keys are sorted with the position map. Eviction walks this list
                        // from its start.
                        List F0 = vr.F0((Iterable) linkedHashMap4.keySet(), new MapOrderComparator(2, linkedHashMap5));
                        long totalSize = offlineCache.totalSize();
                        // Evict the least important entries until the cache fits its disk budget
                        for (String str10 : (List<String>) F0) {
                            // The budget is 99614720 bytes, which is 95 * 1048576 = 95 MiB.
                            // Eviction stops once the total is at or under it.
                            if (totalSize <= 99614720) {
                                break;
                            }
                            CacheEntry cacheEntry = (CacheEntry) linkedHashMap4.get(str10);
                            long entrySize;
                            if (cacheEntry != null) {
                                File entryFile = cacheEntry.file;
                                Object fileLength;
                                try {
                                    // A size that can't be read counts as 0. The entry is still
                                    // evicted but the running total doesn't drop, so further
                                    // entries may be evicted too.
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
                            offlineCache.evict(str10);
                            totalSize -= entrySize;
                            Log.i("YinRssTts", "evicted " + str10 + " to stay under budget");
                        }
                        Log.i("YinRssTts", "ready " + str6 + " +" + (cacheEntry2.durationMs / 1000) + "s buffered=" + (ttsPlayer4.bufferedRunway() / 1000) + "s disk=" + (offlineCache.totalSize() / 1048576L) + "MB");
                        // If playback is waiting on exactly this segment, it resumes now.
                        if (pw0.F(ttsPlayer4.awaitedKey, str6)) {
                            ttsPlayer4.playNextSegment();
                        }
                        // The queue is signalled on both paths so it can move to its next request.
                        ttsDownloadQueue.signal();
                        return unit;
                    }
                    ttsDownloadQueue.signal();
                    return unit;
                }
                default: {
                    SegmentRequest segmentRequest3 = (SegmentRequest) obj;
                    segmentRequest3.getClass();
                    TtsPlayer ttsPlayer5 = (TtsPlayer) obj2;
                    // A failed key is remembered. When it is the awaited segment, playback skips
                    // it by advancing segmentIndex, so it does not stall.
                    ttsPlayer5.failedKeys.add(segmentRequest3.key);
                    if (pw0.F(ttsPlayer5.awaitedKey, segmentRequest3.key)) {
                        ttsPlayer5.awaitedKey = null;
                        ttsPlayer5.segmentIndex++;
                        ttsPlayer5.playNextSegment();
                    }
                    ttsPlayer5.downloadQueue.signal();
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any throwable, checked ones included, leave h unwrapped. It never
     * returns, so the throw in h never runs.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
