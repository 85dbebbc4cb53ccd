/*
 * Binds backpack gift entries into cells inflated from item_msg_panel_backpack, filling name,
 * price with a currency label, image, selection state and count from the GiftInfoEntity at each
 * position. Selection is read from the entity's isSelect flag, so whoever changes that flag must
 * refresh the adapter to see it.
 */
package com.elnedex.yuebaobao.nim.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.ui.adapter.BaseViewHolder;
import com.elnedex.yuebaobao.ui.adapter.SelectableListAdapter;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class BackpackGiftAdapter extends SelectableListAdapter<RespGiftList.GiftInfoEntity, BaseViewHolder> {

    public BackpackGiftAdapter(Context context, List<RespGiftList.GiftInfoEntity> datas) {
        super(context, datas);
    }

    @Override
    protected BaseViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_msg_panel_backpack, null, false);
        return new BaseViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        //init data
        RespGiftList.GiftInfoEntity backpackGift = getItem(position);
        //设置物品名称
        TextView tv = (TextView) holder.getView(R.id.tv_gift_name);
        tv.setText(backpackGift.propName);
        //设置价格
        String priceType = TextUtils.equals(backpackGift.isMoney, "1") ? "钻" : "金币";
        holder.setText(R.id.tv_msg_gift_price, backpackGift.price + priceType);
        //设置mIvGift
        ImageView ivGift = (ImageView) holder.getView(R.id.iv_gift);
        String url = ImageUrlUtils.resolveImageUrl(backpackGift.image, ImageStyle.SIZE_ORIGINAL);
        GlideApp.with(context).load(url).placeholder(AvatarCache.getDefaultAvatarResId()).into(ivGift);
        // The selected state is set on every bind, so a recycled cell never keeps the previous
        // item's highlight.
        holder.getView(R.id.layout_msg_panel_red_outer).setSelected(backpackGift.isSelect);
        holder.setText(R.id.giftNumTv, "X" + backpackGift.propNum);
    }
}
