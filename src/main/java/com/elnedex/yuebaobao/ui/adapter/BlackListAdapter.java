/*
 * Shows a list of blacklisted users in a RecyclerView, one row per bean from the list given to the
 * constructor. The base adapter calls createDataViewHolder to inflate the row and bind its views,
 * then calls bindDataViewHolder, which fills the avatar, nickname, VIP level and sex and age from
 * the bean at that position. Every row uses view type 0, and no type spans the full width.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespBlackList;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class BlackListAdapter extends BaseRecyclerAdapter<RespBlackList.BlackListBean> {

    public BlackListAdapter(Context context, List<RespBlackList.BlackListBean> beans) {
        super(context, beans);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int realPosition) {
        ViewHolder itemViewHolder = (ViewHolder) holder;
        bindItem(itemViewHolder, position, realPosition);
    }

    private void bindItem(ViewHolder holder, int position, int realPosition) {
        RespBlackList.BlackListBean bean = getItem(position);
        // The head image URL is resolved to the 300 size style first, and the default avatar
        // resource is shown while the image loads.
        GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(bean.headImg, ImageStyle.SIZE_300)).placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder.ivHeadView);
        holder.tvName.setText(bean.nickName);
        holder.tvVipLevel.setVipLevel(bean.costLevel);
        holder.vSexAge.setSexAndAgeFromString(bean.sex, bean.age);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false builds the row's layout params from the
        // parent while leaving attachment to the RecyclerView.
        View convertView = getInflater().inflate(R.layout.item_blacklist, parent, false);
        ViewHolder holder = new ViewHolder(convertView);

        return holder;
    }

    @Override
    protected int getDataViewType(int position) {
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        // An empty array means no view type spans the full width.
        return new int[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_head_view)
        RoundAngleImageView ivHeadView;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.v_sex_age)
        SexAndAgeView vSexAge;
        @Bind(R.id.iv_skill_level)
        ImageView ivSkillLevel;
        @Bind(R.id.tv_vip_level)
        VipLevelView tvVipLevel;

        ViewHolder(View view) {
            super(view);
            // Fills the five annotated fields from the view through the generated binder; the
            // holder's views can only be used after this call.
            ButterKnife.bind(this, view);
        }
    }
}
