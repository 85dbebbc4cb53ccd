/*
 * Bottom dialog that shows a user's daily chat-room mission progress. It reads a serialized
 * RespChatRoomDailyMission from the arguments under "data" in initViews and fills in the avatar,
 * nickname, level icon, an optional friend avatar, an experience bar and a horizontal list of
 * missions. Divider entries are placed between the missions. The experience bar is sized only
 * after layout, by a global-layout listener that runs once. show adds the dialog with a
 * transaction committed allowing state loss.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.model.ChatRoomDailyMissionFriendEntity;
import com.elnedex.yuebaobao.model.ChatRoomDailyMissionListEntity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomDailyMission;
import com.elnedex.yuebaobao.ui.adapter.ChatRoomMissionAdapter;
import com.elnedex.yuebaobao.ui.adapter.ItemTypeProvider;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * @description 聊天室每日任务dialog
 */

public class ChatRoomDailyMissionDialog extends BaseBottomAnimDialog {

    @Bind(R.id.nickName)
    TextView nickName;

    @Bind(R.id.descTv)
    TextView descTv;

    @Bind(R.id.friendAvatar)
    AvatarView friendAvatar;

    @Bind(R.id.friendIv)
    ImageView friendIv;

    @Bind(R.id.expBgView)
    View expBgView;

    @Bind(R.id.expView)
    View expView;

    @Bind(R.id.hintTv)
    TextView hintTv;

    @Bind(R.id.dailyRecycler)
    RecyclerView dailyRecycler;

    @Bind(R.id.avatar)
    AvatarView avatar;

    @Bind(R.id.expTv)
    TextView expTv;

    @Bind(R.id.levelIv)
    ImageView levelIv;

    /**
     * Set in initViews; the layout listener and the friend click handler read it later.
     */
    private RespChatRoomDailyMission missionData;

    private ChatRoomMissionAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_room_daily_mission;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // If there are no arguments or no "data" entry, the dialog dismisses itself and returns
        // before any view is touched.
        if (null == bundle) {
            dismiss();
            return;
        }
        missionData = (RespChatRoomDailyMission) bundle.getSerializable("data");
        if (null == missionData) {
            dismiss();
            return;
        }

        avatar.setBorder(missionData.dressId, missionData.headDressImgUrl);
        avatar.setAvatarUrl(missionData.headImg);

        nickName.setText(missionData.nickName);
        descTv.setText(missionData.descr);

        try {
            // Builds the icon name from the "ic_chat_level_%d" pattern and the level. Any
            // exception is caught, and levelIv then keeps whatever it shows in the layout.
            Drawable drawable = DensityUtils.getChatMsgDrawable(getContext(), "ic_chat_level_%d", missionData.level);
            levelIv.setImageDrawable(drawable);
        } catch (Exception e) {
        }

        // 设置好友
        if (null == missionData.friend || TextUtils.isEmpty(missionData.friend.friendUserId)) {
            // INVISIBLE keeps the friend avatar's space in the row, while GONE lets friendIv's
            // space collapse.
            friendAvatar.setVisibility(View.INVISIBLE);
            friendIv.setVisibility(View.GONE);
        } else {
            friendAvatar.setVisibility(View.VISIBLE);
            friendIv.setVisibility(View.VISIBLE);

            friendAvatar.setAvatarUrl(missionData.friend.friendHeadImg);
            friendAvatar.setBorder(missionData.friend.friendDressId, missionData.friend.friendHeadDressImgUrl);

            // The lambda reads missionData.friend when it is clicked, not when it is registered.
            friendAvatar.setOnClickListener(v -> {
                ActivityNavigator.openOtherProfile(getContext(), missionData.friend.friendUserId);
            });
        }


        // 会员用户昵称显示红色
        if ((TextUtils.equals("1", missionData.isUserMember) || TextUtils.equals("2", missionData.isUserMember))
                && TextUtils.equals("2", missionData.isExpire)) {
            // The nickname turns red only when isUserMember is "1" or "2" and isExpire is "2". Any
            // other value gives grey #333333, including null, because TextUtils.equals accepts
            // null.
            nickName.setTextColor(Color.parseColor("#ff574d"));
        } else {
            nickName.setTextColor(Color.parseColor("#333333"));
        }

        // 设置经验值
        updateExpBarWidth();
        // Shows the progress as "current/amount", for example "30/100".
        expTv.setText(missionData.expCurrent + "/" + missionData.expAmount);

        // 设置任务内容
        ArrayList<ChatRoomDailyMissionListEntity> dataList = insertDividers(missionData.dailyList);
        adapter = new ChatRoomMissionAdapter(getContext(), dataList, new ItemTypeProvider<ChatRoomDailyMissionListEntity>() {
            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemType(int position, ChatRoomDailyMissionListEntity item) {
                // 偶数是正常 奇数是分隔线
                if (position % 2 == 0) {
                    // insertDividers puts missions at even indexes and dividers at odd ones, so
                    // the parity of the position picks the type. Positions 0, 2 and 4 are
                    // missions; positions 1 and 3 are dividers.
                    return 1;
                }
                return 2;
            }

            @Override
            public int getLayoutId(int viewType) {
                // 1 任务项 2 分隔线
                if (viewType == 1) {
                    // Type 1 gets the mission layout, and any other type gets the divider layout.
                    return R.layout.item_chat_room_daily_mission;
                }
                return R.layout.item_chat_room_daily_mission_div;
            }
        });
        dailyRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        dailyRecycler.setAdapter(adapter);


    }

    /**
     * For n missions this returns 2n−1 entries. For example, [a, b, c] becomes [a, div, b, div,
     * c], and an empty list stays empty. Each divider is a new, blank
     * ChatRoomDailyMissionListEntity.
     */
    private ArrayList<ChatRoomDailyMissionListEntity> insertDividers(ArrayList<ChatRoomDailyMissionListEntity> dailyList) {

        final ArrayList<ChatRoomDailyMissionListEntity> resultList = new ArrayList<>();

        // 插入分隔符
        for (int i = 0; i < dailyList.size(); i++) {
            resultList.add(dailyList.get(i));

            // The check leaves out a divider after the last mission.
            if (i != dailyList.size() - 1) {
                resultList.add(new ChatRoomDailyMissionListEntity());
            }

        }

        return resultList;
    }

    /**
     * 更新经验条宽度
     */
    private void updateExpBarWidth() {
        // expBgView has no width until it has been laid out, so the bar is sized in a layout
        // callback rather than right away.
        expBgView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The ratio uses float division. For example, a 300px background with 30/100 gives
                // a 90px bar. The result is then raised to at least 12dp, so even zero progress
                // shows a stub.
                int expWidth = (int) (expBgView.getWidth() * (missionData.expCurrent / (float) missionData.expAmount));
                if (expWidth < DensityUtils.dpToPx(getContext(), 12)) {
                    expWidth = DensityUtils.dpToPx(getContext(), 12);
                }
                ViewGroup.LayoutParams layoutParams = expView.getLayoutParams();
                layoutParams.width = expWidth;
                expView.setLayoutParams(layoutParams);

                // Removing the listener after the first pass stops later layouts from resizing the
                // bar again.
                expBgView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // 通过反射在新建实例上设置 mDismissed、mShownByMe 标识
        try {
            Class<?> clazz = Class.forName("androidx.fragment.app.b");
            Constructor<?> constructor = clazz.getConstructor();
            Object result = constructor.newInstance();

            Field mDismissed = clazz.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(result, false);

            Field mShownByMe = clazz.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(result, true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog is added through its own transaction without calling super.show.
        // commitAllowingStateLoss does not throw when the manager's state has already been saved.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
