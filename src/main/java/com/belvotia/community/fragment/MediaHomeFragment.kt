/*
 * Shows a media home page. A header holds subscribed keywords and followed media, and a list holds
 * the remaining media. onLoadData rebuilds the keyword views from preferences and requests the
 * media list. onSuccess then splits that list by whether each id is in
 * PreferenceUtils.followingMedias. Follow and unfollow events from EventBus update the stored id
 * list, the header and the adapter, then upload the ids when logged in. The header views are found
 * in onViewCreated, so they must be set before onLoadData or any event handler runs. The fragment
 * stays registered with EventBus from onViewCreated to onDestroyView.
 */
package com.belvotia.community.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvotia.base.BaseFragment
import com.belvotia.base.net.BaseHttpCallback2
import com.belvotia.base.utils.JsonUtils
import com.belvotia.base.utils.PreferenceUtils
import com.belvotia.base.view.TitleBar
import com.belvotia.rss.R
import com.belvotia.rss.api.ApiHolder
import com.belvotia.rss.model.FollowEvent
import com.belvotia.rss.model.MediaInfo
import com.belvotia.rss.model.UnFollowEvent
import com.belvotia.rss.model.UnSubscribeEvent
import com.belvotia.rss.view.KeywordItemView
import com.belvotia.rss.view.MediaItemView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MediaHomeFragment : BaseFragment() {
    /**
     * These four header fields are looked up in onViewCreated, not bound by annotation. Reading
     * any of them before that throws UninitializedPropertyAccessException.
     */
    lateinit var mKeywordView: LinearLayout
    lateinit var mKeywordListView: LinearLayout
    lateinit var mFollowingViews: ViewGroup
    lateinit var mFollowingEmptyView: View
    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    private var awaitingFirstLoad = true
    private val mediaAdapter = MediaAdapter()

    private fun refreshKeywords() {
        val keywords = PreferenceUtils.getKeywords()
        // When there are no keywords, the whole keyword block is hidden, and the loop below adds
        // nothing.
        mKeywordView.visibility = if (keywords.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The list is rebuilt from scratch on each call, so earlier keyword views never pile up.
        mKeywordListView.removeAllViews()
        for (keyword in PreferenceUtils.getKeywords()) {
            val itemView = KeywordItemView(context!!)
            itemView.bindKeyword(keyword)
            itemView.tag = keyword
            mKeywordListView.addView(itemView)
        }
    }

    private fun loadFollowingMedia() {
        // With a delay of 0 the request runs on a later main-thread pass, after the current work.
        // If the fragment has no view, nothing is requested.
        view?.postDelayed({
            val call = ApiHolder.getInstance().getFollowingMedias()
            // request type 1: the media list handled in onSuccess
            request(call, 1)
        }, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.media_home_fragment_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onLoadData() {
        super.onLoadData()
        refreshKeywords()
        loadFollowingMedia()
    }

    @Subscribe
    fun onFollowEvent(event: FollowEvent) {
        val id = event.info.id
        val followingMedias = PreferenceUtils.followingMedias
        // The id is added only when missing, so repeated follow events don't duplicate it in the
        // stored list.
        if (!followingMedias.contains(id)) {
            followingMedias.add(id)
        }
        // This is the same key that onUnFollowEvent writes, so both handlers persist one shared
        // JSON list.
        PreferenceUtils.putString("key_following_medias", JsonUtils.toJson(followingMedias))
        val itemView = MediaItemView(context!!)
        itemView.bindMedia(event.info)
        // The view is tagged with the media id so that onUnFollowEvent can find it by tag later.
        itemView.tag = event.info.id
        mFollowingViews.addView(itemView)
        mFollowingEmptyView.visibility = View.GONE
        val mediaInfos = mediaAdapter.data
        // Only the first entry with a matching id is removed, so a followed media doesn't show in
        // both the header and the list. Adapter items are typed Any and cast back to MediaInfo.
        for (i in mediaInfos.indices) {
            if ((mediaInfos[i] as MediaInfo).id == event.info.id) {
                mediaAdapter.removeAt(i)
                break
            }
        }
        syncFollowingMedias()
    }

    override fun onSuccess(type: Int, data: Any?, params: Map<String, Any?>?) {
        super.onSuccess(type, data, params)
        // If data is not a list this is null, and the header is cleared with no media added.
        var list = data as? List<MediaInfo>
        awaitingFirstLoad = false
        if (type == 1) {
            // followed media go to the header, the others to the adapter
            val adapterData = ArrayList<MediaInfo>()
            // The loop walks backwards so that removing a child doesn't shift children not yet
            // visited. For children [empty, A, B], i=2 removes B, i=1 removes A, and i=0 keeps the
            // empty view.
            for (i in mFollowingViews.childCount - 1 downTo 0) {
                val view = mFollowingViews.getChildAt(i)
                if (view.id != R.id.following_empty_view) {
                    mFollowingViews.removeViewAt(i)
                }
            }
            var hasFollowing = false
            if (list != null) {
                for (info in list) {
                    if (!PreferenceUtils.followingMedias.contains(info.id)) {
                        adapterData.add(info)
                        continue
                    }
                    hasFollowing = true
                    val itemView = MediaItemView(context!!)
                    itemView.tag = info.id
                    itemView.bindMedia(info)
                    mFollowingViews.addView(itemView)
                }
            }
            mFollowingEmptyView.visibility = if (hasFollowing) View.GONE else View.VISIBLE
            // setList replaces the adapter contents with only the media that are not followed.
            mediaAdapter.setList(adapterData)
        }
    }

    @Subscribe
    fun onUnFollowEvent(event: UnFollowEvent) {
        val id = event.info.id
        val followingMedias = PreferenceUtils.followingMedias
        followingMedias.remove(id)
        PreferenceUtils.putString("key_following_medias", JsonUtils.toJson(followingMedias))

        val childCount = mFollowingViews.childCount
        // The loop stops after the first removal, so the index shift that follows never matters.
        // If no child's tag equals the id, nothing is removed.
        for (i in 0 until childCount) {
            val view = mFollowingViews.getChildAt(i)
            if (view.tag == event.info.id) {
                mFollowingViews.removeViewAt(i)
                break
            }
        }

        syncFollowingMedias()

        // The list is reloaded so the unfollowed media goes back from the header into the adapter
        // list.
        loadFollowingMedia()
    }

    @Subscribe
    fun onUnsubscribeKeyword(event: UnSubscribeEvent) {
        refreshKeywords()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        mRecyclerView.layoutManager = LinearLayoutManager(activity)?.apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.adapter = mediaAdapter

        val titleBar = view.findViewById<TitleBar>(R.id.title_bar)
        titleBar.setButtonClickListener {
            // This switches the nearest ancestor ViewPager to page 1 with animation. If there is
            // no such ancestor, the click does nothing.
            findParentViewPager(this)?.setCurrentItem(1, true)
        }

        mediaAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight)

        val inflater = LayoutInflater.from(context!!)
        // The fragment root is passed only for layout params and is not attached. addHeaderView
        // then places the header in the adapter.
        val headerView = inflater.inflate(R.layout.media_following_header_layout, this.view as ViewGroup, false)
        mediaAdapter.addHeaderView(headerView)

        // These lookups search inside headerView, so they run only after it has been inflated.
        mKeywordView = headerView.findViewById(R.id.ll_keyword_container)
        mKeywordListView = headerView.findViewById(R.id.ll_keyword_list_view)
        mFollowingViews = headerView.findViewById(R.id.following_media_container)
        mFollowingEmptyView = headerView.findViewById(R.id.following_empty_view)
    }

    inner class MediaAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.media_item_view_layout) {
        override fun convert(helper: BaseViewHolder, item: Any) {
            val mediaInfo = item as MediaInfo
            // The item layout's root must be a MediaItemView, or this cast throws
            // ClassCastException.
            val itemView = helper.itemView as MediaItemView
            itemView.bindMedia(mediaInfo)
        }
    }

    companion object {
        private fun findParentViewPager(fragment: MediaHomeFragment): ViewPager? {
            var current: Any? = fragment.view
            // This climbs parent links from the fragment root. It stops at the first ViewPager, or
            // at null when a parent is not a View, such as the view hierarchy root.
            while (current != null && current !is ViewPager) {
                current = (current as View).parent as? View
            }
            return current as? ViewPager
        }

        private fun syncFollowingMedias() {
            val followingMedias = PreferenceUtils.followingMedias
            // Nothing is sent when logged out. An empty list is sent as "", so unfollowing the last
            // media is synced too. Ids join as [3, 7] → "3,7".
            if (PreferenceUtils.isLoggedIn) {
                val userId = PreferenceUtils.getString("key_weixin_user_id")
                val medias = TextUtils.join(",", followingMedias)
                // The returned body is ignored, and the empty onSuccess takes no action on the
                // result.
                ApiHolder.getInstance().uploadMedias(userId, medias)
                        .enqueue(object : BaseHttpCallback2<Void>() {
                            override fun onSuccess(body: Void?) {

                            }

                        })
            }
        }
    }
}
