package com.belvotia.rss.wxapi

import android.app.Activity
import android.os.Bundle
import com.belvotia.base.net.BaseHttpCallback2
import com.belvotia.base.utils.PreferenceUtils
import com.belvotia.rss.api.ApiHolder
import com.belvotia.rss.model.WeixinToken
import com.belvotia.rss.model.WxUserInfo
import com.belvotia.rss.utils.ShareHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

/**
 * WeChat starts this activity with its reply to a request of the app. A login reply's code is
 * exchanged for the user's token, then the user's WxUserInfo is fetched and posted on EventBus
 * (SettingsActivity stores it); the activity finishes either way.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!ShareHelper.getWxApi().handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        val code = (resp as? SendAuth.Resp)?.code
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || code.isNullOrEmpty()) {
            finish()
            return
        }
        ApiHolder.getInstance().getWeixinToken(code).enqueue(object : BaseHttpCallback2<WeixinToken>() {
            override fun onSuccess(data: WeixinToken?) {
                val unionid = data?.unionid
                if (data == null || data.errorCode != 0 || unionid.isNullOrEmpty()) {
                    finish()
                    return
                }
                // the token names the user to the server (votes, groups), the uid finds their group cards
                PreferenceUtils.putString("user_token", data.token)
                PreferenceUtils.putString("user_uid", unionid)
                fetchUserInfo(unionid)
            }

            override fun onFailed(errno: Int, error: String?, t: Throwable?) {
                super.onFailed(errno, error, t)
                finish()
            }
        })
    }

    private fun fetchUserInfo(unionid: String) {
        ApiHolder.getInstance().getUserInfo(unionid).enqueue(object : BaseHttpCallback2<WxUserInfo>() {
            override fun onSuccess(data: WxUserInfo?) {
                if (data != null) {
                    EventBus.getDefault().post(data)
                }
                finish()
            }

            override fun onFailed(errno: Int, error: String?, t: Throwable?) {
                super.onFailed(errno, error, t)
                finish()
            }
        })
    }
}
