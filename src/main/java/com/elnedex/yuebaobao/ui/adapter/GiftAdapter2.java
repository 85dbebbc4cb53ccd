package com.elnedex.yuebaobao.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

/**
 * A row of gifts with one chosen at a time: the choice lives in each gift's isSelect flag, so the
 * owner reads it back from the same list. Diamond gifts (isMoney "1") are priced in diamonds, the
 * others in coins.
 */
public class GiftAdapter2 extends RecyclerView.Adapter<GiftAdapter2.GiftHolder> {

    /**
     * Held, not copied: the isSelect flags are written into the caller's own entities.
     */
    private final List<RespGiftList.GiftInfoEntity> gifts;

    /**
     * @param selectedIndex the gift shown chosen at first; out of range chooses none
     */
    public GiftAdapter2(List<RespGiftList.GiftInfoEntity> gifts, int selectedIndex) {
        this.gifts = gifts;
        // An out-of-range index, such as -1, leaves every gift's isSelect exactly as it came in.
        if (selectedIndex >= 0 && selectedIndex < gifts.size()) {
            select(selectedIndex);
        }
    }

    /**
     * Rewrites every flag, so after this exactly one gift is chosen.
     */
    private void select(int position) {
        for (int i = 0; i < gifts.size(); i++) {
            gifts.get(i).isSelect = i == position;
        }
    }

    @Override
    public GiftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_pic_gift, parent, false);
        return new GiftHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftHolder holder, int position) {
        RespGiftList.GiftInfoEntity item = gifts.get(position);
        if (item.isSelect) {
            holder.iconView.setBackgroundResource(R.drawable.shape_dynamic_gift_bg_choose);
            holder.nameView.setTextColor(holder.itemView.getResources().getColor(R.color.app_theme_color));
            holder.priceView.setTextColor(Color.parseColor("#ff6e66"));
        } else {
            holder.iconView.setBackgroundResource(R.drawable.shape_dynamic_gift_bg);
            holder.nameView.setTextColor(Color.parseColor("#888888"));
            holder.priceView.setTextColor(Color.parseColor("#a4a4a4"));
        }
        holder.nameView.setText(item.name);
        holder.priceView.setText(item.price + (TextUtils.equals(item.isMoney, "1") ? "钻石" : "金币"));
        // The spacer is hidden only after the last gift.
        holder.blankView.setVisibility(position == gifts.size() - 1 ? View.GONE : View.VISIBLE);
        GlideApp.with(holder.iconView).load(ImageUrlUtils.resolveImageUrl(item.image, ImageStyle.SIZE_200))
                .placeholder(R.mipmap.icon_image_gift_default).into(holder.iconView);
        // A new listener is set on every bind. It reads the position at tap time, so a row that
        // has moved still picks the right gift.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    select(current);
                    // The whole list is redrawn because the previously chosen row's position is
                    // not kept.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }

    static class GiftHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView nameView;
        final TextView priceView;
        final View blankView;

        GiftHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_gift_name);
            priceView = itemView.findViewById(R.id.tv_price);
            blankView = itemView.findViewById(R.id.v_blank);
        }
    }
}
