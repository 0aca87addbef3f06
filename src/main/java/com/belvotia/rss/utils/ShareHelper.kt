package com.belvotia.rss.utils

import com.belvotia.base.utils.PreferenceUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The one WeChat API object of the app, and the shares sent through it. Images are not downloaded
 * here: messages go without a thumb.
 */
object ShareHelper {
    private const val WX_APP_ID = "wx0000000000000000"
    /** Original id of the mini program that opens shared pages. */
    private const val MINI_PROGRAM_ID = "gh_000000000000"

    private var wxApi: IWXAPI? = null

    /** Made and registered on first use. */
    @JvmStatic
    fun getWxApi(): IWXAPI {
        return wxApi ?: WXAPIFactory.createWXAPI(PreferenceUtils.getAppContext(), WX_APP_ID, true).also {
            it.registerApp(WX_APP_ID)
            wxApi = it
        }
    }

    /** Shares to a chat as a mini program card; WeChat versions without mini programs open link. */
    @JvmStatic
    fun shareMiniProgram(link: String?, path: String?, title: String?, image: String?, thumb: String?) {
        val program = WXMiniProgramObject()
        program.webpageUrl = link
        program.userName = MINI_PROGRAM_ID
        program.path = path
        send(WXMediaMessage(program), title, SendMessageToWX.Req.WXSceneSession)
    }

    /** Shares link to the timeline (moments) as a web page. */
    @JvmStatic
    fun shareToCircle(link: String?, title: String?, image: String?) {
        val page = WXWebpageObject()
        page.webpageUrl = link
        send(WXMediaMessage(page), title, SendMessageToWX.Req.WXSceneTimeline)
    }

    private fun send(message: WXMediaMessage, title: String?, scene: Int) {
        message.title = title
        val req = SendMessageToWX.Req()
        req.transaction = "share" + System.currentTimeMillis()
        req.message = message
        req.scene = scene
        getWxApi().sendReq(req)
    }
}
