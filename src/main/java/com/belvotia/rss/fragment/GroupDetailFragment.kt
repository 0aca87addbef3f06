/*
 * Shows one discussion group's detail screen. On view creation it requests the group info and,
 * when a user uid is stored, the user's group card; both replies return through onSuccess, matched
 * by the request constants. The info reply fills the header, colors, title and tabs, stores
 * groupInfo and wasJoined, and sets the bottom button, while later join and quit replies flip
 * groupInfo.joined, refresh the button and post an EventBus event. The app bar offset listener
 * runs only while the fragment is visible; it shows the title when the bar is collapsed and sets
 * MyCoordinatorLayout.allowForScroll, which onBackPressed reads to choose between expanding the
 * bar and going back.
 */
package com.belvotia.rss.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.belvotia.base.BaseFragment
import com.belvotia.base.utils.ConfirmDialog
import com.belvotia.base.utils.DensityUtils
import com.belvotia.base.utils.PreferenceUtils
import com.belvotia.base.utils.ToastUtils
import com.belvotia.base.view.OptionPanelDialog
import com.belvotia.base.view.OptionPanelView
import com.belvotia.rss.R
import com.belvotia.rss.api.ApiHolder
import com.belvotia.rss.model.GroupCard
import com.belvotia.rss.model.GroupInfo
import com.belvotia.rss.model.JoinGroupEvent
import com.belvotia.rss.model.QuitGroupEvent
import com.belvotia.rss.utils.MyCoordinatorLayout
import com.belvotia.rss.utils.ShareHelper
import com.belvotia.rss.view.UserCardDialog
import org.greenrobot.eventbus.EventBus

class GroupDetailFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener {

    companion object {
        /**
         * Request codes passed to request() and matched in onSuccess to tell the four replies
         * apart, so they must stay distinct.
         */
        private const val REQUEST_GROUP_INFO = 1
        private const val REQUEST_JOIN_GROUP = 2
        private const val REQUEST_QUIT_GROUP = 3
        private const val REQUEST_GROUP_CARD = 4
    }

    /**
     * Null until the info reply arrives, and the option and card click handlers return early while
     * it is null; join and quit replies change its joined flag in place.
     */
    private var groupInfo: GroupInfo? = null
    /**
     * Null when no card was fetched or the reply was null, and quitGroupClicked then opens the
     * card dialog in CREATE mode instead of READ_MINE.
     */
    private var groupCard: GroupCard? = null
    /**
     * Read from the "id" argument in onViewCreated, which gives an empty string when the key is
     * absent and null only when the fragment has no arguments.
     */
    private var groupId: String? = null
    /**
     * Joined state as first loaded from the server; onDestroyView compares it with the current
     * state.
     */
    private var wasJoined = false

    @BindView(R.id.view_pager)
    lateinit var mViewPager: ViewPager
    @BindView(R.id.appbar)
    lateinit var mAppBar: AppBarLayout
    @BindView(R.id.btn_action)
    lateinit var mActionBtn: Button
    @BindView(R.id.iv_group_card)
    lateinit var mQuitGroupIcon: ImageView
    @BindView(R.id.title)
    lateinit var mTitleView: TextView
    /**
     * Assigned only when an info reply carries a non-empty tab list.
     */
    private lateinit var mTabLayout: TabLayout

    /**
     * Page fragments in tab order, cleared and rebuilt on each info reply that has tabs, and
     * handed to the pager adapter.
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * 更新底部按钮状态
     */
    private fun updateActionButton() {
        // A null groupInfo counts as not joined, so the button offers joining until the info
        // loads.
        if (groupInfo?.joined == true) {
            mActionBtn.setText(R.string.publish_post)
            mQuitGroupIcon.visibility = View.VISIBLE
        } else {
            mActionBtn.setText(R.string.join_group)
            mQuitGroupIcon.visibility = View.GONE
        }
    }

    private fun fetchGroupCard() {
        // Both a group id and a stored uid are needed; without either no request is sent and
        // groupCard keeps its value.
        if (groupId == null) return
        val uid = PreferenceUtils.getString("user_uid") ?: return
        request(ApiHolder.getInstance().getGroupCard(groupId!!, uid), REQUEST_GROUP_CARD)
    }

    /**
     * 加入讨论组
     */
    private fun joinGroup() {
        // Without login only a toast is shown and no request is made.
        if (!PreferenceUtils.isLoggedIn) {
            ToastUtils.show(R.string.error_no_login)
            return
        }
        request(ApiHolder.getInstance().joinGroup(groupId), REQUEST_JOIN_GROUP)
    }

    @OnClick
    fun actonBtnClicked() {
        // Joined users get a bottom sheet of post types, and everyone else goes through joinGroup,
        // which checks login first.
        if (groupInfo?.joined == true) {
            val dialog = BottomSheetDialog(context!!)
            dialog.setCancelable(true)
            val view = LayoutInflater.from(
                context
            ).inflate(R.layout.dialog_new_post_panel_layout, null)
            // Both entries here only dismiss the sheet.
            view.findViewById<View>(R.id.ll_image).setOnClickListener { dialog.dismiss() }
            view.findViewById<View>(R.id.ll_link).setOnClickListener {
                val bundle = Bundle()
                dialog.dismiss()
            }
            dialog.setContentView(view)
            dialog.show()
        } else {
            joinGroup()
        }
    }

    @OnClick
    fun back() {
        finishFragment()
    }

    override fun onVisible() {
        super.onVisible()
        // Paired with the removal in onInvisible, so offset updates only reach this fragment while
        // it is shown.
        mAppBar.addOnOffsetChangedListener(this)
    }

    override fun onInvisible() {
        super.onInvisible()
        mAppBar.removeOnOffsetChangedListener(this)
    }

    override fun onBackPressed(): Boolean {
        val layout = requireView().findViewById<MyCoordinatorLayout>(R.id.my_coord_layout)
        // allowForScroll is false only after onOffsetChanged has seen the bar fully collapsed, and
        // back then expands the bar and consumes the press instead of leaving.
        return if (layout.allowForScroll) {
            super.onBackPressed()
        } else {
            mAppBar.setExpanded(true, true)
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so no layout params from the container are applied to the root.
        return inflater.inflate(R.layout.group_detail_layout, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posts the quit event when the group was joined at load time but is now marked not
        // joined, so listeners hear of the change as the screen closes.
        if (wasJoined && groupInfo != null && !groupInfo!!.joined) {
            // 当前是退出讨论组状态, 需要通知外界更新
            EventBus.getDefault()
                .post(QuitGroupEvent(groupInfo?.id!!))
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout ?: return
        // 当收起时
        val header = requireView().findViewById<LinearLayout>(R.id.header)
        // verticalOffset is 0 when fully expanded and negative while collapsing; with a header 300
        // px tall, offset -300 gives 0, which means collapsed, and offset -120 gives 180, which
        // does not.
        val totalScrollRange = verticalOffset + header.measuredHeight
        val collapsed = totalScrollRange == 0
        val coordinatorLayout = requireView().findViewById<MyCoordinatorLayout>(R.id.my_coord_layout)
        // The coordinator may scroll only while the bar is not fully collapsed, and the toolbar
        // title shows only when it is.
        coordinatorLayout.allowForScroll = !collapsed
        mTitleView.visibility = if (collapsed) View.VISIBLE else View.INVISIBLE
    }

    override fun onSuccess(requestCode: Int, response: Any?, params: Map<String, Any>?) {
        super.onSuccess(requestCode, response, params)
        when (requestCode) {
            REQUEST_GROUP_INFO -> {
                // Unchecked cast, because the reply for this request code is taken to be a
                // GroupInfo.
                val info = response as GroupInfo
                Glide.with(this)
                    .load(info.icon)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dpToPx(3F))))
                    .into(requireView().findViewById(R.id.iv_group_icon))
                requireView().findViewById<TextView>(R.id.tv_group_name).text = info.displayName
                mTitleView.text = info.displayName
                requireView().findViewById<TextView>(R.id.tv_member_count).text = getString(
                    R.string.group_member_count,
                    info.memberCount
                )
                requireView().findViewById<TextView>(R.id.tv_group_detail).text = info.desc
                // Only a non-null color string tints the header, the title bar and the status bar;
                // otherwise the layout's own colors stay.
                info.color?.let {
                    val color = Color.parseColor(info.color)
                    requireView().findViewById<LinearLayout>(R.id.header).setBackgroundColor(color)
                    requireView().findViewById<RelativeLayout>(R.id.title_area)
                        .setBackgroundColor(color)
                    activity?.window?.statusBarColor = color
                }
                groupInfo = info
                // Set on every info reply, giving onDestroyView its baseline.
                wasJoined = info.joined
                updateActionButton()
                // 标签页
                val tabList = groupInfo?.tabList
                // With no tabs the pager gets no adapter and mTabLayout stays unassigned.
                if (!tabList.isNullOrEmpty()) {
                    fragments.clear()
                    mTabLayout = view!!.findViewById(R.id.tab_layout)
                    tabList.forEach { tab ->
                        // 创建 tab
                        mTabLayout.addTab(mTabLayout.newTab().setText(tab.name))
                        // 真实配置
                        when (tab.type) {
                            "article" -> {
                                // Only "article" tabs get a page; tabs of other types add a tab
                                // header but no fragment.
                                val articleFragment = ArticleFragment()
                                val bundle = Bundle()
                                // Copies this fragment's arguments, including the group "id", and
                                // adds type 2 for the article list.
                                bundle.putAll(arguments)
                                bundle.putInt("type", 2)
                                articleFragment.arguments = bundle
                                fragments.add(articleFragment)
                            }
                        }
                    }
                    // The page listener and the tab listener below keep the selected tab and the
                    // pager page in step in both directions.
                    mViewPager.adapter = GroupPagerAdapter(childFragmentManager, fragments)
                    mViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mTabLayout))
                    mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            tab?.let {
                                mViewPager.currentItem = it.position
                            }
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {}
                        override fun onTabUnselected(tab: TabLayout.Tab?) {}
                    })
                }
            }
            REQUEST_QUIT_GROUP -> {
                // joined is flipped locally without fetching the info again.
                groupInfo?.joined = false
                updateActionButton()
                EventBus.getDefault().post(QuitGroupEvent(groupInfo!!.id))
            }
            REQUEST_JOIN_GROUP -> {
                groupInfo?.joined = true
                updateActionButton()
                EventBus.getDefault().post(JoinGroupEvent(groupInfo!!.id))
            }
            REQUEST_GROUP_CARD -> {
                // Nullable cast, so a null reply clears the card and the next card dialog opens in
                // CREATE mode.
                this.groupCard = response as GroupCard?
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both requests start together, so their replies can arrive in either order.
        groupId = arguments?.getString("id", "")
        request(ApiHolder.getInstance().getGroupInfo(groupId), REQUEST_GROUP_INFO)
        fetchGroupCard()
    }

    @OnClick
    fun quitGroupClicked() {
        groupInfo ?: return
        // The dialog gets the current card and group, and after a quit inside it the card is
        // fetched again so groupCard follows the server.
        val cardDialog = UserCardDialog(this.mActivity)
        cardDialog.nickname = PreferenceUtils.getString("user_nicker")
        val groupCardDialog = cardDialog.setGroupCard(groupCard)
        groupCardDialog.groupInfo = groupInfo
        groupCardDialog
            .setMode(if (groupCard == null) UserCardDialog.CardMode.CREATE else UserCardDialog.CardMode.READ_MINE)
            .setOnQuit {
                this.fetchGroupCard()
            }
            .show()
    }

    @OnClick
    fun showOptionDialog() {
        groupInfo ?: return

        val options = mutableListOf<OptionPanelView.Option>()
        // The first option follows the joined flag at the moment the panel opens: quit behind a
        // confirm step, or join at once.
        val quitGroupOption = if (groupInfo!!.joined) {
            OptionPanelView.Option(
                R.drawable.icon_group_quit,
                context!!.resources.getString(R.string.quit_group_title),
                context!!.resources.getString(R.string.quit_group_summary)
            ) {
                // 退出组
                ConfirmDialog.setPositiveButton(
                    ConfirmDialog(context!!).setMessage(R.string.confirm_quit_group_msg),
                    R.string.quit
                ) {
                    // Runs only after the user confirms in the dialog.
                    this.quitGroupAfterLogin()
                }.show()
            }
        } else {
            OptionPanelView.Option(
                R.drawable.icon_group_join,
                context!!.resources.getString(R.string.join_group),
                context!!.resources.getString(R.string.join_group_summary)
            ) {
                // 加入组
                this.joinGroup()
            }
        }
        options.add(quitGroupOption)

        val wxFriendOpt = OptionPanelView.Option(
            R.drawable.icon_wx_friend,
            getString(R.string.wx_friend)
        ) {
            // Shares the group's link, path, display name and image as a mini program, passing
            // null as the last argument.
            ShareHelper.shareMiniProgram(
                groupInfo!!.share.link,
                groupInfo!!.share.path,
                groupInfo!!.displayName,
                groupInfo!!.share.image,
                null
            )
        }
        options.add(wxFriendOpt)
        val wxCircleOpt = OptionPanelView.Option(
            R.drawable.icon_wx_circle,
            getString(R.string.wx_circle)
        ) {
            ShareHelper.shareToCircle(
                groupInfo!!.share.link,
                groupInfo!!.displayName,
                groupInfo!!.share.image
            )
        }
        val wxApi = ShareHelper.getWxApi()
        // 判断当前是否支持wx朋友圈
        val wxSdkVersion = wxApi.wxAppSupportAPI
        // The circle option is added only when the reported API level reaches this threshold;
        // otherwise the panel holds just the join or quit option and the friend option.
        if (wxSdkVersion >= 553779201) {
            options.add(wxCircleOpt)
        }

        val optionDialog = OptionPanelDialog(context!!)
        optionDialog.setOptions(options)
        optionDialog.dialog.show()
    }


    /**
     * Same login check as joinGroup, and onSuccess flips joined to false when the reply comes.
     */
    private fun quitGroupAfterLogin() {
        if (!PreferenceUtils.isLoggedIn) {
            ToastUtils.show(R.string.error_no_login)
            return
        }
        request(ApiHolder.getInstance().quitGroup(groupId), REQUEST_QUIT_GROUP)
    }

    /**
     * Serves the given fragment list by position, and its behavior flag means only the current
     * page is resumed.
     */
    inner class GroupPagerAdapter(
        fm: FragmentManager,
        private val fragments: List<Fragment>
    ) : FragmentPagerAdapter(
        fm,
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * The empty override skips the base class's detaching of page fragments that leave the
         * pager's range.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
    }
}
