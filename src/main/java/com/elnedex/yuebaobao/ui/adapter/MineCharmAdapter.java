/*
 * Fills the rows of a charm ranking list, one RespCharmRank.MyCharmRankListBean per row, on top of
 * BaseLoadMoreAdapter. The base adapter calls createDataViewHolder to inflate a row and
 * bindDataViewHolder for each data position. bindDataViewHolder fetches the bean and passes it,
 * with its position, to populateHolder. Position drives the rank styling: the first three rows get
 * medal images, theme-coloured scores and no avatar border, and later rows show a numeric rank. A
 * blackState of 2 swaps the avatar and profile area for a mystery placeholder.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespCharmRank;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;

import java.util.List;

// 魅力排行列表适配器
public class MineCharmAdapter extends BaseLoadMoreAdapter<RespCharmRank.MyCharmRankListBean> {

    /**
     * Hands context and list to the base adapter; getItem reads from the list kept there.
     */
    public MineCharmAdapter(Context context, List<RespCharmRank.MyCharmRankListBean> datas) {
        super(context, datas);
    }

    /**
     * viewType is ignored because getDataViewType returns 0 for every row.
     */
    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        RespCharmRank.MyCharmRankListBean bean = getItem(position);

        populateHolder((ViewHolder) holder, bean, position);
    }

    /**
     * Rewrites the row's views on each call because holders are recycled. Order matters, since
     * later steps override earlier ones: the avatar load below is replaced either by the mystery
     * image or by setAvatarUrl.
     */
    private void populateHolder(ViewHolder viewHolder, RespCharmRank.MyCharmRankListBean bean, int position) {
        viewHolder.tvName.setText(bean.nickName);
        viewHolder.vSexAge.setSexAndAge(bean.sex, bean.age);
        // totalScore is passed to setText unchanged; its colour is chosen further down by rank.
        viewHolder.tvMoney.setText(bean.totalScore);
        viewHolder.tvVipLevel.setVipLevel(bean.costLevel);
        // Starts a 300-size avatar load with the default avatar as placeholder. Below, it is
        // superseded by the hidden-avatar image when blackState is 2, or by setAvatarUrl
        // otherwise.
        GlideApp.with(context)
                .load(ImageUrlUtils.resolveImageUrl(bean.headImg, ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(viewHolder.avatarView.avatar);
        // Positions are zero-based, so 0, 1 and 2 are ranks one to three. Each shows a rank medal
        // in ivNum and a header image in mIvFirst, and hides the numeric tvNum.
        if (position == 0) {
            viewHolder.rlFirst.setVisibility(View.VISIBLE);
            viewHolder.ivNum.setBackgroundResource(R.mipmap.icon_no_first);
            viewHolder.ivNum.setVisibility(View.VISIBLE);
            viewHolder.tvNum.setVisibility(View.GONE);
            viewHolder.mIvFirst.setVisibility(View.VISIBLE);
            viewHolder.mIvFirst.setImageResource(R.mipmap.icon_header_first);
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.app_theme_color));
        } else if (position == 1) {
            viewHolder.rlFirst.setVisibility(View.VISIBLE);
            viewHolder.ivNum.setVisibility(View.VISIBLE);
            viewHolder.ivNum.setBackgroundResource(R.mipmap.icon_no_second);
            viewHolder.tvNum.setVisibility(View.GONE);
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.app_theme_color));
            viewHolder.mIvFirst.setVisibility(View.VISIBLE);
            viewHolder.mIvFirst.setImageResource(R.mipmap.icon_header_second);
        } else if (position == 2) {
            viewHolder.mIvFirst.setVisibility(View.VISIBLE);
            viewHolder.ivNum.setVisibility(View.VISIBLE);
            viewHolder.ivNum.setBackgroundResource(R.mipmap.icon_no_thirdly);
            viewHolder.tvNum.setVisibility(View.GONE);
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.app_theme_color));
            viewHolder.mIvFirst.setImageResource(R.mipmap.icon_header_thirdly);

        } else {
            // Ranks four onward hide both medal images and show the rank as text in the describe
            // colour.
            viewHolder.mIvFirst.setVisibility(View.GONE);
            viewHolder.ivNum.setVisibility(View.GONE);
            viewHolder.tvNum.setVisibility(View.VISIBLE);
            // Adding 1 turns the zero-based position into a rank, so position 3 shows "4". The sum
            // is evaluated first and the empty string then converts it to text.
            viewHolder.tvNum.setText(position + 1 + "");
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.item_describe_text_color));
        }

        // 勋章
        if (position == 0 || position == 1 || position == 2) {
            // Top-three avatars lose their border before bindMember runs.
            viewHolder.avatarView.cancelBorder();
        }
        // The avatar argument is null for the top three rows and for mystery rows, so bindMember
        // gets the avatar view only for a visible user ranked fourth or lower. For example,
        // position 5 with blackState 1 passes avatarView, while position 5 with blackState 2
        // passes null.
        MemberViewUtils.bindMember(bean.respMember, viewHolder.memberLabelView, (position == 0 || position == 1 || position == 2) ? null : (bean.blackState != 2 ? viewHolder.avatarView : null), viewHolder.tvName, "#444444");

        // blackState 为 2 时显示为神秘人
        if (bean.blackState == 2) {
            // Both hide overlays end up gone in either branch.
            viewHolder.hideBorderIv.setVisibility(View.GONE);
            viewHolder.hideIv.setVisibility(View.GONE);
            viewHolder.avatarView.cancelBorder();
            // Loading the local resource into the same ImageView replaces the URL load started
            // above for this row.
            GlideApp.with(context)
                    .load(Integer.valueOf(R.mipmap.ic_hot_list_hide_avatar))
                    .into(viewHolder.avatarView.avatar);
            viewHolder.mysteryTv.setVisibility(View.VISIBLE);
            viewHolder.profileLay.setVisibility(View.GONE);
        } else {
            viewHolder.hideBorderIv.setVisibility(View.GONE);
            viewHolder.hideIv.setVisibility(View.GONE);
            // Visible users get their avatar set again through AvatarView at size 200, after the
            // earlier 300-size Glide load.
            viewHolder.avatarView.setAvatarUrl(bean.headImg, ImageStyle.SIZE_200);
            viewHolder.mysteryTv.setVisibility(View.GONE);
            viewHolder.profileLay.setVisibility(View.VISIBLE);
        }

        // The chat-level icon is applied on every row, whatever the rank or blackState.
        DensityUtils.loadChatLevelIcon(context, viewHolder.anchorIv, bean.anchorLevel);

        RespNobility respNobility = bean.respNobility;
        // Without a nobility object the icon is hidden explicitly, so a recycled row cannot keep
        // another user's icon.
        if (respNobility != null) {
            DensityUtils.loadNobilityIcon(context, viewHolder.nobilityIv, respNobility.jueweiId, respNobility.jueweiIsExpire);
        } else {
            viewHolder.nobilityIv.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the RecyclerView without attaching, so the root's layout params resolve
        // against the parent while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_me_income, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected int getDataViewType(int position) {
        // A single data view type, so the cast in bindDataViewHolder always matches.
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        // Empty array: no view type spans the full width.
        return new int[0];
    }

    /**
     * Fields are package-private so MineCharmAdapter$ViewHolder$$ViewBinder can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.v_sex_age)
        SexAndAgeView vSexAge;
        @Bind(R.id.tv_vip_level)
        VipLevelView tvVipLevel;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.iv_num)
        ImageView ivNum;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.rl_first)
        RelativeLayout rlFirst;
        @Bind(R.id.avatar)
        AvatarView avatarView;
        @Bind(R.id.member)
        MemberLabelView memberLabelView;
        @Bind(R.id.iv_first)
        ImageView mIvFirst;
        @Bind(R.id.hideBorderIv)
        ImageView hideBorderIv;
        @Bind(R.id.hideIv)
        ImageView hideIv;
        @Bind(R.id.mysteryTv)
        TextView mysteryTv;
        @Bind(R.id.profileLay)
        RelativeLayout profileLay;
        @Bind(R.id.nobilityIv)
        ImageView nobilityIv;
        @Bind(R.id.anchorIv)
        ImageView anchorIv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
