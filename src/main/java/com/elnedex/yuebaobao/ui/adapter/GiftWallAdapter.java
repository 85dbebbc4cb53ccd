/*
 * Fills a gift wall from RespGiftWall items, using one view type and a BaseViewHolder that looks
 * views up by id. Each cell shows the gift name, a count badge, the gift picture, a tag icon and a
 * type icon. A gift whose receiveNum is above zero uses the colored images; otherwise it uses the
 * gray ones.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftWall;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class GiftWallAdapter extends BaseLoadMoreAdapter<RespGiftWall.GiftWallItemBean> {
    public GiftWallAdapter(Context context, List<RespGiftWall.GiftWallItemBean> list) {
        super(context, list);
    }


    @Override
    protected int getDataViewType(int position) {
        // Every cell uses type 0, so one layout and holder kind serve the whole wall.
        return 0;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        final RespGiftWall.GiftWallItemBean bean = getItem(position);
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        viewHolder.setTextIfNotEmpty(R.id.tv_gift_name, bean.name);
        TextView text = (TextView) viewHolder.getView(R.id.tv_gift_num);
        // For example, receiveNum 3 shows "x3". Zero or less hides the badge with INVISIBLE, so
        // the cell keeps the badge's space and cells stay aligned.
        if (bean.receiveNum > 0) {
            text.setText("x" + bean.receiveNum);
            text.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.INVISIBLE);
        }

        ImageView icon = (ImageView) viewHolder.getView(R.id.iv_gift);
        // receiveNum picks the image: 0 loads grayimage, and any positive count loads image. Both
        // use the 300 style and the default avatar as placeholder.
        GlideApp.with(icon)
                .load(ImageUrlUtils.resolveImageUrl(bean.receiveNum > 0 ? bean.image : bean.grayimage,
                        ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(icon);

        ImageView iconTag = (ImageView) viewHolder.getView(R.id.iv_tag);
        // The tag is hidden only when both the colored and the gray icon are empty. GONE removes
        // its space, unlike the type icon below, which uses INVISIBLE and keeps it.
        if (TextUtils.isEmpty(bean.imageIcon) && TextUtils.isEmpty(bean.grayimageIcon)) {
            iconTag.setVisibility(View.GONE);
        } else {
            GlideApp.with(iconTag)
                    .load(ImageUrlUtils.resolveUrl(bean.receiveNum > 0 ? bean.imageIcon : bean.grayimageIcon, ImageStyle.SIZE_100))
                    .into(iconTag);
            iconTag.setVisibility(View.VISIBLE);
        }

        //iv_type
        ImageView imageType = (ImageView) viewHolder.getView(R.id.iv_type);
        if (TextUtils.isEmpty(bean.imageTypeIcon) && TextUtils.isEmpty(bean.grayimageTypeIcon)) {
            imageType.setVisibility(View.INVISIBLE);
        } else {
            imageType.setVisibility(View.VISIBLE);
            // Here Glide is bound to the adapter's context rather than to the view, so the request
            // follows that context's lifecycle.
            GlideApp.with(context)
                    .load(ImageUrlUtils.resolveUrl(bean.receiveNum > 0 ? bean.imageTypeIcon : bean.grayimageTypeIcon, ImageStyle.SIZE_100))
                    .into(imageType);
        }
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_gift_wall, null);
        return new BaseViewHolder(context, view);
    }
}
