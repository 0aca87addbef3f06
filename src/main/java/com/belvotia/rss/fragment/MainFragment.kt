package com.belvotia.rss.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.belvotia.base.BaseFragment
import com.belvotia.community.fragment.MediaHomeFragment
import com.belvotia.rss.R

/**
 * The main screen: page 0 the subscriptions, page 1 the home feed, which it opens on.
 */
class MainFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.findViewById<ViewPager>(R.id.main_view_pager)
        // Only the shown page is resumed, so the feed's resume refresh runs when it comes back into view.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 2

            override fun getItem(position: Int): Fragment =
                if (position == 0) MediaHomeFragment() else HomeFeedListFragment()
        }
        viewPager.currentItem = 1
    }
}
