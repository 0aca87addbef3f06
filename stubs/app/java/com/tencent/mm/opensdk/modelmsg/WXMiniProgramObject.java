/*
 * Stand-in for the WeChat open SDK class of the same name: the SDK only talks to an installed WeChat
 * app, which cannot run here, so this keeps just the members the app uses. See openapi/WXAPIFactory.
 */
package com.tencent.mm.opensdk.modelmsg;

public final class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    /** Page opened by WeChat versions without mini program support. */
    public String webpageUrl;
    /** The mini program's original id. */
    public String userName;
    public String path;
}
