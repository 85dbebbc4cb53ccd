/*
 * Renders chat-room messages as RecyclerView rows, picking a layout and a binder from each
 * RoomMsg's itemType. convert hands every row to one bind method. bindMessage goes further and
 * picks an append helper by the attachment's class; each helper writes styled text into a fresh
 * SpannableStringBuilder, which is then set on the row's TextView. ForegroundColorSpan and
 * ChatImageSpan objects are cached in adapter-wide maps and reused across rows, and animated emoji
 * are fetched through Glide as files and decoded with GifDrawable. Each bind also installs the
 * row's click and long-click listeners, and a long press posts an EventAtUser on the default
 * EventBus.
 */
package com.elnedex.yuebaobao.room.ui.adapter

import com.elnedex.yuebaobao.room.data.ChatRoomManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.chatroom.model.ChatRoomRoomMemberInAttachment
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.prefs.SensitiveWordFilter
import com.elnedex.yuebaobao.common.account.AccountState
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.eventbus.EventAtUser
import com.elnedex.yuebaobao.model.RedpacketTheme
import com.elnedex.yuebaobao.nim.chatroom.adapter.GuideReplyAdapter
import com.elnedex.yuebaobao.chatroom.event.GiftTypeResolver
import com.elnedex.yuebaobao.socket.message.BaseJsonMessage as Attentionattachment
import com.elnedex.yuebaobao.socket.message.GameActionMessage as ChatRoomDialAttachment
import com.elnedex.yuebaobao.socket.message.GuardMessage as ChatRoomGuardAttachment
import com.elnedex.yuebaobao.socket.message.RoomInfoMessage as ChatRoomIntroduceUpdateAttachment
import com.elnedex.yuebaobao.socket.message.LuckyBagMessage as ChatRoomLuckyBagAttachment
import com.elnedex.yuebaobao.socket.message.RankMessage as ChatRoomRankAttachment
import com.elnedex.yuebaobao.socket.message.ThemeMessage as DiamondRedpacketAttachment
import com.elnedex.yuebaobao.socket.message.EmojiMessage as EmojiAttachment
import com.elnedex.yuebaobao.socket.message.GiftAttachment
import com.elnedex.yuebaobao.socket.message.PropPriceMessage as OpenWishingPoolAttachment
import com.elnedex.yuebaobao.socket.message.UserStateMessage as PKAcceptAttachment
import com.elnedex.yuebaobao.socket.message.PkResultMessage as PKResultAttachment
import com.elnedex.yuebaobao.socket.message.NoBodyMessage as WishingPoolAttachmentError
import com.elnedex.yuebaobao.socket.message.GiftSendMessage as WishingPoolGiftMessageAttachment
import com.elnedex.yuebaobao.socket.message2.PrizeAttachment as CongratulationsAttachment
import com.elnedex.yuebaobao.socket.message2.GiftNoticeAttachment as CongratulationsUserAttachment
import com.elnedex.yuebaobao.socket.message2.ColorMarkAttachment as CustomBattleEndAttachment
import com.elnedex.yuebaobao.socket.message2.SeatInfoMsg as CustomBattleOngoingAttachment
import com.elnedex.yuebaobao.socket.message2.ShowTextMsg as CustomBattleStartAttachment
import com.elnedex.yuebaobao.socket.message2.AnonymousRoomMsg as CustomMicAttachment
import com.elnedex.yuebaobao.socket.message2.AnonymousRoomJoinMsg as CustomMicBanAttachment
import com.elnedex.yuebaobao.socket.message2.AnonymousRoomLeaveMsg as CustomMicUnbanAttachment
import com.elnedex.yuebaobao.socket.message2.NickPairStateMsg as CustomMusicCloseAttachment
import com.elnedex.yuebaobao.socket.message2.RankMsg as GuideReplyAttachment
import com.elnedex.yuebaobao.room.model.RoomMsg
import com.elnedex.yuebaobao.room.model.RoomUser
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.ui.view.ChatImageSpan
import com.elnedex.yuebaobao.util.AppUtils2
import com.elnedex.yuebaobao.util.ContextUtils
import com.elnedex.yuebaobao.util.FileUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.DensityUtils

import java.io.File
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

import pl.droidsonroids.gif.AnimationListener
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * One instance owns the span and icon caches below, so every row bound by this adapter shares the
 * same cached span objects. convert and the listeners it installs read and write those maps
 * without locking.
 */
class ChatRoomMsgAdapter(data: List<RoomMsg>) : BaseMultiItemQuickAdapter<RoomMsg, BaseViewHolder>(data) {

    /**
     * ChatImageSpan objects keyed by mipmap resource name (for example "ic_nobility_new_" plus the
     * nobility value) or by an emblem name plus a fixed suffix. An entry is created once and then
     * reused for every later row with the same key, so its size stays whatever was set when it was
     * created.
     */
    private val iconCache = HashMap<String, ChatImageSpan>()

    /**
     * ForegroundColorSpan objects keyed by a color string, a color int as text, a badge label, or
     * a prefix plus color. A single span object can hold only one range inside one
     * SpannableStringBuilder, because setSpan on an already attached object moves it. That is why
     * a message that colors several ranges the same color uses different keys for each range.
     */
    private val colorSpans = HashMap<String, ForegroundColorSpan>()

    /**
     * gif缓存
     */
    private val gifCache = HashMap<String, GifDrawable>()

    /**
     * spanKeyOne, spanKeyTwo and spanKeyThree are prefixed to a color to get separate cache
     * entries, and so separate span objects, for the same color within one message. For example,
     * appendPkAccept colors the text before the nick with spanKeyOne + colorContent and the text
     * after it with spanKeyTwo + colorContent.
     */
    private val spanKeyOne = "colorSpan1"

    private val spanKeyTwo = "colorSpan2"

    private val spanKeyThree = "colorSpan3"

    /**
     * Maps each item type to its row layout. MSG_TYPE_UNKNOWN reuses the normal layout, which is
     * what lets bindUnsupported find tv_message in it.
     */
    init {
        addItemType(RoomMsg.MSG_TYPE_NORMAL, cn.ciciyy.cc.R.layout.item_chat_room_msg_normal)
        addItemType(RoomMsg.MSG_TYPE_GIFT, cn.ciciyy.cc.R.layout.item_chat_room_msg_red)
        addItemType(RoomMsg.MSG_TYPE_EMOJI, cn.ciciyy.cc.R.layout.item_chat_room_msg_emoji)
        addItemType(RoomMsg.MSG_TYPE_UNKNOWN, cn.ciciyy.cc.R.layout.item_chat_room_msg_normal)
        addItemType(RoomMsg.MSG_TYPE_IMAGE_ACTION, cn.ciciyy.cc.R.layout.item_chatroom_msg_image_action)
        addItemType(RoomMsg.MSG_TYPE_GUIDE_REPLY, cn.ciciyy.cc.R.layout.item_chatroom_msg_guide_reply)
        addItemType(RoomMsg.MSG_TYPE_GRAB_RED_PACK, cn.ciciyy.cc.R.layout.item_chatroom_msg_congratulations)
        addItemType(RoomMsg.MSG_TYPE_RED_PACK, cn.ciciyy.cc.R.layout.item_chat_room_msg_all_red)
    }

    /**
     * Dispatches on itemType. Each bind method casts msg.attachment to the class it expects, so a
     * message whose itemType does not match its attachment class fails with a ClassCastException.
     * Types outside the listed constants bind nothing.
     */
    override fun convert(helper: BaseViewHolder, item: RoomMsg) {
        when(item.itemType){
            RoomMsg.MSG_TYPE_GIFT -> bindGift(helper, item)
            RoomMsg.MSG_TYPE_EMOJI -> bindEmoji(helper, item)
            RoomMsg.MSG_TYPE_UNKNOWN -> bindUnsupported(helper, item)
            RoomMsg.MSG_TYPE_NORMAL -> bindMessage(helper, item)
            RoomMsg.MSG_TYPE_GUIDE_REPLY -> bindGuideReply(helper, item)
            // The sub-type passed to bindImageAction comes from the attachment's own type field,
            // not from itemType. It selects the background, icon and button handling there.
            RoomMsg.MSG_TYPE_IMAGE_ACTION -> bindImageAction(helper, item, (item.attachment as Attentionattachment).type)
            RoomMsg.MSG_TYPE_GRAB_RED_PACK -> bindCongratulation(helper, item)
            RoomMsg.MSG_TYPE_RED_PACK -> bindDiamondRedpacket(helper, item)
            else -> {}
        }
    }

    /**
     * Builds the line "恭喜 <name> 拆开红包获得 <gift>*<count>" and decides whether the underlined
     * tv_click button shows. The button can only be visible when the current user is in the
     * on-seat map and is not the winner. When it is shown, it gets a TipClickListener keyed by the
     * message uuid.
     */
    private fun bindCongratulation(helper: BaseViewHolder, msg: RoomMsg) {
        val attachment: CongratulationsAttachment = msg.attachment as CongratulationsAttachment
        val tvContent: TextView = helper.getView(cn.ciciyy.cc.R.id.tv_content) as TextView

        val tvClick: TextView = helper.getView(cn.ciciyy.cc.R.id.tv_click) as TextView
        tvClick.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)

        // The message uuid acts as the lottery id. It is checked against ChatRoomManager's
        // speaking user ids and handed to TipClickListener and TipRunnable; a null uuid becomes
        // "".
        val lotteryId = msg.uuid
        // needsAnonymousCheck chooses between the anonymous nickname and the real nickname. The
        // same choice must be repeated when the name span's length is computed below, or the span
        // would not match the text.
        val needsAnonymousCheck = ChatRoomManager.getInstance().needsAnonymousCheck(
                attachment.userId, attachment.anonymousId)
        // Users who are not seated never get the button. The null check guards the map before
        // containsKey is called on it.
        if (ChatRoomManager.getInstance().getOnSeatUsers() != null &&
                ChatRoomManager.getInstance().getOnSeatUsers().containsKey(UserAccountProvider.instance().getUserId())) {
            // The winner never sees the button on their own win message, and neither does anyone
            // in a room whose type AppUtils2 reports as a special order type.
            if (attachment.userId == UserAccountProvider.instance().getUserId() || AppUtils2.isSpecialOrderType(ChatRoomManager.getInstance().getRoomType().toString())) {
                tvClick.visibility = View.GONE
            } else {
                var needHiddenClickButton = false
                if (AppUtils2.isSpecialOrderType("${ChatRoomManager.getInstance().getRoomType()}")) {
                    // Only reached when the order type is special, yet the check above already
                    // hides the button in that case, so this seat check runs only if the check
                    // above sees a different order type. The !! fails if the current user is missing from the
                    // room-user map.
                    if (ChatRoomManager.getInstance().getOnSeatUsers().get(UserAccountProvider.instance().getUserId())!!.seatNum == 8) {
                        tvClick.visibility = View.GONE
                        needHiddenClickButton = true
                    }
                }

                if (!needHiddenClickButton) {
                    // 只有还未点击过中奖才可以点击
                    if (!ChatRoomManager.getInstance().getSpeakingUserIds().contains(lotteryId)) {
                        // The listener is installed again on every bind, because holders are
                        // recycled and the previous listener belongs to another message.
                        tvClick.visibility = View.VISIBLE
                        tvClick.setOnClickListener(TipClickListener(tvClick, attachment, lotteryId ?: ""))
                    } else {
                        tvClick.visibility = View.GONE
                    }
                }

                // A TipRunnable for this lottery id is posted with a delay of 10 * 1000 = 10000 ms
                // (10 seconds) every time this branch binds, including binds where the button was
                // hidden just above.
                tvClick.postDelayed(TipRunnable(tvClick, lotteryId ?: ""), 10 * 1000L)
            }
        } else {
            tvClick.visibility = View.GONE
        }

        // The text pieces are appended in a fixed order, because both spans below locate their
        // ranges from that order: one by a fixed offset, the other by indexOf.
        val spannableString = SpannableStringBuilder()
        spannableString.append("恭喜 ")
        spannableString.append(if (needsAnonymousCheck) attachment.anonymousNickName else attachment.nickName)
        spannableString.append(" 拆开红包获得 ")
        spannableString.append(attachment.giftName)
        spannableString.append("*")
        spannableString.append(attachment.prizeNum.toString())

        val content = spannableString.toString()

        // The name span's start offset of 2 is tied to the literal "恭喜 " appended first, so
        // editing that literal means changing this offset too. The end is the start plus the
        // displayed name's length.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FEE394")), 2, 2 + (if (needsAnonymousCheck) attachment.anonymousNickName else attachment.nickName).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The gift span starts at the first occurrence of giftName in the whole text. It covers
        // the name, the "*" (the + 1) and the digits of prizeNum. For example, a 3-character gift
        // name with prizeNum 12 gives a span 3 + 1 + 2 = 6 characters long. If giftName also
        // appears inside the nickname, indexOf lands on that earlier spot instead.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF5EF1")),
                content.indexOf(attachment.giftName),
                content.indexOf(attachment.giftName) + 1 + attachment.prizeNum.toString().length + attachment.giftName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvContent.text = spannableString

    }

    /**
     * Shows a fixed upgrade prompt in tv_message of the normal layout registered for
     * MSG_TYPE_UNKNOWN.
     */
    private fun bindUnsupported(helper: BaseViewHolder, msg: RoomMsg) {
        (helper.getView(cn.ciciyy.cc.R.id.tv_message) as TextView)
                .setText("当前版本不支持该消息，请升级后查看")
    }

    /**
     * Writes badges and the nick into tv_chat_gift_message, then shows the emoji result in one of
     * two ways: a row of small ImageViews in layout_emoji_more, or a single animated GIF in v_gif.
     */
    private fun bindEmoji(helper: BaseViewHolder, msg: RoomMsg) {
        val tvChatGiftMessage: TextView = helper.getView(cn.ciciyy.cc.R.id.tv_chat_gift_message) as TextView
        val vGif: GifImageView = helper.getView(cn.ciciyy.cc.R.id.v_gif) as GifImageView
        val layoutMore: LinearLayout = helper.getView(cn.ciciyy.cc.R.id.layout_emoji_more) as LinearLayout
        // Recycled holders still contain the emoji views from their previous message, so they are
        // removed before new ones are added.
        layoutMore.removeAllViews()

        // 拼装消息
        val builder = SpannableStringBuilder()
        // 附加icon
        appendBadges(msg, builder, true)
        tvChatGiftMessage.text = builder

        // Tapping opens the sender through setUserClick, and a long press mentions the shown name.
        setUserClick(tvChatGiftMessage, msg.userId, msg.nickName)
        setOnLongClickMention(tvChatGiftMessage, msg.getShowName(), msg)

        val attachment = msg.attachment as EmojiAttachment
        val scoreId = attachment.emojiId
        val ids = attachment.emojiResults
        val emojiUrl = attachment.gifUrl
        val rlRedBackage = helper.getView(cn.ciciyy.cc.R.id.rl_red_backage) as RelativeLayout

        // Only the score ids "2_3" and "2_4" take this branch. There, each entry of emojiResults
        // becomes its own ImageView through createEmojiView, using the attachment's gifUrl.
        if (TextUtils.equals(scoreId, "2_3") || TextUtils.equals(scoreId, "2_4")) {

            // setupGif sets a 30 dp right margin on this same TextView, so the margin is reset to
            // 0 here. Otherwise a holder recycled from a GIF row would keep that margin.
            val layoutParams = tvChatGiftMessage.layoutParams as RelativeLayout.LayoutParams
            layoutParams.rightMargin = 0
            tvChatGiftMessage.layoutParams = layoutParams

            vGif.visibility = View.GONE
            layoutMore.visibility = View.VISIBLE
            for (id in ids) {
                layoutMore.addView(createEmojiView(id, emojiUrl))

            }
        } else {
            layoutMore.visibility = View.GONE
            vGif.visibility = View.VISIBLE

            // Only the first result is used for the single-GIF case, so emojiResults needs at
            // least one entry here.
            setupGif(tvChatGiftMessage, vGif, scoreId, ids[0])
        }

    }


    /**
     * Three gift types (RED_ENVELOPE, SCORE_GIFT and RED_ENVELOPE_END) get the full gift sentence
     * from appendGiftMessage. CHAT_ROOM_EMOJI gets badges plus an animated GIF. Any other
     * presentType leaves the text empty and hides the GIF.
     */
    private fun bindGift(helper: BaseViewHolder, msg: RoomMsg) {
        val tvChatGiftMessage: TextView = helper.getView(cn.ciciyy.cc.R.id.tv_chat_gift_message) as TextView
        val vGif: GifImageView = helper.getView(cn.ciciyy.cc.R.id.v_gif) as GifImageView
        val attachment = msg.attachment as GiftAttachment
        val type = attachment.presentType
        // 拼装消息
        val builder = SpannableStringBuilder()

        if (type == GiftTypeResolver.RED_ENVELOPE || type == GiftTypeResolver.SCORE_GIFT
                || type == GiftTypeResolver.RED_ENVELOPE_END) {
            appendGiftMessage(msg, attachment, builder)
            vGif.visibility = View.GONE
        } else if (type == GiftTypeResolver.CHAT_ROOM_EMOJI) {
            // 附加icon
            appendBadges(msg, builder, true)

            val emojiRemotePath = attachment.scoreId
            val emojiResId = attachment.emojiResult
            // For emoji gifts, scoreId selects the GIF path and emojiResult the static image that
            // follows it in setupGif/bindGif.
            setupGif(tvChatGiftMessage, vGif, emojiRemotePath, emojiResId)
        } else {
            vGif.visibility = View.GONE
        }

        tvChatGiftMessage.text = builder

        // The click target falls back to fromAccount when userId is empty. The nickname passed is
        // still msg.nickName in both cases.
        setUserClick(tvChatGiftMessage,
                if (TextUtils.isEmpty(msg.userId)) msg.fromAccount else msg.userId,
                msg.nickName)
        setOnLongClickMention(tvChatGiftMessage, msg.getShowFromName(), msg)
    }


    /**
     * Builds the text of a normal row by testing the attachment class in a fixed if/else chain;
     * the first matching branch wins. Only plain chat messages (null attachment) can make the row
     * clickable, through the value returned by appendChatMessage.
     */
    private fun bindMessage(helper: BaseViewHolder, msg: RoomMsg) {
        val tvMessage: TextView = helper.getView(cn.ciciyy.cc.R.id.tv_message) as TextView
        // The color is reset to white on every bind, because appendChatMessage can switch this
        // recycled TextView to the VIP update color.
        tvMessage.setTextColor(Color.WHITE)
        // 拼装消息
        val builder = SpannableStringBuilder()
        val attachment = msg.attachment

        // 显示普通的消息
        var needOnClick = false
        // Dial result line: shown name, "抽中", then the attachment's name and content separated by
        // a colon. No spans are applied.
        if (attachment is ChatRoomDialAttachment) {
            builder.append(msg.getShowName())
                    .append("抽中")

            builder.append(attachment.name)
                    .append(":")
            builder.append(attachment.content)

        } else if (attachment is PKAcceptAttachment) {
            appendPkAccept(attachment, builder)

        } else if (attachment is PKResultAttachment) { // pk结果消息
            appendPkResult(attachment, builder)

        } else if (attachment is ChatRoomLuckyBagAttachment) {
            appendLuckyBag(attachment, builder)

        } else if (attachment is ChatRoomRankAttachment) {
            appendRank(attachment, builder)

        } else if (attachment is ChatRoomGuardAttachment) { // 守护消息
            appendGuard(attachment, builder)

        } else if (attachment is ChatRoomNotificationAttachment) {
            appendNotification(attachment, builder)

        } else if (attachment is OpenWishingPoolAttachment) {
            appendWishingPoolOpen(attachment, builder)

        } else if (attachment is WishingPoolAttachmentError) {
            appendWishingPoolError(attachment, builder)

        } else if (attachment is WishingPoolGiftMessageAttachment) {
            appendWishingPoolGift(attachment, builder)

        } else if (attachment is CustomMicBanAttachment) { // 禁麦
            // appendMute and appendUnmute read the attachment again from msg and cast it to
            // CustomMicAttachment.
            appendMute(msg, builder)

        } else if (attachment is CustomMicUnbanAttachment) { // 解除禁麦
            appendUnmute(msg, builder)

        } else if (attachment is ChatRoomIntroduceUpdateAttachment) { // 房间简介更新消息
            appendIntroduceUpdate(msg, builder)

        } else if (attachment is CongratulationsUserAttachment) {
            appendCongratulationsUser(msg, builder)

        } else if (attachment is CustomMusicCloseAttachment) { // 背景音乐权限 开通/关闭
            appendSystemMusic(msg, builder)

        } else if (attachment is CustomBattleStartAttachment) {
            appendBattleStart(msg, builder)

        } else if (attachment is CustomBattleEndAttachment) {
            appendBattleEnd(msg, builder)

        } else if (attachment is CustomBattleOngoingAttachment) {
            appendBattleOngoing(msg, builder)

        } else if (attachment == null) {
            // 普通聊天消息
            needOnClick = appendChatMessage(tvMessage, msg, builder)

        }

        tvMessage.text = builder

        // needOnClick is true only when appendChatMessage wrote badges and content. The tap
        // listener then goes on the whole itemView, while the long-press mention goes on the
        // TextView.
        if (needOnClick) {
            val itemView = helper.itemView
            setUserClick(itemView, msg.userId, msg.nickName)
            setOnLongClickMention(tvMessage, msg.getShowName(), msg)
        } else {
            // Rows without a user action have the TextView's click listener cleared, so a recycled
            // holder does not keep a listener bound to an earlier message.
            tvMessage.setOnClickListener(null)
        }
    }

    /**
     * Writes the mic-ban line through appendMicAction. The operator name comes from atUserOrOwner:
     * nick, then anonymousName, then "房主".
     */
    private fun appendMute(msg: RoomMsg, builder: SpannableStringBuilder) {
        val attachment = msg.attachment as CustomMicAttachment
        val fromNick = atUserOrOwner(msg, attachment)
        if (fromNick != null)
            appendMicAction(builder, attachment, fromNick, "禁麦")

    }

    /**
     * Shows the guide-reply row, recording a behavior event each time the row binds. If the sender
     * is the current user, only the colored header is shown. For anyone else, the header also gets
     * the reply value and a horizontal list of reply options.
     */
    private fun bindGuideReply(helper: BaseViewHolder, msg: RoomMsg) {
        val textView: TextView = helper.getView(cn.ciciyy.cc.R.id.tv) as TextView
        val attachment = msg.attachment as GuideReplyAttachment
        // 埋点统计
        UserApi.saveBehaviorLocally("聊天室页面", null, "浏览新用户赠送礼物后触发自动回复",
                "", attachment.thirdText, attachment.fourthText, attachment.fifthText)

        val iv = helper.getView(cn.ciciyy.cc.R.id.iv) as ImageView
        val rv = helper.getView(cn.ciciyy.cc.R.id.rv) as RecyclerView

        // firstText is compared with the current user id, secondText is used as the displayed
        // nickname, and item.label is used as the second colored name.
        val sendUserId = attachment.firstText
        val nickName = attachment.secondText
        val showName = attachment.item.label

        if (sendUserId != null && sendUserId == UserAccountProvider.instance().getUserId()) {
            rv.visibility = View.GONE
            iv.visibility = View.GONE
            val str = buildHeaderText(nickName, showName, null)

            textView.text = str
        } else {
            rv.visibility = View.VISIBLE
            iv.visibility = View.VISIBLE
            // A new LinearLayoutManager and GuideReplyAdapter are attached on every bind, so the
            // list always reflects this message's items rather than those of a recycled holder.
            rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = GuideReplyAdapter(attachment.item.items, GuideReplyCallback(attachment, rv))
            val replyContent = attachment.item.value
            val str = buildHeaderText(nickName, showName, replyContent)

            textView.text = str
        }
    }

    /**
     * Same as appendMute, but the action text is "解除禁麦".
     */
    private fun appendUnmute(msg: RoomMsg, builder: SpannableStringBuilder) {
        val attachment = msg.attachment as CustomMicAttachment
        val fromNick = atUserOrOwner(msg, attachment)
        if (fromNick != null)
            appendMicAction(builder, attachment, fromNick, "解除禁麦")
    }

    /**
     * Builds "<nick> 发了 <theme> " with the theme colored, and loads the theme's small cover image
     * into iv. If the TextView still holds a SpannableStringBuilder from an earlier bind, its
     * spans are cleared before the new text is set.
     */
    private fun bindDiamondRedpacket(helper: BaseViewHolder, msg: RoomMsg) {
        val textView: TextView = helper.getView(cn.ciciyy.cc.R.id.tv_message) as TextView
        val ivView: ImageView = helper.getView(cn.ciciyy.cc.R.id.iv) as ImageView
        val text = textView.text
        if (text is SpannableStringBuilder) {
            text.clearSpans()
        }
        textView.setTextColor(Color.WHITE)
        val attachment = msg.attachment as DiamondRedpacketAttachment
        var themeId = attachment.themeId
        var themeName = attachment.themeName
        val nick = msg.getShowName()
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(nick)
                .append(" 发了 ")
                .append(themeName).append(" ")
        val str = spannableStringBuilder.toString()
        // The span runs from the first occurrence of themeName to length - 1, leaving out the
        // trailing space. For example, nick "ab" and theme "xyz" give "ab 发了 xyz " (length 10), so
        // the span is 6..9. A theme name that also occurs in the nick is matched at that earlier
        // spot.
        val start = str.indexOf(themeName)
        val end = spannableStringBuilder.length - 1
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#F45955")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ivView.setVisibility(View.VISIBLE)
        // The cover URL comes from RedpacketTheme for this themeId and the NAME_SCOVERIMAGE image
        // name, and Glide loads it into the view.
        val imageUrlSmall = RedpacketTheme.getImageUrlSmall(themeId, RedpacketTheme.NAME_SCOVERIMAGE)
        GlideApp.with(ivView).load(imageUrlSmall).into(ivView)
        textView.setText(spannableStringBuilder)
    }

    /**
     * Shows msg.content over a sub-type specific background. ivConfig and tvConfig share one
     * RoomMsgClickListener built from the sub-type, so both react the same way.
     */
    private fun bindImageAction(helper: BaseViewHolder, msg: RoomMsg, type: Int) {
        val textView: TextView = helper.getView(cn.ciciyy.cc.R.id.text) as TextView
        val ivConfig: ImageView = helper.getView(cn.ciciyy.cc.R.id.iv_config) as ImageView
        val tvConfig: TextView = helper.getView(cn.ciciyy.cc.R.id.tv_config) as TextView
        textView.text = msg.content
        when (type) {
            RoomMsg.MSG_TYPE_IMAGE_ACTION_ATTENTION -> {
                helper.itemView.visibility = View.VISIBLE
                helper.itemView.setBackgroundResource(cn.ciciyy.cc.R.mipmap.bg_chartoom_image_action_focus)
                // The follow icon shows unless the room info's isAttention equals "1". A null
                // anywhere in the chain also counts as not "1", so the icon shows then as well.
                val isAttention = ChatRoomManager.getInstance().getInCome()?.chatRoomInfo?.isAttention
                if ("1" != isAttention) {
                    ivConfig.visibility = View.VISIBLE
                    ivConfig.setImageResource(cn.ciciyy.cc.R.mipmap.ic_chatroom_foucs)
                } else {
                    ivConfig.visibility = View.GONE
                }
            }
            // The mic sub-type always shows the mic icon and does not change tvConfig's
            // visibility.
            RoomMsg.MSG_TYPE_IMAGE_ACTION_MIC -> {
                ivConfig.visibility = View.VISIBLE
                helper.itemView.setBackgroundResource(cn.ciciyy.cc.R.mipmap.bg_chatroom_image_action_mic)
                ivConfig.setImageResource(cn.ciciyy.cc.R.mipmap.ic_chatroom_mic)
            }
            RoomMsg.MSG_TYPE_IMAGE_ACTION_WATCH -> {
                // A behavior event is stored locally every time a watch-reward row is bound, so
                // rebinding the same row records it again.
                UserApi.saveBehaviorLocally("聊天室页面", "", "浏览每日观看直播60S即可获得抽奖券提示")
                helper.itemView.setBackgroundResource(cn.ciciyy.cc.R.mipmap.bg_watch)
                ivConfig.visibility = View.GONE
                tvConfig.visibility = View.GONE
            }
            RoomMsg.MSG_TYPE_IMAGE_ACTION_KEY_LUCKY_DRAW -> {
                UserApi.saveBehaviorLocally("聊天室页面", "", "浏览获得抽奖券提示")
                helper.itemView.setBackgroundResource(cn.ciciyy.cc.R.mipmap.bg_chatroom_iamge_action_luck_draw)
                ivConfig.visibility = View.GONE
                tvConfig.visibility = View.VISIBLE
                // Only the lucky-draw sub-type shows tvConfig, with the message's btnText, and
                // turns the main text purple.
                tvConfig.text = msg.btnText
                textView.setTextColor(Color.parseColor("#DD61FF"))
            }
        }
        val listener = RoomMsgClickListener(type, ivConfig, msg)
        ivConfig.setOnClickListener(listener)
        tvConfig.setOnClickListener(listener)
    }

    /**
     * Returns "<nick>:<name>", plus "\n<reply>" when replyContent is not null. Null nick or name
     * becomes "", so the offsets still hold. For example, nick "ab", name "cd" and reply "ef" give
     * "ab:cd\nef": the nick span is 0..3 (the colon included), the name span is 3..5, and the
     * reply span is 6..8.
     */
    fun buildHeaderText(nick: String?, name: String?, replyContent: String?): SpannableStringBuilder {
        var nick = nick
        var name = name
        nick = if (nick == null) "" else nick
        name = if (name == null) "" else name
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(nick)
        spannableStringBuilder.append(":")
        val nickNameSpan = ForegroundColorSpan(Color.parseColor("#FF9462FF"))
        spannableStringBuilder.setSpan(nickNameSpan, 0, nick.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val showNameSpan = ForegroundColorSpan(Color.parseColor("#FF76E0"))
        spannableStringBuilder.append(name)
        spannableStringBuilder.setSpan(showNameSpan, nick.length + 1, nick.length + 1 + name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (replyContent != null) {
            spannableStringBuilder.append("\n")
            spannableStringBuilder.append(replyContent)
            val replyContentSpan = ForegroundColorSpan(Color.parseColor("#FF76D3FF"))
            // 回复内容从换行符之后开始
            val replyStart = nick.length + 1 + name.length + 1
            spannableStringBuilder.setSpan(replyContentSpan, replyStart, replyStart + replyContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * Appends "【系统】用户 <target> 已被执行者 <operator><action>" and colors it. The first 4 characters,
     * "【系统】", get the cached "#ff7272" span, and the target and operator names get "#afffed". A
     * null target shows as "未知". The return value is false in every case.
     */
    fun appendMicAction(builder: SpannableStringBuilder, attachment: CustomMicAttachment, fromNick: String, action: String): Boolean {
        builder.append("【系统】用户 ")
        val nick = if (attachment.target != null) attachment.target else "未知"
        builder.append(nick)
        builder.append(" 已被执行者 ")
        builder.append(fromNick)
        builder.append(action)


        val str = builder.toString()

        // The target nick is found by its first occurrence anywhere in the builder. The builder
        // may already hold earlier text, and a target that also appears before its intended spot
        // is matched there.
        val start1 = str.indexOf(nick)

        val color = Color.parseColor("#ff7272")
        var span = colorSpans.get("#ff7272")
        if (span == null) {
            val span1 = ForegroundColorSpan(color)
            colorSpans.put("#ff7272", span1)
            span = span1
        }
        builder.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val start2 = builder.toString().indexOf(fromNick)
        val color2 = Color.parseColor("#afffed")
        var span2 = colorSpans.get("#afffed")
        if (span2 == null) {
            val span1 = ForegroundColorSpan(color2)
            colorSpans.put("#afffed", span1)
            span2 = span1
        }
        // The cached "#afffed" span marks the target. The operator gets a newly created span of
        // the same color, because reusing the cached object would move it off the target.
        builder.setSpan(span2, start1, start1 + nick.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val color4 = Color.parseColor("#afffed")
        builder.setSpan(ForegroundColorSpan(color4), start2,
                start2 + fromNick.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        return false
    }

    /**
     * 踢出房间
     */
    fun appendNotificationAction(builder: SpannableStringBuilder, attachment: ChatRoomNotificationAttachment, fromNick: String, action: String): Boolean {
        // Same layout and coloring as appendMicAction, but the target is the first of
        // getTargetNicks(), or "" when the list is null or empty. With "", indexOf returns 0, and
        // the target span becomes an empty range at 0.
        builder.append("【系统】用户 ")
        val nick = if (attachment.getTargetNicks() != null && attachment.getTargetNicks().size > 0) attachment.getTargetNicks().get(0) as String else ""
        builder.append(nick)
        builder.append(" 已被执行者 ")
        builder.append(fromNick)
        builder.append(action)


        val str = builder.toString()

        val start1 = str.indexOf(nick)

        val color = Color.parseColor("#ff7272")
        var span = colorSpans.get("#ff7272")
        if (span == null) {
            val span1 = ForegroundColorSpan(color)
            colorSpans.put("#ff7272", span1)
            span = span1
        }
        // 0..4 covers exactly the four characters "【系统】" at the start. This assumes the builder
        // was empty before this method appended to it.
        builder.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val start2 = builder.toString().indexOf(fromNick)
        val color2 = Color.parseColor("#afffed")
        var span2 = colorSpans.get("#afffed")
        if (span2 == null) {
            val span1 = ForegroundColorSpan(color2)
            colorSpans.put("#afffed", span1)
            span2 = span1
        }
        builder.setSpan(span2, start1, start1 + nick.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val color4 = Color.parseColor("#afffed")
        builder.setSpan(ForegroundColorSpan(color4), start2,
                start2 + fromNick.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        return false
    }

    /**
     * Appends "【系统】" followed by nickName and showTxt; each part is added only when it is non-null
     * and non-empty. Only the "【系统】" prefix is colored.
     */
    private fun appendBattleOngoing(msg: RoomMsg, builder: SpannableStringBuilder) {
        val attachment = msg.attachment as CustomBattleOngoingAttachment
        builder.append("【系统】")
        val title: CharSequence? = attachment.nickName
        if (title != null && title.length > 0) {
            builder.append(title)
        }
        val content: CharSequence? = attachment.showTxt
        if (content != null && content.length > 0) {
            builder.append(attachment.showTxt)
        }
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#ff7272")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The row text is just the introduce string. At most its first four characters get the cached
     * "#ff7272" span.
     */
    private fun appendIntroduceUpdate(msg: RoomMsg, builder: SpannableStringBuilder) {
        val attachment = msg.attachment as ChatRoomIntroduceUpdateAttachment
        builder.append(attachment.introduce)
        val color = Color.parseColor("#ff7272")
        var span = colorSpans.get("#ff7272")
        if (span == null) {
            span = ForegroundColorSpan(color)
            colorSpans.put("#ff7272", span)
        }
        builder.setSpan(span, 0, minOf(4, builder.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // an introduction may be shorter
    }

    /**
     * Builds the background-music permission line in the same style as appendMicAction. A true
     * state appends the "开通" (grant) text and a false state appends the "关闭" (revoke) text.
     */
    private fun appendSystemMusic(msg: RoomMsg, builder: SpannableStringBuilder) {
        val attachment = msg.attachment as CustomMusicCloseAttachment
        builder.append("【系统】用户 ")
        val name = attachment.toNickName
        builder.append(name)
        builder.append(" 已被执行者 ")
        builder.append(attachment.fromNickName)
        builder.append(if (attachment.state) "开通播放背景音乐权限" else "关闭播放背景音乐权限")

        val str = builder.toString()
        // The target name is located by its first occurrence. The operator name is located
        // separately below, so the two spans can overlap when one name contains the other.
        val start1 = str.indexOf(name)

        val color = Color.parseColor("#ff7272")
        var span = colorSpans.get("#ff7272")
        if (span == null) {
            span = ForegroundColorSpan(color)
            colorSpans.put("#ff7272", span)
        }
        builder.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val start2 = builder.toString().indexOf(attachment.fromNickName)
        val color2 = Color.parseColor("#afffed")
        var span2 = colorSpans.get("#afffed")
        if (span2 == null) {
            span2 = ForegroundColorSpan(color2)
            colorSpans.put("#afffed", span2)
        }
        builder.setSpan(span2, start1, start1 + name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val color3 = Color.parseColor("#afffed")
        builder.setSpan(ForegroundColorSpan(color3), start2, start2 + attachment.fromNickName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * When msgType is "result", the line names the MVP. Otherwise redMark and blueMark are
     * compared: the higher side wins, and equal marks show a draw. For example, red 30 and blue 25
     * gives the red-side text.
     */
    private fun appendBattleEnd(msg: RoomMsg, builder: SpannableStringBuilder) {
        val attachment = msg.attachment as CustomBattleEndAttachment
        builder.append("【系统】")
        if ("result" == msg.msgType) {
            builder.append("本场团战结束，本场MVP：" + attachment.nickName)
        } else {
            val redScore = attachment.redMark
            val blueScore = attachment.blueMark
            if (redScore > blueScore) {
                builder.append("本场团战结束，红方胜")
            } else if (blueScore > redScore) {
                builder.append("本场团战结束，蓝方胜")
            } else {
                builder.append("本场团战结束，打平")
            }
        }
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#ff7272")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Appends "【系统】" plus showTxt and colors only the four-character prefix.
     */
    private fun appendBattleStart(msg: RoomMsg, builder: SpannableStringBuilder) {
        val attachment = msg.attachment as CustomBattleStartAttachment
        builder.append("【系统】")
        builder.append(attachment.showTxt)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#ff7272")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Only attachments of type 111 produce text, in the form "<from>: @<to> <description>". Any
     * other type leaves the builder empty, so the row shows nothing.
     */
    private fun appendCongratulationsUser(msg: RoomMsg, builder: SpannableStringBuilder) {
        val attachment = msg.attachment as CongratulationsUserAttachment
        if (attachment.type == 111) {
            builder.append(attachment.fromNickName)
            builder.append(": @")
            builder.append(attachment.toNickName)
            builder.append(" ")
            builder.append(attachment.description)
        }
    }

    /**
     * Appends the sender's decorations in a fixed order: role label, nobility icon, VIP icon,
     * anchor-level icon, danmaku tag, emblem icon, and finally (when hasNick) the shown name
     * followed by ": ". Each icon is a placeholder character or word covered by a ChatImageSpan.
     */
    private fun appendBadges(msg: RoomMsg, builder: SpannableStringBuilder, hasNick: Boolean) {
        // 用户标签
        var str = if (TextUtils.equals("1", msg.isOurUser)) "【官方】" else ""
        // Creator and admin are exclusive, but either one can follow the official label, giving a
        // combined label such as "【官方】【房主】".
        if (TextUtils.equals(msg.role, RoomUser.RoleType.ADMIN.value)
                || TextUtils.equals(msg.role, RoomUser.RoleType.CREATOR.value)) {
            str += if (TextUtils.equals(msg.role, RoomUser.RoleType.CREATOR.value)) "【房主】" else "【管理员】"
        }

        // The label text itself is the cache key, so every distinct combined label gets its own
        // span, all in the creator color.
        if (!TextUtils.isEmpty(str)) {
            var span = colorSpans.get(str)
            if (span == null) {
                val color = ContextCompat.getColor(mContext, cn.ciciyy.cc.R.color.chat_msg_creator_color)
                val span1 = ForegroundColorSpan(color)
                colorSpans.put(str, span1)
                span = span1
            }

            val start1 = builder.length
            builder.append(str)
            builder.setSpan(span, start1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 爵位
        if (!TextUtils.isEmpty(msg.nobility) && !TextUtils.equals("1", msg.nobilityExpire)) {
            // The icon is looked up by name among the "mipmap" resources of package
            // "cn.ciciyy.cc". An identifier of 0 means no such resource: no icon is drawn and
            // nothing is cached, so the lookup repeats on the next bind. Nobility is skipped when
            // nobilityExpire is "1".
            val key = "ic_nobility_new_" + msg.nobility
            var icon = iconCache[key]
            if (icon == null) {
                val identifier = mContext.resources.getIdentifier(key, "mipmap", "cn.ciciyy.cc")
                if (identifier != 0) {
                    icon = ChatImageSpan(mContext, identifier)
                    iconCache[key] = icon
                }
            }
            if (icon != null) {
                val start1 = builder.length
                // The single space is the placeholder the image span covers. The second space
                // separates the icon from what follows.
                builder.append(" ")
                builder.setSpan(icon, start1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(" ")
            }
        }

        // VIP，1000以上为已失效的等级
        var vip = msg.vip
        // For example, vip 1012 uses key "icon_chat_msg_vip_disable_new_1012" and is then reduced
        // to 12, which selects the 34 dp width. Vip 5 uses "icon_chat_msg_vip_new_5" and the 24 dp
        // width. Height is 12 dp in both cases.
        if (vip > 0) {
            val key: String
            if (vip >= 1000) {
                key = "icon_chat_msg_vip_disable_new_$vip"
                vip -= 1000
            } else {
                key = "icon_chat_msg_vip_new_$vip"
            }
            var icon = iconCache[key]
            if (icon == null) {
                val identifier = mContext.resources.getIdentifier(key, "mipmap", "cn.ciciyy.cc")
                if (identifier != 0) {
                    icon = ChatImageSpan(mContext, identifier)
                    // The size is set only when the span is first created, so a cached span keeps
                    // its original size.
                    val height = DensityUtils.dpToPx(mContext, 12)
                    icon.setSize(DensityUtils.dpToPx(mContext, if (vip <= 10) 24 else 34), height)
                    iconCache[key] = icon
                }
            }
            if (icon != null) {
                val start1 = builder.length
                builder.append(" ")
                builder.setSpan(icon, start1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(" ")
            }
        }

        // 主播等级
        if (msg.anchorLevel > 0 && !TextUtils.isEmpty(msg.roomId)) {
            // The anchor level icon is added only when the message has a roomId. Its placeholder
            // is the word "anchor", which the image span covers.
            val key = "ic_chat_level_" + msg.anchorLevel
            var icon = iconCache[key]
            if (icon == null) {
                val identifier = mContext.resources.getIdentifier(key, "mipmap", "cn.ciciyy.cc")
                if (identifier != 0) {
                    icon = ChatImageSpan(mContext, identifier)
                    iconCache[key] = icon
                }
            }
            if (icon != null) {
                val start1 = builder.length
                builder.append("anchor")
                builder.setSpan(icon, start1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(" ")
            }
        }

        // 弹幕
        if (msg.danmaku > 0) {
            // Any positive danmaku value appends the literal "[弹幕]" tag in the creator color,
            // using its own cached span.
            var span = colorSpans.get("[弹幕]")
            if (span == null) {
                val color = mContext.resources.getColor(cn.ciciyy.cc.R.color.chat_msg_creator_color)
                span = ForegroundColorSpan(color)
                colorSpans.put("[弹幕]", span)
            }
            val start1 = builder.length
            builder.append("[弹幕]")
            builder.setSpan(span, start1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 勋章
        if (!TextUtils.isEmpty(msg.emblemImageIcon)) {
            var bitmap: Bitmap? = null
            try {

                // The emblem is read from a file named after emblemImageIcon plus ".a" in the
                // drawable resource directory. BitmapFactory.decodeFile returns null when it
                // cannot decode the file, and in that case nothing is appended.
                bitmap = BitmapFactory.decodeFile(FileUtils.getDrawableResDir() + msg.emblemImageIcon + ".a")

            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (bitmap != null) {
                // The file is decoded on every bind, but once a span exists for the key, the
                // cached span is used and the newly decoded bitmap is not.
                val key = msg.emblemImageIcon + "emblemImageIcon"
                var span = iconCache[key]
                if (span == null) {
                    span = ChatImageSpan(mContext, bitmap)
                    iconCache[key] = span
                }
                val start1 = builder.length
                builder.append("emblemImageIcon")
                val end1 = builder.length
                if (DensityUtils.isInRange(start1, end1, end1)) {
                    builder.setSpan(span, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                builder.append(" ")
            }
        }

        // Gift messages pass false because appendGiftMessage writes the sender name, or "您",
        // itself.
        if (hasNick) {
            if (!TextUtils.isEmpty(msg.getShowName())) {
                val nickStartIndex = builder.length

                builder.append(msg.getShowName())

                val isLiving = TextUtils.equals("3", msg.isUserMember)
                val isRoomExpire = TextUtils.equals("2", msg.isExpire)
                // The name turns "#ff574d" when isUserMember is not "3" and isExpire is "2". In
                // all other cases the name keeps the TextView's color.
                if (!isLiving && isRoomExpire) {
                    val nickNameCallId = "#ff574d"

                    var nickSpan = colorSpans[nickNameCallId]

                    if (nickSpan == null) {
                        val colorCall = Color.parseColor(nickNameCallId)
                        nickSpan = ForegroundColorSpan(colorCall)
                        colorSpans[nickNameCallId] = nickSpan
                    }
                    builder.setSpan(nickSpan, nickStartIndex, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                builder.append(": ")
            }
        }
    }

    /**
     * 长按@用户
     */
    private fun setOnLongClickMention(view: View, name: String?, msg: RoomMsg) {
        // The long press is consumed (returns true) even when the name is empty and no mention is
        // posted.
        view.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if (!TextUtils.isEmpty(name)) {
                    atUser(msg, name!!)
                }
                return true
            }
        })
    }

    private fun setUserClick(view: View, member: String?, nickName: String?) {
        view.setOnClickListener(AudioRoomClickListener(member, nickName))
    }


    /**
     * Guests and the names "系统消息" and "系统" never trigger a mention. Every other name records a
     * behavior event first. A non-empty name is posted as an EventAtUser; an empty one falls back
     * to atMemberIn.
     */
    internal fun atUser(msg: RoomMsg, member: String) {
        if (AccountState.isGuest()) {
            return
        }
        if (!TextUtils.equals("系统消息", member) && !TextUtils.equals("系统", member)) {
            UserApi.saveBehaviorLocally("聊天室页面", "", "长按@用户", "公屏消息",
                    msg.fromAccount, AccountState.getStatValue(), "int")
            if (TextUtils.isEmpty(member)) {
                atMemberIn(msg)
                return
            }
            val atUser = EventAtUser()
            atUser.member = member
            EventBus.getDefault().post(atUser)
        }
    }

    /**
     * 进入房间@进入者
     */
    private fun atMemberIn(msg: RoomMsg) {
        // Only member-entry notifications have a usable name: the operator nick, which is posted
        // as the mention target. Every other attachment posts nothing.
        if (msg.attachment == null || msg.attachment !is ChatRoomRoomMemberInAttachment) return

        val attachment: ChatRoomNotificationAttachment? = msg.attachment as ChatRoomRoomMemberInAttachment
        if (attachment != null) {
            val atUser = EventAtUser()
            atUser.member = attachment.getOperatorNick()
            EventBus.getDefault().post(atUser)
        }
    }

    /**
     * Only callers pass msg.attachment as attachment, so both refer to the same object. The name
     * falls back from nick to anonymousName and then to "房主", so the result is never empty.
     */
    private fun atUserOrOwner(msg: RoomMsg, attachment: CustomMicAttachment): String {
        var fromNick = (msg.attachment as CustomMicAttachment).nick
        if (TextUtils.isEmpty(fromNick)) {
            fromNick = attachment.anonymousName
        }

        if (TextUtils.isEmpty(fromNick)) {
            fromNick = "房主"
        }
        return fromNick
    }

    private fun appendChatMessage(tvMessage: TextView, msg: RoomMsg, builder: SpannableStringBuilder): Boolean {
        val type = msg.sendTextType
        var atBuilder: SpannableStringBuilder? = null
        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.equals(msg.sendTextType, "1") && !TextUtils.isEmpty(msg.nickName)) {
                tvMessage.setTextColor(ContextCompat.getColor(mContext, cn.ciciyy.cc.R.color.chat_room_vip_update_color))
                builder.clear()
                builder.append("恭喜 ")
                        .append(msg.nickName).append(" 升级到VIP ")
                        .append((if (msg.vip > 1000) msg.vip - 1000 else msg.vip).toString())

                // The shown level drops 1000 when vip is above 1000. For example, vip 1008 shows
                // "8" and vip 8 shows "8".
                var nickNameCallId = mContext.resources.getColor(cn.ciciyy.cc.R.color.white)
                val isLiving = TextUtils.equals("3", msg.isUserMember)
                val isRoomExpire = TextUtils.equals("2", msg.isExpire)
                if (!isLiving && isRoomExpire) {
                    nickNameCallId = Color.parseColor("#ff574d")
                }

                var nickSpan = colorSpans[nickNameCallId.toString()]
                if (nickSpan == null) {
                    nickSpan = ForegroundColorSpan(nickNameCallId)
                    colorSpans[nickNameCallId.toString()] = nickSpan
                }
                // The offset 3 is the length of "恭喜 ", so the span covers exactly the nickname.
                // This relies on the clear() above making the builder start with that literal.
                builder.setSpan(nickSpan,
                        3,
                        3 + msg.nickName!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (TextUtils.equals(msg.sendTextType, "2") && !TextUtils.isEmpty(msg.content)) {
                builder.append(msg.content)
                val color = Color.parseColor("#FFE494")

                var span = colorSpans["#FFE494"]

                if (span == null) {
                    span = ForegroundColorSpan(color)
                    colorSpans["#FFE494"] = span
                }
                builder.setSpan(
                        span,
                        0,
                        builder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (!TextUtils.isEmpty(msg.content)) {
                appendBadges(msg, builder, true)
                // Content is passed through SensitiveWordFilter, which replaces matched words with
                // "*", before being appended.
                builder.append(SensitiveWordFilter.getInstance().replaceSensitive(msg.content, 2, "*"))
                return true
            }
        } else if (!TextUtils.isEmpty(msg.content)) {
            appendBadges(msg, builder, true)

            val content = SensitiveWordFilter.getInstance().replaceSensitive(msg.content, 2, "*")

            // 查找消息中的@
            val atNames = msg.atNames
            // Each @name is tested at every index of the filtered content, ignoring case, and
            // every match gets a new gold span. For example, content "hi @ab @AB" and name "@ab"
            // give spans at 3..6 and 7..10. regionMatches returns false near the end where the
            // name no longer fits, so no range exceeds the content.
            if (atNames != null && atNames.size > 0){
                val spannable = SpannableStringBuilder(content)
                val spanColor = Color.parseColor("#FFE494")

                for (name in atNames){
                    var startIndex = 0
                    val lastIndex = content.length

                    while (startIndex < lastIndex){
                        if (content.regionMatches(startIndex, name,
                                        0, name.length, true)){
                            spannable.setSpan(ForegroundColorSpan(spanColor),
                                    startIndex, startIndex + name.length,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        startIndex ++
                    }
                }
                // Appending a Spanned copies its spans into builder, shifted by the badge text
                // already there. That is why the highlights are built on a separate copy and then
                // appended.
                atBuilder = spannable
            }

            if (atBuilder == null) {
                builder.append(content)
            } else {
                builder.append(atBuilder)
            }
            return true
        }

        return false
    }


    /**
     * Only type 91 writes text. The fixed ranges follow the literal "【系统】有奖许愿池开奖提醒 恭喜 ": 0..4 is
     * "【系统】", 4..13 is the nine characters after it, and 13..16 is " 恭喜". The nickName and
     * everything after it to the end are then colored by position.
     */
    private fun appendWishingPoolOpen(attachment: OpenWishingPoolAttachment, builder: SpannableStringBuilder) {
        if (attachment.type != 91)
            return
        builder.append("【系统】有奖许愿池开奖提醒 恭喜 ")
        builder.append(attachment.nickName).append(" 获得 ").append(attachment.propName).append("（价值").append(attachment.propPrice.toString()).append("钻石）")
        val str = builder.toString()
        // The nickname is found by its first occurrence, which could fall inside the fixed prefix
        // if the name repeats part of it.
        val start = str.indexOf(attachment.nickName)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#ff7272")), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#1CE2E8")), 4, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#EBFF32")), 13, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#ff7272")), start, start + attachment.nickName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#EBFF32")), start + attachment.nickName.length, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * Only type 90 writes text. The first span covers everything except the trailing space (length
     * - 1). The second covers 4..11, the seven characters right after "【系统】".
     */
    private fun appendWishingPoolError(attachment: WishingPoolAttachmentError, builder: SpannableStringBuilder) {
        if (attachment.type != 90)
            return
        builder.append("【系统】本次有奖许愿池未在规定时间内完成许愿，许愿失败 ")
        val color = Color.parseColor("#ff7272")
        var span = colorSpans.get("#ff7272")
        if (span == null) {
            val span1 = ForegroundColorSpan(color)
            colorSpans.put("#ff7272", span1)
            span = span1
        }
        builder.setSpan(span, 0, builder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setSpan(ForegroundColorSpan(Color.parseColor("#1CE2E8")), 4, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    }

    /**
     * Only type 103 writes text. The sender or receiver shows as "您" when that side is the current
     * user. The gift name gets " x<count>" only for counts above 1; for example, 3 gifts named "a"
     * become "a x3". The first "打赏" and the first occurrence of that gift text are colored yellow.
     */
    private fun appendWishingPoolGift(attachment: WishingPoolGiftMessageAttachment, builder: SpannableStringBuilder) {
        if (attachment.type != 103)
            return
        if (TextUtils.equals(attachment.fromUserId, UserAccountProvider.instance().getUserId())) {
            builder.append("您")
        } else {
            builder.append(attachment.fromNickName)
        }
        builder.append(" 打赏 ")
        if (TextUtils.equals(attachment.toUserId, UserAccountProvider.instance().getUserId())) {
            builder.append("您 ")
        } else {
            builder.append(attachment.toNickName)
        }
        var giftName = attachment.giftName
        if (attachment.giftNum > 1) {
            giftName = giftName + " x" + attachment.giftNum
        }
        builder.append(giftName)
        val str = builder.toString()
        val size = "打赏".length
        val start = str.indexOf("打赏")
        val giftNameStart = builder.toString().indexOf(giftName)
        val yellow = Color.parseColor("#ffea00")
        builder.setSpan(ForegroundColorSpan(yellow), start, start + size, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(yellow), giftNameStart, giftNameStart + giftName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * 拼装礼物聊天消息
     */
    private fun appendGiftMessage(msg: RoomMsg, attachment: GiftAttachment, builder: SpannableStringBuilder) {
        // A non-empty songName marks a pack gift. Its actionSongText goes first, colored
        // "#00deff", and the later span math takes a different path for it.
        val isPackGift = !TextUtils.isEmpty(attachment.songName)
        if (isPackGift) {
            val start = builder.length
            builder.append(attachment.actionSongText)

            var span = colorSpans.get("#00deff")
            if (null == span) {
                span = ForegroundColorSpan(Color.parseColor("#00deff"))
                colorSpans.put("#00deff", span)
            }
            builder.setSpan(
                    span,
                    start,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        appendBadges(msg, builder, false)

        val fromName = msg.getShowFromName()
        val fromAccount = msg.fromAccount
        // The sender shows as "您" for the current user; otherwise the shown name is written and
        // colored by the same member/expiry rule as in appendBadges.
        if (TextUtils.equals(fromAccount, UserAccountProvider.instance().getUserId())) {
            builder.append("您")
        } else {
            val nickStartIndex = builder.length
            builder.append(fromName)
            val isLiving = TextUtils.equals("3", msg.isUserMember)
            val isRoomExpire = TextUtils.equals("2", msg.isExpire)
            if (!isLiving && isRoomExpire) {

                val nickNameCallId = "#ff574d"

                var nickSpan = colorSpans[nickNameCallId]

                if (nickSpan == null) {
                    val colorCall = Color.parseColor(nickNameCallId)
                    nickSpan = ForegroundColorSpan(colorCall)
                    colorSpans[nickNameCallId] = nickSpan
                }
                builder.setSpan(nickSpan, nickStartIndex, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // The recipient is the message's shown recipient name, or the attachment's toNickName when
        // that is empty.
        val accountTo: String?
        if (TextUtils.isEmpty(msg.getShowToName())) {
            accountTo = attachment.toNickName
        } else {
            accountTo = msg.getShowToName()
        }


        val giftCount = attachment.count
        // The count suffix is only added for more than one gift, and it starts with two spaces;
        // the highlight span below relies on its exact length.
        val giftNum = if (giftCount > 1) "  x$giftCount" else ""
        val giftMsg: String
        var song: String? = null
        var reward = " 打赏 "

        if (!isPackGift) {
            // For normal gifts, the span arithmetic below assumes this text ends with msg.content
            // directly followed by giftNum.
            giftMsg = ImageUrlUtils.append(" 打赏 ", accountTo, " ", msg.content, giftNum)

            builder.append(giftMsg)
        } else {
            reward = attachment.getActionText()
            song = ImageUrlUtils.append(reward, attachment.songName)
            giftMsg = ImageUrlUtils.append(song, attachment.getActionSongText())
            builder.append(giftMsg)
        }

        val volueTip = builder.toString()
        // The reward text is located by its first occurrence in the whole builder. For normal
        // gifts it is colored with the chat_red_send_text color.
        val start = volueTip.indexOf(reward)
        if (!isPackGift) {
            val color = ContextCompat.getColor(mContext, cn.ciciyy.cc.R.color.chat_red_send_text)

            var span = colorSpans[color.toString()]
            if (span == null) {
                span = ForegroundColorSpan(color)
                colorSpans[color.toString()] = span
            }
            builder.setSpan(
                    span,
                    start,
                    start + reward.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        var spanStart = 0
        val spanEnd: Int
        if (!isPackGift) {
            if (!TextUtils.isEmpty(msg.content)) {
                spanStart = msg.content!!.length
            }
            // The highlight covers the gift content plus the count suffix at the end of the text.
            // For example, a total length of 20, content "abc" (3) and count 2 (giftNum "  x2", 4)
            // give spanStart 20 - 3 - 4 = 13 and a span of 13..20.
            spanStart = volueTip.length - spanStart - giftNum.length
            spanEnd = volueTip.length
        } else if (!TextUtils.isEmpty(song)) {
            // For pack gifts, the highlighted range is the first occurrence of the
            // reward-plus-song text. If song is empty, the span collapses to 0..0.
            spanStart = volueTip.indexOf(song!!)
            spanEnd = spanStart + song.length
        } else {
            spanEnd = 0
        }
        // The final span is cached under the color's integer value, so every message with this
        // resource color reuses one span object.
        val color = mContext.resources.getColor(cn.ciciyy.cc.R.color.chat_room_vip_update_color)

        var span = colorSpans[color.toString()]
        if (span == null) {
            span = ForegroundColorSpan(color)
            colorSpans[color.toString()] = span
        }

        builder.setSpan(span, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Writes "【系统】<nick> 拒绝/接受了PK邀请": state 1 means refused and any other state means accepted.
     * The nick gets the nick color. The text before and after it gets the content color through
     * two separately cached spans.
     */
    private fun appendPkAccept(attachment: PKAcceptAttachment, builder: SpannableStringBuilder) {
        builder.append("【系统】")
        builder.append(attachment.nickName)
        builder.append(" " + (if (attachment.state == 1) "拒绝" else "接受") + "了PK邀请")

        val color = mContext.resources.getColor(cn.ciciyy.cc.R.color.chat_room_pk_msg_nick)

        var span = colorSpans[color.toString()]
        if (span == null) {
            span = ForegroundColorSpan(color)
            colorSpans[color.toString()] = span
        }

        val str = builder.toString()
        val start = str.indexOf(attachment.nickName)
        builder.setSpan(span, start, start + attachment.nickName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorContent = mContext.resources.getColor(cn.ciciyy.cc.R.color.chat_room_pk_msg_content)

        var span1 = colorSpans[spanKeyOne + colorContent]
        if (span1 == null) {
            span1 = ForegroundColorSpan(colorContent)
            colorSpans[spanKeyOne + colorContent] = span1
        }
        builder.setSpan(span1, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        var span2 = colorSpans[spanKeyTwo + colorContent]
        if (span2 == null) {
            span2 = ForegroundColorSpan(colorContent)
            colorSpans[spanKeyTwo + colorContent] = span2
        }
        builder.setSpan(span2, start + attachment.nickName.length, builder.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    /**
     * A tie is shown when both prices are equal and no losing user is set. Otherwise pkFailUserId
     * decides when present, and the higher price wins when it is absent. For example, fromPrice
     * 100 and toPrice 80 with no pkFailUserId make fromNickName the winner.
     */
    private fun appendPkResult(attachment: PKResultAttachment, builder: SpannableStringBuilder) {
        if (attachment.fromPrice == attachment.toPrice && TextUtils.isEmpty(attachment.pkFailUserId)) {
            builder.append("【系统】恭喜 ").append(attachment.fromNickName).append(" 与 ").append(attachment.toNickName).append(" 在本轮pk中战成平手，平分秋色")
            val color = mContext.resources.getColor(cn.ciciyy.cc.R.color.chat_room_pk_msg_nick)
            var span = colorSpans[spanKeyOne + color]
            if (span == null) {
                span = ForegroundColorSpan(color)
                colorSpans[spanKeyOne + color] = span
            }
            val str = builder.toString()
            val start1 = str.indexOf(attachment.fromNickName)
            // The five spans cover the whole line: the two names in the nick color, and the
            // prefix, the middle and the tail in the content color. The prefix/middle/tail need
            // three span objects, which the one/two/three key prefixes provide.
            builder.setSpan(span, start1, start1 + attachment.fromNickName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            var span2 = colorSpans[spanKeyTwo + color]
            if (span2 == null) {
                span2 = ForegroundColorSpan(color)
                colorSpans[spanKeyTwo + color] = span2
            }
            // The second name is found by its first occurrence. If it equals or is contained in
            // the first name, start2 lands on or inside the first name.
            val start2 = builder.toString().indexOf(attachment.toNickName)
            builder.setSpan(span2, start2, start2 + attachment.toNickName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val colorContent = mContext.resources.getColor(cn.ciciyy.cc.R.color.chat_room_pk_msg_content)
            var span3 = colorSpans[spanKeyOne + colorContent]
            if (span3 == null) {
                span3 = ForegroundColorSpan(colorContent)
                colorSpans[spanKeyOne + colorContent] = span3
            }
            builder.setSpan(span3, 0, start1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            var span4 = colorSpans[spanKeyTwo + colorContent]
            if (span4 == null) {
                span4 = ForegroundColorSpan(colorContent)
                colorSpans[spanKeyTwo + colorContent] = span4
            }
            builder.setSpan(span4, start1 + attachment.fromNickName.length, start2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            var span5 = colorSpans[spanKeyThree + colorContent]
            if (span5 == null) {
                span5 = ForegroundColorSpan(colorContent)
                colorSpans[spanKeyThree + colorContent] = span5
            }
            builder.setSpan(span5, start2 + attachment.toNickName.length,
                    builder.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        } else {
            val win: String
            val fail: String
            builder.append("【系统】恭喜 ")
            if (!TextUtils.isEmpty(attachment.pkFailUserId)) {
                if (TextUtils.equals(attachment.fromUserId, attachment.pkFailUserId)) {
                    win = attachment.toNickName
                    fail = attachment.fromNickName
                } else {
                    win = attachment.fromNickName
                    fail = attachment.toNickName
                }
            } else {
                if (attachment.fromPrice > attachment.toPrice) {
                    win = attachment.fromNickName
                    fail = attachment.toNickName
                } else {
                    win = attachment.toNickName
                    fail = attachment.fromNickName
                }
            }

            // Same five-span layout as the tie case, with the winner placed first and the loser
            // second.
            builder.append(win).append(" 在本轮PK中击败 ").append(fail).append(" 取得胜利")
            var color = mContext.resources.getColor(cn.ciciyy.cc.R.color.chat_room_pk_msg_nick)
            var span = colorSpans[spanKeyOne + color]
            if (span == null) {
                span = ForegroundColorSpan(color)
                colorSpans[spanKeyOne + color] = span
            }
            val str = builder.toString()
            val start1 = str.indexOf(win)
            builder.setSpan(span, start1, start1 + win.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            var span2 = colorSpans[spanKeyTwo + color]
            if (span2 == null) {
                span2 = ForegroundColorSpan(color)
                colorSpans[spanKeyTwo + color] = span2
            }
            val start2 = builder.toString().indexOf(fail)
            builder.setSpan(span2, start2, start2 + fail.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            color = mContext.resources.getColor(cn.ciciyy.cc.R.color.chat_room_pk_msg_content)
            var span3 = colorSpans[spanKeyOne + color]
            if (span3 == null) {
                span3 = ForegroundColorSpan(color)
                colorSpans[spanKeyOne + color] = span3

            }
            builder.setSpan(span3, 0, start1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            var span4 = colorSpans[spanKeyTwo + color]
            if (span4 == null) {
                span4 = ForegroundColorSpan(color)
                colorSpans[spanKeyTwo + color] = span4

            }
            builder.setSpan(span4, start1 + win.length, start2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            var span5 = colorSpans[spanKeyThree + color]
            if (span5 == null) {
                span5 = ForegroundColorSpan(color)
                colorSpans[spanKeyThree + color] = span5

            }
            builder.setSpan(span5, start2 + fail.length, builder.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Writes "【系统】恭喜<nick>在<bag>中，获得"<gift>" (价值<price>钻石)". Nick and bag are yellow, and the
     * quoted gift and the price are green, each with its own cached span.
     */
    private fun appendLuckyBag(attachment: ChatRoomLuckyBagAttachment, builder: SpannableStringBuilder) {
        builder.append("【系统】恭喜").append(attachment.nickName)
        builder.append("在").append(attachment.bagName).append("中，获得")
        // Searching for the quoted name matches the gift in its quoted position and skips bare
        // occurrences of the same text elsewhere in the line.
        val quotedGiftName = "\"" + attachment.giftName + "\""
        builder.append(quotedGiftName)
        builder.append(" (价值").append(attachment.giftPrice).append("钻石)")

        var color = Color.parseColor("#fdff49")
        var span = colorSpans[spanKeyOne + "#fdff49"]
        if (span == null) {
            span = ForegroundColorSpan(color)
            colorSpans[spanKeyOne + "#fdff49"] = span
        }
        val str = builder.toString()
        val start1 = str.indexOf(attachment.nickName)
        builder.setSpan(span, start1, start1 + attachment.nickName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        var span1 = colorSpans[spanKeyTwo + "#fdff49"]
        if (span1 == null) {
            span1 = ForegroundColorSpan(color)
            colorSpans[spanKeyTwo + "#fdff49"] = span1
        }
        val start2 = builder.toString().indexOf(attachment.bagName)
        builder.setSpan(span1, start2, start2 + attachment.bagName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        color = Color.parseColor("#4dffcf")

        var span2 = colorSpans[spanKeyOne + "#4dffcf"]
        if (span2 == null) {
            span2 = ForegroundColorSpan(color)
            colorSpans[spanKeyOne + "#4dffcf"] = span2
        }

        val start3 = builder.toString().indexOf(quotedGiftName)
        builder.setSpan(span2, start3, start3 + quotedGiftName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The price is located by its first occurrence anywhere in the line, which may be inside
        // the nick or bag name if they contain the same digits.
        val start4 = builder.toString().indexOf(attachment.giftPrice)
        var span3 = colorSpans[spanKeyTwo + "#4dffcf"]
        if (span3 == null) {
            span3 = ForegroundColorSpan(color)
            colorSpans[spanKeyTwo + "#4dffcf"] = span3
        }
        builder.setSpan(span3, start4, start4 + attachment.giftPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    }

    /**
     * rankType 1, 2 and 3 select the risen, unchanged and fallen sentences, and other values
     * append no sentence. The text around the rank is red through two cached spans, and the rank
     * itself is pale yellow.
     */
    private fun appendRank(attachment: ChatRoomRankAttachment, builder: SpannableStringBuilder) {
        val rankName = attachment.rankIng //changeType 1 2 3
        val changeType = attachment.rankType
        when (changeType) {
            1 -> {
                builder.append("【系统】恭喜您的聊天室人气暴涨，热门推荐位上升至")
                builder.append(rankName)
                builder.append("名")
            }
            2 -> {
                builder.append("【系统】您的聊天室人气维持良好，热门推荐位维持")
                builder.append(rankName)
                builder.append("名不变")
            }
            3 -> {
                builder.append("【系统】抱歉，您的聊天室热度下降，热门推荐位下降至")
                builder.append(rankName)
                builder.append("名，要努力啦～")
            }
        }

        val str = builder.toString()
        val start = str.indexOf(rankName)

        var color = Color.parseColor("#ff7272")
        var span = colorSpans[spanKeyOne + "#ff7272"]
        if (span == null) {
            span = ForegroundColorSpan(color)
            colorSpans[spanKeyOne + "#ff7272"] = span
        }
        builder.setSpan(span, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        var span2 = colorSpans[spanKeyTwo + "#ff7272"]
        if (span2 == null) {
            span2 = ForegroundColorSpan(color)
            colorSpans[spanKeyTwo + "#ff7272"] = span2
        }
        builder.setSpan(span2, start + rankName.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        color = Color.parseColor("#f5ffaf")
        var span3 = colorSpans["#f5ffaf"]
        if (span3 == null) {
            span3 = ForegroundColorSpan(color)
            colorSpans["#f5ffaf"] = span3
        }
        builder.setSpan(span3, start,
                start + rankName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


    }

    /**
     * Writes "【系统】恭喜<nick>送出<gift>" followed by one of two endings: guardType 2 selects the first,
     * any other value the second. The three stretches around nick and gift are red, and nick and
     * gift themselves are "#afffed", five spans in all.
     */
    private fun appendGuard(attachment: ChatRoomGuardAttachment, builder: SpannableStringBuilder) {
        val nick = attachment.nickName
        val gift = attachment.giftName
        builder.append("【系统】恭喜").append(nick)
        builder.append("送出").append(gift)
        if (attachment.guardType == 2) {
            builder.append("荣登本厅守护神，霸占守护位！")
        } else {
            builder.append("成为本厅守护者")
        }
        val primaryColorStar: Int
        val primarycolorEnd: Int
        val secondColorStart: Int
        val str = builder.toString()
        primaryColorStar = str.indexOf(nick)
        // The gift is located by its first occurrence. If the gift name also appears in the nick,
        // the ranges overlap.
        primarycolorEnd = builder.toString().indexOf(gift)
        val color = Color.parseColor("#ff7272")
        var span = colorSpans[spanKeyOne + "#ff7272"]
        if (span == null) {
            span = ForegroundColorSpan(color)
            colorSpans[spanKeyOne + "#ff7272"] = span
        }
        builder.setSpan(span, 0, primaryColorStar, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        var span1 = colorSpans[spanKeyTwo + "#ff7272"]
        if (span1 == null) {
            span1 = ForegroundColorSpan(color)
            colorSpans[spanKeyTwo + "#ff7272"] = span1
        }
        builder.setSpan(span1, primaryColorStar + nick.length, primarycolorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        var span2 = colorSpans[spanKeyThree + "#ff7272"]
        if (span2 == null) {
            span2 = ForegroundColorSpan(color)
            colorSpans[spanKeyThree + "#ff7272"] = span2
        }
        builder.setSpan(span2, primarycolorEnd + gift.length,
                builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        secondColorStart = nick.length + primaryColorStar
        val color2 = Color.parseColor("#afffed")
        var span_1 = colorSpans[spanKeyOne + "#afffed"]
        if (span_1 == null) {
            span_1 = ForegroundColorSpan(color2)
            colorSpans[spanKeyOne + "#afffed"] = span_1
        }
        builder.setSpan(span_1, primaryColorStar, secondColorStart,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        val giftEnd =
                primarycolorEnd + gift.length
        var span_2 = colorSpans[spanKeyTwo + "#afffed"]
        if (span_2 == null) {
            span_2 = ForegroundColorSpan(color2)
            colorSpans[spanKeyTwo + "#afffed"] = span_2
        }
        builder.setSpan(span_2, primarycolorEnd, giftEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


    }

    /**
     * Handles three notification types: manager added, member kicked and member entered. Any other
     * type leaves the builder empty.
     */
    private fun appendNotification(attachment: ChatRoomNotificationAttachment, builder: SpannableStringBuilder) {

        if (attachment.getType() == NotificationType.ChatRoomManagerAdd) { // 增加管理员
            builder.append("【系统】恭喜 ")
            // Only the first target nick is used, so the list must have at least one entry.
            val str = attachment.getTargetNicks()[0] as String
            builder.append(str)
            builder.append(" 成为本聊天室管理")
            val start = builder.toString().indexOf(str)

            val color = Color.parseColor("#ff7272")
            var span = colorSpans["#ff7272"]
            if (span == null) {
                span = ForegroundColorSpan(color)
                colorSpans["#ff7272"] = span
            }
            builder.setSpan(span, 0, 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val color2 = Color.parseColor("#afffed")
            var span2 = colorSpans["#afffed"]
            if (span2 == null) {
                span2 = ForegroundColorSpan(color2)
                colorSpans["#afffed"] = span2
            }
            builder.setSpan(span2, start, start + str.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (attachment.getType() == NotificationType.ChatRoomMemberKicked) { // 踢出房间
            // Kicked notifications reuse appendNotificationAction with the operator nick, or "房主"
            // when that is empty.
            appendNotificationAction(builder, attachment, operatorNameOrOwner(attachment), "踢出房间")
        } else if (attachment.getType() == NotificationType.ChatRoomMemberIn) { // 成员进入房间
            // Member-entry notifications show only the entering user's emblem icon, and nothing at
            // all when there is no emblem.
            appendEmblem(builder, attachment)
        }

    }

    /**
     * 拼装勋章
     */
    private fun appendEmblem(builder: SpannableStringBuilder, attachment: ChatRoomNotificationAttachment) {
        // The emblem name comes from the notification's extension map under "emblemImageIcon". It
        // is then read from a ".a" file in the drawable resource directory, as in appendBadges.
        val emblemImageIcon = ImageUrlUtils.toStringValue(attachment.getExtension().get("emblemImageIcon"))
        if (!TextUtils.isEmpty(emblemImageIcon)) {
            var bitmap: Bitmap? = null
            try {
                val path = FileUtils.getDrawableResDir() + emblemImageIcon + ".a"
                bitmap = BitmapFactory.decodeFile(path)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (bitmap != null) {
                // The "emblemId" suffix keeps these cache entries separate from the
                // "emblemImageIcon"-suffixed entries made by appendBadges.
                val key = emblemImageIcon + "emblemId"
                var span = iconCache[key]
                if (span == null) {
                    span = ChatImageSpan(mContext, bitmap)
                    iconCache[key] = span
                }
                val start1 = builder.length
                builder.append("emblemId")
                val end1 = builder.length
                if (DensityUtils.isInRange(start1, end1, end1)) {
                    builder.setSpan(span, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                builder.append(" ")
            }
        }

    }

    /**
     * 被执行者为空则显示房主
     */
    private fun operatorNameOrOwner(attachment: ChatRoomNotificationAttachment): String {
        var fromNick = attachment.getOperatorNick()
        if (TextUtils.isEmpty(fromNick)) {
            fromNick = "房主"
        }
        return fromNick
    }

    /**
     * 生成表情控件
     */
    private fun createEmojiView(resId: Int, url: String?): ImageView {
        // Every emoji view is 22 x 27 dp. An empty url shows the local poker image for resId. A
        // url is downloaded as a file and played as a GifDrawable.
        val imageView = ImageView(mContext)
        imageView.layoutParams = LinearLayout.LayoutParams(DensityUtils.dpToPx(mContext, 22),
                DensityUtils.dpToPx(mContext, 27))
        // 显示本地表情
        if (TextUtils.isEmpty(url)) {
            GlideApp.with(imageView).load(ImageUrlUtils.pokerImageUrl(resId)).into(imageView)
        } else { // 显示远程表情
            GlideApp.with(mContext).asFile().load(ImageUrlUtils.resolveImageUrl(url, ImageStyle.NOTHING))
                    .into(object : SimpleTarget<File>() {
                        override fun onResourceReady(
                            file: File,
                            transition: Transition<in File>?
                        ) {
                            try {
                                val drawable = GifDrawable(file)
                                drawable.addAnimationListener(object : AnimationListener {
                                    override fun onAnimationCompleted(loopNumber: Int) {
                                        // After the first loop, the static image is loaded in
                                        // place of the GIF only when ContextUtils reports the
                                        // context as not alive. Otherwise the GIF keeps looping up
                                        // to its loop count.
                                        if (loopNumber == 1 && !ContextUtils.isContextAlive(mContext)) {
                                            GlideApp.with(imageView).load(ImageUrlUtils.pokerImageUrl(resId)).into(
                                                imageView
                                            )
                                        }
                                    }
                                })
                                // The loop count is set to 65535 before the drawable is attached.
                                drawable.setLoopCount(65535)
                                imageView.setImageDrawable(drawable)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // A decode failure leaves the ImageView empty, prints the stack
                                // trace and requests a garbage collection.
                                System.gc()
                            }
                        }
                    })
        }
        return imageView
    }

    /**
     * 显示动态表情
     */
    private fun setupGif(view: TextView, gifView: GifImageView, scoreId: String, resId: Int) {
        // Sets a 30 dp right margin on the text view; the "2_3"/"2_4" branch of bindEmoji resets
        // it to 0. The GIF path comes from scoreId, and a drawable already in gifCache for that
        // path is rebound directly instead of loaded through Glide.
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        layoutParams.rightMargin = DensityUtils.dpToPx(mContext, 30)
        view.layoutParams = layoutParams

        val gifPath = DensityUtils.getExpressionGifPath(scoreId)
        val cached = gifCache[gifPath]
        if (cached == null) {
            GlideApp.with(gifView).asFile().load(gifPath)
                    .into(object : SimpleTarget<File>() {
                        override fun onResourceReady(file: File, transition: Transition<in File>?) {
                            try {
                                val drawable = GifDrawable(file)
                                // Newly loaded GIFs play twice, which is what gives the first-loop
                                // listener in bindGif a chance to swap in the static image.
                                drawable.setLoopCount(2)
                                bindGif(drawable, gifView, scoreId, resId)

                            } catch (e: Exception) {
                                e.printStackTrace()
                                System.gc()
                            }
                        }
                    })
        } else {
            bindGif(cached, gifView, scoreId, resId)
        }
        // 缓存本地表情
        if (resId > 0) {
            // For resId > 0, the static image for this score id and result is preloaded, so a
            // later load of the same path can come from Glide's cache.
            GlideApp.with(gifView).asFile().load(DensityUtils.getExpressionPngPath(scoreId, resId)).preload()
        }
    }

    /**
     * reset() restarts the drawable from its first frame before it is shown. For the score ids
     * "2_2", "2_1", "1_11" and "1_12", a listener loads the static result image after the first
     * loop when the context is not alive. Every other id gets an empty listener.
     */
    internal fun bindGif(drawable: GifDrawable, gifView: GifImageView, scoreId: String, resId: Int) {
        drawable.reset()
        gifView.setImageDrawable(drawable)
        gifView.visibility = View.VISIBLE

        if (TextUtils.equals(scoreId, "2_2") || TextUtils.equals(scoreId, "2_1") || TextUtils.equals(scoreId, "1_11")
            || TextUtils.equals(scoreId, "1_12")
        ) {
            drawable.addAnimationListener(object : AnimationListener {
                override fun onAnimationCompleted(loopNumber: Int) {
                    if (loopNumber == 1 && !ContextUtils.isContextAlive(mContext)) {
                        GlideApp.with(gifView).load(DensityUtils.getExpressionPngPath(scoreId, resId)).into(gifView)
                    }
                }
            })
        } else {
            drawable.addAnimationListener(AnimationListener { })
        }
    }

}
