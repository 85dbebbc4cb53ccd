/*
 * Abstract list row that renders one RecentContact. bind stores the contact and then runs its
 * steps in order: sticky background, the peer's avatar and member badges, the display name, the
 * digest with status icon and time, and the unread badge. Subclasses supply the digest text
 * through getDigest. findViews must run before bind, because every step writes to the views it
 * looks up. reload repeats bind with the last contact, so the row can be redrawn without a new
 * item.
 */
package com.elnedex.yuebaobao.recent.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.elnedex.yuebaobao.im.AppContext;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.im.uikit.adapter.BaseViewHolder;
import com.elnedex.yuebaobao.im.uikit.common.util.DensityUtil;
import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.session.name.ObserverRegistry;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.nim.session.emoji.EmojiUtil;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.util.MemberViewUtils;

/**
 * 最近联系人会话布局ViewHolder
 *
 */
public abstract class RecentContactViewHolder extends BaseViewHolder implements View.OnClickListener {


    public  AvatarView avatarView;

    protected TextView    nicknameView;
    protected TextView    messageView;
    protected TextView    timeView;
    protected TextView    unreadView;
    protected ImageView   statusView;

    /**
     * Set by bind and read by every update step. It is null until the first bind.
     */
    protected RecentContact recentContact;

    /**
     * Holds the peer account only for P2P contacts. Other session types leave the previous value,
     * which is "" before any P2P bind.
     */
    public String contactId = "";

    @Override
    public void bind(Object item) {
        // The cast throws ClassCastException if item is not a RecentContact.
        this.recentContact = (RecentContact) item;
        updateBackground();
        refreshUserInfo();
        // Runs after refreshUserInfo, so the display name replaces the empty nickname that method
        // writes when no user info exists.
        setNickname(ObserverRegistry.getDisplayName(recentContact.getContactId(), recentContact.getSessionType()));
        updateStatus();
        updateUnreadBadge();
    }

    @Override
    public void findViews() {
        RelativeLayout portraitPanel = (RelativeLayout) rootView.findViewById(R.id.portrait_panel);
        avatarView = (AvatarView) rootView.findViewById(R.id.avatar);
        nicknameView = (TextView) rootView.findViewById(R.id.tv_nickname);
        messageView = (TextView) rootView.findViewById(R.id.tv_message);
        unreadView = (TextView) rootView.findViewById(R.id.unread_number_tip);
        timeView = (TextView) rootView.findViewById(R.id.tv_date_time);
        statusView = (ImageView) rootView.findViewById(R.id.img_msg_status);
    }

    /**
     * Text for the message line; updateStatus renders it through EmojiUtil.
     */
    protected abstract String getDigest();

    protected String formatUnreadCount(int unread) {
        // Caps the badge text at 99: 5 gives "5", and 150 gives "99".
        return String.valueOf(Math.min(unread, 99));
    }

    private void updateBackground() {
        // tag最低位为置顶标记
        int bg = (recentContact.getTag() & 1L) == 0
                ? R.drawable.nim_list_item_selector : R.drawable.nim_recent_contact_sticky_selecter;
        rootView.setBackgroundResource(bg);
    }

    protected void refreshUserInfo() {
        // Only P2P rows are updated here. Other session types keep whatever avatar and nickname
        // the view already had.
        if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
            contactId = recentContact.getContactId();

            // With no user info, the avatar, its border and the nickname are cleared, so a
            // recycled row does not keep the previous contact's look.
            if (AppContext.getUserInfoProvider().getUserInfo(contactId) != null) {
                avatarView.setAvatarUrl(UserInfoCache.getInstance().getUserInfo(contactId).getAvatar());
                //标签：用户身份、等级、头像挂件
                RespMember respMember = new RespMember();
                respMember.isUserMember = UserInfoCache.getInstance().isUserMember(contactId);
                respMember.isExpire = UserInfoCache.getInstance().isExpire(contactId);
                respMember.grade = UserInfoCache.getInstance().getGrade(contactId);
                respMember.dressId = UserInfoCache.getInstance().getDressId(contactId);
                respMember.headDressImgUrl = UserInfoCache.getInstance().getHeadDressImgUrl(contactId);
                MemberViewUtils.bindMember(respMember, null, avatarView, nicknameView, "#333333");
            } else {
                avatarView.clearAvatar();
                avatarView.cancelBorder();
                nicknameView.setText("");
            }
        }
    }

    protected void setNickname(String nickname) {
        // Reserves 120 dp. On a 1080 px wide screen at density 3 that is 360 px, which leaves a
        // maximum nickname width of 720 px.
        final int AVATAR_WIDTH = 60 + 20 + 40;
        int horizontalLimits = DensityUtil.screenWidth - DensityUtil.dip2px(AVATAR_WIDTH);
        // When the screen is no wider than the reserve, the earlier max width stays in place.
        if (horizontalLimits > 0) {
            nicknameView.setMaxWidth(horizontalLimits);
        }

        nicknameView.setText(nickname);
    }

    private void updateStatus() {
        EmojiUtil.displayEmojiText(context, messageView, getDigest(), 0, 0.45f);

        // 状态图标
        final MsgStatusEnum status = recentContact.getMsgStatus();
        // Only fail and sending show an icon. Every other status hides it with GONE, which frees
        // its space.
        switch (status) {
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

        // 时间标签
        String time = TimeFormatter.formatTime(recentContact.getTime(), true);
        timeView.setText(time);
    }

    private void updateUnreadBadge() {
        int unread = recentContact.getUnreadCount();
        // With zero unread the badge is hidden, but its text is still set, to "0".
        unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        unreadView.setText(formatUnreadCount(unread));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nim_recent_contact_list_item_v2;
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Does nothing before the first bind.
     */
    public void reload() {
        if (recentContact != null) {
            bind(recentContact);
        }
    }
}
