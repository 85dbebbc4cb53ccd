/*
 * Binds a single-type list of gifts, each row showing an icon, a name and a price in 金币. The
 * selected gift gets a highlighted background and colors. Selection is matched by id, not by
 * object identity. setSelectedGift only stores the new gift; rows change after the caller notifies
 * the adapter. A spacer view follows every row except the last.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;

import java.util.List;

/**
 * des: 礼物列表
 */
public class GiftAdapter extends BaseRecyclerAdapter<RespGiftList.GiftInfoEntity> {

    /**
     * Fixed colors, parsed once per adapter and reused on every bind.
     */
    int unselectedNameColor = Color.parseColor("#888888");
    int selectedPriceColor = Color.parseColor("#ff6e66");
    int unselectedPriceColor = Color.parseColor("#a4a4a4");
    /**
     * Resolved at field initialization, which runs after the super constructor. context must
     * therefore already be set by the base adapter.
     */
    int themeColor = context.getResources().getColor(R.color.app_theme_color);
    /**
     * Compared to each row by id, so a different object with the same id still counts as selected.
     * Null means no row is highlighted.
     */
    private RespGiftList.GiftInfoEntity selectedGift;

    /**
     * The list is passed straight to the base adapter without a type argument.
     */
    public GiftAdapter(Context context, List list, RespGiftList.GiftInfoEntity selectedGift) {
        super(context, list);
        this.selectedGift = selectedGift;
    }

    @Override
    protected int[] getFullSpanTypes() {
        // No view type spans the full width.
        return new int[0];
    }

    @Override
    protected int getDataViewType(int position) {
        // Every data row uses the same view type.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int dataViewType) {
        final View view = inflater.inflate(R.layout.item_dynamic_pic_gift, parent, false);
        return new GiftHolder(view);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int type) {

        final GiftHolder giftHolder = (GiftHolder) holder;
        final RespGiftList.GiftInfoEntity item = getItem(position);
        // TextUtils.equals treats two null ids as equal, so a selected gift with a null id also
        // highlights every row whose id is null.
        if(selectedGift != null && TextUtils.equals(selectedGift.id, item.id)) {
            giftHolder.iconView.setBackgroundResource(R.drawable.shape_dynamic_gift_bg_choose);
            giftHolder.nameView.setTextColor(themeColor);
            giftHolder.priceView.setTextColor(selectedPriceColor);
        } else {
            giftHolder.iconView.setBackgroundResource(R.drawable.shape_dynamic_gift_bg);
            giftHolder.nameView.setTextColor(unselectedNameColor);
            giftHolder.priceView.setTextColor(unselectedPriceColor);
        }
        giftHolder.nameView.setText(item.name);
        giftHolder.priceView.setText(item.price + "金币");
        
        // Only the final row hides its spacer. For example, with 5 items only position 4 gets
        // GONE, and positions 0 to 3 get VISIBLE.
        if(position == items.size() - 1) {
            giftHolder.blankView.setVisibility(View.GONE);
        } else {
            giftHolder.blankView.setVisibility(View.VISIBLE);
        }

        // The image URL is resolved at SIZE_200. The placeholder shows while the image loads, and
        // a new load on the same view replaces the earlier request.
        GlideApp.with(giftHolder.iconView).load(ImageUrlUtils.resolveImageUrl(item.image, ImageStyle.SIZE_200)).placeholder(R.mipmap.icon_image_gift_default).into(giftHolder.iconView);
    }

    public RespGiftList.GiftInfoEntity getSelectedGift() {
        return selectedGift;
    }

    /**
     * Only stores the gift. Highlighting changes when the adapter is next rebound.
     */
    public void setSelectedGift(RespGiftList.GiftInfoEntity selectedGift) {
        this.selectedGift = selectedGift;
    }

    static class GiftHolder extends RecyclerView.ViewHolder {
        public RoundAngleImageView iconView;
        public TextView nameView;
        public TextView priceView;
        public View blankView;

        public GiftHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_gift_name);
            priceView = itemView.findViewById(R.id.tv_price);
            blankView = itemView.findViewById(R.id.v_blank);
        }
    }

}
