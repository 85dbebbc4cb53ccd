/*
 * Attachment of type 78 carrying a single image URL under the key imgUrl in both directions.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class ImageUrlMessage extends CustomAttachment {


    //图片地址
    public String imgUrl = "";

    public ImageUrlMessage() {
        super(78);
    }

    @Override
    protected void fromJson(JSONObject data) {
        // This overwrites the empty-string default, so a payload without imgUrl leaves the field
        // null.
        imgUrl = data.getString("imgUrl");
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("imgUrl", imgUrl);
        return data;
    }
}
