/*
 * Lets the user pick who receives a gift, using a flex row of seat avatars, a switch for all
 * seats, and a profile panel for the chosen user. setData builds the avatar items and the profile
 * panel and wires the item click, open and switch callbacks, while setDefault preselects a user
 * from outside. Each path records the choice in selectedUserId and reports it through
 * SelectedListener. When one user is chosen, the creator or audience controller is told which
 * target to use, depending on the current role. EventBus attention-state events update the profile
 * panel's follow button for the selected user.
 */
package com.elnedex.yuebaobao.nim.chatroom.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.kyleduo.switchbutton.SwitchButton;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.eventbus.EventAttentionState;
import com.elnedex.yuebaobao.model.ChatRoomSeatUser;
import com.elnedex.yuebaobao.nim.chatroom.model.GiftAvatarFlexItem;
import com.elnedex.yuebaobao.room.control.RoomAudienceController;
import com.elnedex.yuebaobao.room.control.RoomCreatorController;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.view.flexview.CustomFlexView;
import com.elnedex.yuebaobao.ui.view.flexview.FlexCallback;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GiftUserLayout extends LinearLayout {
    @Bind(R.id.switchButton)
    SwitchButton                                 switchButton;
    @Bind(R.id.flexView)
    CustomFlexView<GiftAvatarFlexItem>           flexView;
    /**
     * Created anew by each setData call and null until then, which makes the event handler and
     * setDefault skip their profile updates.
     */
    private   GiftProfileLayout                       profileLayout;
    /**
     * Wraps seatUsers one to one, in the same order, and is null before setData.
     */
    private   ArrayList<GiftAvatarFlexItem>           seatItems;
    private   ArrayList<ChatRoomSeatUser>             seatUsers;
    /**
     * Holds an empty string for no choice, "all" while the switch selects every seat, or a single
     * user id otherwise.
     */
    private   String                                  selectedUserId;
    private   OnGiftUserActionListener                attentionListener;
    private   SelectedListener                        selectedListener;

    public GiftUserLayout(Context context) {
        this(context, null);
    }

    public GiftUserLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftUserLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflation has to come before binding, because ButterKnife finds switchButton and flexView
     * among the inflated children.
     */
    private void initView(Context context) {
        LinearLayout.inflate(context, R.layout.layout_gift_user, this);
        ButterKnife.bind(this);

        // Subscribes this view to EventAttentionState posts from construction until it is detached
        // from the window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventAttentionState event) {
        if (profileLayout != null) {
            String userId = event.userId;
            if (TextUtils.equals(userId, selectedUserId)) {
                if (TextUtils.equals(event.isAttention, "2")) {
                    // 未关注
                    if (AppPrefs.isAnonymous()) {
                        RoomDataCenter roomDataCenter = RoomDataCenter.getInstance();
                        if (roomDataCenter.needsAnonymousCheck(userId, event.anonymousId)) {
                            profileLayout.attentionTv.setVisibility(GONE);
                            return;
                        }
                    }
                    profileLayout.attentionTv.setText("关注");
                    profileLayout.attentionTv.setVisibility(VISIBLE);
                } else {
                    // 已经关注
                    profileLayout.attentionTv.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Expects a non-null list, since its size is read first. Calling it again replaces the items,
     * the profile panel and every callback.
     */
    public void setData(ArrayList<ChatRoomSeatUser> seatUserList) {
        this.seatUsers = seatUserList;

        // A 31dp square "more" icon that flexView uses as its open control.
        int size = DensityUtils.dpToPx(getContext(), 31);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.ic_switch_more);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        flexView.setOpenView(imageView);
        seatItems = new ArrayList<>(seatUserList.size());
        for (ChatRoomSeatUser chatRoomSeatUser : seatUserList) {
            GiftAvatarFlexItem giftAvatarFlexItem = new GiftAvatarFlexItem(chatRoomSeatUser);
            seatItems.add(giftAvatarFlexItem);
        }
        flexView.setItems(seatItems);

        profileLayout = new GiftProfileLayout(getContext());
        profileLayout.setListener(attentionListener);
        flexView.setRightLayout(profileLayout);
        flexView.setItemSpace(DensityUtils.dpToPx(getContext(), 15));
        flexView.setButtonOffset(DensityUtils.dpToPx(getContext(), 5));
        flexView.setCallBack(new FlexCallback<GiftAvatarFlexItem>() {
            @Override
            public void onItemClick(GiftAvatarFlexItem giftAvatarFlexItem) {
                // Tapping one avatar stores its user id, reports its id and name, and points the
                // gift target at that user through the controller for the current role.
                selectedUserId = giftAvatarFlexItem.getData().id;
                if (selectedListener != null) {
                    selectedListener.onSelected(giftAvatarFlexItem.getData().id,
                             giftAvatarFlexItem.getData().name);
                }

                RoomDataCenter roomDataCenter = RoomDataCenter.getInstance();
                if (roomDataCenter.isCreator()) {
                    RoomCreatorController.getInstance().selectGiftTarget(giftAvatarFlexItem.getData().id);
                } else {
                    RoomAudienceController.getInstance().selectGiftTarget(giftAvatarFlexItem.getData().id);
                }

                profileLayout.setData(giftAvatarFlexItem.getData());

                // 关闭头像的选中态
                for (GiftAvatarFlexItem avatarFlexItem : seatItems) {
                    // Turns off the name state on every avatar once a single user is shown in the
                    // profile panel.
                    GiftAvatar giftAvatar = (GiftAvatar) avatarFlexItem.createView(getContext());
                    giftAvatar.updateNameState(false, false);
                }
            }

            @Override
            public void onOpen() {
                // Opening the full row clears the selection and reports null for both id and name.
                selectedUserId = "";
                if (selectedListener != null) {
                    selectedListener.onSelected(null, null);
                }

                // 恢复头像的选择态
                for (GiftAvatarFlexItem seatItem : seatItems) {
                    GiftAvatar giftAvatar = (GiftAvatar) seatItem.createView(getContext());
                    giftAvatar.updateNameState(true, true);
                }
            }
        });
        // While the switch is checked, every avatar has its name and avatar states on and item
        // clicks are disabled, so a single tap cannot replace the "all" choice until the switch is
        // turned off. Neither branch calls selectGiftTarget.
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // 显示全部的背景框 隐藏sex
                flexView.open();
                for (GiftAvatarFlexItem seatItem : seatItems) {
                    GiftAvatar giftAvatar = (GiftAvatar) seatItem.createView(getContext());
                    giftAvatar.updateNameState(true, true);
                    giftAvatar.updateAvatarState(true, true);
                }
                // 禁用头像的点击事件
                flexView.setItemClickable(false);

                // The listener receives "all" as the id and null as the name.
                selectedUserId = "all";
                if (selectedListener != null) {
                    selectedListener.onSelected(selectedUserId, null);
                }
            } else {
                // 恢复 选中空
                // 恢复背景框
                // 恢复sex
                selectedUserId = "";
                // Unchecking returns to no selection, with name states on, avatar states off and
                // item clicks enabled again.
                if (selectedListener != null) {
                    selectedListener.onSelected(null, null);
                }

                for (GiftAvatarFlexItem seatItem : seatItems) {
                    GiftAvatar giftAvatar = (GiftAvatar) seatItem.createView(getContext());
                    giftAvatar.updateNameState(true, true);
                    giftAvatar.updateAvatarState(false, false);
                }

                // 启用头像的点击事件
                flexView.setItemClickable(true);
            }
        });
    }

    /**
     * Ignores an empty id and the signed-in user's own id, so setDefault never preselects the
     * signed-in user. It does not notify selectedListener.
     */
    public void setDefault(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        if (TextUtils.equals(id, UserSession.getInstance().getUserId())) {
            return;
        }
        selectedUserId = id;
        // The controller is told about the target even when setData has not run yet or the id
        // matches no seat.
        RoomDataCenter roomDataCenter = RoomDataCenter.getInstance();
        if (roomDataCenter.isCreator()) {
            RoomCreatorController.getInstance().selectGiftTarget(selectedUserId);
        } else {
            RoomAudienceController.getInstance().selectGiftTarget(selectedUserId);
        }

        // With seats "17" and "42", setDefault("42") loads seat "42" into the profile panel and
        // closes the flex row. An id that matches no seat leaves the panel unchanged.
        if (profileLayout != null && seatUsers != null) {
            for (ChatRoomSeatUser seatUser : seatUsers) {
                String seatUserId = seatUser.id;
                if (TextUtils.equals(id, seatUserId)) {
                    profileLayout.setData(seatUser);
                    flexView.close();
                    break;
                }
            }
        }

        // 关闭头像的选中态
        if (seatItems != null) {
            for (GiftAvatarFlexItem seatItem : seatItems) {
                GiftAvatar giftAvatar = (GiftAvatar) seatItem.createView(getContext());
                giftAvatar.updateNameState(false, false);
            }
        }
    }

    /**
     * Must be called before setData, because setData hands this listener to the new profile panel
     * only at creation.
     */
    public void setOnAttention(OnGiftUserActionListener listener) {
        attentionListener = listener;
    }

    public void setOnSelectedChangedListener(SelectedListener selectedChangedListener) {
        selectedListener = selectedChangedListener;
    }

    /**
     * Passed by setData to GiftProfileLayout; both methods receive the user id and nickname of the
     * user acted on.
     */
    public interface OnGiftUserActionListener {
        void onAttentionClicked(String userId, String nickName);

        void onProfileClicked(String userId, String nickName);
    }

    public interface SelectedListener {
        /**
         * id is null for no selection, "all" with a null name from the switch, or a seat user's id
         * together with that user's name.
         */
        void onSelected(String id, String name);
    }
}
