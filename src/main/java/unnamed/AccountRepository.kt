/*
 * Sends account, feed and subscription requests through ApiClient and mirrors the results into
 * ReaderPrefsStore and its own flows. Mail and WeChat logins decode a LoginResult and save it
 * through saveUser, which then runs fetchUserInfo. fetchUserInfo first uploads any subscription
 * changes still marked pending, then pulls the server's values. Local subscription edits update
 * the store and mark the key pending, then upload in the background through
 * launchSubscriptionSync; a success clears the mark and a failure posts the edit's title on
 * events. Sources are cached in memory only, while collections are also stored as JSON in prefs
 * under "collections_cache" and read back at construction.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap

internal class AccountRepository(
    private val apiClient: ApiClient,
    private val store: ReaderPrefsStore,
    private val scope: CoroutineScope,
) {
    private val sourcesFlow = MutableStateFlow<List<SourceItem>>(emptyList())
    val sources: StateFlow<List<SourceItem>> = sourcesFlow.asStateFlow()
    /**
     * The cached JSON is decoded when the repository is built, so collections has a value before
     * any request. A blank or undecodable cache gives an empty list.
     */
    private val collectionsFlow = MutableStateFlow<List<CollectionItem>>(store.prefs.getString("collections_cache", "")
        ?.takeIf { it.isNotBlank() }
        ?.let { raw -> runCatching { store.json.decodeFromString(ListSerializer(CollectionItem.serializer()), raw) }.getOrDefault(emptyList()) }
        ?: emptyList())
    val collections: StateFlow<List<CollectionItem>> = collectionsFlow.asStateFlow()

    /**
     * Only loadCollections sets this, after a fetch, so the prefs cache alone does not count as
     * loaded.
     */
    private var collectionsLoaded = false
    /**
     * tryEmit never suspends; the 8 extra slots hold messages for slow collectors, and a message
     * sent while nobody collects is lost.
     */
    private val eventFlow = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val events: SharedFlow<String> = eventFlow.asSharedFlow()
    /**
     * Holds one mutex per request path, created on first use by postWithMutex and never removed.
     */
    private val mutexes = ConcurrentHashMap<String, Mutex>()

    /**
     * The session and the stored mail change only after the post returns. If it throws, both keep
     * their old values. Token, avatar and unionId are carried over unchanged.
     */
    suspend fun verifyMailCode(mail: String, code: String) {
        val data = buildJsonObject {
            put("mail", mail.trim())
            put("code", code.trim())
            put("unionid", store.session.value.unionId)
        }
        apiClient.post("/user/verifyMailCode", data)
        val current = store.mutableSession.value
        store.mutableSession.value = UserSession(current.token, mail.trim(), current.avatar, current.unionId)
        store.prefs.edit().putString("mail", mail.trim()).apply()
    }

    fun decodeUser(element: JsonElement): LoginResult = apiClient.json.decodeFromJsonElement(LoginResult.serializer(), element)

    suspend fun fetchDetail(id: String): FeedDetail =
        apiClient.json.decodeFromJsonElement(FeedDetail.serializer(), apiClient.get("/detail", mapOf("id" to id)))

    /**
     * Blank arguments are left out of the query. For example, id null, source "" and follow "x"
     * send only limit=25 and keyword=x.
     */
    suspend fun fetchFeed(id: String?, source: String, follow: String): FeedResult {
        val params = buildMap {
            put("limit", "25")
            if (!id.isNullOrBlank()) put("id", id)
            if (source.isNotBlank()) put("media", source)
            if (follow.isNotBlank()) put("keyword", follow)
        }
        val raw = apiClient.get("/feed", params)
        val page = runCatching { apiClient.json.decodeFromJsonElement(ListSerializer(FeedItem.serializer()), raw) }.getOrDefault(emptyList())
        val items = page.filter { it.id.isNotBlank() }
        // The page is counted before blank ids are dropped, so a full page of 25 with 2 blank ids
        // is not taken for the last one.
        return FeedResult(items, page.size < 25)
    }

    /**
     * coroutineScope waits for the launched fetchUserInfo, so this returns only after user info is
     * loaded. An error from it is thrown from here even though the session is already saved.
     */
    suspend fun saveUser(user: LoginResult, mail: String): LoginResult {
        store.saveSession(user, mail)
        coroutineScope { launch { fetchUserInfo() } }
        return user
    }

    /**
     * The media and keyword uploads run at the same time, each only if its key is pending. Each
     * sends the store's value at upload time. runForSubscription swallows upload errors, so a
     * failed upload does not end this call.
     */
    suspend fun syncSubscriptions() {
        if (store.session.value.hasToken()) {
            val pending = store.pendingSubscriptions.value
            if (pending.isNotEmpty()) {
                coroutineScope {
                    launch {
                        runForSubscription("media", pending) {
                            postWithMutex("/user/media") { put("media", store.sources.value.joinToString(",")) }
                        }
                    }
                    launch {
                        runForSubscription("keyword", pending) {
                            postWithMutex("/user/keyword") { put("keyword", store.follow.value.joinToString(",")) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Without force, the first successful fetch is reused. An unreadable body still becomes an
     * empty list, marks the data loaded and overwrites the prefs cache. An error from get leaves
     * all state unchanged.
     */
    suspend fun loadCollections(force: Boolean): List<CollectionItem> {
        if (!force && collectionsLoaded) return collections.value
        val raw = apiClient.get("/collection", emptyMap())
        val groups = runCatching { apiClient.json.decodeFromJsonElement(ListSerializer(CollectionItem.serializer()), raw) }
            .getOrDefault(emptyList()).filter { it.name.isNotBlank() }
        collectionsLoaded = true
        collectionsFlow.value = groups
        store.prefs.edit().putString("collections_cache", store.json.encodeToString(ListSerializer(CollectionItem.serializer()), groups)).apply()
        return groups
    }

    /**
     * The cache test is a non-empty list, so an empty result is fetched again on the next call.
     */
    suspend fun loadSources(): List<SourceItem> {
        if (sources.value.isNotEmpty()) return sources.value
        val raw = apiClient.get("/source", emptyMap())
        val items = runCatching {
            apiClient.json.decodeFromJsonElement(ListSerializer(SourceItem.serializer()), raw)
        }.getOrElse { emptyList() }.filter { it.name.isNotBlank() }
        sourcesFlow.value = items
        return items
    }

    suspend fun loginWithMail(mail: String, code: String): LoginResult {
        val trimmedMail = mail.trim()
        val data = buildJsonObject {
            put("mail", trimmedMail)
            put("code", code.trim())
        }
        val user = decodeUser(apiClient.post("/user/mailLogin", data))
        // A missing or blank token is rejected before anything is saved.
        if (user.token.isNullOrBlank()) throw ApiException("验证码错误")
        return saveUser(user, trimmedMail)
    }

    suspend fun loginWithWechat(code: String, state: String, params: WechatParams): LoginResult {
        // No token check is made here, and the session's mail is saved as empty.
        val user = decodeUser(apiClient.get("/wechatLogin", mapOf("code" to code, "state" to state, "type" to params.type)))
        return saveUser(user, "")
    }

    fun emitEvent(message: String) {
        if (message.isNotBlank()) eventFlow.tryEmit(message)
    }

    suspend fun fetchUserInfo(): LoginResult? {
        val session = store.session.value
        if (!session.hasToken()) return null
        // Pending local changes are uploaded before the server is read, so they reach the server
        // before its values are compared with them.
        syncSubscriptions()
        val user = decodeUser(apiClient.get("/user/info", emptyMap()))
        // If the server sends no token, the current one is kept. The stored mail is always kept.
        val token = user.token?.takeIf { it.isNotBlank() } ?: store.session.value.token
        store.saveSession(
            LoginResult(token, user.userId, user.nickname, user.avatar, user.media, user.keyword, user.collection),
            store.session.value.mail,
        )
        // The pending set is read again because syncSubscriptions may have cleared keys that
        // uploaded.
        val pendingSubscriptions = store.pendingSubscriptions.value
        if (shouldApplyServerValue("media", pendingSubscriptions, user.media)) store.setSources(parseList(user.media))
        if (shouldApplyServerValue("keyword", pendingSubscriptions, user.keyword)) store.setFollow(parseList(user.keyword))
        if (shouldApplyServerValue("collection", pendingSubscriptions, user.collection)) {
            val collection = user.collection
            // A blank server value clears the groups. An undecodable one leaves them as they were.
            if (collection.isNullOrBlank()) store.setGroups(emptyList())
            else store.decodeGroups(collection)?.let { store.setGroups(it) }
        }
        return user
    }

    suspend fun runForSubscription(key: String, pending: Set<String>, block: suspend () -> Unit) {
        // If block fails, its error is dropped and the key stays pending for a later sync.
        if (key !in pending) return
        // The pending mark is cleared only once the upload has gone through.
        runCatching { block() }.onSuccess { store.removePendingPreference(key) }
    }

    suspend fun sendMailCode(mail: String) {
        apiClient.post("/user/sendMailCode", buildJsonObject { put("mail", mail.trim()) })
    }

    fun updateKeywordSubscriptions(list: ArrayList<String>) {
        // The upload sends the list returned by setFollow, and the pending mark is set first so
        // that a failed upload can be retried by syncSubscriptions.
        val keywords = store.setFollow(list)
        store.addPendingPreference("keyword")
        launchSubscriptionSync("关键词订阅", "keyword") {
            postWithMutex("/user/keyword") { put("keyword", keywords.joinToString(",")) }
        }
    }

    fun launchSubscriptionSync(title: String, key: String, block: suspend () -> Unit) {
        // With no token there is no account to upload to. The mark is cleared and the local change
        // is kept.
        if (!store.session.value.hasToken()) {
            store.removePendingPreference(key)
            return
        }
        // The upload runs in the repository's scope, so the caller returns at once.
        scope.launch {
            runCatching { block() }
                .onSuccess { store.removePendingPreference(key) }
                .onFailure { emitEvent(title) }
        }
    }

    fun toggleMediaSubscription(mediaId: String) {
        val ids = store.sources.value
        // With ids [a, b], toggling b gives [a] and toggling c gives [a, b, c].
        val next = if (mediaId in ids) ids - mediaId else ids + mediaId
        val sources = store.setSources(next)
        store.addPendingPreference("media")
        launchSubscriptionSync("媒体订阅", "media") {
            postWithMutex("/user/media") { put("media", sources.joinToString(",")) }
        }
    }

    // Requests to the same path run one after another.
    suspend fun postWithMutex(path: String, block: JsonObjectBuilder.() -> Unit) {
        // The lock is held until the post returns or throws, so a second post to the same path
        // waits for it.
        mutexes.getOrPut(path) { Mutex() }.withLock { apiClient.post(path, buildJsonObject(block)) }
    }
}
