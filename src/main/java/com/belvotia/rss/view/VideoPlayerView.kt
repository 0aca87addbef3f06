/*
 * Embeds a video player in list pages, changing its controls by a page type, keeping a sound
 * switch in preferences and resuming playback where it stopped. Positions are written to
 * PlayPositionStore under mOriginUrl while playing, read back in startPlayLogic and removed on
 * completion. Pause, resume and destroy events from a lifecycle owner are passed to the
 * full-window player if one is showing, otherwise to this view. The page type from setPageType
 * drives which containers and the voice icon are shown; until it is set, it stays 0 and none of
 * the type-specific hiding applies.
 */
package com.belvotia.rss.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.belvotia.base.utils.PreferenceUtils
import com.belvotia.rss.R
import com.belvotia.rss.model.PostBean
import com.belvotia.rss.utils.PlayPositionStore
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.c.b_2
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

class VideoPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs), LifecycleEventObserver {

    //页面类型：1，列表视频项；2，列表封面项
    private var pageType = 0

    private var post: PostBean? = null

    /**
     * Becomes true only in the callback set in init; ON_DESTROY releases the player only when it
     * is true.
     */
    private var started = false

    /**
     * Set true on ON_PAUSE and false on ON_RESUME.
     */
    private var paused = false

    private val voiceSwitcher: ImageView = findViewById(R.id.voice_switcher)

    //屏幕方向旋转工具类
    private val orientationUtils: OrientationUtils = OrientationUtils(context as Activity, this)

    /**
     * When set, a tap on the player calls it with a null view instead of toggling the controls.
     */
    private var interceptListener: View.OnClickListener? = null

    //缓存控件
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Lifecycle events reach this view only if the context is a LifecycleOwner; otherwise
     * onStateChanged is never called.
     */
    init {
        // 生命周期监听
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        /*
         * 播放器初始化
         */
        // 是否开启屏幕旋转
        orientationUtils.isEnable = false

        // 隐藏title
        titleTextView.visibility = GONE
        // 设置旋转
        setNeedShowWifiTip(false)
        setRotateViewAuto(false)
        setRotateWithSystem(false) // 跟随系统旋转
        setShowFullAnimation(true)
        setNeedLockFull(true)
        isNeedAutoAdaptation = true
        setAutoFullWithSize(true)
        // 音量设置
        voiceSwitcher.setOnClickListener {
            // Reads the stored flag, passes it to the manager, then stores its inverse, so each
            // tap flips the flag; for example, stored false becomes true.
            val voice = PreferenceUtils.getBoolean(KEY_ENABLE_VIDEO_VOICE, false)
            val videoManager = GSYVideoManager.instance()
            videoManager.a(voice)
            PreferenceUtils.putBoolean(KEY_ENABLE_VIDEO_VOICE, !voice)
            updateVoiceIcon()
        }

        // Sets started and, for list video items, passes the inverse of the stored flag to the
        // manager before refreshing the icon.
        setVideoAllCallBack(object : b_2() {
            override fun a(vararg objects: Any?) {
                started = true
                if (pageType == ITEM_VIDEO) {
                    val videoManager = GSYVideoManager.instance()
                    videoManager.a(!PreferenceUtils.getBoolean(KEY_ENABLE_VIDEO_VOICE, false))
                    updateVoiceIcon()
                }
            }
        })
        // 全屏按钮
        fullscreenButton.setOnClickListener {
            // 直接横屏
            orientationUtils.resolveByClick()
            // 第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            startWindowFullscreen(context, true, true)
            // Leaving full screen clears the full-screen layout and restores portrait through
            // orientationUtils.
            setBackFromFullScreenListener {
                clearFullscreenLayout()
                orientationUtils.backToProtVideo()
            }
        }
    }

    /**
     * Lifecycle calls target whichever player is on screen: the full-window one when it exists.
     */
    private val curPlay: GSYVideoPlayer
        get() = if (fullWindowPlayer != null) fullWindowPlayer else this

    /**
     * 图标恢复原状
     */
    fun updateVoiceIcon() {
        // 分类页列表中的音量控制：不在播放状态时，直接隐藏图标
        voiceSwitcher.visibility =
            if (pageType == ITEM_VIDEO && isInPlayingState()) View.VISIBLE else View.INVISIBLE
        val voice = PreferenceUtils.getBoolean(KEY_ENABLE_VIDEO_VOICE, false)
        val res = if (voice) R.drawable.icon_voice_on else R.drawable.icon_voice_mute
        voiceSwitcher.setImageResource(res)
    }

    /**
     * 播放完成UI事件回调
     */
    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        GSYVideoManager.instance().playPosition = -22 //取消续播
        // Removing the record makes the next startPlayLogic pass -1 to setSeekOnStart.
        PlayPositionStore.instance.recordMap.remove(mOriginUrl)
        if (pageType == ITEM_VIDEO) {
            setViewShowState(mBottomContainer, View.INVISIBLE)
        }
    }

    /**
     * 播放暂停事件回调
     */
    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        if (pageType == ITEM_VIDEO) {
            setViewShowState(mBottomContainer, View.INVISIBLE)
        }
    }

    /**
     * 缓冲中事件回调
     */
    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        if (pageType == ITEM_VIDEO) {
            setViewShowState(mBottomContainer, View.INVISIBLE)
        }
    }

    /**
     * The thumbnail shows during preparing for both page types; only video items also hide the
     * bottom container.
     */
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        when (pageType) {
            ITEM_VIDEO -> {
                setViewShowState(mThumbImageViewLayout, View.VISIBLE)
                setViewShowState(mBottomContainer, View.INVISIBLE)
            }
            ITEM_COVER -> setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            else -> {}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.custom_video_player_layout
    }

    override fun onClickUiToggle() {
        interceptListener?.let {
            it.onClick(null)
            return
        }
        super.onClickUiToggle()
    }

    /**
     * Pause and resume follow the host lifecycle; destroy also releases the orientation listener.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                curPlay.onVideoResume()
                paused = false
            }
            Lifecycle.Event.ON_PAUSE -> {
                curPlay.onVideoPause()
                paused = true
            }
            Lifecycle.Event.ON_DESTROY -> {
                // 清除OrientationUtils
                orientationUtils.releaseListener()
                if (started) {
                    curPlay.release()
                }
            }
            else -> {}
        }
    }

    // 列表中隐藏底部菜单
    override fun resolveUIState(state: Int) {
        // Playing goes straight to the clear UI without the default handling; every state change
        // then refreshes the voice icon so its visibility tracks playing.
        if (state == CURRENT_STATE_PLAYING) {
            changeUiToPlayingClear()
        } else {
            super.resolveUIState(state)
        }
        updateVoiceIcon()
    }

    fun setInterceptListener(listener: View.OnClickListener?) {
        interceptListener = listener
    }

    fun setPageType(type: Int) {
        // The icon is refreshed because its visibility depends on the page type.
        pageType = type
        updateVoiceIcon()
    }

    fun setPostInfo(post: PostBean) {
        this.post = post
    }

    fun setPreviewImage(url: String?) {
        // A thumbnail view is created only on the first call; later calls reuse it and just load
        // the new url with Glide.
        if (thumbImageView == null) {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP //铺满屏幕按比例剪裁。
            thumbImageView = imageView
            setThumbPlay(true)
            thumbImageViewLayout.visibility = View.VISIBLE
        }
        Glide.with(context).load(url).into(thumbImageView as ImageView)
    }

    override fun setProgressAndTime(
        progress: Int,
        secProgress: Int,
        currentTime: Int,
        totalTime: Int,
        forceChange: Boolean
    ) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange)
        // Only progress reported while playing is saved, so updates in other states leave the
        // stored position alone.
        if (mCurrentState == CURRENT_STATE_PLAYING) PlayPositionStore.instance.setRecord(
            mOriginUrl, currentPositionWhenPlaying //实时回传进度
        )
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // Cover items keep the top container hidden and the bottom progress bar is always hidden,
        // whatever visibility was asked; every call also hides the lock icon.
        if (pageType == ITEM_COVER && view == mTopContainer) {
            mTopContainer.visibility = View.INVISIBLE
        } else if (mBottomProgressBar == view) {
            mBottomProgressBar.visibility = View.INVISIBLE
        } else {
            super.setViewShowState(view, visibility)
        }

        // 隐藏锁的图标
        val iconId = R.id.lock_screen
        if (viewCache == null) {
            viewCache = HashMap()
        }
        val imageView = viewCache!![iconId] ?: findViewById<View>(iconId).also {
            viewCache!![iconId] = it
        }
        imageView.visibility = View.INVISIBLE
    }

    override fun startPlayLogic() {
        // If recordMap holds 15000 for mOriginUrl, setSeekOnStart gets 15000L; with no record it
        // gets -1L.
        val progress: Long = if (PlayPositionStore.instance.recordMap.containsKey(mOriginUrl))
            PlayPositionStore.instance.recordMap[mOriginUrl]!!.toLong()
        else -1L

        setSeekOnStart(progress)
        super.startPlayLogic()
    }

    /**
     * ITEM_VIDEO and ITEM_COVER are the values setPageType expects; KEY_ENABLE_VIDEO_VOICE is the
     * preference key for the sound switch, read as false when unset.
     */
    companion object {
        const val ITEM_VIDEO = 1 // 列表视频
        const val ITEM_COVER = 2 // 封面
        const val KEY_ENABLE_VIDEO_VOICE = "key_enable_video_voice"
    }

}
