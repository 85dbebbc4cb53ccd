/*
 * Shows search results in a RecyclerView, each drawn as either a person row or a room row in the
 * same item layout. createDataViewHolder inflates item_home_search and binds it through
 * ViewHolder. bindDataViewHolder fetches the item at the position, and bindItem chooses visibility
 * and content from objType. Holders are reused across both kinds, so each branch sets the views
 * the other branch changes. Person rows wire their follow button to an AttentionClickListener,
 * which sends the request and later hides the button.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeSearchUserId;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.ChatRoomIdView;
import com.elnedex.yuebaobao.ui.view.PersonIdView;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;

import java.util.List;

public class HomeSearchAdapter extends BaseRecyclerAdapter<RespHomeSearchUserId.ListBean> {

    public HomeSearchAdapter(Context context, List<RespHomeSearchUserId.ListBean> datas) {
        super(context, datas);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_* attributes on the item's root element are not applied
        // when it is inflated.
        View rootView = getInflater().inflate(R.layout.item_home_search, null, false);
        return new ViewHolder(rootView);
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position, int itemType) {
        RespHomeSearchUserId.ListBean itemData = getItem(position);
        // The cast holds because createDataViewHolder builds only this ViewHolder type.
        bindItem((ViewHolder) viewHolder, itemData);
    }

    @Override
    protected int getDataViewType(int position) {
        // Every position reports type 0, which matches the single holder type.
        return 0;
    }

    /**
     * A null or empty objType returns before any view is touched. In that case the row's views
     * stay as a previous bind left them.
     */
    private void bindItem(final ViewHolder viewHolder, final RespHomeSearchUserId.ListBean listBean) {
        if (TextUtils.isEmpty(listBean.objType)) return;
        // An objType of "1" selects the person layout; any other non-empty value selects the room
        // layout.
        if (TextUtils.equals(listBean.objType, "1")) {


            viewHolder.avatarView.setVisibility(View.VISIBLE);
            viewHolder.roomView.setVisibility(View.GONE);

            // headImg is resolved at SIZE_300, and the default avatar shows while it loads.
            GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(listBean.headImg, ImageStyle.SIZE_300))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(viewHolder.avatarView.avatar);

            // 用户昵称
            viewHolder.mTvNickName.setText(listBean.nickName);

            //悦Id
            viewHolder.mTvPersonId.setVisibility(View.VISIBLE);
            viewHolder.mTvPersonId.setFrom(5);
            viewHolder.mTvPersonId.bind(listBean.identityId, listBean.idNoLevel, R.color.item_describe_text_color);

            //性别年龄
            viewHolder.mVSexAge.setVisibility(View.VISIBLE);
            // vip
            viewHolder.mTvVipLevel.setVisibility(View.VISIBLE);

            // The views are set explicitly because a holder that last showed a room has the
            // chat-room id and more icon visible; here both are hidden.
            viewHolder.mTvChatRoomIdShow.setVisibility(View.GONE);

            //性别年龄
            viewHolder.mVSexAge.setSexAndAge(listBean.sex, listBean.age);
            // vip
            viewHolder.mTvVipLevel.setVipLevel(listBean.costLevel);

            viewHolder.mIvMore.setVisibility(View.GONE);

            // “+关注”
            if (!TextUtils.equals(listBean.userId, AppSettings.getToken())) {
                // This is reached only when the row's userId differs from AppSettings.getToken().
                // An isAttention of "1" hides the button. Any other value, such as "0" or null,
                // shows it.
                if (TextUtils.equals(listBean.isAttention, "1")) {
                    viewHolder.mIvAttention.setVisibility(View.GONE);
                } else {
                    viewHolder.mIvAttention.setVisibility(View.VISIBLE);
                }
            } else {
                // A row whose userId equals the token never shows the follow button.
                viewHolder.mIvAttention.setVisibility(View.GONE);
            }
            // A fresh listener is set on every bind, even when the button is hidden. It captures
            // the current listBean and holder, so a tap sends this row's userId.
            viewHolder.mIvAttention.setOnClickListener(new AttentionClickListener(this, listBean, viewHolder));

            //添加会员相关展示
            MemberViewUtils.bindMember(listBean.respMember, null, viewHolder.avatarView, viewHolder.mTvNickName, "#444444");
            // Binds the anchor level icon for every user row; room rows hide it, and
            // loadChatLevelIcon sets its visibility again.
            DensityUtils.loadChatLevelIcon(context, viewHolder.anchorIv, listBean.anchorLevel);

            // A null respNobility hides the icon. Otherwise loadNobilityIcon gets the id and
            // expiry flag to decide what to show.
            if (listBean.respNobility != null) {
                DensityUtils.loadNobilityIcon(context, viewHolder.nobilityIv,
                        listBean.respNobility.jueweiId, listBean.respNobility.jueweiIsExpire);
            } else {
                viewHolder.nobilityIv.setVisibility(View.GONE);
            }
        } else {

            // The avatar border and the name color (#444444) are reset before the holder is used
            // as a room row. The person branch hands both views to MemberViewUtils.bindMember.
            viewHolder.avatarView.cancelBorder();
            viewHolder.mTvNickName.setTextColor(Color.parseColor("#444444"));

            viewHolder.avatarView.setVisibility(View.GONE);
            viewHolder.roomView.setVisibility(View.VISIBLE);

            // The room image comes from managerHeadImg into roomView. The title is built as
            // 【typeName】roomName: typeName "A" and roomName "B" give "【A】B".
            GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(listBean.managerHeadImg, ImageStyle.SIZE_300))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(viewHolder.roomView);

            //房间名称
            viewHolder.mTvNickName.setText("【" + listBean.typeName + "】" + listBean.roomName);
            //sxId
            viewHolder.mTvChatRoomIdShow.setVisibility(View.VISIBLE);
            viewHolder.mTvChatRoomIdShow.setType("1");
            // The room id uses identityId and idNoLevel, the same fields the person branch passes
            // to mTvPersonId.
            viewHolder.mTvChatRoomIdShow.showId(listBean.identityId, listBean.idNoLevel);
            //悦Id
            viewHolder.mTvPersonId.setVisibility(View.GONE);
            //性别年龄
            viewHolder.mVSexAge.setVisibility(View.GONE);
            // The more icon appears only on room rows.
            viewHolder.mIvMore.setVisibility(View.VISIBLE);
            // “+关注”
            viewHolder.mIvAttention.setVisibility(View.GONE);
            // vip
            viewHolder.mTvVipLevel.setVisibility(View.GONE);
            // The anchor and nobility icons are hidden for rooms; the person branch shows them
            // through the DensityUtils calls.
            viewHolder.anchorIv.setVisibility(View.GONE);
            viewHolder.nobilityIv.setVisibility(View.GONE);

        }
    }

    /**
     * Its fields are package-visible so that AttentionClickListener and AttentionCallback can
     * reach mIvAttention directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatar)
        AvatarView avatarView;
        @Bind(R.id.iv_head_view)
        RoundAngleImageView roomView;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.v_sex_age)
        SexAndAgeView mVSexAge;
        @Bind(R.id.tv_vip_level)
        VipLevelView mTvVipLevel;
        @Bind(R.id.tv_person_id_show)
        PersonIdView mTvPersonId;
        @Bind(R.id.tv_chatroom_id_show)
        ChatRoomIdView mTvChatRoomIdShow;
        @Bind(R.id.iv_attention)
        ImageView mIvAttention;
        @Bind(R.id.iv_more)
        ImageView mIvMore;
        @Bind(R.id.nobilityIv)
        ImageView nobilityIv;
        @Bind(R.id.anchorIv)
        ImageView anchorIv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every field before the first bindItem, and a layout
            // without one of the ids fails when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
