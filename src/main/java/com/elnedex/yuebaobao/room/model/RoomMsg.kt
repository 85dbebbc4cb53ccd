/*
 * Turns a NetEase chat room message into a list item for a RecyclerView adapter that shows several
 * item types. The constructors copy the id, attachment, text and sender from the ChatRoomMessage.
 * expandMap then writes the sender account, and for gifts the gift's sender and receiver data,
 * into the message's remote extension. parseMap reads that extension into the fields. The
 * attachment must be set before expandMap, because its gift check goes through getItemType.
 * Display names and head images are chosen between real and anonymous values through
 * ChatRoomManager.needsAnonymousCheck, once in parseMap and again on each getShow call, which
 * stores its answer back into the matching show field.
 */
package com.elnedex.yuebaobao.room.model

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.elnedex.yuebaobao.socket.message.BaseJsonMessage
import com.elnedex.yuebaobao.socket.message.EmojiMessage
import com.elnedex.yuebaobao.socket.message.EmptyMessage
import com.elnedex.yuebaobao.socket.message.GiftAttachment
import com.elnedex.yuebaobao.socket.message.ThemeMessage
import com.elnedex.yuebaobao.socket.message2.PrizeAttachment
import com.elnedex.yuebaobao.socket.message2.RankMsg
import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.util.ImageUrlUtils

class RoomMsg : MultiItemEntity {
    /**
     * Message id copied from ChatRoomMessage.uuid; stays null for objects built with the empty
     * constructor or a null message.
     */
    var uuid: String? = null
    var sendTextType: String? = null
    var isExpire: String? = null
    var roomId: String? = null
    var role: String? = null
    /*判断是否是历史消息*/
    var isHistory: String? = null
    var anonymousId: String? = null
    /**
     * Filled from the "barrageFree" key, or from "barrage" when that key is missing; stays 0 when
     * neither key is present.
     */
    var danmaku: Int = 0
    var fromAnonymousNickName: String? = null
    var toAnonymousNickName: String? = null
    var anonymousHeadImg: String? = null
    var vip: Int = 0
    /**
     * Drives getItemType, so it decides both the adapter view type and whether expandMap copies
     * gift data.
     */
    var attachment: MsgAttachment? = null
    /*座驾*/
    var mountId: String? = null
    var atNames: List<String>? = null
    var userId: String? = null
    var msgType: String? = null
    /*自定义消息文本*/
    var content: String? = null
    var anonymousNickName: String? = null
    var emblemImageIcon: String? = null
    var emblemId: String? = null
    var enterFrom: String? = null
    var headImg: String? = null
    var fromAccount: String? = null
    var fromAnonymousHeadImg: String? = null
    var fromAnonymousId: String? = null
    var toAnonymousId: String? = null
    var toAnonymousHeadImg: String? = null
    var fromUserName: String? = null
    var fromUserHead: String? = null
    /**
     * Read from the "targetUserId" extension key, which expandMap fills from the gift receiver's
     * user id.
     */
    var toUserId: String? = null
    var toUserName: String? = null
    var fromUserId: String? = null
    var url: String? = null
    var btnText: String? = null
    var rewardType: String? = null
    /*显示的昵称,要么是用户名, 要么是匿名昵称*/
    var showNickName: String? = null
    /**
     * Stays null when a message carries no anonymous id of any kind; getShowFromName and
     * getShowFromImgHead then fall back to the real sender values.
     */
    var showFromNickName: String? = null
    var showToNickName: String? = null
    /*显示的头像*/
    var showHeadImg: String? = null
    var showToHeadImg: String? = null
    var showFromHeadImg: String? = null
    var nickName: String? = null
    /**
     * Kept only together with nobilityExpire, and only when nobility is non-empty and
     * nobilityExpire is exactly "1".
     */
    var nobility: String? = null
    var nobilityExpire: String? = null
    var isUserMember: String? = null
    var toUserHead: String? = null
    var isOurUser: String? = null
    var anchorLevel: Int = 0
    /**
     * Changed only through changeExposure, which also resets the main display name and head image.
     */
    var exposure: Boolean = false

    /**
     * Leaves every field at its default, so getItemType returns MSG_TYPE_NORMAL and the getShow
     * getters return empty strings unless fields are set later.
     */
    constructor() {

    }

    /**
     * A null message leaves all fields at their defaults.
     */
    constructor(crmsg: ChatRoomMessage?) {
        if (crmsg != null) {
            //消息id
            this.uuid = crmsg.uuid
            //消息attachment
            this.attachment = crmsg.attachment
            //消息文本
            this.content = crmsg.content
            //消息fromAccount
            this.fromAccount = crmsg.fromAccount
            //扩展
            expandMap(crmsg)
            //解析扩展属性
            parseMap(crmsg.remoteExtension)
        }
    }

    /**
     * A non-empty content argument wins over the message text. For example, passing "" or null
     * falls back to crmsg.content. With a null message, only content is set.
     */
    constructor(crmsg: ChatRoomMessage?, content: String?) {
        if (crmsg != null) {
            //消息id
            this.uuid = crmsg.uuid
            //消息attachment
            this.attachment = crmsg.attachment
            //消息fromAccount
            this.fromAccount = crmsg.fromAccount
            //消息文本
            this.content = if (TextUtils.isEmpty(content)) crmsg.content else content
            //扩展
            expandMap(crmsg)
            //解析扩展属性
            parseMap(crmsg.remoteExtension)
        } else {
            this.content = content
        }
    }

    /**
     * Mutates the ChatRoomMessage's own remote extension, so parseMap and any other reader of that
     * message see the added keys. Keys written here replace values of the same name already in the
     * extension.
     */
    private fun expandMap(crmsg: ChatRoomMessage) {
        var map: MutableMap<String, Any>? = crmsg.remoteExtension
        if (map == null) {
            map = HashMap()
        }
        // Always overwrites any "userId" already in the extension with the sender account, so
        // userId in parseMap is the sender account.
        map!!.put("userId", crmsg.fromAccount)
        //礼物消息: 把礼物附件里的用户信息写入扩展
        if (itemType == 1) {
            map!!.put("fromAnonymousId", (attachment as GiftAttachment).fromAnonymousId)
            map!!.put("fromAnonymousHeadImg", (attachment as GiftAttachment).fromAnonymousHeadImg)
            map!!.put("fromAnonymousNickName", (attachment as GiftAttachment).fromAnonymousNickName)
            map!!.put("toAnonymousId", (attachment as GiftAttachment).toAnonymousId)
            map!!.put("toAnonymousHeadImg", (attachment as GiftAttachment).toAnonymousHeadImg)
            map!!.put("toAnonymousNickName", (attachment as GiftAttachment).toAnonymousNickName)
            map!!.put("toUserName", (attachment as GiftAttachment).toNickName)
            map!!.put("toUserHead", (attachment as GiftAttachment).toUserHeadImg)
            map!!.put("targetUserId", (attachment as GiftAttachment).toUserId)
            map!!.put("fromUserName", (attachment as GiftAttachment).fromNickName)
            map!!.put("fromUserHead", (attachment as GiftAttachment).fromUserHeadImg)
            map!!.put("fromUserId", (attachment as GiftAttachment).fromUserId)
        }

        // The assignment attaches the map to the message, including a HashMap created above when
        // the message had no extension.
        crmsg.remoteExtension = map

    }

    /**
     * 解析map, 使用ImageUrlUtils.toStringValue()避免直接强转
     *
     * @param map map
     */
    private fun parseMap(map: Map<String, Any>?) {
        // Returns early on a null or empty map, leaving every field, including the show fields,
        // unset.
        if (map == null || map!!.isEmpty()) return
        this.headImg = ImageUrlUtils.toStringValue(map!!["headImg"])
        this.nickName = ImageUrlUtils.toStringValue(map!!["nickName"])
        this.vip = ImageUrlUtils.toInt(map!!["vip"])
        val nobility = ImageUrlUtils.toStringValue(map!!["nobility"])
        val nobilityExpire = ImageUrlUtils.toStringValue(map!!["nobilityExpire"])
        this.isHistory = ImageUrlUtils.toStringValue(map!!["isHistory"])
        // Example: nobility "3" with nobilityExpire "1" is stored; with nobilityExpire "0" or
        // empty, both fields stay null.
        if (!TextUtils.isEmpty(nobility) && TextUtils.equals("1", nobilityExpire)) {
            this.nobility = nobility
            this.nobilityExpire = nobilityExpire
        }

        val isOurUser = ImageUrlUtils.toStringValue(map!!["isOurUser"])
        // An empty value leaves any earlier isOurUser in place instead of clearing it.
        if (!TextUtils.isEmpty(isOurUser)) {
            this.isOurUser = isOurUser
        }

        this.anchorLevel = ImageUrlUtils.toInt(map!!["anchorLevel"])
        this.isUserMember = ImageUrlUtils.toStringValue(map!!["isUserMember"])
        this.isExpire = ImageUrlUtils.toStringValue(map!!["isExpire"])
        this.roomId = ImageUrlUtils.toStringValue(map!!["roomId"])
        this.role = ImageUrlUtils.toStringValue(map!!["role"])
        // "barrageFree" takes priority when both keys are present.
        if(map.containsKey("barrageFree")){
            this.danmaku = ImageUrlUtils.toInt(map!!["barrageFree"])
        }else if (map.containsKey("barrage")){
            this.danmaku = ImageUrlUtils.toInt(map!!["barrage"])
        }

        this.sendTextType = ImageUrlUtils.toStringValue(map!!["sendTextType"])
        this.mountId = ImageUrlUtils.toStringValue(map!!["mountId"])
        this.enterFrom = ImageUrlUtils.toStringValue(map!!["enterFrom"])
        this.userId = ImageUrlUtils.toStringValue(map!!["userId"])
        this.emblemImageIcon = ImageUrlUtils.toStringValue(map!!["emblemImageIcon"])
        this.emblemId = ImageUrlUtils.toStringValue(map!!["emblemId"])
        this.anonymousId = ImageUrlUtils.toStringValue(map!!["anonymousId"])
        this.anonymousHeadImg = ImageUrlUtils.toStringValue(map!!["anonymousHeadImg"])
        this.anonymousNickName = ImageUrlUtils.toStringValue(map!!["anonymousNickName"])
        this.fromAnonymousId = ImageUrlUtils.toStringValue(map!!["fromAnonymousId"])
        this.fromAnonymousHeadImg = ImageUrlUtils.toStringValue(map!!["fromAnonymousHeadImg"])
        this.fromAnonymousNickName = ImageUrlUtils.toStringValue(map!!["fromAnonymousNickName"])
        this.toAnonymousId = ImageUrlUtils.toStringValue(map!!["toAnonymousId"])
        this.toAnonymousHeadImg = ImageUrlUtils.toStringValue(map!!["toAnonymousHeadImg"])
        this.toAnonymousNickName = ImageUrlUtils.toStringValue(map!!["toAnonymousNickName"])
        this.toUserName = ImageUrlUtils.toStringValue(map!!["toUserName"])
        this.toUserHead = ImageUrlUtils.toStringValue(map!!["toUserHead"])
        this.toUserId = ImageUrlUtils.toStringValue(map!!["targetUserId"])
        this.fromUserName = ImageUrlUtils.toStringValue(map!!["fromUserName"])
        this.fromUserHead = ImageUrlUtils.toStringValue(map!!["fromUserHead"])
        this.fromUserId = ImageUrlUtils.toStringValue(map!!["fromUserId"])
        this.msgType = ImageUrlUtils.toStringValue(map!!["msgType"])
        if (map!!.containsKey("atNames")) {
            // Assigned only when the key exists, so a missing key leaves atNames as it was.
            atNames = map!!["atNames"] as List<String>?
        }

        //没有任何匿名信息时直接使用原昵称和头像
        if (TextUtils.isEmpty(anonymousId)
                && TextUtils.isEmpty(fromAnonymousId) && TextUtils.isEmpty(toAnonymousId)) {
            this.showNickName = nickName
            this.showHeadImg = headImg
        } else {
            //解析一个昵称和头像
            this.showNickName = if (!ChatRoomManager.getInstance().needsAnonymousCheck(userId, anonymousId)) {
                nickName
            } else {
                anonymousNickName ?: ""
            }

            this.showHeadImg = if (!ChatRoomManager.getInstance().needsAnonymousCheck(userId, anonymousId)) {
                headImg
            } else {
                anonymousHeadImg ?: ""
            }
            this.showToNickName = if (!ChatRoomManager.getInstance().needsAnonymousCheck(toUserId, toAnonymousId)) {
                toUserName
            } else {
                toAnonymousNickName ?: ""
            }
            this.showToHeadImg = if (!ChatRoomManager.getInstance().needsAnonymousCheck(toUserId, toAnonymousId)) {
                toUserHead
            } else {
                toAnonymousHeadImg ?: ""
            }
            this.showFromNickName = if (!ChatRoomManager.getInstance().needsAnonymousCheck(fromUserId, fromAnonymousId)) {
                fromUserName
            } else {
                fromAnonymousNickName ?: ""
            }
            this.showFromHeadImg = if (!ChatRoomManager.getInstance().needsAnonymousCheck(fromUserId, fromAnonymousId)) {
                fromUserHead
            } else {
                fromAnonymousHeadImg ?: ""
            }
        }
    }

    /**
     * When anonymousId is set, asks ChatRoomManager again on every call instead of using the value
     * cached by parseMap, and stores the result in showNickName. Without an anonymous id, it
     * returns the cached showNickName, or "".
     */
    fun getShowName(): String {
        if (!TextUtils.isEmpty(anonymousId)) {
            this.showNickName = if (!ChatRoomManager.getInstance().needsAnonymousCheck(userId, anonymousId)) {
                nickName
            } else {
                anonymousNickName ?: ""
            }
        }
        return showNickName ?: ""
    }

    /**
     * Sets the main name and head image back to the real values. getShowName and getShowImgHead
     * compute them again whenever anonymousId is non-empty.
     */
    fun changeExposure(exposure: Boolean) {
        this.exposure = exposure
        this.showNickName = nickName
        this.showHeadImg = headImg
    }

    /**
     * Works like getShowName, but for the head image; returns "" when nothing has been chosen.
     */
    fun getShowImgHead(): String {
        if (!TextUtils.isEmpty(anonymousId)) {
            this.showHeadImg = if (!ChatRoomManager.getInstance().needsAnonymousCheck(userId, anonymousId)) {
                headImg
            } else {
                anonymousHeadImg ?: ""
            }
        }

        return showHeadImg ?: ""
    }

    /**
     * Without a receiver anonymous id, it returns toUserName directly and leaves showToNickName
     * unchanged. Example: toAnonymousId "" and toUserName "Lily" return "Lily".
     */
    fun getShowToName(): String {
        if (!TextUtils.isEmpty(toAnonymousId)) {
            this.showToNickName = if (!ChatRoomManager.getInstance().needsAnonymousCheck(toUserId, toAnonymousId)) {
                toUserName
            } else {
                toAnonymousNickName ?: ""
            }
            return showToNickName ?: ""
        } else {
            return toUserName ?: ""
        }
    }

    fun getShowToImgHead(): String {
        if (!TextUtils.isEmpty(toAnonymousId)) {
            this.showToHeadImg = if (!ChatRoomManager.getInstance().needsAnonymousCheck(toUserId, toAnonymousId)) {
                toUserHead
            } else {
                toAnonymousHeadImg ?: ""
            }
        }
        // A null value falls back to the real receiver head image, then to an empty string.
        return showToHeadImg ?: toUserHead ?: ""
    }

    /**
     * Same rule as getShowToName, applied to the sender pair fromUserId and fromAnonymousId.
     */
    fun getShowFromName(): String {
        if (!TextUtils.isEmpty(fromAnonymousId)) {
            this.showFromNickName = if (!ChatRoomManager.getInstance().needsAnonymousCheck(fromUserId, fromAnonymousId)) {
                fromUserName
            } else {
                fromAnonymousNickName ?: ""
            }
            return showFromNickName ?: ""
        } else {
            return fromUserName ?: ""
        }
    }

    fun getShowFromImgHead(): String {
        if (!TextUtils.isEmpty(fromAnonymousId)) {
            this.showFromHeadImg = if (!ChatRoomManager.getInstance().needsAnonymousCheck(fromUserId, fromAnonymousId)) {
                fromUserHead
            } else {
                fromAnonymousHeadImg ?: ""
            }
        }
        // Same as getShowToImgHead: a null showFromHeadImg falls back to the real sender head image.
        return showFromHeadImg ?: fromUserHead ?: ""
    }

    /**
     * Checks run in order, and the first match wins, so an attachment matching several of these
     * types gets the earliest one. A null or unlisted attachment gives MSG_TYPE_NORMAL.
     */
    override fun getItemType(): Int {
        return if (attachment is GiftAttachment) {
            MSG_TYPE_GIFT
        } else if (attachment is EmptyMessage) {
            MSG_TYPE_UNKNOWN
        } else if (attachment is EmojiMessage) {
            MSG_TYPE_EMOJI
        } else if (attachment is BaseJsonMessage) {
            MSG_TYPE_IMAGE_ACTION
        } else if (attachment is RankMsg) {
            MSG_TYPE_GUIDE_REPLY
        } else if (attachment is PrizeAttachment) {
            MSG_TYPE_GRAB_RED_PACK
        } else if (attachment is ThemeMessage) {
            MSG_TYPE_RED_PACK
        } else {
            MSG_TYPE_NORMAL
        }
    }

    /**
     * These view type ids must stay distinct, because the adapter chooses a layout per id.
     * expandMap also depends on MSG_TYPE_GIFT being 1.
     */
    companion object {
        //表情消息
        const val MSG_TYPE_EMOJI = 2

        //礼物
        const val MSG_TYPE_GIFT = 1

        //未识别
        const val MSG_TYPE_UNKNOWN = 3

        //普通消息
        const val MSG_TYPE_NORMAL = 4

        //注意项
        const val MSG_TYPE_IMAGE_ACTION = 12

        const val MSG_TYPE_IMAGE_ACTION_WATCH = 10

        const val MSG_TYPE_IMAGE_ACTION_KEY_LUCKY_DRAW = 11

        //关注提醒
        const val MSG_TYPE_IMAGE_ACTION_ATTENTION = 6

        //上麦提醒
        const val MSG_TYPE_IMAGE_ACTION_MIC = 7

        const val MSG_TYPE_DEFAULT = 5

        // 领取红包小助手消息
        const val MSG_TYPE_GUIDE_REPLY = 8

        // 抢红包卡片
        const val MSG_TYPE_GRAB_RED_PACK = 13
        // 主题变更卡片
        const val MSG_TYPE_RED_PACK = 14

    }

}
