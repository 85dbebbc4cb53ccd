/*
 * Shows a list of reward items from RespBackpackPropUse in a RecyclerView; each row shows the
 * reward image, its name and, when positive, a count. onCreateViewHolder inflates
 * R.layout.adapter_first_recharge_v3 and records the parent's context in mContext.
 * onBindViewHolder then uses that context for Glide. RecyclerView creates a holder before it binds
 * one, so mContext is already set at the first bind. The list is kept by reference, so changes to
 * it show only after the adapter is notified.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackPropUse;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class NewComerGfitPakcAdapter extends RecyclerView.Adapter<NewComerGfitPakcAdapter.ViewHolder> {
    private Context mContext;

    /**
     * This may be null. getItemCount then reports zero, which keeps onBindViewHolder from ever
     * reading it.
     */
    private List<RespBackpackPropUse.RewardListBean> mRewards;

    public NewComerGfitPakcAdapter(List<RespBackpackPropUse.RewardListBean> rewards) {
        this.mRewards = rewards;
    }

    @Override
    public void onBindViewHolder(NewComerGfitPakcAdapter.ViewHolder holder, int position) {
        int propSize = mRewards.get(position).propSize;
        // A count of 3 shows "3", while 0 or below hides the count. The text is set in both cases,
        // so it is already correct if the view is shown later.
        holder.mNumber.setVisibility(propSize > 0 ? View.VISIBLE : View.GONE);
        holder.mNumber.setText(String.valueOf(propSize));
        GlideApp.with(mContext).load(ImageUrlUtils.resolveImageUrl(mRewards.get(position).image, ImageConfig.ImageStyle.SIZE_100)).into(holder.mIvGift);
        holder.mTvDescribe.setText(mRewards.get(position).name);
    }

    @Override
    public int getItemCount() {
        return mRewards == null ? 0 : mRewards.size();
    }

    @Override
    public NewComerGfitPakcAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is overwritten on every holder creation with the parent's context, which for one
        // RecyclerView is the same context each time.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_first_recharge_v3, parent, false);
        return new NewComerGfitPakcAdapter.ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_gift_bg)
        ImageView mIvGiftBg;
        @Bind(R.id.iv_gift)
        ImageView mIvGift;
        @Bind(R.id.tv_describe)
        TextView mTvDescribe;
        @Bind(R.id.number)
        TextView mNumber;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
