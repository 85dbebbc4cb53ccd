package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.elnedex.yuebaobao.im.socket.message.Type1000Message;
import com.elnedex.yuebaobao.im.socket.message.Type1001Message;
import com.elnedex.yuebaobao.im.socket.message.Type1002Message;
import com.elnedex.yuebaobao.im.socket.message.Type1003Message;
import com.elnedex.yuebaobao.im.socket.message.Type1004Message;
import com.elnedex.yuebaobao.im.socket.message.Type103Message;
import com.elnedex.yuebaobao.im.socket.message.Type108Message;
import com.elnedex.yuebaobao.im.socket.message.Type10Message;
import com.elnedex.yuebaobao.im.socket.message.Type11Message;
import com.elnedex.yuebaobao.im.socket.message.Type123Message;
import com.elnedex.yuebaobao.im.socket.message.Type12Message;
import com.elnedex.yuebaobao.im.socket.message.Type13Message;
import com.elnedex.yuebaobao.im.socket.message.Type14Message;
import com.elnedex.yuebaobao.im.socket.message.Type15Message;
import com.elnedex.yuebaobao.im.socket.message.Type33Message;
import com.elnedex.yuebaobao.im.socket.message.Type34Message;
import com.elnedex.yuebaobao.im.socket.message.Type35Message;
import com.elnedex.yuebaobao.im.socket.message.Type36Message;
import com.elnedex.yuebaobao.im.socket.message.Type39Message;
import com.elnedex.yuebaobao.im.socket.message.Type40Message;
import com.elnedex.yuebaobao.im.socket.message.Type41Message;
import com.elnedex.yuebaobao.im.socket.message.Type42Message;
import com.elnedex.yuebaobao.im.socket.message.Type43Message;
import com.elnedex.yuebaobao.im.socket.message.Type44Message;
import com.elnedex.yuebaobao.im.socket.message.Type47Message;
import com.elnedex.yuebaobao.im.socket.message.Type51Message;
import com.elnedex.yuebaobao.im.socket.message.Type52Message;
import com.elnedex.yuebaobao.im.socket.message.Type54Message;
import com.elnedex.yuebaobao.im.socket.message.Type61Message;
import com.elnedex.yuebaobao.im.socket.message.Type71Message;
import com.elnedex.yuebaobao.im.socket.message.Type75Message;
import com.elnedex.yuebaobao.im.socket.message.Type76Message;
import com.elnedex.yuebaobao.im.socket.message.Type77Message;
import com.elnedex.yuebaobao.im.socket.message.Type78Message;
import com.elnedex.yuebaobao.im.socket.message.Type79Message;
import com.elnedex.yuebaobao.im.socket.message.Type80Message;
import com.elnedex.yuebaobao.im.socket.message.Type81Message;
import com.elnedex.yuebaobao.im.socket.message.Type82Message;
import com.elnedex.yuebaobao.im.socket.message.Type85Message;
import com.elnedex.yuebaobao.im.socket.message.Type86Message;
import com.elnedex.yuebaobao.im.socket.message.Type87Message;
import com.elnedex.yuebaobao.im.socket.message.Type88Message;
import com.elnedex.yuebaobao.im.socket.message.Type89Message;
import com.elnedex.yuebaobao.im.socket.message.Type90Message;
import com.elnedex.yuebaobao.im.socket.message.Type91Message;

/**
 * 自定义消息解析
 * <p>
 * json自定义消息内容json格式：
 * {
 * type: 消息类型, data: 消息内容
 * }
 * </p>
 */
public class CustomAttachmentParser implements MsgAttachmentParser {


    /**
     * The data key is left out when data is null, and load then skips fromJson so all fields keep
     * their defaults.
     */
    public static String wrapAttachment(int type, JSONObject data) {
        //创建json对象
        JSONObject form = new JSONObject();
        //向json对象添加属性
        form.put("type", type);
        if (data != null) {
            form.put("data", data);
        }
        return form.toString();
    }


    /**
     * Every failure, including malformed JSON or a throwing fromJson, is swallowed; the result is
     * then null or a partly filled attachment.
     */
    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getIntValue yields 0 for a missing type, and 0 falls to the default branch.
            int type = object.getIntValue("type");
            JSONObject data = object.getJSONObject("data");
            // Each number must equal the type the built class passes to its constructor, or toJson
            // writes a different type than was received.
            switch (type) {
                // 判断是哪个类型的消息
                case 20:
                    attachment = new Type20Msg();
                    break;
                case 21:
                    attachment = new Type21Msg();
                    break;
                case 108:
                    attachment = new Type108Message();
                    break;
                case 109:
                    attachment = new Type109Msg();
                    break;
                case 8:
                    attachment = new Type8Msg();
                    break;
                case 47:
                    attachment = new Type47Message();
                    break;
                case 54:
                    attachment = new Type54Message();
                    break;
                case 61:
                    attachment = new Type61Message();
                    break;
                case 75:
                    attachment = new Type75Message();
                    break;
                case 76:
                    attachment = new Type76Message();
                    break;
                case 77:
                    attachment = new Type77Message();
                    break;
                case 78:
                    attachment = new Type78Message();
                    break;
                case 79:
                    attachment = new Type79Message();
                    break;
                case 80:
                    attachment = new Type80Message();
                    break;
                case 81:
                    attachment = new Type81Message();
                    break;
                case 82:
                    attachment = new Type82Message();
                    break;
                case 111:
                    attachment = new PrizeAttachment();
                    break;
                case 112:
                    attachment = new Type112Msg();
                    break;
                case 113:
                    attachment = new Type113Msg();
                    break;
                case 114:
                    attachment = new Type114Msg();
                    break;
                case 115:
                    attachment = new ColorMarkAttachment();
                    break;
                case 123:
                    attachment = new Type123Message();
                    break;
                case 1000:
                    attachment = new Type1000Message();
                    break;
                case 1001:
                    attachment = new Type1001Message();
                    break;
                case 1002:
                    attachment = new Type1002Message();
                    break;
                case 1003:
                    attachment = new Type1003Message();
                    break;
                case 1004:
                    attachment = new Type1004Message();
                    break;
                case 10:
                    attachment = new Type10Message();
                    break;
                case 11:
                    attachment = new Type11Message();
                    break;
                case 12:
                    attachment = new Type12Message();
                    break;
                case 13:
                    attachment = new Type13Message();
                    break;
                case 14:
                    attachment = new Type14Message();
                    break;
                case 15:
                    attachment = new Type15Message();
                    break;
                case 32:
                    attachment = new ChatRoomAttachment();
                    break;
                case 33:
                    attachment = new Type33Message();
                    break;
                case 34:
                    attachment = new Type34Message();
                    break;
                case 35:
                    attachment = new Type35Message();
                    break;
                case 36:
                    attachment = new Type36Message();
                    break;
                case 39:
                    attachment = new Type39Message();
                    break;
                case 40:
                    attachment = new Type40Message();
                    break;
                case 41:
                    attachment = new Type41Message();
                    break;
                case 42:
                    attachment = new Type42Message();
                    break;
                case 43:
                    attachment = new Type43Message();
                    break;
                case 44:
                    attachment = new Type44Message();
                    break;
                case 50:
                    attachment = new Type50Msg();
                    break;
                case 51:
                    attachment = new Type51Message();
                    break;
                case 52:
                    attachment = new Type52Message();
                    break;
                case 71:
                    attachment = new Type71Message();
                    break;
                case 72:
                    attachment = new Type72Msg();
                    break;
                case 73:
                    attachment = new Type73Msg();
                    break;
                case 85:
                    attachment = new Type85Message();
                    break;
                case 86:
                    attachment = new Type86Message();
                    break;
                case 87:
                    attachment = new Type87Message();
                    break;
                case 88:
                    attachment = new Type88Message();
                    break;
                case 89:
                    attachment = new Type89Message();
                    break;
                case 90:
                    attachment = new Type90Message();
                    break;
                case 91:
                    attachment = new Type91Message();
                    break;
                case 103:
                    attachment = new Type103Message();
                    break;
                case 104:
                    attachment = new Type104Msg();
                    break;
                case 105:
                    attachment = new Type105Msg();
                    break;
                case 106:
                    attachment = new Type106Msg();
                    break;
                default:
                    // 未知类型兜底
                    attachment = new RawJsonMsg();
                    break;
            }
            // 加载json
            attachment.load(data);
        } catch (Exception e) {
        }

        return attachment;
    }
}
