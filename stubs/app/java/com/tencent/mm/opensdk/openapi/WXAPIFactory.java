/*
 * Stand-in for the WeChat open SDK's WXAPIFactory: the SDK only talks to an installed WeChat app,
 * which cannot run here, so the IWXAPI made here plays that app itself. It is signed in as the seed
 * user whose openid is SIGNED_IN_OPENID: an auth request is answered the way WeChat answers, by
 * starting the app's <package>.wxapi.WXEntryActivity with a SendAuth.Resp in the extras, carrying the
 * code "code_<openid>" that the API server stand-in (stubs/server) exchanges for that user's token.
 * A share request is accepted and logged (tag "WXStandIn").
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public final class WXAPIFactory {
    public static final String SIGNED_IN_OPENID = "openid_lin";
    /** The API level this stand-in reports: one that can share to the timeline. */
    public static final int SUPPORT_API = 0x27000D00;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (appId == null) {
                return false;
            }
            if (req instanceof SendAuth.Req) {
                SendAuth.Req auth = (SendAuth.Req) req;
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.transaction = auth.transaction;
                resp.state = auth.state;
                resp.code = "code_" + SIGNED_IN_OPENID;
                Bundle extras = new Bundle();
                resp.toBundle(extras);
                String pkg = context.getPackageName();
                Intent intent = new Intent()
                        .setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"))
                        .putExtras(extras)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
            if (req instanceof SendMessageToWX.Req) {
                SendMessageToWX.Req share = (SendMessageToWX.Req) req;
                if (share.message == null || share.message.mediaObject == null) {
                    return false;
                }
                Log.i("WXStandIn", "share scene=" + share.scene + " title=" + share.message.title
                        + " object=" + share.message.mediaObject.getClass().getSimpleName());
                return true;
            }
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || handler == null) {
                return false;
            }
            if (extras.getInt("_wxapi_command_type") == SendAuth.COMMAND_TYPE) {
                handler.onResp(new SendAuth.Resp(extras));
                return true;
            }
            return false;
        }

        @Override
        public int getWXAppSupportAPI() {
            return SUPPORT_API;
        }
    }
}
