/*
 * Stand-in for the WeChat open SDK class of the same name: the SDK only talks to an installed WeChat
 * app, which cannot run here, so this keeps just the members the app uses. See openapi/WXAPIFactory.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
