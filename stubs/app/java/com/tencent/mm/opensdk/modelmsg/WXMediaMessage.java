/*
 * Stand-in for the WeChat open SDK class of the same name: the SDK only talks to an installed WeChat
 * app, which cannot run here, so this keeps just the members the app uses. See openapi/WXAPIFactory.
 */
package com.tencent.mm.opensdk.modelmsg;

public final class WXMediaMessage {
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
