/*
 * Stand-in for the WeChat open SDK class of the same name: the SDK only talks to an installed WeChat
 * app, which cannot run here, so this keeps just the members the app uses. See openapi/WXAPIFactory.
 */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_wxapi_command_type", getType());
        bundle.putString("_wxapi_basereq_transaction", transaction);
    }
}
