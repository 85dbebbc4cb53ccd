package com.elnedex.yuebaobao.ui.session;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.nim.session.emoji.EmojiUtil;
import com.elnedex.yuebaobao.nim.userinfo.NimUserInfoBean;
import com.elnedex.yuebaobao.session.name.ObserverRegistry;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;

/**
 * One row of the recent chats list: the contact's avatar and name, the last message preview
 * (from {@link #getSummary()}), its time and the unread count; a tap opens the chat.
 */
public abstract class ItemHolder extends RecyclerView.ViewHolder {

    protected Context context;
    protected RecentContact recent;
    private AdapterCallback callback;

    private final AvatarView avatarView;
    private final TextView nicknameView;
    private final TextView messageView;
    private final TextView timeView;
    private final TextView unreadView;
    private final ImageView statusView;

    public ItemHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        avatarView = itemView.findViewById(R.id.avatar);
        nicknameView = itemView.findViewById(R.id.tv_nickname);
        messageView = itemView.findViewById(R.id.tv_message);
        timeView = itemView.findViewById(R.id.tv_date_time);
        unreadView = itemView.findViewById(R.id.unread_number_tip);
        statusView = itemView.findViewById(R.id.img_msg_status);
        // This is set once per holder. It reads recent and callback at tap time, so it follows the
        // last bind and does nothing before the first one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && recent != null) {
                    callback.onItemClick(recent);
                }
            }
        });
    }

    /** The helper's account, whose chat opens as the helper chat. */
    public static final String HELPER = "33333333";

    /** The helper's name and avatar as the main screen opens its chat: from the notice setting, else 小助手. */
    public static String[] helper() {
        // The setting holds JSON with nickName and headImg. A missing key leaves null in that
        // slot.
        String notice = AppSettings.getNoticeContent();
        if (TextUtils.isEmpty(notice)) {
            return new String[]{"小助手", ""};
        }
        JSONObject object = JSON.parseObject(notice);
        return new String[]{object.getString("nickName"), object.getString("headImg")};
    }

    protected AdapterCallback getCallback() {
        return callback;
    }

    /**
     * Preview of the last message.
     */
    protected abstract CharSequence getSummary();

    /**
     * Stores recent and callback first, so getSummary and the tap listener see this row's chat.
     */
    public void bind(RecentContact recent, AdapterCallback callback) {
        this.recent = recent;
        this.callback = callback;
        NimUserInfoBean info = UserInfoCache.getInstance().getUserInfo(recent.getContactId());
        if (info != null) {
            avatarView.setAvatarUrl(info.getAvatar());
        } else {
            // Clearing keeps a recycled row from showing the previous contact's picture.
            avatarView.clearAvatar();
        }
        nicknameView.setText(ObserverRegistry.getDisplayName(recent.getContactId(), recent.getSessionType()));
        if (HELPER.equals(recent.getContactId())) {
            // the helper has no profile of its own: its row reads the name and avatar its chat opens under
            String[] helper = helper();
            nicknameView.setText(helper[0]);
            avatarView.setAvatarUrl(helper[1]);
        }
        CharSequence summary = getSummary();
        // Only a String preview goes through EmojiUtil. Any other CharSequence is set unchanged.
        if (summary instanceof String) {
            EmojiUtil.setEmojiText(context, messageView, (String) summary, 0);
        } else {
            messageView.setText(summary);
        }
        timeView.setText(TimeFormatter.formatTime(recent.getTime(), true));
        int unread = recent.getUnreadCount();
        // Zero unread hides the badge, and counts above 99 are capped: 150 shows "99+".
        unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        unreadView.setText(unread > 99 ? "99+" : String.valueOf(unread));
        // Only failed and sending messages get an icon. Every other status hides it, so a reused
        // row drops an old icon.
        switch (recent.getMsgStatus()) {
            case fail:
                statusView.setImageResource(R.mipmap.icon_nim_ic_failed_normal);
                statusView.setVisibility(View.VISIBLE);
                break;
            case sending:
                statusView.setImageResource(R.mipmap.min_recent_contact_ic_sending);
                statusView.setVisibility(View.VISIBLE);
                break;
            default:
                statusView.setVisibility(View.GONE);
                break;
        }
    }
}
