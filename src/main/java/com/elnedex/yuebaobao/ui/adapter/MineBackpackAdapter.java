/*
 * Displays backpack prop entries as list rows on top of the base data adapter, which supplies the
 * item list, inflater and context. createDataViewHolder inflates item_mine_backpack into a
 * ViewHolder whose fields ButterKnife fills, and onBindViewHolder copies one propInfo into those
 * views. Images load through Glide with the original-size URL and a default placeholder.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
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
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpack;

import java.util.List;

/**
 * 我的背包
 *
 */
public class MineBackpackAdapter extends BaseDataAdapter<RespBackpack.propInfo, MineBackpackAdapter.ViewHolder> {

    public MineBackpackAdapter(Context context, List<RespBackpack.propInfo> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout attributes on the row's root element are not turned into
        // layout params here; RecyclerView attaches the view itself later.
        View customView = getInflater().inflate(R.layout.item_mine_backpack, null, false);
        return new ViewHolder(customView);
    }


    /**
     * Each branch sets visibility one way only; valueTv is made visible first so that a recycled
     * row does not keep it hidden from an earlier item.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RespBackpack.propInfo propInfo = getItem(position);

        GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(propInfo.image, ImageStyle.SIZE_ORIGINAL)).placeholder(R.drawable.icon_image_load_default).into(holder.giftIv);
        holder.titleTv.setText(propInfo.propName);

        holder.valueTv.setVisibility(View.VISIBLE);
        // The unit suffix comes from isMoney: "1" gives 钻, "2" gives 金币, and any other value hides
        // the value text. For example, a price of 50 with isMoney "2" shows "50金币".
        String value = "";
        if ("1".equals(propInfo.isMoney)) {
            value = "钻";
        } else if ("2".equals(propInfo.isMoney)) {
            value = "金币";
        } else {
            holder.valueTv.setVisibility(View.GONE);
        }

        // A null price hides the value even when isMoney matched. With a price and an unknown
        // isMoney, the text is still set but stays hidden from the branch above.
        if (propInfo.price == null) {
            holder.valueTv.setVisibility(View.GONE);
        } else {
            holder.valueTv.setText(propInfo.price + value);
        }

        // An isExpire of "2" hides the whole expiry row. Any other value shows it again, with
        // expireTime formatted as yyyy-MM-dd HH:mm:ss.
        if ("2".equals(propInfo.isExpire)) {
            holder.dateLin.setVisibility(View.GONE);
        } else {
            holder.dateLin.setVisibility(View.VISIBLE);
            holder.dateTv.setText(TimeUtils.formatDate(propInfo.expireTime, "yyyy-MM-dd HH:mm:ss"));
        }

        holder.giftNumTv.setText("X" + propInfo.propNum);
    }

    /**
     * The constructor binds the annotated fields by id, so the inflated layout must contain a view
     * of the matching type for each one.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.giftIv)
        ImageView giftIv;
        @Bind(R.id.titleTv)
        TextView titleTv;
        @Bind(R.id.valueTv)
        TextView valueTv;
        @Bind(R.id.dateTv)
        TextView dateTv;
        @Bind(R.id.giftNumTv)
        TextView giftNumTv;
        @Bind(R.id.dateLin)
        LinearLayout dateLin;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
