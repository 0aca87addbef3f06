/*
 * Shows one media's news: each feed call asks ApiHolder for the "sourceId" argument's feeds with
 * the given page token, and the title bar shows the "source" argument, with back finishing the
 * fragment.
 */
package com.belvotia.rss.fragment

import android.os.Bundle
import android.view.View
import com.belvotia.base.view.TitleBar
import com.belvotia.rss.R
import com.belvotia.rss.api.ApiHolder
import retrofit2.Call

/**
 * The news of one media (arguments "sourceId" and "source", its name as the title).
 */
class MediaListFragment : BaseListFragment() {

    override fun createFeedCall(nextPageToken: String?): Call<out Any> {
        return ApiHolder.getInstance().fetchFeeds(arguments?.getString("sourceId"), null, nextPageToken)
    }

    override fun getLayoutRes(): Int = R.layout.media_list_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleBar = view.findViewById<TitleBar>(R.id.title_bar)
        titleBar.setTitle(arguments?.getString("source"))
        titleBar.setOnBackListener { finishFragment() }
        // The first load starts here, because onResumeRefresh does nothing until a list has been
        // shown.
        refreshData()
    }
}
