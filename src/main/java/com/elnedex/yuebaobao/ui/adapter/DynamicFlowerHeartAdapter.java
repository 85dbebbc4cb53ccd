/*
 * Shows one shared row layout for users who gave flowers or hearts to a dynamic. Each row has an
 * avatar, nickname, sex and age, VIP level, relative time and a live-room shortcut. The liveMode
 * flag sets the view type, and the view type decides which bean class bindDataViewHolder casts
 * each item to. So the list must hold flower beans when liveMode is true and heart beans
 * otherwise. Both bean kinds are copied into the same locals, so the rest of the binding is
 * shared. Tapping the live icon asks ChatRoomOpenPresenter to enter the room.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicDetailFlowerList;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicDetailHeartList;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.MemberViewUtils;

import java.util.List;

public class DynamicFlowerHeartAdapter extends BaseRecyclerAdapter {
    /**
     * Set through setLiveMode. It must match the bean class in the list, or the cast in
     * bindDataViewHolder fails.
     */
    private boolean liveMode;
    public DynamicFlowerHeartAdapter(Context context, List items) {
        super(context, items);
    }

    /**
     * Every row has the same type: 1 (flower beans) in live mode, 2 (heart beans) otherwise.
     */
    @Override
    protected int getDataViewType(int position) {
        if (liveMode) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Changing the mode does not notify the adapter. Rows already bound keep their old type until
     * the list is refreshed.
     */
    public void setLiveMode(boolean liveMode) {
        this.liveMode = liveMode;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, final int position, int viewType) {
        String headImg;
        String userId;
        String nickName;
        String sex;
        int age;
        int costLevel;
        long insdt;
        String roomId;
        RespMember member;
        // Type 1 reads a flower bean and any other type reads a heart bean. Both expose the same
        // getters, so the copied locals feed one shared binding below.
        if (viewType == 1) {
            RespDynamicDetailFlowerList.FlowerListBean flowerListBean = (RespDynamicDetailFlowerList.FlowerListBean) getItems().get(position);
            headImg = flowerListBean.getHeadImg();
            userId = flowerListBean.getUserId();
            nickName = flowerListBean.getNickName();
            sex = flowerListBean.getSex();
            age = flowerListBean.getAge();
            costLevel = flowerListBean.getCostLevel();
            insdt = flowerListBean.getInsdt();
            roomId = flowerListBean.getRoomId();
            member = flowerListBean.getMember();
        } else {
            RespDynamicDetailHeartList.HeartListBean heartListBean = (RespDynamicDetailHeartList.HeartListBean) getItems().get(position);
            headImg = heartListBean.getHeadImg();
            userId = heartListBean.getUserId();
            nickName = heartListBean.getNickName();
            sex = heartListBean.getSex();
            age = heartListBean.getAge();
            costLevel = heartListBean.getCostLevel();
            insdt = heartListBean.getInsdt();
            roomId = heartListBean.getRoomId();
            member = heartListBean.getMember();
        }
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        AvatarView avatarView = (AvatarView) baseViewHolder.getView(R.id.avatar);
        avatarView.setAvatarUrl(headImg, ImageStyle.SIZE_100);

        // The whole row opens the user's profile. The live icon gets its own listener below.
        baseViewHolder.setOnClickListener(R.id.root, v -> ActivityNavigator.openOtherProfile(context, userId));
        baseViewHolder.setTextIfNotEmpty(R.id.nickName, nickName);
        ((SexAndAgeView) baseViewHolder.getView(R.id.sexAge)).setSexAndAgeFromString(sex, age);
        ((VipLevelView) baseViewHolder.getView(R.id.vip)).setVipLevel(costLevel);
        // insdt is divided by 1000 like the current time, so both are in seconds before
        // formatting. For example, 90,500 becomes 90, because integer division drops the fraction.
        baseViewHolder.setTextIfNotEmpty(R.id.time, TimeFormatter.formatRelativeTime(insdt / 1000, System.currentTimeMillis() / 1000));

        // Only rows with a non-empty roomId show the live icon. The else branch hides it, so a
        // recycled row does not keep the icon from its previous item.
        if (!TextUtils.isEmpty(roomId)) {
            baseViewHolder.setVisible(R.id.live, true);
            GlideApp.with(context)
                    .asDrawable()
                    .load(R.mipmap.ic_dynamic_living)
                    .into((ImageView) baseViewHolder.getView(R.id.live));
            baseViewHolder.setOnClickListener(R.id.live, v -> enterLiveRoom(roomId, context));
        } else {
            baseViewHolder.setVisible(R.id.live, false);
        }


        //给头像和昵称上色
        MemberViewUtils.bindMember(member,
                (MemberLabelView) baseViewHolder.getView(R.id.member),
                avatarView,
                (TextView) baseViewHolder.getView(R.id.nickName),
                "#222222");
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout, so viewType is not used here.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_dynamic_flower_heart, parent, false);
        return new BaseViewHolder(context, view);
    }

    /**
     * Calls ChatRoomOpenPresenter.enterRoom with the fixed argument "25". When the callback
     * delivers a non-null result, it first stores the result's showTxt in MemoryCache under
     * DEFAULT_TEXT_KEY and then enters the room. A null result does nothing. Being static, it
     * takes the context from the caller.
     */
    private static void enterLiveRoom(final String roomId, Context context) {
        ChatRoomOpenPresenter.enterRoom(roomId, "25", new ChatRoomOpenPresenter.RoomInComeCallback() {
            @Override
            public void onResult(RespChatRoomInCome roomDisturb) {
                if (roomDisturb != null) {
                    MemoryCache.put("DEFAULT_TEXT_KEY", roomDisturb.showTxt);
                    RoomEntranceController.getInstance().enterChatRoom(context, roomDisturb);
                }
            }
        });
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

}
