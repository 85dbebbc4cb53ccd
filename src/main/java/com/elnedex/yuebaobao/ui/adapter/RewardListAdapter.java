/*
 * Lists rewards in a RecyclerView, one cell per entry of the list given to the constructor.
 * onCreateViewHolder inflates the gift cell layout and stores the parent's context.
 * onBindViewHolder then uses that context for Glide to load each reward's image at size 100, sets
 * the reward's name, and keeps the count label hidden.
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
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackTaskInfo;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.ArrayList;

/**
 * Desc 任务奖励列表
 */

public class RewardListAdapter extends RecyclerView.Adapter<RewardListAdapter.ViewHolder> {
    /**
     * Null until the first onCreateViewHolder. RecyclerView creates a holder before it binds one,
     * so onBindViewHolder sees this field already set.
     */
    private Context context;
    private final ArrayList<RespBackpackTaskInfo.RewardListBean> rewards;

    public RewardListAdapter(ArrayList<RespBackpackTaskInfo.RewardListBean> rewards) {
        this.rewards = rewards;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // INVISIBLE rather than GONE keeps the label's space in the cell's layout.
        holder.mNumber.setVisibility(View.INVISIBLE);
        GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(rewards.get(position).image, ImageStyle.SIZE_100)).into(holder.mIvGift);
        holder.mTvDescribe.setText(rewards.get(position).name);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called and never reaches
        // rewards.get.
        return rewards == null ? 0 : rewards.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflating against the parent with attachToRoot false applies the cell's XML layout
        // parameters without adding the view; RecyclerView attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_first_recharge_v3, parent, false);
        return new ViewHolder(view);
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
