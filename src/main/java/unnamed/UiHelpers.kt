/*
 * Holds top-level helpers used across a feed-reading Compose app: a lazily built back-arrow vector
 * icon, shared UI constants, collection-to-array copying, building response and web-socket request
 * objects, and several composables. renderPagedContent creates a per-query SearchViewModel and
 * hands its state and callbacks to SearchResultsContent. renderSearchResults edits a keyword group
 * and lays out its sections with renderInfoSection. renderOptionalContent forwards to
 * renderWithViewHost, which uses rememberAccessibilityHost. awaitSnapshotValue and
 * compareAndSetState update a snapshot list's record under the shared lock. The accessibility
 * helpers on c62 combine in isScreenReaderFocusable, which calls getFirstTextRange,
 * getStateDescription, isSelectable and hasNoMergingAncestor.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.view.View
import com.belvotia.rss.R
import java.util.Locale

/**
 * Backing cache for arrowLeftIcon; it stays null until the getter first runs and is never cleared
 * here.
 */
var _arrowLeftIcon: js0? = null

val arrowLeftIcon: js0
    get() {
        // Later reads return the stored icon, so the path below is built at most once per
        // successful cache fill.
        val cached = _arrowLeftIcon
        if (cached != null) {
            return cached
        }
        // The icon is drawn in a 24 by 24 space, matching defaultButtonWidth and
        // defaultButtonHeight.
        val builder = is0("ArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
        val lineFill = ab2(hs.b(0))
        val lineStroke = ab2(hs.c(4278190080L))
        val lineNodes = ArrayList<Any>(32)
        // The shaft runs horizontally at y = 12, between x = 19 and x = 5.
        p2.p(19.0f, 12.0f, lineNodes, 5.0f, 12.0f)
        is0.a(builder, lineNodes, lineFill, 1.0f, lineStroke, 1.0f, 2.0f, 1, 1, 4.0f)
        val headFill = ab2(hs.b(0))
        val headStroke = ab2(hs.c(4278190080L))
        val headNodes = ArrayList<Any>(32)
        // The head starts at (12, 19) and is given as two vp1 nodes of 7-unit steps, forming the
        // arrow's point.
        headNodes.add(op1(12.0f, 19.0f))
        headNodes.add(vp1(-7.0f, -7.0f))
        headNodes.add(vp1(7.0f, -7.0f))
        is0.a(builder, headNodes, headFill, 1.0f, headStroke, 1.0f, 2.0f, 1, 1, 4.0f)
        // The built icon is stored before it is returned, so the next read takes the cached
        // branch.
        val icon = builder.b()
        _arrowLeftIcon = icon
        return icon
    }

val defaultButtonWidth = 24.0f

val defaultButtonHeight = 24.0f

val zeroSpacing = r0(0)

val titleLargeTypography = fn2.TitleLarge

val DefaultCapacity = ze(10)

/**
 * Shared zero-length result returned by toObjectArray for empty collections instead of allocating
 * a new array.
 */
val EmptyArray = arrayOf<Any?>()

val dimmedSearchIcon = ku(ab(18, 0.toByte()), false, 1663991333)

val clearIconContent = ku(qu(5), false, -1466184009)

val closeIconContent = ku(ab(19, 0.toByte()), false, 161850407)

val menuIconContent = ku(tu(13), false, 946982412)

val moreIconContent = ku(tu(14), false, -760391316)

val trailingIconContent = ku(qu(26), false, -1280224551)

val placeholderContent = ku(qu(27), false, 723945702)

val COROUTINE_SUSPENDED = zz.COROUTINE_SUSPENDED

val unitScale = v30(1.0f, 1.0f)

val surfaceContainerColor = ns.SurfaceContainer

const val borderWidth = 3.0f

val cornerExtraSmallShape = t72.CornerExtraSmall

val EmptyStackTrace = arrayOf<StackTraceElement>()

val onSurfaceColor = ns.OnSurface

val defaultContentColor = onSurfaceColor

const val smallSpacing = 20.0f

val primaryColor = ns.Primary

const val minHeight = 40.0f

val onSurfaceVariantColor = ns.OnSurfaceVariant

/**
 * Shared monitor that compareAndSetState and awaitSnapshotValue both hold while reading or writing
 * a dc2 record, so version checks and writes cannot interleave.
 */
val lock = Any()

val disabledContentColor = onSurfaceVariantColor

const val disabledAlpha = 0.38f

/**
 * Copies the collection into a fresh array, using size only as a first guess: the iterator decides
 * the final length, so a collection that shrinks or grows while being iterated still gives an
 * exact-length array.
 */
fun Collection<*>.toObjectArray(): Array<Any?> {
    val size = this.size
    // An empty collection, or one whose iterator is already exhausted at the next check, returns
    // the shared EmptyArray.
    if (size == 0) return EmptyArray
    val it = this.iterator()
    if (!it.hasNext()) return EmptyArray
    var elements = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        val j = i + 1
        // j is the count of elements stored so far; it is checked against the array length after
        // each store.
        elements.set(i, it.next())
        if (j >= elements.size) {
            if (!it.hasNext()) return elements
            // grow by half again, capped just below Int.MAX_VALUE
            var newSize = j * 3 + 1 ushr 1
            // This branch is reached only when the computed size is not larger than j; the length
            // is then set to the cap, and an OutOfMemoryError is raised once j has already reached
            // it.
            if (newSize <= j) {
                if (j >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            elements = elements.copyOf<Any?>(newSize)
        } else {
            // When the iterator ends before the array is full the result is trimmed to j; for
            // example, size reported 3 but only 2 elements gives a copy of length 2.
            if (!it.hasNext()) return elements.copyOf<Any?>(j)
        }
        i = j
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Collection<*>.toTypedArray(array: Array<T?>): Array<T?> {
    val size = this.size
    // For an empty collection the caller's array comes back with slot 0 set to null when it has
    // any slots, marking where the data ends.
    if (size == 0) {
        if (array.isNotEmpty()) {
            array.set(0, null)
        }
        return array
    }
    val it = this.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) {
            array.set(0, null)
        }
        return array
    }
    // The reflective array keeps the runtime component type of array, so the result can be cast to
    // the caller's element type.
    var elements = if (size <= array.size) array else (java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>)
    var i = 0
    while (true) {
        val j = i + 1
        elements.set(i, it.next() as T?)
        if (j >= elements.size) {
            if (!it.hasNext()) return elements
            var newSize = j * 3 + 1 ushr 1
            if (newSize <= j) {
                if (j >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            elements = elements.copyOf(newSize)
        } else {
            if (!it.hasNext()) {
                // When the caller's array was used and has room left, the slot just after the last
                // element is nulled; with array length 5 and 3 elements, index 3 becomes null and
                // indices 4 onward are untouched.
                return if (elements === array) {
                    array.set(j, null)
                    array
                } else {
                    elements.copyOf(j)
                }
            }
        }
        i = j
    }
}

/**
 * Builds an lh1 from this object's code, two timestamps, headers and optional body, keeping this
 * object as the last field.
 */
fun mz1.buildRequest(): lh1 {
    val code = this.i
    val sentAt = this.q
    val receivedAt = this.r
    val headers = this.k
    val grouped = LinkedHashMap<String, MutableList<String>>()
    val iterator = headers.iterator()
    while (true) {
        // The loop runs until the iterator reports no next element; each element is cast to so1
        // and read as a name/value pair of strings.
        val pairs = iterator as y
        if (!pairs.hasNext()) {
            break
        }
        val pair = pairs.next() as so1
        val name = pair.f as String
        val value = pair.g as String
        // header names are grouped case-insensitively
        val key = name.lowercase(Locale.ROOT)
        var values = grouped[key]
        if (values == null) {
            values = ArrayList()
            grouped[key] = values
        }
        values.add(value)
    }
    // Each key maps to all values seen under any casing of that name, in first-seen key order;
    // Content-Type: a and content-type: b give content-type mapped to [a, b].
    val responseHeaders = jh1(h91.O(grouped))
    // The body is null when this.l is null; otherwise l.x() is wrapped in hb2.
    val body = this.l?.x()?.let { hb2(it) }
    return lh1(code, sentAt, receivedAt, responseHeaders, body, this)
}

/**
 * Converts a kh1 request into a yy1 built from a gi builder holding the rewritten url, the value
 * passed from request.b and the flattened headers.
 */
suspend fun openWebSocket(request: kh1): yy1 {
    val builder = gi(6)
    var url = request.a
    // web socket schemes are sent as their http counterparts
    if (cd2.D(url, "ws:", true)) {
        url = "http:" + url.substring(3)
    } else if (cd2.D(url, "wss:", true)) {
        url = "https:" + url.substring(4)
    }
    val urlBuilder = ir0()
    urlBuilder.c(null, url)
    builder.a = urlBuilder.a()
    builder.x(request.b, null)
    // Names and values are stored alternately, with a name repeated once per value, so a header
    // with two values adds four entries.
    val namesAndValues = ArrayList<String>(20)
    for (entry in (request.c.a as Map<*, *>).entries) {
        val name = entry.key as String
        for (value in entry.value as List<*>) {
            // j12.u runs on the name before it is added.
            j12.u(name)
            namesAndValues.add(name)
            namesAndValues.add(vc2.d0(value as String).toString())
        }
    }
    // The alternating list is turned into an array and wrapped, then set as the builder's headers.
    builder.c = j12.k(wo0(namesAndValues.toTypedArray()))
    return yy1(builder)
}

/**
 * Accepts indices from 0 up to size - 1; index 3 with size 3 passes to yc0.t the message "index
 * (3) is out of bound of [0, 3)".
 */
fun checkIndex(index: Int, size: Int) {
    if (index in 0 until size) return
    yc0.t("index (" + index + ") is out of bound of [0, " + size + ')')
}

fun db1.withDefaultModifier(): db1 {
    return c(lw0())
}

/**
 * Composable for a list of feed items with pull state. renderPagedContent passes the item-click
 * callback as did, load-more as pagingState, retry as actions, refresh as selectionState, a weight
 * modifier as modifier and the empty-result text as did2.
 */
fun SearchResultsContent(
    displayedPosts: FeedListState,
    did: nl0,
    pagingState: cl0,
    actions: cl0,
    selectionState: cl0,
    modifier: db1,
    did2: String,
    initialListState: v31?,
    composer: km0,
    changed: Int,
    defaults: Int
) {
    val items = displayedPosts.items
    composer.W(148918689)
    val dirtyArgs = changed or (if (composer.f(displayedPosts)) 4 else 2) or (if (composer.h(did)) 32 else 16) or
        (if (composer.h(pagingState)) 256 else 128) or (if (composer.h(actions)) 2048 else 1024) or
        (if (composer.h(selectionState)) 16384 else 8192)
    val dirtyModifier = (if ((changed and 0x30000) == 0) dirtyArgs or (if (composer.f(modifier)) 131072 else 65536) else dirtyArgs) or
        (if (composer.f(did2)) 1048576 else 524288)
    var listState = initialListState
    // initialListState is only compared when bit 0x80 of defaults is clear; otherwise its bit is
    // set as if it had changed, since a default state is used instead.
    val stateBits = if ((defaults and 0x80) == 0 && composer.f(initialListState)) 8388608 else 4194304
    var dirty = dirtyModifier or stateBits
    if (composer.N(dirty and 1, (dirty and 0x492493) != 4793490)) {
        composer.S()
        // When bit 0 of changed is set and composer.x() is false, the else branch that creates a
        // new list state is not taken.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.Q()
            // Bit 0x80 of defaults means initialListState was not passed, so a list state is created here
            // and its dirty bits are cleared.
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0xfe3fffff.toInt()
            }
        } else if ((defaults and 0x80) != 0) {
            listState = x31.a(composer)
            dirty = dirty and 0xfe3fffff.toInt()
        }
        composer.q()
        // itemDisplayState from the app repository, read from the LocalAppState local, is passed
        // down to the item content below.
        val displayState = es.z((composer.j(AppLocals.LocalAppState) as AppState).repository.itemDisplayState, composer)
        val sizeChanged = composer.d(items.size)
        var loadMoreHolder = composer.K()
        val empty = vv.a
        // The load-more state is rebuilt from listState and displayedPosts whenever composer.d
        // reports a change in item count, or when the slot holds the empty marker.
        if (sizeChanged || loadMoreHolder === empty) {
            loadMoreHolder = oa2.b(y4(17, listState, displayedPosts))
            composer.f0(loadMoreHolder)
        }
        val loadMoreState = loadMoreHolder as yb2
        val shouldLoadMore = loadMoreState.value as Boolean
        val itemCount: Int = items.size
        val hasMore = displayedPosts.hasMore
        // The effect body is rebuilt when the load-more state, displayedPosts or the load-more
        // callback (pagingState) changes.
        val effectChanged = composer.f(loadMoreState) or ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256)
        var effectHolder = composer.K()
        if (effectChanged || effectHolder === empty) {
            val effectBlock = q40(displayedPosts, pagingState, loadMoreState, null, 1)
            composer.f0(effectBlock)
            effectHolder = effectBlock
        }
        val effectBody = effectHolder as rl0
        val scope = composer.R
        // The effect is relaunched when the load-more flag, item count or hasMore changes, so
        // reaching the end of the list again after new items arrive can fire another load.
        val keysChanged = composer.f(shouldLoadMore) or composer.f(itemCount) or composer.f(hasMore)
        val launched = composer.K()
        if (keysChanged || launched === empty) {
            composer.f0(e01(scope, effectBody))
        }
        val refreshing = displayedPosts.isRefreshing
        val saveKeys = arrayOf<Any>()
        var initHolder = composer.K()
        if (initHolder === empty) {
            initHolder = bh1(11)
            composer.f0(initHolder)
        }
        val pullState = wr.Y(saveKeys, zv1.b, initHolder as cl0, composer, 384) as zv1
        // The refresh callback (selectionState) and isRefreshing go with the pull state into tr.m;
        // the item list content is built from the posts, retry, empty text, list state, display
        // state and click callback.
        tr.m(refreshing, selectionState, modifier.c(v82.c), pullState, null, null,
            es.c0(-186902137, te0(displayedPosts, actions, did2, listState, displayState, did), composer), composer,
            dirty shr 9 and 0x70 or 0x180000)
    } else {
        composer.Q()
    }
    // The stored du captures the caller's changed and defaults, not the local dirty bits, together
    // with the resolved listState.
    composer.r()?.d = du(displayedPosts, did, pagingState, actions, selectionState, modifier, did2, listState, changed, defaults)
}

/**
 * Composable for editing the keyword group named groupName: a name field, keyword chips and media
 * chips, plus a top bar whose actions save using the collected values.
 */
fun renderSearchResults(groupName: String, onBack: cl0, composer: km0, changed: Int) {
    composer.W(282809491)
    val dirty = changed or (if (composer.f(groupName)) 4 else 2) or (if (composer.h(onBack)) 32 else 16)
    if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
        val appState = composer.j(AppLocals.LocalAppState) as AppState
        val groups = es.z(appState.repository.keywordGroups, composer)
        val keywords = es.z(appState.repository.subscribedKeywords, composer)
        val media = es.z(appState.mediaSources, composer)
        // The group lookup reruns when groupName differs or the groups list changes; no match
        // leaves group null, which the steps below treat as a new group.
        val groupsChanged = ((dirty and 0xe) == 4) or composer.f(groups.value as List<*>)
        var groupHolder = composer.K()
        val empty = vv.a
        if (groupsChanged || groupHolder === empty) {
            // The first group whose name pw0.F matches groupName is used, so only one group is
            // edited even when several share the name.
            groupHolder = (groups.value as List<*>).firstOrNull { pw0.F((it as KeywordGroup).name, groupName) } as KeywordGroup?
            composer.f0(groupHolder)
        }
        val group = groupHolder as KeywordGroup?
        val nameChanged = composer.f(group)
        var nameHolder = composer.K()
        // The edited name resets to the group's name, or the empty string for no group, whenever
        // the group changes, discarding unsaved edits.
        if (nameChanged || nameHolder === empty) {
            val initialName = group?.name
            nameHolder = u02.n(initialName ?: "")
            composer.f0(nameHolder)
        }
        val nameState = nameHolder as md1
        val keywordsChanged = composer.f(group)
        var keywordHolder = composer.K()
        val emptyList = lb0.f
        // Selected keywords and media are copied into ra2 lists so toggling chips changes only
        // these copies, never the group's own lists, until saved.
        if (keywordsChanged || keywordHolder === empty) {
            val source = group?.keywords ?: emptyList
            val list = ra2()
            keywordHolder = list
            list.addAll(source)
            composer.f0(keywordHolder)
        }
        val selectedKeywords = keywordHolder as ra2
        val mediaChanged = composer.f(group)
        var mediaHolder = composer.K()
        if (mediaChanged || mediaHolder === empty) {
            val source = group?.media ?: emptyList
            val list = ra2()
            mediaHolder = list
            list.addAll(source)
            composer.f0(mediaHolder)
        }
        val selectedMedia = mediaHolder as ra2
        val appChanged = composer.h(appState)
        var loadHolder = composer.K()
        if (appChanged || loadHolder === empty) {
            loadHolder = yn0(appState, null, 0)
            composer.f0(loadHolder)
        }
        ow0.q(loadHolder as rl0, composer, jo2.a)
        // a group can be saved when it has a name, some content and no other group uses that name
        val canSave = if (vc2.d0(nameState.value as String).toString().length > 0 &&
            (!selectedKeywords.isEmpty() || !selectedMedia.isEmpty())
        ) {
            (groups.value as List<*>).none {
                // The edited group's own current name is excluded, so saving under an unchanged
                // name is allowed while taking another group's name is not.
                val other = it as KeywordGroup
                pw0.F(other.name, vc2.d0(nameState.value as String).toString()) && !pw0.F(other.name, group?.name)
            }
        } else {
            false
        }
        val fillModifier = v82.c
        val arrangement = sm2.d
        val alignment = e3.s
        val columnPolicy = ws.a(arrangement, alignment, composer, 0)
        val compositeKey = composer.T.hashCode()
        val locals = composer.l()
        val columnModifier = mr.u(composer, fillModifier)
        composer.Y()
        val inserting = composer.S
        val factory = b11.X
        if (inserting) {
            composer.k(factory)
        } else {
            composer.i0()
        }
        val setPolicy = e3.E
        n22.G(setPolicy, composer, columnPolicy)
        val setLocals = e3.D
        n22.G(setLocals, composer, locals)
        val setKey = e3.F
        n22.G(setKey, composer, compositeKey)
        n22.D(composer)
        val setModifier = e3.C
        n22.G(setModifier, composer, columnModifier)
        val titleContent = es.c0(333556421, r(15, group), composer)
        val navigationContent = es.c0(842335235, cm(onBack, 1), composer)
        val actionsContent = es.c0(1465949690, vn0(appState, nameState, selectedKeywords, selectedMedia, group, onBack, canSave), composer)
        val colorSchemeLocal = os.a
        yd.b(titleContent, null, navigationContent, actionsContent, 0.0f, null,
            u02.s((composer.j(colorSchemeLocal) as ms).p, composer), composer, 3462, 178)
        val contentModifier = o91.z(a6.F(fillModifier, a6.y(composer)), 16.0f, 0.0f, 2)
        val contentPolicy = ws.a(arrangement, alignment, composer, 0)
        val contentKey = composer.T.hashCode()
        val contentLocals = composer.l()
        val contentNodeModifier = mr.u(composer, contentModifier)
        composer.Y()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.i0()
        }
        n22.G(setPolicy, composer, contentPolicy)
        n22.G(setLocals, composer, contentLocals)
        p2.s(contentKey, composer, setKey, composer)
        n22.G(setModifier, composer, contentNodeModifier)
        renderInfoSection("\u5206\u7ec4\u540d\u79f0", null, composer, 6, 2)
        val nameValue = nameState.value as String
        val nameStateChanged = composer.f(nameState)
        var onNameChange = composer.K()
        if (nameStateChanged || onNameChange === empty) {
            onNameChange = da(nameState, 4)
            composer.f0(onNameChange)
        }
        val fullWidth = v82.a
        // The counter shows the name length against 10, such as 4/10; this code does not limit the
        // typed length.
        b10.f(nameValue, onNameChange as nl0, "\u8bf7\u8f93\u5165\u5206\u7ec4\u540d\u79f0", fullWidth, null,
            (nameState.value as String).length.toString() + "/10", null, null, composer, 3456, 208)
        // The keyword count is shown against the smaller of the subscribed keyword count and 20;
        // with 35 subscribed and 3 chosen it reads 3/20.
        renderInfoSection("\u5173\u952e\u8bcd", "${selectedKeywords.size}/${Math.min((keywords.value as List<*>).size, 20)}", composer, 6, 0)
        // With no subscribed keywords, a hint text is shown instead of the chip row.
        if ((keywords.value as List<*>).isEmpty()) {
            composer.V(257185012)
            val hintStyle = (composer.j(gn2.a) as en2).l
            ii2.b("\u8fd8\u6ca1\u6709\u8ba2\u9605\u5173\u952e\u8bcd\uff0c\u53ef\u4ee5\u5728\u641c\u7d22\u9875\u8ba2\u9605",
                null, (composer.j(colorSchemeLocal) as ms).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131066)
            composer.p(false)
        } else {
            composer.V(257443552)
            tr.h(fullWidth, yf(8.0f, true, yc0(1)), null, null, 0, 0,
                es.c0(-1328034296, wn0(keywords, selectedKeywords, appState, 0), composer), composer, 1572918, 60)
            composer.p(false)
        }
        // Media uses the same counter pattern with a limit of 100, and its chip row gets 40 of
        // bottom padding.
        renderInfoSection("\u5a92\u4f53", "${selectedMedia.size}/${Math.min((media.value as List<*>).size, 100)}", composer, 6, 0)
        tr.h(o91.B(fullWidth, 0.0f, 0.0f, 0.0f, 40.0f, 7), yf(8.0f, true, yc0(1)), null, null, 0, 0,
            es.c0(813394020, wn0(media, selectedMedia, appState, 1), composer), composer, 1572918, 60)
        composer.p(true)
        composer.p(true)
    } else {
        composer.Q()
    }
    composer.r()?.d = c6(changed, 12, groupName, onBack)
}

/**
 * Forwards modifier and content to renderWithViewHost, shifting the change bits into that
 * function's layout.
 */
fun renderOptionalContent(modifier: db1, content: ku, composer: km0, changed: Int) {
    composer.W(2064964257)
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(content)) 32 else 16)
    }
    if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
        // The content bits move three places left to the third slot, and 0x30 fills the second
        // slot for the fixed null argument; dirty 0x24 becomes 0x100 or 0x34, which is 0x134.
        renderWithViewHost(modifier, content, composer, dirty shl 3 and 0x380 or (dirty and 0xe or 0x30))
    } else {
        composer.Q()
    }
    composer.r()?.d = ba(modifier, content, changed, 0)
}

/**
 * Composable that keeps a state holder and callback for the whole composition and hosts content
 * through a remembered aa.
 */
fun renderWithViewHost(modifier: db1, content: ku, composer: km0, changed: Int) {
    composer.W(771959668)
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(null)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(content)) 256 else 128)
    }
    if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
        // hostState is created only when the slot holds the empty marker, so it lasts across
        // recompositions.
        var stateHolder = composer.K()
        val empty = vv.a
        if (stateHolder === empty) {
            val created = ep1(null, e3.h0)
            composer.f0(created)
            stateHolder = created
        }
        val hostState = stateHolder as md1
        var callbackHolder = composer.K()
        // The callback wraps hostState and is also created once, so rememberAccessibilityHost
        // receives the same instance each time.
        if (callbackHolder === empty) {
            callbackHolder = ca(hostState, 0)
            composer.f0(callbackHolder)
        }
        // The aa is rebuilt only when the current View changes, keeping the host tied to the view
        // it was built for.
        val host = rememberAccessibilityHost(callbackHolder as cl0, composer, 0)
        tr.b(gg2.b.a(host), es.c0(-291176396, xe(modifier, hostState, content, 3), composer), composer, 56)
    } else {
        composer.Q()
    }
    composer.r()?.d = ba(modifier, content, changed, 1)
}

/**
 * Composable showing search results for searchQuery: a top bar with back and subscribe actions and
 * a SearchResultsContent driven by a SearchViewModel.
 */
fun renderPagedContent(searchQuery: String, onBack: cl0, onItemClick: nl0, composer: km0, changed: Int) {
    composer.W(-44227850)
    val dirty = changed or (if (composer.f(searchQuery)) 4 else 2) or (if (composer.h(onBack)) 32 else 16) or
        (if (composer.h(onItemClick)) 256 else 128)
    if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
        val appState = composer.j(AppLocals.LocalAppState) as AppState
        // The view model key includes the query, so each distinct query gets its own
        // SearchViewModel in the owner's store.
        val viewModelKey = "search-" + searchQuery
        // The keyword: prefix on the url is how this query becomes a FeedSource given to the view
        // model factory.
        val source = FeedSource(searchQuery, title = searchQuery, url = "keyword:" + searchQuery)
        val initializers = xt0(0)
        val initializer = o40(appState, source, true)
        initializers.a(fy1.a(SearchViewModel::class.java), initializer)
        val factory = initializers.b()
        val owner = s61.a(composer)
        // Without a view model store owner the function returns right after yc0.p.
        if (owner == null) {
            yc0.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            return
        }
        val extras = j12.t(owner)
        val viewModel = d12.q(fy1.a(SearchViewModel::class.java), owner, viewModelKey, factory, extras, composer) as SearchViewModel
        val stateHolder = es.z(viewModel.state, composer)
        val messageHost = composer.j(AppLocals.LocalMessageHost) as bm2
        val items = (stateHolder.value as FeedListState).items
        val effectChanged = composer.h(messageHost) or composer.f(stateHolder) or composer.h(viewModel)
        var effectHolder = composer.K()
        val empty = vv.a
        if (effectChanged || effectHolder === empty) {
            effectHolder = sp0(messageHost, stateHolder, viewModel, null, 1)
            composer.f0(effectHolder)
        }
        ow0.q(effectHolder as rl0, composer, items)
        // The subscribe action gets whether searchQuery is already among the subscribed keywords.
        val subscribed = (es.z(appState.repository.subscribedKeywords, composer).value as List<*>).contains(searchQuery)
        val fillModifier = v82.c
        val columnPolicy = ws.a(sm2.d, e3.s, composer, 0)
        val compositeKey = composer.T.hashCode()
        val locals = composer.l()
        val columnModifier = mr.u(composer, fillModifier)
        composer.Y()
        if (composer.S) {
            composer.k(b11.X)
        } else {
            composer.i0()
        }
        n22.G(e3.E, composer, columnPolicy)
        n22.G(e3.D, composer, locals)
        n22.G(e3.F, composer, compositeKey)
        n22.D(composer)
        n22.G(e3.C, composer, columnModifier)
        yd.b(es.c0(103077160, bm(searchQuery, 5, 0.toByte()), composer), null, es.c0(-1245056410, cm(onBack, 8), composer),
            es.c0(2122890845, k42(subscribed, appState, searchQuery), composer), 0.0f, null,
            u02.s((composer.j(os.a) as ms).p, composer), composer, 3462, 178)
        val listState = stateHolder.value as FeedListState
        // The click handler is rebuilt when the view model or onItemClick changes.
        val clickChanged = composer.h(viewModel) or ((dirty and 0x380) == 256)
        var clickHolder = composer.K()
        if (clickChanged || clickHolder === empty) {
            clickHolder = f50(viewModel, onItemClick, 2)
            composer.f0(clickHolder)
        }
        val itemClick = clickHolder as nl0
        // The load-more, retry and refresh references are each rebuilt only when the view model
        // changes.
        val loadMoreChanged = composer.h(viewModel)
        var loadMoreHolder = composer.K()
        if (loadMoreChanged || loadMoreHolder === empty) {
            val reference = g5(0, viewModel, SearchViewModel::class.java, "loadMore", "loadMore()V", 0, 24)
            composer.f0(reference)
            loadMoreHolder = reference
        }
        val onLoadMore = loadMoreHolder as cl0
        val retryChanged = composer.h(viewModel)
        var retryHolder = composer.K()
        if (retryChanged || retryHolder === empty) {
            val reference = g5(0, viewModel, SearchViewModel::class.java, "retry", "retry()V", 0, 25)
            composer.f0(reference)
            retryHolder = reference
        }
        val onRetry = retryHolder as cl0
        val refreshChanged = composer.h(viewModel)
        var refreshHolder = composer.K()
        if (refreshChanged || refreshHolder === empty) {
            val reference = g5(0, viewModel, SearchViewModel::class.java, "refresh", "refresh()V", 0, 26)
            composer.f0(reference)
            refreshHolder = reference
        }
        val onRefresh = refreshHolder as cl0
        val weight = r11(1.0f, true)
        val emptyText = p2.k("\u6ca1\u6709\u627e\u5230\u300c", searchQuery, "\u300d\u76f8\u5173\u7684\u5185\u5bb9")
        // The arguments are passed in the order described on SearchResultsContent; 128 in defaults
        // marks initialListState as not given, so a list state is created there.
        SearchResultsContent(listState, itemClick, onLoadMore, onRetry, onRefresh, weight, emptyText, null, composer, 0, 128)
        composer.p(true)
    } else {
        composer.Q()
    }
    composer.r()?.d = xe(searchQuery, onBack, onItemClick, changed, 11)
}

/**
 * Composable row with a title and an optional subtitle in a lighter style.
 */
fun renderInfoSection(title: String, subtitle: String?, composer: km0, changed: Int, defaults: Int) {
    composer.W(1656069292)
    val subtitleDefault = defaults and 2
    var shownSubtitle = subtitle
    // Bit 2 of defaults means subtitle was not passed; its change bits are then set to 0x30
    // without comparing the value.
    val dirty = if (subtitleDefault != 0) changed or 0x30 else changed or (if (composer.f(subtitle)) 32 else 16)
    if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
        // A defaulted subtitle is forced to null, hiding the second text whatever was passed.
        if (subtitleDefault != 0) {
            shownSubtitle = null
        }
        val rowModifier = o91.B(v82.a, 0.0f, 20.0f, 0.0f, 8.0f, 5)
        val rowPolicy = f12.a(yf(8.0f, true, yc0(1)), e3.p, composer, 6)
        val compositeKey = composer.T.hashCode()
        val locals = composer.l()
        val nodeModifier = mr.u(composer, rowModifier)
        composer.Y()
        if (composer.S) {
            composer.k(b11.X)
        } else {
            composer.i0()
        }
        n22.G(e3.E, composer, rowPolicy)
        n22.G(e3.D, composer, locals)
        n22.G(e3.F, composer, compositeKey)
        n22.D(composer)
        n22.G(e3.C, composer, nodeModifier)
        val typographyLocal = gn2.a
        ii2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typographyLocal) as en2).i, composer, 6, 0, 131070)
        if (shownSubtitle != null) {
            composer.V(1186233601)
            val subtitleStyle = (composer.j(typographyLocal) as en2).l
            ii2.b(shownSubtitle, null, (composer.j(os.a) as ms).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer,
                dirty shr 3 and 0xe, 0, 131066)
            composer.p(false)
        } else {
            composer.V(1186413618)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.Q()
    }
    // The stored ee gets shownSubtitle, which is null when the subtitle was defaulted.
    composer.r()?.d = ee(changed, defaults, title, shownSubtitle)
}

/**
 * Composable status bar for the current audio track: a clickable title and subtitle area plus
 * three icon buttons, each running one of the callbacks.
 */
fun renderAudioStatus(
    player: AudioPlayerState,
    onStateButtonClick: cl0,
    onSecondButtonClick: cl0,
    onThirdButtonClick: cl0,
    onInfoClick: cl0,
    modifier: db1,
    composer: km0,
    changed: Int
) {
    composer.W(-558774050)
    // 0x30000 is always added for modifier, so that argument is never compared for change.
    val dirty = changed or (if (composer.h(player)) 4 else 2) or (if (composer.h(onStateButtonClick)) 32 else 16) or
        (if (composer.h(onSecondButtonClick)) 256 else 128) or (if (composer.h(onThirdButtonClick)) 2048 else 1024) or
        (if (composer.h(onInfoClick)) 16384 else 8192) or 0x30000
    val usedModifier: db1
    if (composer.N(dirty and 1, (dirty and 0x12493) != 74898)) {
        val track = player.currentTrack()
        val defaultModifier = ab1.b
        // With no current track nothing is drawn; the stored cm2 uses ab1.b as the modifier.
        if (track == null) {
            val scope = composer.r()
            if (scope != null) {
                scope.d = cm2(player, onStateButtonClick, onSecondButtonClick, onThirdButtonClick, onInfoClick, defaultModifier, changed, 0)
                return
            }
            return
        }
        // On this path the row is built from v82.a and ab1.b is recorded for the stored cm2; the
        // modifier argument is only forwarded when composer.Q runs.
        usedModifier = defaultModifier
        val fullWidth = v82.a
        val arrangement = sm2.d
        val alignment = e3.s
        val columnPolicy = ws.a(arrangement, alignment, composer, 0)
        val compositeKey = composer.T.hashCode()
        val locals = composer.l()
        val columnModifier = mr.u(composer, fullWidth)
        composer.Y()
        val inserting = composer.S
        val factory = b11.X
        if (inserting) {
            composer.k(factory)
        } else {
            composer.i0()
        }
        val setPolicy = e3.E
        n22.G(setPolicy, composer, columnPolicy)
        val setLocals = e3.D
        n22.G(setLocals, composer, locals)
        val setKey = e3.F
        n22.G(setKey, composer, compositeKey)
        n22.D(composer)
        val setModifier = e3.C
        n22.G(setModifier, composer, columnModifier)
        b10.t(null, composer, 0, 1)
        val colorSchemeLocal = os.a
        val rowModifier = o91.A(wk.m(fullWidth, (composer.j(colorSchemeLocal) as ms).F, b10.G), 16.0f, 8.0f, 4.0f, 8.0f)
        val verticalAlignment = e3.q
        val rowPolicy = f12.a(yf(4.0f, true, yc0(1)), verticalAlignment, composer, 54)
        val rowKey = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowNodeModifier = mr.u(composer, rowModifier)
        composer.Y()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.i0()
        }
        n22.G(setPolicy, composer, rowPolicy)
        n22.G(setLocals, composer, rowLocals)
        p2.s(rowKey, composer, setKey, composer)
        n22.G(setModifier, composer, rowNodeModifier)
        val infoModifier = o91.z(wk.s(r11(1.0f, true), false, null, onInfoClick, 15), 0.0f, 4.0f, 1)
        val infoPolicy = ws.a(arrangement, alignment, composer, 0)
        val infoKey = composer.T.hashCode()
        val infoLocals = composer.l()
        val infoNodeModifier = mr.u(composer, infoModifier)
        composer.Y()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.i0()
        }
        n22.G(setPolicy, composer, infoPolicy)
        n22.G(setLocals, composer, infoLocals)
        p2.s(infoKey, composer, setKey, composer)
        n22.G(setModifier, composer, infoNodeModifier)
        val title = track.title
        val typographyLocal = gn2.a
        ii2.b(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, (composer.j(typographyLocal) as en2).k, composer, 0, 24960, 110590)
        // While player.isGenerating is true a fixed status text replaces the track subtitle.
        if (player.isGenerating) {
            composer.V(109243199)
            val statusStyle = (composer.j(typographyLocal) as en2).o
            ii2.b("\u6b63\u5728\u751f\u6210\u97f3\u9891", null, (composer.j(colorSchemeLocal) as ms).s, 0L, null, 0L, null, 0L, 0, false,
                0, 0, statusStyle, composer, 6, 0, 131066)
            composer.p(false)
        } else {
            composer.V(109501429)
            val subtitle = track.subtitle
            val subtitleStyle = (composer.j(typographyLocal) as en2).o
            ii2.b(subtitle, null, (composer.j(colorSchemeLocal) as ms).s, 0L, null, 0L, null, 0L, 0, false, 1, 0, subtitleStyle, composer,
                0, 24576, 114682)
            composer.p(false)
        }
        composer.p(true)
        // The first button's content is built from player, so it can change with playback state;
        // its change bits are shifted to the lowest argument slot, 0xe.
        ow0.o(onStateButtonClick, null, false, null, null, es.c0(-1594779802, dm2(player), composer), composer,
            dirty shr 3 and 0xe or 0x180000, 62)
        // Each callback's bits are shifted down to 0xe: onSecondButtonClick sits at 0x380 and
        // moves 6 places; onThirdButtonClick sits at 0x1c00 and moves 9.
        ow0.o(onSecondButtonClick, null, false, null, null, ow0.l, composer, dirty shr 6 and 0xe or 0x180000, 62)
        ow0.o(onThirdButtonClick, null, false, null, null, ow0.m, composer, dirty shr 9 and 0xe or 0x180000, 62)
        composer.p(true)
        composer.p(true)
    } else {
        composer.Q()
        usedModifier = modifier
    }
    composer.r()?.d = cm2(player, onStateButtonClick, onSecondButtonClick, onThirdButtonClick, onInfoClick, usedModifier, changed, 1)
}

/**
 * Writes newList into the record only if its version still equals expectedVersion, returning
 * whether the write happened.
 */
fun compareAndSetState(record: dc2, expectedVersion: Int, newList: g0, structural: Boolean): Boolean {
    var updated: Boolean
    // The read, check and write happen under the shared lock, so two writers starting from the
    // same version cannot both succeed.
    synchronized(lock) {
        val version = record.d
        if (version == expectedVersion) {
            record.c = newList
            updated = true
            // record.e is increased only for structural changes; getSnapshotVersion returns this
            // counter.
            if (structural) {
                record.e++
            }
            // Every successful write raises the version by 1, so writers holding the old value
            // fail; expected 5 and stored 5 leaves 6 stored.
            record.d = version + 1
        } else {
            updated = false
        }
    }
    return updated
}

/**
 * Looks upward from node for the nearest kl, checking nodes marked with bit 0x80000, and calls c0
 * on it with node's coordinates and a y4 built from bounds; jo2.a is returned whether or not one
 * is found.
 */
suspend fun visitAncestors(node: g30, bounds: cl0): Any {
    // Nothing is searched unless node.f.s is true.
    if ((node as cb1).f.s) {
        val self = node as cb1
        if (!self.f.s) {
            cu0.b("visitAncestors called on an unattached node")
        }
        // The search starts from the parent link f.j of node's own entry.
        var current: cb1? = self.f.j
        var layoutNode: b11? = jr.S(node)
        var parent: kl? = null
        search@ while (layoutNode != null) {
            // A layout node is searched only when its aggregated flags include 0x80000, so
            // branches with no such node are skipped whole.
            if ((layoutNode.K.f.i and 0x80000) != 0) {
                while (current != null) {
                    if ((current.h and 0x80000) != 0) {
                        var candidate: cb1? = current
                        var pending: od1? = null
                        while (candidate != null) {
                            // The first kl found ends the whole search, so the nearest match wins.
                            if (candidate is kl) {
                                parent = candidate
                                break@search
                            }
                            if ((candidate.h and 0x80000) != 0 && candidate is h30) {
                                var child: cb1? = (candidate as h30).u
                                var count = 0
                                while (child != null) {
                                    if ((child.h and 0x80000) != 0) {
                                        // With exactly one flagged child, the walk moves straight
                                        // into it without using pending; with more, all of them,
                                        // plus the current candidate, go into pending.
                                        count++
                                        if (count == 1) {
                                            candidate = child
                                        } else {
                                            if (pending == null) {
                                                pending = od1(arrayOfNulls<cb1>(16))
                                            }
                                            if (candidate != null) {
                                                pending.b(candidate)
                                                candidate = null
                                            }
                                            pending.b(child)
                                        }
                                    }
                                    child = child.k
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // The next candidate comes from jr.N(pending); once that gives null,
                            // the search goes on to the next link of current.
                            candidate = jr.N(pending)
                        }
                    }
                    current = current.j
                }
            }
            // After a layout node is exhausted, the search moves to the parent layout node and
            // starts from its K.e.
            layoutNode = layoutNode.u()
            current = layoutNode?.K?.e
        }
        // With no kl found the function returns jo2.a without calling c0.
        val found = parent ?: return jo2.a
        val coordinates = jr.R(node)
        found.c0(coordinates, y4(8, bounds, coordinates))
    }
    return jo2.a
}

/**
 * Passes a message to fu0.c when a scrollable layout is measured with an unbounded maximum size
 * along its scroll direction.
 */
fun checkScrollConstraints(constraints: Long, orientation: lm1) {
    if (orientation == lm1.Vertical) {
        // A maximum of Int.MAX_VALUE is the unbounded value checked; for vertical scrolling lx.g
        // of the constraints is tested, for horizontal lx.h.
        if (lx.g(constraints) == Int.MAX_VALUE) {
            fu0.c("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else {
        if (lx.h(constraints) == Int.MAX_VALUE) {
            fu0.c("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    }
}

/**
 * Returns 0 for granted and -1 for denied, matching PackageManager.PERMISSION_GRANTED and
 * PERMISSION_DENIED.
 */
fun checkNotificationPermission(context: Context, permission: String): Int {
    // before API 33 the notification permission is reflected by whether notifications are enabled
    if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
        // On older platforms the result comes from whether notifications are enabled, not from a
        // permission grant.
        val result = if (ni1(context).a.areNotificationsEnabled()) 0 else -1
        return result
    }
    // For any other permission, or on API 33 and newer, the check runs for this process's pid and
    // uid.
    val result = context.checkPermission(permission, Process.myPid(), Process.myUid())
    return result
}

/**
 * Converts one hexadecimal character to its value and throws IllegalArgumentException for any
 * other character.
 */
fun hexDigitValue(char: Char): Int {
    // ':' follows '9', so this accepts '0' to '9'; '7' has code 55, giving 55 - 48 = 7.
    if ('0' <= char && char < ':') {
        return char.code - 48
    }
    // 'g' follows 'f'; 'c' has code 99, giving 99 - 87 = 12.
    if ('a' <= char && char < 'g') {
        return char.code - 87
    }
    // Upper case uses 'G' as the exclusive bound; 'C' gives 67 - 55 = 12 and 'x' throws.
    if ('A' > char || char >= 'G') {
        throw IllegalArgumentException("Unexpected hex digit: " + char)
    }
    return char.code - 55
}

/**
 * True when the config from k() does not contain h62.j.
 */
fun c62.isNotEditable(): Boolean {
    return !k().f.c(h62.j)
}

/**
 * True when the node has a toggle state, or an h62.K value with a role that is absent or whose a
 * is not 4.
 */
fun c62.isSelectable(): Boolean {
    val toggleState = this.d.f.g(h62.L) as yj2?
    val config = this.d.f
    val role = config.g(h62.z) as p02?
    val hasToggleState = toggleState != null
    val selected = config.g(h62.K) as Boolean?
    if (selected != null && (role == null || role.a != 4)) {
        return true
    }
    return hasToggleState
}

/**
 * Builds the spoken state text from an explicit value, toggle state, selection and progress;
 * returns null when none applies.
 */
fun c62.getStateDescription(resources: Resources): String? {
    val config = this.d
    // An explicit h62.b value always wins; each later branch only fills description while it is still
    // null.
    var description: Any? = config.f.g(h62.b)
    val properties = config.f
    val toggleState = properties.g(h62.L) as yj2?
    val role = properties.g(h62.z) as p02?
    if (toggleState != null) {
        // Ordinals 0 and 1 give on and off text only for a role whose a is 2; ordinal 2 gives the
        // indeterminate text for any role.
        when (toggleState.ordinal) {
            0 -> {
                if (role != null && role.a == 2 && description == null) {
                    description = resources.getString(R.string.state_on)
                }
            }
            1 -> {
                if (role != null && role.a == 2 && description == null) {
                    description = resources.getString(R.string.state_off)
                }
            }
            // Any ordinal beyond 2 calls yc0.d and returns null.
            2 -> {
                if (description == null) {
                    description = resources.getString(R.string.indeterminate)
                }
            }
            else -> {
                yc0.d()
                return null
            }
        }
    }
    val selected = properties.g(h62.K) as Boolean?
    if (selected != null) {
        if ((role == null || role.a != 4) && description == null) {
            description = if (selected) resources.getString(R.string.selected) else resources.getString(R.string.not_selected)
        }
    }
    // The c62 value xu1.c selects the in-progress text; any other progress value is shown as a
    // percentage.
    val progress = properties.g(h62.c) as xu1?
    if (progress != null) {
        if (progress !== xu1.c) {
            if (description == null) {
                val range = progress.b
                // The range runs from 0 up to range.a; an empty range gives fraction 0, and
                // results outside 0 to 1 are clamped.
                var fraction = if (range.a - 0.0f == 0.0f) 0.0f else (progress.a - 0.0f) / (range.a - 0.0f)
                if (fraction < 0.0f) {
                    fraction = 0.0f
                }
                if (fraction > 1.0f) {
                    fraction = 1.0f
                }
                // Exactly 0 and 1 map to 0 and 100; other fractions pass through es.w with bounds
                // 1 and 99, so 0.426 gives round(42.6) = 43.
                val percent = if (fraction == 0.0f) 0 else if (fraction == 1.0f) 100 else es.w(Math.round(fraction * 100.0f), 1, 99)
                description = resources.getString(R.string.template_percent, percent)
            }
        } else {
            if (description == null) {
                description = resources.getString(R.string.in_progress)
            }
        }
    }
    // When h62.G is present, description is overwritten: it becomes the empty-state text if the merged
    // content description, text and h62.G are all empty, and null otherwise. Any earlier toggle,
    // selected or progress text is dropped.
    if (properties.c(h62.G)) {
        // The check uses the merged config of a c62 built with true as its second argument, so
        // child nodes' descriptions and text count when deciding emptiness.
        val merged = c62(this.a, true, this.c, config).k().f
        var emptyDescription: String? = null
        val contentDescription = merged.g(h62.a) as Collection<*>?
        if (contentDescription == null || contentDescription.isEmpty()) {
            val text = merged.g(h62.C) as Collection<*>?
            if (text == null || text.isEmpty()) {
                val editableText = merged.g(h62.G) as CharSequence?
                if (editableText == null || editableText.length == 0) {
                    emptyDescription = resources.getString(R.string.state_empty)
                }
            }
        }
        description = emptyDescription
    }
    return description as String?
}

/**
 * Returns the h62.G value when present, otherwise the first entry of the h62.C list from vr.s0, or
 * null when neither is set.
 */
fun c62.getFirstTextRange(): yc? {
    val contentDesc = this.d.f.g(h62.G) as yc?
    val textList = this.d.f.g(h62.C) as List<*>?
    val first = if (textList != null) vr.s0(textList) as yc? else null
    val result = if (contentDesc == null) first else contentDesc
    return result
}

/**
 * Reads list's dc2 record through ha2.s with list's head record.
 */
fun getSnapshotState(list: ra2): dc2 {
    val head = list.f
    val record = ha2.s(head, list) as dc2
    return record
}

/**
 * Returns the structural change counter, which compareAndSetState raises only on structural
 * writes.
 */
fun getSnapshotVersion(list: ra2): Int {
    val head = list.f
    val record = ha2.f(head) as dc2
    return record.e
}

/**
 * A node counts as focusable unless pw0.b0 holds for it, or its config lacks h and it either has
 * no description, text, state text or selectability, or fails hasNoMergingAncestor.
 */
fun c62.isScreenReaderFocusable(resources: Resources): Boolean {
    if (!pw0.b0(this)) {
        val config = this.d
        // A config with h set makes the node focusable at once, skipping the content and ancestor
        // checks.
        if (!config.h) {
            val descriptions = config.f.g(h62.a) as List<*>?
            val firstDescription = if (descriptions != null) vr.s0(descriptions) as String? else null
            // Any one of the four sources is enough; with only a selection flag, isSelectable is
            // true and the node passes this test.
            if ((firstDescription == null && getFirstTextRange() == null && getStateDescription(resources) == null && !isSelectable()) ||
                !hasNoMergingAncestor()
            ) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * Returns false when n() is true or any child from c62.j(4, this) fails g22.k; otherwise it is
 * true only when no ancestor's config has h set.
 */
fun c62.hasNoMergingAncestor(): Boolean {
    if (!n()) {
        val children = c62.j(4, this)
        val size = children.size
        for (index in 0 until size) {
            if (!g22.k(children[index] as c62)) {
                return false
            }
        }
        // The walk stops at the first ancestor whose w() config has h set; reaching the root
        // leaves ancestor null, giving true.
        var ancestor = this.c.u()
        while (ancestor != null) {
            val config = ancestor.w()
            if (config != null && config.h) {
                break
            }
            ancestor = ancestor.u()
        }
        return ancestor == null
    }
    return false
}

fun createOrientedModifier(target: a21, handler: ml, orientation: lm1): db1 {
    return w11(target, handler, orientation)
}

/**
 * Runs block on a builder of the list's current value and writes the result back only if it
 * differs, retrying until the write lands; returns block's Boolean result.
 */
fun awaitSnapshotValue(list: ra2, block: nl0): Boolean {
    while (true) {
        val version: Int
        val current: g0
        // Version and value are read together under the shared lock, so the version belongs to the
        // value that was read.
        synchronized(lock) {
            val record = ha2.f(list.f) as dc2
            version = record.d
            current = record.c
        }
        val builder = current.e()
        // block may run several times when the write keeps failing, so it should act only on the
        // builder it receives.
        val result = block.h(builder)
        val updated = builder.c()
        // retry when another writer changed the list in between
        if (!pw0.F(updated, current)) {
            // The write is a compare-and-set against the version read above; a concurrent writer
            // makes it fail and the loop starts over with a fresh read.
            val head = list.f
            val snapshot: aa2
            val applied: Boolean
            synchronized(ha2.c) {
                snapshot = ha2.h()
                // The write is marked structural, so getSnapshotVersion's counter rises with each
                // change applied through this function.
                applied = compareAndSetState(ha2.w(head, list, snapshot) as dc2, version, updated, true)
            }
            ha2.l(snapshot, list)
            if (!applied) {
                continue
            }
        }
        // An unchanged builder returns right away without writing or raising the version.
        return result as Boolean
    }
}

fun db1.withNodeCallback(callback: nl0): db1 {
    return c(sk1(callback))
}

/**
 * Keeps an aa built for the current View and callback, recreating it only when the View changes,
 * and hands it with a u9 to ow0.k.
 */
fun rememberAccessibilityHost(callback: cl0, composer: km0, changed: Int): aa {
    val view = composer.j(b6.f) as View
    val viewChanged = composer.f(view)
    var hostHolder = composer.K()
    val empty = vv.a
    if (viewChanged || hostHolder === empty) {
        hostHolder = aa(view, null, callback)
        composer.f0(hostHolder)
    }
    val host = hostHolder as aa
    val hostChanged = composer.h(host)
    var disposeHolder = composer.K()
    // The u9 is rebuilt only when the host instance changes.
    if (hostChanged || disposeHolder === empty) {
        disposeHolder = u9(host, 3)
        composer.f0(disposeHolder)
    }
    ow0.k(host, disposeHolder as nl0, composer)
    return host
}

/**
 * Registers a receiver with the platform's export flags on all API levels, returning what
 * registerReceiver returns.
 */
fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter, flags: Int): Intent? {
    val exported = flags and 2
    // Flag 2 is RECEIVER_EXPORTED and 4 is RECEIVER_NOT_EXPORTED; exactly one must be set,
    // otherwise yc0.h is called and null is returned.
    if (exported == 0 && (flags and 4) == 0) {
        yc0.h("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required")
        return null
    }
    if (exported != 0 && (flags and 4) != 0) {
        yc0.h("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED")
        return null
    }
    val sdk = Build.VERSION.SDK_INT
    // From API 33 the flags go to the platform unchanged.
    if (sdk >= 33) {
        return context.registerReceiver(receiver, filter, null, null, flags)
    }
    if ((flags and 4) != 0) {
        // without the export flag, a package-private permission keeps the receiver internal
        var permission = context.applicationContext.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
        // qs.p returns nonzero when the package-named permission is not held; on API 29 and newer
        // the op package name is tried before throwing.
        if (qs.p(context, permission) != 0) {
            if (sdk >= 29) {
                permission = context.opPackageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
                if (qs.p(context, permission) == 0) {
                    return context.registerReceiver(receiver, filter, permission, null)
                }
            }
            throw RuntimeException(p2.k("Permission ", permission,
                " is required by your application to receive broadcasts, please add it to your manifest"))
        }
        return context.registerReceiver(receiver, filter, permission, null)
    }
    // A receiver marked exported is registered with flags 0, since older platforms export by
    // default.
    return context.registerReceiver(receiver, filter, null, null, 0)
}
