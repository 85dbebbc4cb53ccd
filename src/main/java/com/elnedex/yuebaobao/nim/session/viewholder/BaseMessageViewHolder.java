/*
 * Base for chat message rows. It builds a shared frame (time, avatars, nickname, send status, read
 * label, select box) around a content layout specific to each message type, and rebinds all of it
 * for each IMMessage. createView inflates the frame, inflates the subclass layout named by
 * getLayoutId into the content container and calls initViews. bind stores the message, refreshes
 * the shared parts in a fixed order and finishes with the subclass's bindData. Subclasses adjust
 * the shared parts through hooks such as isFullWidthContent, isShowHeadImage, showReadMark, the
 * bubble background resources and onItemClick. Multi-select state is kept per message in its local
 * extension under "isSelect".
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.nim.userinfo.NimUserInfoBean;
import com.elnedex.yuebaobao.im.AppContext;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.user.cache.TeamInfoCache;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.ui.listitem.BaseListItem;
import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.chat.message.MessageAdapter;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.util.MemberViewUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseMessageViewHolder extends BaseListItem {

    // data
    protected View.OnLongClickListener longClickListener;
    protected IMMessage message;
    /**
     * Evaluated once during construction by calling the overridable isReadReceiptSupported, so an
     * override decides it for the holder's whole life.
     */
    boolean readReceiptEnabled = isReadReceiptSupported(); // 已读回执

    // wraps
    protected CheckBox selectCheckBox; // for select
    private AvatarView leftAvatar;
    private AvatarView rightAvatar;
    protected TextView timeView;
    protected TextView nicknameView;
    protected FrameLayout contentContainer;
    protected ProgressBar progressBar;
    protected View alertView;
    protected TextView readMarkView;// 已读label

    /**
     * Reads the flag that setSelectedState writes; a message without a local extension or without
     * the key counts as unselected.
     */
    boolean isSelected() {
        if(message != null
                && message.getLocalExtension() != null) {
            Map<String, Object> localExtensionMap = message.getLocalExtension();
            if(localExtensionMap.containsKey("isSelect")) {
                return (boolean) localExtensionMap.get("isSelect");
            }
        }
        return false;
    }

    protected boolean isIncoming() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    /**
     * 重新bind
     */
    public void rebindMessage() {
        // Does nothing before the first bind, when no message has been stored yet.
        if(message == null) {
            return;
        }
        bind(message);
    }

    public void updateNickname() {
        SessionTypeEnum type = message.getSessionType();
        // The group nickname appears only for incoming team messages with normal-width content;
        // full-width cards and single chats hide it.
        if(type == SessionTypeEnum.Team
                && isIncoming()
                && !isFullWidthContent()) {
            nicknameView.setVisibility(View.VISIBLE);
            nicknameView.setText(TeamInfoCache.getInstance().getTeamNickname(message.getSessionId(), message.getFromAccount()));
        }else {
            nicknameView.setVisibility(View.GONE);
        }
    }


    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Rebinding after the selection mode changes refreshes the select box and the click guards
        // that read the selected flag.
        rebindMessage();
    }


    /**
     * The view's layout params must be FrameLayout.LayoutParams or the cast throws; only the
     * gravity field is changed, and no new params object is set.
     */
    protected final void setGravity(View view, int gravity) {
        ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = gravity;
    }

    protected final MessageAdapter getMessageHandler() {
        // Assumes the adapter set by the list is a MessageAdapter; any other adapter makes the
        // cast throw.
        return (MessageAdapter) adapter;
    }

    /**
     * *************************** about view ********************************
     */
    protected <T extends View> T findViewById(int id) {
        return (T) itemView.findViewById(id);
    }

    protected void setViewSize(int width, int height, View... view) {
        for (View v : view) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = width;
            params.height = height;
            v.setLayoutParams(params);
        }
    }

    protected int getLeftBgRes() {
        return R.drawable.nim_message_left_white_bg;
    }

    protected int getRightBgRes() {
        return R.drawable.nim_message_right_blue_bg;
    }


    // 点击事件响应处理
    private void setupClickListeners() {
        // The alert view, which shows failed sends, forwards its tap to onMessageItemClick only
        // when the adapter has an action listener; otherwise no listener is set on it.
        if (getMessageHandler().getMessageActionListener() != null) {
            // 重发/重收按钮响应
            alertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMessageHandler().getMessageActionListener().onMessageItemClick(message);

                }
            });
        }
        // 内容区域点击事件响应处理
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode content taps are ignored, so tapping a row does not open or
                // play it.
                if (selected){
                    return;
                }
                onItemClick(); //内容区域的点击按每个消息的具体类型区分

            }
        });
        // 头像点击
        if (AppContext.getTeamProvider() != null) {
            // Only the left avatar gets the tap listener. A tap goes to the team provider only
            // outside selection mode, when the inherited dirty flag is set and the session has a
            // non-empty user id.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selected){
                        return;
                    }
                    if (dirty && !TextUtils.isEmpty(UserSession.getInstance().getUserId())) {
                        AppContext.getTeamProvider().onAvatarClick(context, message);
                    }
                }
            };
            leftAvatar.setOnClickListener(listener);
        }
    }

    protected boolean isLongClickBlocked() {
        return false;
    }
    // 长按事件响应处理
    private void setupLongClick() {
        // 内容区域长按
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true in selection mode consumes the long press, so no menu opens.
                if (selected) {
                    return true;
                }
                // Returning false when blocked or when there is no action listener leaves the long
                // press unconsumed.
                if (isLongClickBlocked() || getMessageHandler().getMessageActionListener() == null) {
                    return false;
                }

                MessageAdapter.MessageActionListener eventListener = getMessageHandler().getMessageActionListener();
                eventListener.onMessageLongPress(contentContainer, itemView, message);

                return true;
            }
        };
        contentContainer.setOnLongClickListener(longClickListener);

        // 头像长按事件响应处理
        if (AppContext.getTeamProvider() != null) {
            // This local listener shadows the field, so the field keeps the content listener while
            // both avatars get this one.
            View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppContext.getTeamProvider().onAvatarLongClick(context, message);
                    return true;
                }
            };
            leftAvatar.setOnLongClickListener(longClickListener);
            rightAvatar.setOnLongClickListener(longClickListener);
        }
    }

    /**
     * 选中框
     */
    private void updateSelectBox() {

        if (selectCheckBox == null) {
            return;
        }
        // The box shows only in selection mode for incoming rows whose left avatar is visible;
        // outgoing rows and rows without an avatar never get a box.
        if (!selected
                || !isIncoming()
                || (leftAvatar == null || leftAvatar.getVisibility() != View.VISIBLE)) { // 右边消息不支持多选
            selectCheckBox.setVisibility(View.GONE);
            return;
        }
        selectCheckBox.setVisibility(View.VISIBLE);
        selectCheckBox.setChecked(isSelected());
        // The listener is set after setChecked, so restoring the stored state does not go through
        // this new listener.
        selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSelectedState(isChecked);
            }
        });
    }

    /**
     * 选中或者取消
     * @param state
     */
    void setSelectedState(boolean state) {

        if (message == null) {
            return;
        }
        // A new map is made when the message has none, and setLocalExtension stores the map back
        // so that a freshly made map is kept on the message.
        Map<String, Object> localExtensionMap = message.getLocalExtension();
        if (localExtensionMap == null) {
            localExtensionMap = new HashMap<>();
        }
        localExtensionMap.put("isSelect", state);
        message.setLocalExtension(localExtensionMap);
    }

    protected void downloadAttachment2() {

        if(message.getAttachment() == null ) return;

        // Only FileAttachment attachments are downloaded; a null or any other attachment is
        // skipped.
        if (message.getAttachment() instanceof FileAttachment) {
            NIMClient.getService(MsgService.class).downloadAttachment(message, true);
        }
    }



    // 内容区域
    private void updateContentLayout() {

        // With the default showReadMark of true this runs for every row; it returns early only for
        // subclasses that turn off the read mark and are not full width.
        if (!showReadMark() && !isFullWidthContent()) {
            return;
        }
        LinearLayout body = (LinearLayout) itemView.findViewById(R.id.message_item_body);
        // 触顶宽
        int avatarIndex = isIncoming() ? 0 : 3;
        View currentAvatar = body.getChildAt(avatarIndex);
        if (currentAvatar != contentContainer) {
            body.removeView(contentContainer);
            body.addView(contentContainer, avatarIndex);
        }

        // Full-width content is centred and keeps whatever background its layout has, while side
        // rows get the bubble resource from the subclass hooks.
        if (isFullWidthContent()) {
            // 方向一致
            setGravity(body, Gravity.CENTER);
        } else if (isIncoming()) {
            // 方向一致
            setGravity(body, Gravity.LEFT);
            contentContainer.setBackgroundResource(getLeftBgRes());

        } else {
            // 方向一致
            setGravity(body, Gravity.RIGHT);
            contentContainer.setBackgroundResource(getRightBgRes());

        }
    }

    // 头像
    private void updateAvatars() {
        // The opposite-side avatar is always hidden, whatever isShowHeadImage returns.
        AvatarView showView = isIncoming() ? leftAvatar : rightAvatar;
        AvatarView goneView = isIncoming() ? rightAvatar : leftAvatar;

        goneView.setVisibility(View.GONE);

        if (!isShowHeadImage()) { // 后续处理
            showView.setVisibility(View.GONE);
        } else if (isFullWidthContent()) { //图片这些区分
            // 不现实头像
            showView.setVisibility(View.GONE);

        } else {
            showView.setVisibility(View.VISIBLE);
            // Avatar and member lookups use the sender account; any exception from the user cache
            // falls back to the default avatar.
            String key = message.getFromAccount();
            try {
                NimUserInfoBean userInfo = UserInfoCache.getInstance().getUserInfo(key);
                if (userInfo != null) {
                    showView.setAvatarUrl(userInfo.getAvatar());
                } else {
                    showView.avatar.setImageResource(AvatarCache.getDefaultAvatarResId());
                }
            } catch (Exception e) {
                showView.avatar.setImageResource(AvatarCache.getDefaultAvatarResId());
            }

            //群聊昵称
            RespMember mRespMember = new RespMember();
            mRespMember.isUserMember = UserInfoCache.getInstance().getUserMember(key);
            mRespMember.isExpire = UserInfoCache.getInstance().getExpire(key);
            mRespMember.grade = UserInfoCache.getInstance().getGrade(key);

            mRespMember.dressId = UserInfoCache.getInstance().getDressId(key);
            mRespMember.headDressImgUrl = UserInfoCache.getInstance().getHeadDressUrl(key);
            MemberViewUtils.bindMember(mRespMember,null,showView,nicknameView);
        }
    }

    // 已读标签刷新
    private void updateReadLabel() {

        // The read label needs both a remote read receipt and receipt support. It stays hidden for
        // avchat messages and for revoked ones, where revoked means the local extension holds the
        // string "true" under "isRevoke"; a Boolean true does not count.
        if (message.isRemoteRead()
                && readReceiptEnabled) {
            Map<String, Object> map = message.getLocalExtension();
            boolean isRevoke = false;
            if (!(map == null || (map.get("isRevoke") == null || !(map.get("isRevoke") instanceof String)))) {
                isRevoke = TextUtils.equals("true", (String) map.get("isRevoke"));
            }
            if (!(message.getMsgType() == MsgTypeEnum.avchat || isRevoke)) {
                readMarkView.setVisibility(View.VISIBLE);
                return;
            }
            readMarkView.setVisibility(View.GONE);
            return;
        }
        readMarkView.setVisibility(View.GONE);
    }


    // 发送状态
    private void updateSendStatus() {
        // Any status other than fail or sending hides both indicators; subclasses may override
        // them later in bindData.
        switch (message.getStatus()) {
            case fail:
                progressBar.setVisibility(View.GONE);
                alertView.setVisibility(View.VISIBLE);
                break;
            case sending:
                progressBar.setVisibility(View.VISIBLE);
                alertView.setVisibility(View.GONE);
                break;
            default:
                progressBar.setVisibility(View.GONE);
                alertView.setVisibility(View.GONE);
                break;
        }
    }

    private void updateTime() {
        // The adapter decides which messages carry a time header; unmarked messages hide it.
        if (getMessageHandler().isMarked(message)) {
            timeView.setVisibility(View.VISIBLE);
            String time = TimeFormatter.formatTime(message.getTime(), false);
            timeView.setText(time);
        } else {
            timeView.setVisibility(View.GONE);
        }

    }


    /**
     * *************************** abstract declare ********************************
     */
    protected abstract void bindData();


    /**
     * 内容区域点击事件响应处理
     * 按每个消息的具体类型区分
     */
    protected void onItemClick() {

    }

    protected boolean showReadMark() {
        return true;
    }

    /**
     * 是否显示头像
     *
     * @return true：显示，false：不显示
     */
    protected boolean isShowHeadImage() {
        return true;
    }

    /**
     * 是否是触顶宽的ContentView
     *
     * @return
     */
    protected boolean isFullWidthContent() {
        return false;

    }

    public boolean isReadReceiptSupported() {
        return true;

    }


    /**
     * The item frame is nim_message_item; getLayoutId names the content layout put into its
     * content container, and initViews finds the content views.
     */
    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout params come from the list when it is
        // attached.
        this.itemView = inflater.inflate(R.layout.nim_message_item, null);
        findBaseViews();
        return itemView;
    }


    /**
     * Because initViews runs here, subclass view fields are ready at createView time, before the
     * first bind.
     */
    private void findBaseViews() {
        timeView = findViewById(R.id.message_item_time);
        leftAvatar = findViewById(R.id.message_item_portrait_left);
        rightAvatar = findViewById(R.id.message_item_portrait_right);
        alertView = findViewById(R.id.message_item_alert);
        progressBar = findViewById(R.id.message_item_progress);
        nicknameView = findViewById(R.id.message_item_nickname);
        contentContainer = findViewById(R.id.message_item_content);
        ImageView userIcon = findViewById(R.id.message_item_name_icon);
        LinearLayout nameLayout = findViewById(R.id.message_item_name_layout);


        readMarkView = (TextView) findViewById(R.id.textViewAlreadyRead);
        selectCheckBox = (CheckBox) findViewById(R.id.message_select_left);
        // The subclass layout must be inflated into the container before initViews runs, or
        // its ids won't resolve.
        View.inflate(itemView.getContext(), getLayoutId(), contentContainer);//把具体消息父类的layout加入到contentContainer.
        initViews();
    }


    /**
     * Order matters: avatars before the select box, which checks left-avatar visibility;
     * bindData last so subclasses can override what the base set.
     */
    @Override
    protected final void bind(Object data) {

        // The message field is replaced before any step, so every update below and every listener
        // reads the newly bound message.
        this.message = (IMMessage) data;
        updateAvatars();
        updateSelectBox();
        updateNickname();
        updateTime();
        updateSendStatus();
        // Listeners are reinstalled on each bind; they read the message field when clicked, so
        // they act on whatever message the row shows at that moment.
        setupClickListeners();
        setupLongClick();
        updateContentLayout(); // 已读提醒 or 触顶宽度
        updateReadLabel(); // 已读提醒

        bindData(); // 绑定具体消息的ViewHolder
    }

}
