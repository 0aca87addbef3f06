/*
 * Loads the reader's saved settings from the "yinrss_prefs" SharedPreferences into state holders,
 * each paired with a read-only view for observers, and writes them back when they change. The
 * constructor decodes every key once. When a key is missing, blank or fails to parse, it falls
 * back to an empty value or an enum default. Each mutator updates the in-memory holder first and
 * then persists with apply(), so observers see a new value before the asynchronous disk write
 * finishes. Only the pending-preference add and remove methods are synchronized.
 */
package unnamed;

import android.content.SharedPreferences;

import com.yinrss.reader.YinRssApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class ReaderPrefsStore {
    public final SharedPreferences prefs;
    public final JsonCodec json;
    /**
     * Each *State holder is updated by the methods below, and the field after it wraps that holder
     * with StateFlowFactory.readOnly so readers can observe it without writing.
     */
    public final MutableStateHolder sessionState;
    public final ReadOnlyState session;
    public final MutableStateHolder sourcesState;
    public final ReadOnlyState sources;
    public final MutableStateHolder followState;
    public final ReadOnlyState follow;
    public final MutableStateHolder groupsState;
    public final ReadOnlyState groups;
    public final MutableStateHolder readArrayState;
    public final ReadOnlyState readArray;
    public final MutableStateHolder homeFilterState;
    public final ReadOnlyState homeFilter;
    public final MutableStateHolder pendingState;
    public final ReadOnlyState pending;
    public final MutableStateHolder searchHistoryState;
    public final ReadOnlyState searchHistory;
    public final MutableStateHolder readHistoryState;
    public final ReadOnlyState readHistory;
    public final MutableStateHolder fontScaleState;
    public final ReadOnlyState fontScale;
    public final MutableStateHolder themeState;
    public final ReadOnlyState theme;

    public ReaderPrefsStore(YinRssApp app) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        SharedPreferences preferences = app.getSharedPreferences("yinrss_prefs", 0);
        this.prefs = preferences;
        this.json = Colors.createJson(new JsonConfigLambda(8));
        String token = preferences.getString("session_token", "");
        String mail = preferences.getString("mail", "");
        String avatar = preferences.getString("avatar", "");
        String unionId = preferences.getString("unionid", "");
        // Any null string becomes "", so a missing login reads as an all-empty session, the same
        // value clearSession installs.
        MutableStateHolder sessionHolder = MutableStateFactory.create(new UserSession(token == null ? "" : token, mail == null ? "" : mail, avatar == null ? "" : avatar, unionId == null ? "" : unionId));
        this.sessionState = sessionHolder;
        this.session = StateFlowFactory.readOnly(sessionHolder);
        MutableStateHolder sourcesHolder = MutableStateFactory.create(StringListCodec.decode(preferences.getString("source", "")));
        this.sourcesState = sourcesHolder;
        this.sources = StateFlowFactory.readOnly(sourcesHolder);
        MutableStateHolder followHolder = MutableStateFactory.create(StringListCodec.decode(preferences.getString("follow_array", "")));
        this.followState = followHolder;
        this.follow = StateFlowFactory.readOnly(followHolder);
        String groupJson = preferences.getString("group", "");
        // This shared instance is cast to List below and serves as the empty fallback for both
        // groups and read history.
        Object emptyResult = EmptyResult.INSTANCE;
        Object groupsValue;
        if (groupJson == null) {
            groupJson = "";
        }
        // A blank or absent "group" value skips JSON decoding entirely.
        if (StringUtils.isBlank(groupJson)) {
            groupsValue = emptyResult;
        } else {
            Object raw;
            // Any exception from decoding, such as malformed JSON, is caught and wrapped so a
            // corrupt stored value cannot abort construction.
            try {
                raw = CollectionCopies.toArrayList((List) json.decode(new ArrayListAdapter(SourceSerializer.Companion.serializer()), groupJson));
            } catch (Throwable e) {
                raw = new Failure(e);
            }
            // A Failure means decoding failed, and it yields the empty fallback instead of partial
            // data.
            groupsValue = (List) (raw instanceof Failure ? emptyResult : raw);
        }
        MutableStateHolder groupsHolder = MutableStateFactory.create(groupsValue);
        this.groupsState = groupsHolder;
        this.groups = StateFlowFactory.readOnly(groupsHolder);
        // Read links are stored as an encoded string list and turned into a set, so duplicate
        // stored entries collapse to one.
        MutableStateHolder readArrayHolder = MutableStateFactory.create(ListOps.toSet(StringListCodec.decode(preferences.getString("read_array", ""))));
        this.readArrayState = readArrayHolder;
        this.readArray = StateFlowFactory.readOnly(readArrayHolder);
        String homeFilter0 = preferences.getString("home_filter", "");
        MutableStateHolder homeFilterHolder = MutableStateFactory.create(homeFilter0 == null ? "" : homeFilter0);
        this.homeFilterState = homeFilterHolder;
        this.homeFilter = StateFlowFactory.readOnly(homeFilterHolder);
        MutableStateHolder pendingHolder = MutableStateFactory.create(ListOps.toSet(StringListCodec.decode(preferences.getString("pending_preferences", ""))));
        this.pendingState = pendingHolder;
        this.pending = StateFlowFactory.readOnly(pendingHolder);
        MutableStateHolder searchHistoryHolder = MutableStateFactory.create(StringListCodec.decode(preferences.getString("search_history", "")));
        this.searchHistoryState = searchHistoryHolder;
        this.searchHistory = StateFlowFactory.readOnly(searchHistoryHolder);
        String historyJson = preferences.getString("read_history", "");
        historyJson = historyJson == null ? "" : historyJson;
        // Read history follows the same blank-or-failure-to-empty rule as groups, but the decoded
        // list is used without an ArrayList copy.
        Object historyValue = emptyResult;
        if (!StringUtils.isBlank(historyJson)) {
            Object historyResult;
            try {
                historyResult = (List) this.json.decode(new ArrayListAdapter(ReadHistoryItem.Companion.serializer()), historyJson);
            } catch (Throwable e) {
                historyResult = new Failure(e);
            }
            if (!(historyResult instanceof Failure)) historyValue = historyResult;
        }
        List history = (List) historyValue;
        MutableStateHolder readHistoryHolder = MutableStateFactory.create(history);
        this.readHistoryState = readHistoryHolder;
        this.readHistory = StateFlowFactory.readOnly(readHistoryHolder);
        Object scaleValue;
        try {
            // A missing key defaults to "NORMAL". A stored name that matches no FontScale constant
            // makes Enum.valueOf throw, which also falls back to NORMAL.
            String name = preferences.getString("article_font_scale", null);
            if (name == null) name = "NORMAL";
            scaleValue = Enum.valueOf(FontScale.class, name);
        } catch (Throwable e) {
            scaleValue = new Failure(e);
        }
        MutableStateHolder fontScaleHolder = MutableStateFactory.create(scaleValue instanceof Failure ? FontScale.NORMAL : scaleValue);
        this.fontScaleState = fontScaleHolder;
        this.fontScale = StateFlowFactory.readOnly(fontScaleHolder);
        Object themeValue;
        try {
            // Theme parsing mirrors font scale: a missing key means "SYSTEM", and an unknown name
            // also ends at ThemeMode.SYSTEM.
            String themeName = preferences.getString("theme", null);
            if (themeName == null) themeName = "SYSTEM";
            themeValue = Enum.valueOf(ThemeMode.class, themeName);
        } catch (Throwable e) {
            themeValue = new Failure(e);
        }
        MutableStateHolder themeHolder = MutableStateFactory.create(themeValue instanceof Failure ? ThemeMode.SYSTEM : themeValue);
        this.themeState = themeHolder;
        this.theme = StateFlowFactory.readOnly(themeHolder);
    }

    /**
     * Check-then-write runs under the instance lock so two concurrent adds cannot both read the
     * old set and lose one entry. An already-present value returns without any write.
     */
    public final synchronized void addPendingPreference(String raw) {
        Set<String> current = (Set) this.pendingState.getValue();
        if (current.contains(raw)) return;
        // A new set is built with SetOps.plus rather than changing the current one, so the holder
        // receives a fresh value.
        setPendingPreferences(SetOps.plus((Set) this.pendingState.getValue(), raw));
    }

    /**
     * This mirrors addPendingPreference: an absent value returns early and writes nothing.
     */
    public final synchronized void removePendingPreference(String raw) {
        if (!((Set) this.pendingState.getValue()).contains(raw)) {
            return;
        }
        setPendingPreferences(SetOps.minus((Set) this.pendingState.getValue(), raw));
    }

    /**
     * Replaces the whole set in memory and on disk. Called directly, it does not take the lock
     * used by the add and remove methods.
     */
    public final void setPendingPreferences(Set values) {
        this.pendingState.updateState(null, values);
        prefs.edit().putString("pending_preferences", StringListCodec.encode((Collection) values)).apply();
    }

    /**
     * Null token, avatar and unionId are stored as "". The mail falls back to fallbackMail when
     * the result's mail is null or blank, for example a server reply with mail "  ".
     */
    public final void saveSession(LoginResult result, String fallbackMail) {
        String token = result.token != null ? result.token : "";
        String mail = result.mail;
        String trimmedMail = mail == null || StringUtils.isBlank(mail) ? fallbackMail : mail;
        String avatar = result.avatar != null ? result.avatar : "";
        String unionId = result.unionId != null ? result.unionId : "";
        UserSession newSession = new UserSession(token, trimmedMail, avatar, unionId);
        this.sessionState.updateState(null, newSession);
        // All four keys go through one editor and one apply(), so they are written together.
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("session_token", token);
        editor.putString("mail", trimmedMail);
        editor.putString("avatar", avatar);
        editor.putString("unionid", unionId);
        editor.apply();
    }

    /**
     * Resets memory to an empty session and removes the keys, so the next constructor run also
     * reads "" for each of them.
     */
    public final void clearSession() {
        this.sessionState.updateState(null, new UserSession("", "", "", ""));
        this.prefs.edit().remove("session_token").remove("mail").remove("avatar").remove("unionid").apply();
    }

    /**
     * Records an opened article in two places: its link in the read-link set, and a full entry at
     * the front of the capped history list. Both are persisted through one editor.
     */
    public final void addReadHistory(ReadHistoryItem item) {
        String link = StringUtils.trim(item.link).toString();
        // A link that is empty after trimming is ignored, and nothing is written.
        if (link.length() == 0) {
            return;
        }

        Object readLinks = this.readArrayState.getValue();
        SharedPreferences.Editor editor = this.prefs.edit();
        // An already-read link leaves read_array untouched, but its history entry below is still
        // moved to the front with a new timestamp.
        if (((Set) readLinks).contains(link)) {
        }
        else {
            Set next = SetOps.plus((Set) this.readArrayState.getValue(), link);
            // Caps the read set at 2000 by keeping the last 2000 links in the set's iteration
            // order. For example, 2001 links drop exactly the first one iterated.
            if (next.size() > 2000) {
                next = ListOps.toSet(ListOps.takeLast(2000, ListOps.toList(next)));
            }
            this.readArrayState.updateState(null, next);
            editor.putString("read_array", StringListCodec.encode((Collection) next));
        }

        // The new entry carries the current time and is placed first, so the list runs newest to
        // oldest.
        List<ReadHistoryItem> deduped = ListFactory.listOf(new ReadHistoryItem(link, item.title, item.source, item.image, item.summary, System.currentTimeMillis()));
        Iterable existing = (Iterable) this.readHistoryState.getValue();
        Collection result = new ArrayList<>();
        // Older entries with the same link are dropped, so each link appears at most once in the
        // history.
        for (Object s : existing) {
            ReadHistoryItem entry = (ReadHistoryItem) s;
            if (!ObjectChecks.areEqual(entry.link, link)) result.add(s);
        }
        // New entry plus the filtered rest is trimmed to 300. With 300 other entries, the last and
        // oldest one is dropped.
        List<ReadHistoryItem> limited = ListOps.take(300, ListOps.plus((List) deduped, result));
        this.readHistoryState.updateState(null, limited);
        // read_array, if changed, and read_history are committed by the same apply().
        editor.putString("read_history", this.json.encode(new ArrayListAdapter(ReadHistoryItem.Companion.serializer()), limited));
        editor.apply();
    }

    public final void setTheme(ThemeMode theme) {
        this.themeState.updateState(null, theme);
        // Stores name(), which is the form the constructor parses back with Enum.valueOf.
        this.prefs.edit().putString("theme", theme.name()).apply();
    }

    public final void setFontScale(FontScale scale) {
        this.fontScaleState.updateState(null, scale);
        this.prefs.edit().putString("article_font_scale", scale.name()).apply();
    }

    /**
     * Returns the list that was put into the holder and persisted, so callers hold the same value
     * observers see.
     */
    public final List setSources(Collection list) {
        List sources0 = CollectionCopies.toList(list);
        this.sourcesState.updateState(null, sources0);
        this.prefs.edit().putString("source", StringListCodec.encode(sources0)).apply();
        return sources0;
    }

    public final ArrayList setGroups(List list) {
        List groups0 = CollectionCopies.toArrayList(list);
        this.groupsState.updateState(null, groups0);
        SharedPreferences.Editor editor = this.prefs.edit();
        // Encodes groups as JSON with the same serializer the constructor and decodeSources use,
        // keeping the "group" key readable by both.
        editor.putString("group", this.json.encode(new ArrayListAdapter(SourceSerializer.Companion.serializer()), groups0));
        editor.apply();
        return (ArrayList) groups0;
    }

    public final List setFollow(List sources) {
        List sources0 = CollectionCopies.toList(sources);
        this.followState.updateState(null, sources0);
        this.prefs.edit().putString("follow_array", StringListCodec.encode(sources0)).apply();
        return sources0;
    }

    /**
     * Parses a JSON list of sources without touching any state. It returns null for null, blank or
     * malformed input rather than throwing.
     */
    public final List decodeSources(String raw) {
        List out;
        if (raw == null) {
            return null;
        }
        if (StringUtils.isBlank(raw)) {
            return null;
        }
        Object result;
        try {
            result = CollectionCopies.toArrayList((List) this.json.decode(new ArrayListAdapter(SourceSerializer.Companion.serializer()), raw));
        } catch (Throwable e) {
            result = new Failure(e);
        }
        out = (result instanceof Failure) ? null : (List) result;
        return out;
    }
}
