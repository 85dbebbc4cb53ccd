/*
 * Feeds a RecyclerView list of visit records, either who viewed the current user or whom the
 * current user viewed, with one row per TraceEntity. getDataViewType picks a trial-time hint row
 * for a first item that has endTime and a normal record row otherwise; createDataViewHolder and
 * bindDataViewHolder switch on that same type. A record row groups entries under a date header,
 * reads the previous item to decide whether the header shows, and sets every optional view both
 * ways so recycled holders lose earlier state. Taps open the member centre or payment page, a user
 * profile, or a live chat room through openChatRoom.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.eventbus.EventNavChatRoomType;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.model.TraceEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 谁看过我和我看过的adapter
 */
public class TraceAdapter extends BaseRecyclerAdapter<TraceEntity> {
    /**
     * Chooses the prefix above the service labels: true gives "我看过:", false gives "偷偷看过我的:".
     */
    private boolean isViewingMine;

    /**
     * isViewingMine is fixed for the adapter's lifetime, so one adapter serves one direction of
     * the list only.
     */
    public TraceAdapter(Context context, List<TraceEntity> list, boolean isViewingMine) {
        super(context, list);
        this.isViewingMine = isViewingMine;
    }

    /**
     * Called from a row's live-indicator click after MemoryCache has been filled; it simply passes
     * the id on to openChatRoom.
     */
    private void enterRoom(String roomId) {
        openChatRoom(roomId);
    }

    /**
     * Only position 0 can be type 0. Example: a first item with endTime "1700000000000" gives 0,
     * and the same item without endTime gives 1, as does every later position.
     */
    @Override
    protected int getDataViewType(int position) {
        if (position == 0) {
            TraceEntity entity = getItem(position);
            // 第一项带有试用截止时间时，显示试用剩余时间的提示项
            if (!TextUtils.isEmpty(entity.endTime)) {
                return 0;
            }

        }
        return 1;
    }

    /**
     * Returns an empty array, so neither view type appears in the adapter's list of full-span
     * types.
     */
    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    /**
     * The casts match createDataViewHolder: type 0 always gets a CheckMoreViewHolder and any other
     * type gets a ViewHolder.
     */
    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, final int position, int viewType) {
        if(viewType == 0){
            bindCheckMore((CheckMoreViewHolder) holder,position);
        }else {
            bindTrace((ViewHolder)holder, position);
        }
    }

    /**
     * Shows how much free trial time is left, rounded down to whole hours, or to minutes under an
     * hour, and wires the row to the member pages.
     */
    private void bindCheckMore(CheckMoreViewHolder holder, int position) {
        TraceEntity item = getItem(position);
        if (!TextUtils.isEmpty(item.endTime)) {
            // endTime is read as epoch milliseconds to compare with currentTimeMillis; a
            // non-numeric string makes Long.valueOf throw NumberFormatException.
            long endTime = Long.valueOf(item.endTime);
            long nowTime = System.currentTimeMillis();
            // The window checked next is two days, 172,800,000 ms, which fits in an int.
            int leftTime = (int) (endTime - nowTime);
            // Example: 5,400,000 ms left gives i = 5400 seconds and i1 = 1, so "1 小时"; 1,500,000
            // ms gives i1 = 0 and 1500 % 3600 / 60 = 25 minutes.
            if(leftTime > 0 && leftTime < 1000 * 60 * 60 * 24 * 2){
                int i = leftTime / 1000;
                int i1 = i / (60 * 60);
                if(i1 >= 1){
                    holder.leftTimeTv.setText(String.format(Locale.CHINA,"此功能剩余免费使用时间: %d 小时",i1));
                }else{
                    int minute = (i % (60 * 60) / 60);
                    // Under one minute left, e.g. 30,000 ms, computes 0 minutes but shows 1 so a
                    // running trial never reads as zero.
                    minute = minute < 1 ? 1 : minute;
                    holder.leftTimeTv.setText(String.format(Locale.CHINA,"此功能剩余免费使用时间: %d 分钟",minute));
                }
            }else {
                // Time already passed, or more than two days away, both show 0 minutes.
                holder.leftTimeTv.setText(String.format(Locale.CHINA,"此功能剩余免费使用时间: %d 分钟",0));
            }
        }
        // With app-init settings loaded, the member-centre web page opens at their
        // memberCenterUrl; without them, the member payment screen opens instead.
        holder.checkMoreLayout.setOnClickListener(view -> {
            RespAppInit appInit = AppSettings.getAppInit();
            if (appInit != null) {
                ActivityNavigator.openHtmlWebViewMember(context, appInit.memberCenterUrl, "会员中心");
            } else {
                ActivityNavigator.openMemberPay(context);
            }
        });
    }

    /**
     * Binds one visit record. Each optional view is set in both branches because holders are
     * reused, and a branch left out would keep the last row's state.
     */
    private void bindTrace(final ViewHolder holder, int position){
        final TraceEntity entity = getItem(position);
        // The first row always shows the date header, with the timeline head dot kept INVISIBLE,
        // so it still takes up its space.
        if (position == 0) {// 设置第一项的时间轴UI
            holder.timeLineLay.setVisibility(View.VISIBLE);
            holder.timeLineHead.setVisibility(View.INVISIBLE);
            holder.timeTv.setText(entity.timeLine);
        } else {
            // 上一项的数据
            TraceEntity preEntity = getItem(position - 1);

            // Header only where the date group changes: timeLine values "今天", "今天", "昨天" show it
            // on rows 0 and 2 and hide it on row 1.
            if (!TextUtils.equals(entity.timeLine, preEntity.timeLine)) {
                holder.timeLineLay.setVisibility(View.VISIBLE);
                holder.timeLineHead.setVisibility(View.VISIBLE);
                holder.timeTv.setText(entity.timeLine);
            } else {
                holder.timeLineLay.setVisibility(View.GONE);
            }
        }


        // Red name only when isUserMember is "1" or "2" and isExpire is "2"; every other
        // combination resets the colour to dark grey.
        if ((TextUtils.equals("1", entity.isUserMember) || TextUtils.equals("2", entity.isUserMember))
                && TextUtils.equals("2",entity.isExpire)) {
            holder.nameTv.setTextColor(Color.parseColor("#ff574d"));
        }else{
            holder.nameTv.setTextColor(Color.parseColor("#333333"));
        }
        // 昵称
        holder.nameTv.setText(entity.nickName);
        
        // The live indicator needs both roomState "1" and a non-empty roomId, so a live state with
        // no room id stays hidden.
        if(TextUtils.equals("1",entity.roomState) && !TextUtils.isEmpty(entity.roomId)){
            holder.liveIv.setVisibility(View.VISIBLE);
            holder.liveTv.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(R.mipmap.ic_chatroom_living2).into(holder.liveIv);
            holder.liveLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These cache keys are stored before entering, so the chat-room code reads
                    // this page and nickname as where the visit came from.
                    MemoryCache.put("chatRoomFromPage","profile");
                    MemoryCache.put("chatRoomFromNick",entity.nickName);
                    enterRoom(entity.roomId);
                }
            });
        }else {
            holder.liveIv.setVisibility(View.GONE);
            holder.liveTv.setVisibility(View.GONE);
            // Clearing the listener stops a recycled row from still opening a room it showed
            // earlier.
            holder.liveLay.setOnClickListener(null);
        }

        // sex and age
        holder.sexView.setSexAndAge(entity.sex,entity.age);
        // vip
        holder.vipView.parseVipLevel(entity.costLevel);
        // member
        holder.memberView.updateLabel(entity.isUserMember,entity.isExpire,entity.grade);

        // attestation
        if(TextUtils.equals("1",entity.isVeritified)){
            holder.attestationLay.setVisibility(View.VISIBLE);
        }else {
            holder.attestationLay.setVisibility(View.GONE);
        }
        
        // 第几次访问
        if(entity.footprintCount > 1){
            // Shown only for counts above 1, e.g. 3 gives "当日第3次访问"; 0 or 1 hides it.
            holder.numberTv.setVisibility(View.VISIBLE);
            holder.numberTv.setText("当日第" + entity.footprintCount + "次访问");
        }else {
            holder.numberTv.setVisibility(View.GONE);
        }

        // label
        if(entity.serviceName != null && entity.serviceName.length>0){
            // At most three service names are shown, in array order; labelMoreIv appears only when
            // the array holds more than three. Views past the array's length are hidden.
            holder.descTv.setText(isViewingMine ? "我看过:" : "偷偷看过我的:");
            if(entity.serviceName.length > 3){
                holder.labelTv1.setVisibility(View.VISIBLE);
                holder.labelTv1.setText(entity.serviceName[0]);
                holder.labelTv2.setVisibility(View.VISIBLE);
                holder.labelTv2.setText(entity.serviceName[1]);
                holder.labelTv3.setVisibility(View.VISIBLE);
                holder.labelTv3.setText(entity.serviceName[2]);
                holder.labelMoreIv.setVisibility(View.VISIBLE);
            }else if(entity.serviceName.length > 2){
                holder.labelTv1.setVisibility(View.VISIBLE);
                holder.labelTv1.setText(entity.serviceName[0]);
                holder.labelTv2.setVisibility(View.VISIBLE);
                holder.labelTv2.setText(entity.serviceName[1]);
                holder.labelTv3.setVisibility(View.VISIBLE);
                holder.labelTv3.setText(entity.serviceName[2]);
                holder.labelMoreIv.setVisibility(View.GONE);
            }else if(entity.serviceName.length > 1){
                holder.labelTv1.setVisibility(View.VISIBLE);
                holder.labelTv1.setText(entity.serviceName[0]);
                holder.labelTv2.setVisibility(View.VISIBLE);
                holder.labelTv2.setText(entity.serviceName[1]);
                holder.labelTv3.setVisibility(View.GONE);
                holder.labelMoreIv.setVisibility(View.GONE);
            }else if(entity.serviceName.length == 1){
                holder.labelTv1.setVisibility(View.VISIBLE);
                holder.labelTv1.setText(entity.serviceName[0]);
                holder.labelTv2.setVisibility(View.GONE);
                holder.labelTv3.setVisibility(View.GONE);
                holder.labelMoreIv.setVisibility(View.GONE);
            }
        }else {
            // A null or empty serviceName hides all three labels and the more icon; descTv keeps
            // whatever text it had.
            holder.labelTv1.setVisibility(View.GONE);
            holder.labelTv2.setVisibility(View.GONE);
            holder.labelTv3.setVisibility(View.GONE);
            holder.labelMoreIv.setVisibility(View.GONE);
        }

        // footer
        holder.timeLineFooter.setVisibility(entity.isFooter ? View.VISIBLE : View.GONE);

        // anchor level
        DensityUtils.loadChatLevelIcon(context, holder.anchorIv, entity.anchorLevel);

        // nobility
        DensityUtils.loadNobilityIcon(context, holder.nobilityIv, entity.jueweiId, entity.jueweiIsExpire);

        // 头像
        if (entity.blackState == 1) {
            // blackState 1 hides the visitor: the placeholder avatar replaces theirs, the border
            // is removed and the row stops opening a profile.
            holder.mysteryTv.setVisibility(View.VISIBLE);
            holder.profileLay.setVisibility(View.GONE);
            holder.avatar.avatar.setImageResource(R.mipmap.ic_hot_list_hide_avatar);
            holder.avatar.cancelBorder();
            holder.clickLay.setOnClickListener(null);
        } else {
            holder.mysteryTv.setVisibility(View.GONE);
            holder.profileLay.setVisibility(View.VISIBLE);
            // Any other blackState shows the real avatar with its dress border and makes the row
            // open that user's profile.
            holder.avatar.setAvatarUrl(entity.headImg).setBorder(entity.dressId,entity.headDressImgUrl);
            holder.clickLay.setOnClickListener(view -> {
                // Records the tap locally under the visitor's userId before opening the profile.
                UserApi.saveBehaviorLocally("谁看过我", null, "点击", "访客",entity.userId);
                ActivityNavigator.openOtherProfile(context, entity.userId);
            });
        }
    
    }

    /**
     * Uses the same type values as getDataViewType: 0 for the trial hint and anything else for a
     * record row.
     */
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0){
            // The trial layout is inflated against parent without attaching it; RecyclerView adds
            // the view itself later.
            View view = getInflater().inflate(R.layout.item_trace_trial,parent,false);
            return new CheckMoreViewHolder(view);
        }
        View view = getInflater().inflate(R.layout.item_trace, null, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the record-row views; the fields are filled by the ViewBinder for this class, which
     * needs every id below to exist in item_trace.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.timeLineHead)
        View timeLineHead;
        @Bind(R.id.timeTv)
        TextView timeTv;
        @Bind(R.id.timeLineLay)
        LinearLayout timeLineLay;
        @Bind(R.id.avatar)
        AvatarView avatar;
        @Bind(R.id.nameTv)
        TextView nameTv;
        @Bind(R.id.liveIv)
        ImageView liveIv;
        @Bind(R.id.liveTv)
        TextView liveTv;
        @Bind(R.id.sexView)
        SexAndAgeView sexView;
        @Bind(R.id.vipView)
        VipLevelView vipView;
        @Bind(R.id.memberView)
        MemberLabelView memberView;
        @Bind(R.id.attestationLay)
        LinearLayout attestationLay;
        @Bind(R.id.numberTv)
        TextView numberTv;
        @Bind(R.id.descTv)
        TextView descTv;
        @Bind(R.id.labelTv1)
        TextView labelTv1;
        @Bind(R.id.labelTv2)
        TextView labelTv2;
        @Bind(R.id.labelTv3)
        TextView labelTv3;
        @Bind(R.id.labelMoreIv)
        ImageView labelMoreIv;
        @Bind(R.id.timeLineFooter)
        LinearLayout timeLineFooter;
        @Bind(R.id.liveLay)
        LinearLayout liveLay;
        @Bind(R.id.clickLay)
        LinearLayout clickLay;
        @Bind(R.id.mysteryTv)
        TextView mysteryTv;
        @Bind(R.id.profileLay)
        LinearLayout profileLay;
        @Bind(R.id.nobilityIv)
        ImageView nobilityIv;
        @Bind(R.id.anchorIv)
        ImageView anchorIv;

        ViewHolder(View itemView) {
            super(itemView);
            // Runs the matching ViewBinder, which fails right away if any bound id is missing from
            // itemView.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds the trial-hint views, looked up directly with findViewById instead of through
     * ButterKnife.
     */
    static class CheckMoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout checkMoreLayout;
        TextView leftTimeTv;

        public CheckMoreViewHolder(View itemView) {
            super(itemView);
            checkMoreLayout = itemView.findViewById(R.id.layout_check_more);
            leftTimeTv = itemView.findViewById(R.id.tv_left_time);
        }
    }


    /**
     * Asks ChatRoomOpenPresenter to enter roomId and acts on the asynchronous result.
     */
    private void openChatRoom(final String roomId) {
        ChatRoomOpenPresenter.enterRoom(roomId, "99", respChatRoomInCome -> {
            // A null result posts an event naming the "推荐" chat-room tab; a non-null result opens
            // the room through the shared RoomEntranceController.
            if (respChatRoomInCome == null) {
                EventBus.getDefault().post(new EventNavChatRoomType("推荐"));
            } else {
                RoomEntranceController.getInstance().enterChatRoom(context, respChatRoomInCome);
            }
        });
    }
}
