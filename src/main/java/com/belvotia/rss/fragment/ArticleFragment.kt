/*
 * A fragment with two modes, chosen from its arguments. In group mode it shows a RecyclerView of a
 * group's articles and loads further pages by token as the user scrolls near the end;
 * nextPageToken, loadingArticles and articles are shared by the scroll listener, loadArticles,
 * stopLoading and onSuccess. Otherwise it decodes the news bean, fills the header at once, then
 * requests the full detail and renders its HTML body and its similar news as cards. Both requests
 * answer through BaseFragment's callbacks.
 */
package com.belvotia.rss.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.base.BaseFragment
import com.belvotia.base.utils.DateDisplayFormatter
import com.belvotia.base.utils.JsonUtils
import com.belvotia.base.view.TitleBar
import com.belvotia.rss.R
import com.belvotia.rss.api.ApiHolder
import com.belvotia.rss.model.ArticleDetail
import com.belvotia.rss.model.GroupArticlePage
import com.belvotia.rss.model.RssNewsBean
import com.belvotia.rss.model.RssNewsDetail
import com.belvotia.rss.utils.ActivityNavigator
import com.belvotia.rss.view.LediWebView
import com.belvotia.rss.view.RssNewsView

/**
 * With the "bean" argument (a RssNewsBean as JSON): that news in full with its similar news.
 * With "type" = 2 and "id": the article list of that group (a page of GroupDetailFragment).
 */
class ArticleFragment : BaseFragment() {

    companion object {
        /**
         * Compared with the int argument "type"; a missing argument reads as 0 and selects the
         * news mode.
         */
        private const val TYPE_GROUP = 2
        /**
         * The request codes let onSuccess and stopLoading tell the two answers apart.
         */
        private const val REQUEST_DETAIL = 1
        private const val REQUEST_GROUP_ARTICLES = 2
    }

    /**
     * Read from the arguments on each access, so every lifecycle method sees the same mode.
     */
    private val isGroupList: Boolean
        get() = arguments?.getInt("type") == TYPE_GROUP

    private val articles = ArrayList<ArticleDetail>()
    private val articleAdapter = ArticleAdapter()
    /**
     * Null both before the first page and after the last one; onSuccess can treat null as the
     * first page because the scroll listener never requests a page once the token is null.
     */
    private var nextPageToken: String? = null
    /**
     * Blocks a second page request while one is running; stopLoading clears it when the group
     * request ends.
     */
    private var loadingArticles = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = if (isGroupList) R.layout.group_article_list_layout else R.layout.article_fragment_layout
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isGroupList) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            val layoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = articleAdapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // This runs on every scroll step, so the guard in loadArticles matters; for
                    // example, with 20 articles and last visible index 17, 17 >= 17 holds and the
                    // next page loads.
                    if (nextPageToken != null && layoutManager.findLastVisibleItemPosition() >= articles.size - 3) {
                        loadArticles(nextPageToken)
                    }
                }
            })
            // a new view starts from the first page (a request cut off with the old view never ended)
            loadingArticles = false
            nextPageToken = null
            loadArticles(null)
            return
        }
        // Without a decodable bean the view keeps its layout defaults and no request is sent.
        val bean = JsonUtils.fromJson(arguments?.getString("bean"), RssNewsBean::class.java) ?: return
        view.findViewById<TitleBar>(R.id.title_bar).setTitle(bean.source)
        view.findViewById<TextView>(R.id.tv_title).text = bean.title
        view.findViewById<TextView>(R.id.tv_source).text = bean.source
        request(ApiHolder.getInstance().getNewsDetail(bean.id), REQUEST_DETAIL)
    }

    private fun loadArticles(token: String?) {
        if (loadingArticles) return
        loadingArticles = true
        request(ApiHolder.getInstance().getGroupArticles(arguments?.getString("id"), token), REQUEST_GROUP_ARTICLES)
    }

    override fun stopLoading(requestCode: Int) {
        super.stopLoading(requestCode)
        // Clears the guard only for group pages; the detail request leaves it alone.
        if (requestCode == REQUEST_GROUP_ARTICLES) loadingArticles = false
    }

    override fun onSuccess(requestCode: Int, data: Any?, params: Map<String, *>?) {
        super.onSuccess(requestCode, data, params)
        // An answer that arrives with no view is dropped.
        val root = view ?: return
        if (requestCode == REQUEST_DETAIL && data is RssNewsDetail) {
            showDetail(root, data)
        } else if (requestCode == REQUEST_GROUP_ARTICLES) {
            val page = data as? GroupArticlePage
            // The first page (no token sent yet) replaces the list; a null or empty token ends it.
            if (nextPageToken == null) articles.clear()
            page?.list?.let { articles.addAll(it) }
            nextPageToken = page?.nextPageToken?.takeIf { it.isNotEmpty() }
            articleAdapter.notifyDataSetChanged()
            // The empty view shows only when the list is still empty after this page.
            root.findViewById<View>(R.id.empty_view).visibility = if (articles.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun showDetail(root: View, detail: RssNewsDetail) {
        // The header title set from the bean stays when the detail has no title.
        detail.title?.let { root.findViewById<TextView>(R.id.tv_title).text = it }
        root.findViewById<TextView>(R.id.tv_source).text = getString(R.string.news_summary, detail.source, detail.showDate)
        // The detail url serves as the base URL, so relative links and images in the HTML resolve
        // against it.
        root.findViewById<LediWebView>(R.id.web_view)
            .loadDataWithBaseURL(detail.url, detail.content, "text/html", "UTF-8", null)
        val similarList = detail.similar.orEmpty()
        // A null similar list counts as empty and hides the section title.
        root.findViewById<View>(R.id.tv_similar_title).visibility = if (similarList.isEmpty()) View.GONE else View.VISIBLE
        val container = root.findViewById<LinearLayout>(R.id.ll_similar)
        // Cleared first, so a repeated answer does not stack duplicate cards.
        container.removeAllViews()
        for (similar in similarList) {
            // A similar news opens the same way as a feed item.
            val bean = RssNewsBean(similar.id, similar.title, similar.soureName ?: similar.source, similar.date, null, similar.url)
            val card = RssNewsView(root.context)
            BaseListFragment.bindNews(card, bean)
            card.setOnClickListener { BaseListFragment.openNews(it.context, bean) }
            container.addView(card)
        }
    }

    private inner class ArticleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = articles.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val card = RssNewsView(parent.context)
            // A card built in code has no layout params, so the holder gives it full width and its
            // own height.
            card.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            card.iconView.visibility = View.GONE
            return object : RecyclerView.ViewHolder(card) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val article = articles[position]
            val card = holder.itemView as RssNewsView
            card.titleView.text = article.title
            // The summary line shows the modify time in relative form, such as 刚刚 or 2小时前, and is
            // empty when there is no modify time.
            card.summaryView.text = article.modifyTime?.let { DateDisplayFormatter.format(it) }
            card.setOnClickListener {
                val bundle = Bundle()
                // The detail page receives only the article id.
                bundle.putString("id", article.id)
                ActivityNavigator.openFragment(it.context, ArticleDetailFragment::class.java, bundle)
            }
        }
    }
}
