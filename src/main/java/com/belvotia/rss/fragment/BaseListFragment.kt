/*
 * Runs a paged news list: refreshData cancels pending calls, fills the list at once from any
 * cached first page of the same request url, and then requests the first page. When that page
 * succeeds, it replaces the list, is stored in FeedCacheUtils and sets firstPageShown. Scrolling
 * near the end requests the next page with the last page's token and appends the result, with at
 * most one such call pending. stopLoading then clears the pending next-page call or the refresh
 * spinner. On resume a shown list reloads if its cache entry has gone, and subclasses supply the
 * call for a token and the layout.
 */
package com.belvotia.rss.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvotia.base.BaseFragment
import com.belvotia.base.utils.DateDisplayFormatter
import com.belvotia.base.utils.JsonUtils
import com.belvotia.base.utils.PreferenceUtils
import com.belvotia.rss.R
import com.belvotia.rss.activity.WebViewActivity
import com.belvotia.rss.model.FeedPage
import com.belvotia.rss.model.RssNewsBean
import com.belvotia.rss.utils.ActivityNavigator
import com.belvotia.rss.utils.FeedCacheUtils
import com.belvotia.rss.view.RssNewsView
import com.bumptech.glide.Glide
import retrofit2.Call

/**
 * A pull-to-refresh list of news cards fed page by page by [createFeedCall]. The subclass layout
 * holds refresh_layout (wrapping recycler_view) and empty_view.
 */
abstract class BaseListFragment : BaseFragment() {

    /**
     * Request codes handed to request and matched again in stopLoading and onSuccess to tell a
     * first-page reply from a next-page reply.
     */
    companion object {
        private const val REQUEST_FIRST_PAGE = 101
        private const val REQUEST_NEXT_PAGE = 102

        /** Loading the next page starts when the last visible card is this close to the end. */
        private const val PRELOAD_DISTANCE = 2

        /**
         * Fills a card: title, "source · date" and the picture (hidden when the news has none).
         */
        @JvmStatic
        fun bindNews(view: RssNewsView, bean: RssNewsBean) {
            view.titleView.text = bean.title
            view.summaryView.text = if (bean.date.isNullOrEmpty()) bean.source
            else view.context.getString(R.string.news_summary, bean.source, DateDisplayFormatter.format(bean.date))
            if (bean.img.isNullOrEmpty()) {
                view.iconView.visibility = View.GONE
                // Cards are recycled, so clearing the Glide request keeps an earlier item's
                // picture from landing in a card that now shows news without one.
                Glide.with(view).clear(view.iconView)
            } else {
                view.iconView.visibility = View.VISIBLE
                Glide.with(view).load(bean.img).into(view.iconView)
            }
        }

        /**
         * Opens the news in WebViewActivity: as an article in read mode (the settings' default),
         * else its original page.
         */
        @JvmStatic
        fun openNews(context: Context?, bean: RssNewsBean) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", bean.url)
            // The bean goes along as JSON only with read mode on, and the preference counts as on
            // when unset; otherwise only the url is passed.
            if (PreferenceUtils.getBoolean("key_read_mode_enable", true)) {
                intent.putExtra("rss", JsonUtils.toJson(bean))
            }
            ActivityNavigator.openActivity(context, intent)
        }
    }

    /**
     * Holds every card shown: the first page followed by each appended next page; the adapter
     * reads it directly.
     */
    private val newsList = ArrayList<RssNewsBean>()
    private val adapter = NewsAdapter()
    /**
     * Token for the page after the last one shown; null when there is no further page, which stops
     * loadNextPage.
     */
    private var nextPageToken: String? = null
    private var firstPageCall: Call<out Any>? = null
    /**
     * Non-null while a next-page load is in flight, so loadNextPage starts no second one;
     * stopLoading clears it.
     */
    private var nextPageCall: Call<out Any>? = null
    /**
     * Url of the current first-page request, used as the FeedCacheUtils key.
     */
    private var cacheKey: String? = null
    /**
     * False from each refresh until the network first page arrives, so a cached page's token never
     * starts paging and onResumeRefresh only checks a list that was really loaded.
     */
    private var firstPageShown = false

    abstract fun createFeedCall(nextPageToken: String?): Call<out Any>

    abstract fun getLayoutRes(): Int

    fun getRefreshLayout(): SwipeRefreshLayout = requireView().findViewById(R.id.refresh_layout)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Runs on every scroll event, and loadNextPage's guards drop the repeats; with 20
                // cards (positions 0 to 19) loading starts once position 17 is visible.
                if (layoutManager.findLastVisibleItemPosition() >= newsList.size - 1 - PRELOAD_DISTANCE) {
                    loadNextPage()
                }
            }
        })
        view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener { refreshData() }
    }

    override fun onResume() {
        super.onResume()
        onResumeRefresh()
    }

    /**
     * Reloads when the feed cache was cleared (the subscriptions changed) since the list was shown.
     */
    open fun onResumeRefresh() {
        // Before the first refreshData there is no key and nothing to check.
        val key = cacheKey ?: return
        // Once the first page has been put under this key, a null here means the entry was removed
        // since then.
        if (firstPageShown && FeedCacheUtils.get(key) == null) {
            refreshData()
        }
    }

    /**
     * Loads the first page again. A cached first page of the same request shows at once.
     */
    open fun refreshData() {
        // An earlier first page still on its way would land on the new list: it is dropped.
        firstPageCall?.cancel()
        // The pending next page and the old token belong to the previous list, so both are dropped
        // before paging starts over.
        nextPageCall?.cancel()
        nextPageCall = null
        nextPageToken = null
        firstPageShown = false
        val call = createFeedCall(null)
        firstPageCall = call
        // The full request url, query included, identifies the feed, so each subclass and each set
        // of arguments gets its own cache entry.
        val key = call.request().url().toString()
        cacheKey = key
        // The cached page shows at once, but firstPageShown stays false until the network reply,
        // so paging waits for fresh data.
        FeedCacheUtils.get(key)?.let { showPage(it, true) }
        // refreshData can run without a view, where getRefreshLayout would throw.
        if (view != null) getRefreshLayout().isRefreshing = true
        request(call, REQUEST_FIRST_PAGE)
    }

    private fun loadNextPage() {
        val token = nextPageToken
        // Loads only when a further page exists, none is in flight, and the network first page has
        // been shown.
        if (token == null || nextPageCall != null || !firstPageShown) return
        val call = createFeedCall(token)
        nextPageCall = call
        request(call, REQUEST_NEXT_PAGE)
    }

    override fun stopLoading(requestCode: Int) {
        super.stopLoading(requestCode)
        // Called on success and on failure alike.
        if (requestCode == REQUEST_NEXT_PAGE) {
            // The token is left unchanged on failure, so clearing the call lets the next scroll
            // retry the same page.
            nextPageCall = null
        } else if (requestCode == REQUEST_FIRST_PAGE && view != null) {
            getRefreshLayout().isRefreshing = false
        }
    }

    override fun onSuccess(requestCode: Int, data: Any?, params: Map<String, *>?) {
        super.onSuccess(requestCode, data, params)
        // Any other data becomes null; a null first page clears the list, shows the empty view and
        // leaves no token.
        val page = data as? FeedPage
        if (requestCode == REQUEST_FIRST_PAGE) {
            // Only a non-null page is cached.
            cacheKey?.let { key -> page?.let { FeedCacheUtils.put(key, it) } }
            showPage(page, true)
            firstPageShown = true
        } else if (requestCode == REQUEST_NEXT_PAGE) {
            showPage(page, false)
        }
    }

    private fun showPage(page: FeedPage?, first: Boolean) {
        // A null or empty token means there is no further page.
        nextPageToken = page?.nextPageToken?.takeIf { it.isNotEmpty() }
        // A first page replaces the list; a next page appends to it.
        if (first) newsList.clear()
        page?.list?.let { newsList.addAll(it) }
        adapter.notifyDataSetChanged()
        view?.findViewById<View>(R.id.empty_view)?.visibility = if (newsList.isEmpty()) View.VISIBLE else View.GONE
    }

    private inner class NewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = newsList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val card = RssNewsView(parent.context)
            card.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(card) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = newsList[position]
            bindNews(holder.itemView as RssNewsView, bean)
            // The listener is set again on each bind, so a recycled card opens the news now at
            // this position.
            holder.itemView.setOnClickListener { openNews(it.context, bean) }
        }
    }
}
