/*
 * Base for custom IM attachments: subclasses supply a type number and a JSON body, toJson wraps
 * them with CustomAttachmentParser.wrapAttachment, and load passes incoming data to fromJson.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    public void load(JSONObject data) {
    	if (data != null) {
    		// A body under BASETrans goes through ImageUrlUtils.decodeBase64 and is parsed as
    		// JSON; any other object goes straight to fromJson. Null data leaves all fields at
    		// their defaults.
    		if(data.containsKey("BASETrans")) {
    			String rawJson = data.getString("BASETrans");
    			JSONObject obj = JSON.parseObject(ImageUrlUtils.decodeBase64(rawJson));
    			fromJson(obj);
    		} else {
    			fromJson(data);
    		}
    	}
    }

    /**
     * 返回消息类型
     *
     * @return 消息类型
     */
    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        // The send flag is ignored, so the text is the same either way.
        return CustomAttachmentParser.wrapAttachment(type, buildJson());
    }

    protected abstract JSONObject buildJson();

    protected abstract void fromJson(JSONObject data);

}
