/*
 * Shows one article fetched by id and lets a logged-in user vote on it or share it. onViewCreated
 * reads the "id" argument and requests the detail. onSuccess fills the title, time, HTML body,
 * group, author and vote views. The vote and cancel handlers send requests whose results return
 * through onSuccess, with the chosen vote type carried as request data. The article field is set
 * by the detail response and is the shared state that the vote counting and the share panel read.
 */
package com.belvotia.rss.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.belvotia.base.BaseFragment
import com.belvotia.base.utils.DateDisplayFormatter
import com.belvotia.base.utils.DensityUtils
import com.belvotia.base.utils.PreferenceUtils
import com.belvotia.base.utils.ToastUtils
import com.belvotia.base.view.OptionPanelDialog
import com.belvotia.base.view.OptionPanelView
import com.belvotia.base.view.TitleBar
import com.belvotia.rss.R
import com.belvotia.rss.api.ApiHolder
import com.belvotia.rss.model.ArticleDetail
import com.belvotia.rss.utils.ActivityNavigator
import com.belvotia.rss.utils.AvatarTransform
import com.belvotia.rss.utils.ShareHelper
import com.belvotia.rss.view.IconButton

class ArticleDetailFragment : BaseFragment() {

    @BindView(R.id.view_container)
    lateinit var mViewContainer: ViewGroup

    @BindView(R.id.title_bar)
    lateinit var mTitleBarView: TitleBar

    @BindView(R.id.webview)
    lateinit var mWebView: WebView

    @BindView(R.id.iv_user_icon)
    lateinit var mUserIconView: ImageView

    @BindView(R.id.tv_user_name)
    lateinit var mUserNameView: TextView

    @BindView(R.id.btn_vote_up)
    lateinit var mVoteUpBtn: IconButton

    @BindView(R.id.btn_vote_down)
    lateinit var mVoteDownBtn: IconButton

    /**
     * Filled from the "id" argument in onViewCreated; vote and cancelVote assert it is present.
     */
    private var articleId: String? = null

    /**
     * Request codes matched in onSuccess. Any vote uses UP_REQ_TYPE and any cancellation uses
     * DOWN_REQ_TYPE, whichever button was pressed.
     */
    private val DETAIL_REQ_TYPE = 1
    private val UP_REQ_TYPE = 2
    private val DOWN_REQ_TYPE = 3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.article_detail_layout, null)

        // These views have no binding annotation, so they are looked up by hand from the inflated
        // root.
        mTitleView = rootView.findViewById(R.id.tv_title)
        mTeamNameView = rootView.findViewById(R.id.tv_team_name)
        mTeamDescView = rootView.findViewById(R.id.iv_team_desc)
        mTimeView = rootView.findViewById(R.id.tv_time)
        mTeamIconView = rootView.findViewById(R.id.iv_team_icon)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @OnClick
    fun onGroupClicked() {
        val bundle = Bundle()
        // article stays null until the detail response arrives, so a null id can be put into the
        // bundle.
        val id = article?.group?.id
        bundle.putString("id", id)
        ActivityNavigator.openFragment(context, GroupDetailFragment::class.java, bundle)
    }

    @OnClick
    fun onShowUserDetailPage() {
    }

    private lateinit var mTitleView: TextView
    private lateinit var mTimeView: TextView
    private var article: ArticleDetail? = null
    private lateinit var mTeamNameView: TextView
    private lateinit var mTeamDescView: TextView
    private lateinit var mTeamIconView: ImageView

    override fun onSuccess(reqType: Int, data: Any?, reqData: Map<String, Any>?) {
        super.onSuccess(reqType, data, reqData)

        if (reqType == DETAIL_REQ_TYPE) {
            if (data is ArticleDetail) {
                // The share button is wired only once detail data exists.
                mTitleBarView.setButtonClickListener {
                    showSharePanel()
                }

                mViewContainer.visibility = View.VISIBLE
                // Stored so that later vote responses and the share panel can update and read the
                // same object.
                article = data

                mTitleView.text = data.title
                mTimeView.text = getString(
                    R.string.last_update_time,
                    DateDisplayFormatter.format(data.modifyTime!!)
                )

                mWebView.loadDataWithBaseURL(null, data.html, "text/html", "UTF-8", null)

                mTeamNameView.text = data.group.name
                mTeamDescView.text = data.group.description

                mUserNameView.text = data.user.nickname
                Glide.with(this).load(data.group.image)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(DensityUtils.dpToPx(3.75f))
                        )
                    )
                    .into(mTeamIconView)

                Glide.with(this)
                    .load(data.user.avatar)
                    .apply(
                        RequestOptions.bitmapTransform(
                            AvatarTransform()
                        )
                    )
                    .into(mUserIconView)

                updateVoteState(data)
            }
        } else if (reqType == UP_REQ_TYPE) {
            article?.apply {
                // The type comes from the request data built in vote(); without request data it is
                // empty.
                val type = if (reqData == null) "" else reqData["type"] as String

//                当前是顶
                if (type == "upvote") {
                    // Example: a new upvote at count 4 gives 5. A downvote sent while voteType is
                    // "upvote" takes 4 down to 3. A downvote from no vote leaves the count
                    // unchanged.
                    vote += 1
                } else if (voteType == "upvote") {
                    vote -= 1
                }

                voteType = type
                updateVoteState(this)
            }
        } else if (reqType == DOWN_REQ_TYPE) {
            article?.apply {
                val type = if (reqData == null) "" else reqData["type"] as String
                // Cancelling an upvote takes 5 to 4, while cancelling a downvote keeps the count.
                // In both cases voteType is cleared.
                if (type == "upvote") {
                    vote -= 1
                }

                voteType = ""
                updateVoteState(this)
            }
        }
    }

    private fun showSharePanel() {
        // Returns without showing anything if the detail has not loaded.
        val article = this.article ?: return

        val options = ArrayList<OptionPanelView.Option>()
        val wxFriendTitle = getString(R.string.wx_friend)
        val option = OptionPanelView.Option(R.drawable.icon_wx_friend, wxFriendTitle) {
            ShareHelper.shareMiniProgram(
                article.share.link,
                article.share.path,
                article.title,
                article.share.image,
                article.group.image
            )
        }

        val wxCircleTitle = getString(R.string.wx_circle)
        val circleOption = OptionPanelView.Option(R.drawable.icon_wx_circle, wxCircleTitle) {
            ShareHelper.shareToCircle(article.share.link, article.title, article.share.image)
        }
        // The friend option is always listed first; the timeline option follows only if the
        // installed app passes the version check below.
        options.add(option)
        // Timeline sharing needs a minimum WeChat API level
        val api = ShareHelper.getWxApi()
        if (api.wxAppSupportAPI >= 553779201) {
            options.add(circleOption)
        }
        // Needs the fragment to be attached to an activity.
        val panel = OptionPanelDialog(activity!!)
        panel.init()
        panel.setOptions(options)
        panel.dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        articleId = arguments?.getString("id")
        // The local copy lets the null check smart-cast for the request below.
        val articleId = articleId
        if (articleId == null) {
            finishFragment()
            return
        }
        if (articleId != null) {
            val call = ApiHolder.getInstance().detail(articleId)
            request(call, DETAIL_REQ_TYPE)
        }
    }

    private fun updateVoteState(data: ArticleDetail) {
        // A count of zero or less shows the like label instead of a number.
        if (data.vote > 0) {
            mVoteUpBtn.setText(data.vote.toString())
        } else {
            mVoteUpBtn.setText(R.string.vote_like)
        }

        // The selection comes only from voteType, so at most one button is selected, and an empty
        // value selects neither.
        mVoteUpBtn.isSelected = data.voteType == "upvote"
        mVoteDownBtn.isSelected = data.voteType == "downvote"
    }

    private fun vote(type: String) {
        val call = ApiHolder.getInstance().vote(articleId!!, type)
        val data = HashMap<String, Any>()
        // The type travels with the request so onSuccess knows which vote to apply.
        data["type"] = type

        sendRequest(call, UP_REQ_TYPE, data)
    }

    private fun cancelVote(type: String) {
        val call = ApiHolder.getInstance().cancelVote(articleId!!, type)
        val data = HashMap<String, Any>()
        data["type"] = type

        sendRequest(call, DOWN_REQ_TYPE, data)
    }

    @OnClick
    fun clickVoteUp() {
        if (!PreferenceUtils.isLoggedIn) {
            ToastUtils.show(R.string.error_no_login)
        } else {
            // A selected button means this vote is already cast, so pressing it again cancels it;
            // otherwise a new vote of this type is sent.
            if (mVoteUpBtn.isSelected) {
                cancelVote("upvote")
            } else {
                vote("upvote")
            }
        }
    }

    @OnClick
    fun clickVoteDown() {
        if (!PreferenceUtils.isLoggedIn) {
            ToastUtils.show(R.string.error_no_login)
        } else {
            // Mirrors the upvote handler. A cancel response changes the count only when the type
            // sent was "upvote", so cancelling a downvote just clears the selection.
            if (mVoteDownBtn.isSelected) {
                cancelVote("downvote")
            } else {
                vote("downvote")
            }
        }
    }
}
