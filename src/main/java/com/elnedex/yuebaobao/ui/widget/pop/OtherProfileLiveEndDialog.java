/*
 * Shows a centered dialog with another user's profile summary, a follow button and a two-column
 * grid of recommended chat rooms, all read from the fragment arguments. onViewCreated binds the
 * views through ButterKnife, fills them from the "userinfo" and "chatroom" entries and wires the
 * clicks; onDestroyView unbinds them. The follow button calls requestAttention, which sends the
 * follow request off the main thread and, on success, hides the button and posts an
 * EventAttentionState. Tapping a room posts an EventEnterChatroom and dismisses; the close icon
 * dismisses. Follow and close taps are logged locally through BehaviorTracker.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.analytics.behavior.BehaviorTracker;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.eventbus.EventAttentionState;
import com.elnedex.yuebaobao.eventbus.EventEnterChatroom;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespAttention;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomRecommend;
import com.elnedex.yuebaobao.net.bean.resp.RespOtherProfile;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ChatRoomAdapter;
import com.elnedex.yuebaobao.ui.view.ImageViewWithRing;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.ui.widget.dialog.BaseBottomDialog;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OtherProfileLiveEndDialog extends BaseBottomDialog {


    /**
     * These fields are filled by ButterKnife.bind in onViewCreated and cleared in onDestroyView,
     * so they are usable only between those two calls.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.v_bg)
    View vBg;
    @Bind(R.id.iv_icon)
    ImageViewWithRing ivIcon;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.v_sex_age)
    SexAndAgeView vSexAge;
    @Bind(R.id.vipView)
    VipLevelView vipView;
    @Bind(R.id.memberView)
    MemberLabelView memberView;
    @Bind(R.id.btn_attention)
    AppCompatButton btnAttention;
    @Bind(R.id.tv_attention_tip)
    TextView tvAttentionTip;
    @Bind(R.id.rcv)
    RecyclerView rcv;
    @Bind(R.id.iv_close)
    ImageView ivClose;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_other_profile_live_end;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog uses BottomMenuStyle2 but is centered, full width and content height; tapping
        // outside it cancels it.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomMenuStyle2);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The window is checked for existence before its gravity, padding and size are changed.
        if (dialog.getWindow() != null) {
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle arg1) {
        super.onViewCreated(view, arg1);
        // rootView comes from BaseBottomDialog; binding has to happen before any view field below
        // is touched.
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        // Without arguments nothing is filled in, but the close icon is still wired below.
        if (bundle != null) {
            final List<RespChatRoomRecommend.ChatRoomInfo> chatRooms = (List<RespChatRoomRecommend.ChatRoomInfo>) bundle.getSerializable("chatroom");
            // A "userinfo" value of another type throws at this cast; a missing key gives null and
            // skips the whole profile section, including the follow listener.
            final RespOtherProfile.LiveEndInfo userInfo = (RespOtherProfile.LiveEndInfo) bundle.getSerializable("userinfo");
            if (userInfo != null) {
                tvNick.setText(userInfo.nick);
                // The avatar URL is resolved at the SIZE_200 style, and the default avatar is
                // shown while it loads.
                GlideApp.with(ivIcon)
                        .load(ImageUrlUtils.resolveImageUrl(userInfo.headImg, ImageConfig.ImageStyle.SIZE_200))
                        .placeholder(AvatarCache.getDefaultAvatarResId())
                        .into(ivIcon);
                vSexAge.setSexAndAgeFromString(userInfo.sex, userInfo.age);
                vipView.setVipLevel(userInfo.costLevel);
                //会员等级
                MemberViewUtils.bindMember(userInfo.member, memberView, null, tvNick, "#444444");
                //更新关注标识
                if (TextUtils.equals(userInfo.isAttention, "1")) {
                    btnAttention.setVisibility(View.GONE);
                } else {
                    btnAttention.setVisibility(View.VISIBLE);
                }
                // The lambda captures userInfo, so the id sent is the one read from the arguments
                // when the view was created.
                btnAttention.setOnClickListener(v -> {
                    BehaviorTracker.saveBehaviorLocally("个人资料页面", null, "点击", "点击聊天室-关注");
                    requestAttention(userInfo.userId);
                });
            }

            // A null or empty room list leaves the grid with no layout manager and no adapter.
            if (!CollectionUtils.isNullOrEmpty(chatRooms)) {
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                rcv.setLayoutManager(layoutManager);
                ChatRoomAdapter adapter = new ChatRoomAdapter(getContext(), chatRooms);

                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RespChatRoomRecommend.ChatRoomInfo>() {
                    @Override
                    public void onItemClick(View view, int position, RespChatRoomRecommend.ChatRoomInfo item, int viewType) {
                        // The numeric roomId is turned into a string with + "" before the event is
                        // posted.
                        EventEnterChatroom event = new EventEnterChatroom(item.roomId + "");
                        EventBus.getDefault().post(event);
                        dismiss();
                    }
                });

                rcv.setAdapter(adapter);
            }
        }
        ivClose.setOnClickListener(v -> {
            BehaviorTracker.saveBehaviorLocally("个人资料页面", null, "点击", "点击聊天室-关闭");
            dismiss();
        });
    }


    /**
     * 直接关注
     */
    private void requestAttention(final String userId) {
        // The request runs on the IO scheduler and its result is delivered on the main thread;
        // AutoDispose ends the subscription at ON_DESTROY, so no callback reaches the views after
        // that.
        ApiRequests
                .attentionUserDirect(userId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespAttention>() {


                    @Override
                    public void onSuccess(RespAttention response) {
                        // The button is hidden here because the dialog reads isAttention only
                        // once, when the view is created.
                        btnAttention.setVisibility(View.GONE);
                        //发送状态更改通知
                        EventAttentionState eventAttentionState = new EventAttentionState();
                        // The event uses the same "1" value that onViewCreated checks, so other
                        // screens can mark this user as followed.
                        eventAttentionState.isAttention = "1";
                        eventAttentionState.userId = userId;
                        EventBus.getDefault().post(eventAttentionState);
                    }

                    @Override
                    public void onApiError(int code, String message, Object data) {
                        // API errors show the server's message; network errors show the fixed
                        // net_error string instead.
                        ToastUtils.showMessage(message);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showMessageRes(R.string.net_error);
                    }
                });

    }
}
