/*
 * Renders one cell per sign-in day, where cell position p stands for day p+1, and styles it by
 * comparing that day with signedDays. Days below the signed count show as claimed, the day equal
 * to it shows as today's sign-in with the reward name, and the cell after that is labelled as
 * claimable tomorrow through lastSignedPos, which today's cell records when it binds.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.net.bean.resp.RespScoreTask;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class GoldTaskSignAdapter extends BaseRecyclerAdapter<RespScoreTask.SignInRewardListBean> {

    private int signedDays;
    /**
     * Set only when today's cell binds, so the next cell gets the tomorrow label only if it binds
     * afterwards; with signedDays 0 no cell is today, so it stays -1 and matches no position.
     */
    private int lastSignedPos = -1;

    public GoldTaskSignAdapter(Context context, List<RespScoreTask.SignInRewardListBean> dataList, int signedDays) {
        super(context, dataList);
        this.signedDays = signedDays;
    }

    @Override
    protected int getDataViewType(int position) {
        // All cells share one view type.
        return 0;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        SignHolder holder = (SignHolder) viewHolder;
        RespScoreTask.SignInRewardListBean item = getItem(position);
        String giftImage = item.image;
        int resId = R.mipmap.ic_task_sign_no_bg;
        boolean showBadge = false;
        // Example with signedDays 3: cells 0 and 1 (days 1 and 2) take this claimed branch, cell 2
        // takes the next one, and cells 3 onward take the last one.
        if (signedDays > position + 1) {//已领取状态
            giftImage = item.propImage;
            resId = R.mipmap.ic_task_sign_yes_bg;
            holder.mTvNum.setVisibility(View.VISIBLE);
            holder.mTvNum.setText(item.propNum + "");
        } else if (signedDays >= position + 1) {//当天已签到状态
            giftImage = item.propImage;
            showBadge = true;
            resId = R.mipmap.ic_task_sign_yes_bg;
            holder.mTvNum.setVisibility(View.VISIBLE);
            holder.mTvNum.setText(item.propNum + "");
        } else {//非已领取非可领取状态
            showBadge = false;
            holder.mTvNum.setVisibility(View.GONE);
            holder.mTvNum.setText(item.propNum + "");
        }
        holder.mTvDay.setText(ImageUrlUtils.concat(new String[]{"第", (position + 1) + "天"}));
        holder.mIvCover.setImageResource(resId);
        // Claimed cells and today's cell show propImage, while other cells show the item's image,
        // loaded at the 100 size style.
        GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(giftImage, ImageStyle.SIZE_100)).into(holder.mIvGift);
        if (showBadge) {
            holder.mIvTomorrowGift.setVisibility(View.GONE);
            // Stores position + 1, which is the index of the next cell; with signedDays 3 it
            // becomes 3, so cell 3 shows the tomorrow label.
            lastSignedPos = position + 1;
            holder.mTvGiftName.setText(item.name);
            holder.mTvGiftName.setTextColor(ContextCompat.getColor(context, R.color.color_6e55cb));
        } else if (lastSignedPos == position) {//处于明日可领状态
            holder.mIvTomorrowGift.setVisibility(View.VISIBLE);
            holder.mTvGiftName.setText("明日可领");
            holder.mTvGiftName.setTextColor(ContextCompat.getColor(context, R.color.color_f5455e));
        } else {
            // Other cells clear the label, because a recycled holder may still carry text from a
            // previous day.
            holder.mIvTomorrowGift.setVisibility(View.GONE);
            holder.mTvGiftName.setText("");
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gold_task_sign, parent, false);
        return new SignHolder(view);
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    static class SignHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_cover) ImageView mIvCover;
        @Bind(R.id.tv_gift_name) TextView mTvGiftName;
        @Bind(R.id.iv_gift) ImageView mIvGift;
        @Bind(R.id.tv_day) TextView mTvDay;
        @Bind(R.id.tv_num) TextView mTvNum;
        @Bind(R.id.iv_tomorrow_gift) ImageView mIvTomorrowGift;


        public SignHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
