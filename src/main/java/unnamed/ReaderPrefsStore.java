package unnamed;

import android.content.SharedPreferences;

import com.yinrss.reader.YinRssApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Keeps each stored preference in a state holder, seeded from SharedPreferences at construction
 * and written back on every setter. The in-memory state is updated before the asynchronous apply()
 * is queued.
 */
public final class ReaderPrefsStore {
    public final SharedPreferences prefs;
    public final JsonCodec json;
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
        SharedPreferences prefs0 = app.getSharedPreferences("yinrss_prefs", 0);
        this.prefs = prefs0;
        this.json = Colors.createJson(new JsonConfigLambda(8));
        String token = prefs0.getString("session_token", "");
        String mail = prefs0.getString("mail", "");
        String avatar = prefs0.getString("avatar", "");
        String unionId = prefs0.getString("unionid", "");
        // Missing keys read as "", so a signed-out or never-saved session is four empty strings.
        // This matches what clearSession leaves behind.
        MutableStateHolder h = MutableStateFactory.create(new UserSession(token == null ? "" : token, mail == null ? "" : mail, avatar == null ? "" : avatar, unionId == null ? "" : unionId));
        this.sessionState = h;
        this.session = StateFlowFactory.readOnly(h);
        MutableStateHolder h2 = MutableStateFactory.create(StringListCodec.decode(prefs0.getString("source", "")));
        this.sourcesState = h2;
        this.sources = StateFlowFactory.readOnly(h2);
        MutableStateHolder h3 = MutableStateFactory.create(StringListCodec.decode(prefs0.getString("follow_array", "")));
        this.followState = h3;
        this.follow = StateFlowFactory.readOnly(h3);
        String string = prefs0.getString("group", "");
        Object emptyResult = EmptyResult.INSTANCE;
        Object groupsValue;
        if (string == null) {
            string = "";
        }
        // A blank or undecodable "group" value yields the empty list instead of throwing, so
        // corrupt JSON never blocks startup.
        if (StringUtils.isBlank(string)) {
            groupsValue = emptyResult;
        } else {
            Object raw;
            try {
                raw = CollectionCopies.toArrayList((List) json.decode(new ArrayListAdapter(SourceSerializer.Companion.serializer()), string));
            } catch (Throwable th) {
                raw = new Failure(th);
            }
            groupsValue = (List) (raw instanceof Failure ? emptyResult : raw);
        }
        MutableStateHolder h4 = MutableStateFactory.create(groupsValue);
        this.groupsState = h4;
        this.groups = StateFlowFactory.readOnly(h4);
        MutableStateHolder h5 = MutableStateFactory.create(ListOps.toSet(StringListCodec.decode(prefs0.getString("read_array", ""))));
        this.readArrayState = h5;
        this.readArray = StateFlowFactory.readOnly(h5);
        String homeFilter0 = prefs0.getString("home_filter", "");
        MutableStateHolder h6 = MutableStateFactory.create(homeFilter0 == null ? "" : homeFilter0);
        this.homeFilterState = h6;
        this.homeFilter = StateFlowFactory.readOnly(h6);
        MutableStateHolder h7 = MutableStateFactory.create(ListOps.toSet(StringListCodec.decode(prefs0.getString("pending_preferences", ""))));
        this.pendingState = h7;
        this.pending = StateFlowFactory.readOnly(h7);
        MutableStateHolder h8 = MutableStateFactory.create(StringListCodec.decode(prefs0.getString("search_history", "")));
        this.searchHistoryState = h8;
        this.searchHistory = StateFlowFactory.readOnly(h8);
        String string2 = prefs0.getString("read_history", "");
        string2 = string2 == null ? "" : string2;
        Object historyValue = emptyResult;
        // Same rule as groups: blank or undecodable "read_history" starts as an empty list.
        if (!StringUtils.isBlank(string2)) {
            Object historyResult;
            try {
                JsonSerializerHolder jsonSerializerHolder = this.json;
                historyResult = (List) jsonSerializerHolder.decode(new ArrayListAdapter(ReadHistoryItem.Companion.serializer()), string2);
            } catch (Throwable th2) {
                historyResult = new Failure(th2);
            }
            if (!(historyResult instanceof Failure)) historyValue = historyResult;
        }
        List history = (List) historyValue;
        MutableStateHolder h9 = MutableStateFactory.create(history);
        this.readHistoryState = h9;
        this.readHistory = StateFlowFactory.readOnly(h9);
        Object scaleValue;
        try {
            String name = prefs0.getString("article_font_scale", null);
            if (name == null) name = "NORMAL";
            // Enum.valueOf throws on an unknown name, such as one written by a different enum, and
            // the catch turns that into NORMAL.
            scaleValue = Enum.valueOf(FontScale.class, name);
        } catch (Throwable th3) {
            scaleValue = new Failure(th3);
        }
        MutableStateHolder h10 = MutableStateFactory.create(scaleValue instanceof Failure ? FontScale.NORMAL : scaleValue);
        this.fontScaleState = h10;
        this.fontScale = StateFlowFactory.readOnly(h10);
        Object themeValue;
        try {
            String name2 = prefs0.getString("theme", null);
            if (name2 == null) name2 = "SYSTEM";
            // A missing key falls back to SYSTEM, and an unknown name falls back to SYSTEM through
            // the catch below.
            themeValue = Enum.valueOf(ThemeMode.class, name2);
        } catch (Throwable th4) {
            themeValue = new Failure(th4);
        }
        MutableStateHolder h11 = MutableStateFactory.create(themeValue instanceof Failure ? ThemeMode.SYSTEM : themeValue);
        this.themeState = h11;
        this.theme = StateFlowFactory.readOnly(h11);
    }

    /**
     * The contains check and the write run under the store's lock, so two concurrent adds or
     * removes do not drop each other's change. A duplicate skips the prefs write entirely.
     */
    public final synchronized void addPendingPreference(String raw) {
        Set<String> current = (Set) this.pendingState.getValue();
        if (current.contains(raw)) return;
        setPendingPreferences(SetOps.plus((Set) this.pendingState.getValue(), raw));
    }

    /**
     * Removing an absent value returns without writing.
     */
    public final synchronized void removePendingPreference(String raw) {
        if (!((Set) this.pendingState.getValue()).contains(raw)) {
            return;
        }
        setPendingPreferences(SetOps.minus((Set) this.pendingState.getValue(), raw));
    }

    public final void setPendingPreferences(Set values) {
        this.pendingState.updateState(null, values);
        prefs.edit().putString("pending_preferences", StringListCodec.encode((Collection) values)).apply();
    }

    public final void saveSession(LoginResult result, String fallbackMail) {
        // The result's token is stored under "session_token". A null or blank mail falls back to
        // fallbackMail; the other fields fall back to "".
        String unionId = result.token != null ? result.token : "";
        String mail = result.mail;
        String trimmedMail = mail == null || StringUtils.isBlank(mail) ? fallbackMail : mail;
        String avatar = result.avatar != null ? result.avatar : "";
        String unionIdSafe = result.unionId != null ? result.unionId : "";
        UserSession session0 = new UserSession(unionId, trimmedMail, avatar, unionIdSafe);
        this.sessionState.updateState(null, session0);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("session_token", unionId);
        editor.putString("mail", trimmedMail);
        editor.putString("avatar", avatar);
        editor.putString("unionid", unionIdSafe);
        editor.apply();
    }

    public final void clearSession() {
        this.sessionState.updateState(null, new UserSession("", "", "", ""));
        // Removing the keys instead of writing "" reads back the same, because the constructor
        // defaults missing keys to "".
        this.prefs.edit().remove("session_token").remove("mail").remove("avatar").remove("unionid").apply();
    }

    public final void addReadHistory(ReadHistoryItem item) {
        String link = StringUtils.trim(item.link).toString();
        // A link that is empty after trimming is ignored and records nothing.
        if (link.length() == 0) {
            return;
        }

        Object readLinks = this.readArrayState.getValue();
        SharedPreferences.Editor editor = this.prefs.edit();
        // When the link is already marked read, "read_array" is left unwritten and only the
        // history below changes.
        if (((Set) readLinks).contains(link)) {
        }
        else {
            Set next = SetOps.plus((Set) this.readArrayState.getValue(), link);
            // Caps the read set at 2000 by keeping the last 2000 in its iteration order. For
            // example, 2001 links drop the first one.
            if (next.size() > 2000) {
                next = ListOps.toSet(ListOps.takeLast(2000, ListOps.toList(next)));
            }
            this.readArrayState.updateState(null, next);
            editor.putString("read_array", StringListCodec.encode((Collection) next));
        }

        // The entry is restamped with the current time, moved to the front, and any older entry
        // with the same link is removed.
        List<ReadHistoryItem> deduped = ListFactory.listOf(new ReadHistoryItem(link, item.title, item.source, item.image, item.summary, System.currentTimeMillis()));
        Iterable existing = (Iterable) this.readHistoryState.getValue();
        Collection result = new ArrayList<>();
        for (Object s : existing) {
            Object element = s;
            ReadHistoryItem entry = (ReadHistoryItem) s;
            if (!ObjectChecks.areEqual(entry.link, link)) result.add(element);
        }
        // Caps history at 300 entries, newest first. At 300 entries, adding a new link drops the
        // oldest one at the end.
        List<ReadHistoryItem> limited = ListOps.take(300, ListOps.plus((List) deduped, result));
        this.readHistoryState.updateState(null, limited);
        // The read set and the history share one editor, so they are saved by a single apply().
        editor.putString("read_history", this.json.encode(new ArrayListAdapter(ReadHistoryItem.Companion.serializer()), limited));
        editor.apply();
    }

    public final void setTheme(ThemeMode theme) {
        this.themeState.updateState(null, theme);
        this.prefs.edit().putString("theme", theme.name()).apply();
    }

    public final void setFontScale(FontScale scale) {
        this.fontScaleState.updateState(null, scale);
        this.prefs.edit().putString("article_font_scale", scale.name()).apply();
    }

    /**
     * Returns the list that was put into state and persisted.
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
        SharedPreferences.Editor prefs = this.prefs.edit();
        prefs.putString("group", this.json.encode(new ArrayListAdapter(SourceSerializer.Companion.serializer()), groups0));
        prefs.apply();
        return (ArrayList) groups0;
    }

    public final List setFollow(List sources) {
        List sources0 = CollectionCopies.toList(sources);
        this.followState.updateState(null, sources0);
        this.prefs.edit().putString("follow_array", StringListCodec.encode(sources0)).apply();
        return sources0;
    }

    /**
     * Returns null for null, blank or undecodable input, never an empty list, so callers can tell
     * "nothing usable" apart from an empty group list.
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
        } catch (Throwable th) {
            result = new Failure(th);
        }
        out = (result instanceof Failure) ? null : (List) result;
        return (List) out;
    }
}
