/*
 * Lists first-recharge prizes using the adapter_first_recharge_v3 row layout. onCreateViewHolder
 * inflates a row against the parent without attaching it and keeps the parent's context for image
 * loading; the holder's constructor then binds the four views. onBindViewHolder fills the count
 * label, the prize image and the prize name from the prize at that position.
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

public class FirstRechargeAdapterV3 extends RecyclerView.Adapter<FirstRechargeAdapterV3.ViewHolder> {

    private Context context;
    /**
     * The adapter keeps the list reference it was given rather than a copy, and a null list counts
     * as zero items.
     */
    private List<RespFirstRecharge.PrizeListBean> prizes;

    public FirstRechargeAdapterV3(List<RespFirstRecharge.PrizeListBean> prizes) {
        this.prizes = prizes;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        String size = prizes.get(position).size;
        // A null or empty size hides the count label. A prize with size "2" shows 2, while a prize
        // with no size shows nothing there.
        viewHolder.mNumber.setVisibility(TextUtils.isEmpty(size) ? View.GONE : View.VISIBLE);
        viewHolder.mNumber.setText(size);
        // The image URL is resolved with the SIZE_100 style before Glide loads it into the gift
        // icon, using the context saved when the row was created.
        GlideApp.with(context)
                .load(ImageUrlUtils.resolveImageUrl(prizes.get(position).image, ImageStyle.SIZE_100))
                .into(viewHolder.mIvGift);
        viewHolder.mTvDescribe.setText(prizes.get(position).name);
    }

    @Override
    public int getItemCount() {
        return prizes == null ? 0 : prizes.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_first_recharge_v3, viewGroup, false);
        return new ViewHolder(inflate);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.iv_gift_bg})
        ImageView mIvGiftBg;
        @Bind({R.id.iv_gift})
        ImageView mIvGift;
        @Bind({R.id.tv_describe})
        TextView mTvDescribe;
        @Bind({R.id.number})
        TextView mNumber;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
