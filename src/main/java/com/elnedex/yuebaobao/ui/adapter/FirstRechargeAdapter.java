/*
 * Shows a list of first-recharge prizes in a RecyclerView, one inflated row per prize.
 * onCreateViewHolder inflates the row and stores the parent's context, which onBindViewHolder then
 * uses to load the prize image. Each holder binds its views in its own constructor. A null prize
 * list is shown as an empty list.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.net.bean.resp.RespFirstRecharge;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class FirstRechargeAdapter extends RecyclerView.Adapter<FirstRechargeAdapter.ViewHolder> {
    /**
     * Set in onCreateViewHolder. RecyclerView creates a holder before it binds that holder, so
     * this field is filled by the time onBindViewHolder loads an image.
     */
    private Context context;
    private List<RespFirstRecharge.PrizeListBean> prizes;

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.iv_gift})
        ImageView mIvGift;
        @Bind({R.id.iv_gift_bg})
        ImageView mIvGiftBg;
        @Bind({R.id.number})
        TextView mNumber;
        @Bind({R.id.tv_describe})
        TextView mTvDescribe;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public FirstRechargeAdapter(List<RespFirstRecharge.PrizeListBean> list) {
        this.prizes = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        String size = this.prizes.get(position).size;
        // TextUtils.isEmpty treats null and "" alike, so a prize with no size hides the count. For
        // example, size "3" shows the view with 3, while a null size leaves it GONE.
        viewHolder.mNumber.setVisibility(TextUtils.isEmpty(size) ? View.GONE : View.VISIBLE);
        viewHolder.mNumber.setText(size);
        GlideApp.with(this.context).load(ImageUrlUtils.resolveImageUrl(this.prizes.get(position).image, ImageStyle.SIZE_100)).into(viewHolder.mIvGift);
        viewHolder.mTvDescribe.setText(this.prizes.get(position).name);
    }

    @Override
    public int getItemCount() {
        List<RespFirstRecharge.PrizeListBean> list = this.prizes;
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.context = viewGroup.getContext();
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_first_recharge, viewGroup, false));
    }
}
