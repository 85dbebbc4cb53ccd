/*
 * Binds footprint entries into a recycler list, loading each entry's head image at the SIZE_100
 * style into the row's avatar view.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;

import cn.ciciyy.cc.R;

import com.bumptech.glide.Glide;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ViewHolder;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespTraceWithoutMember;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;

import java.util.List;

public class FootPrintAdapter extends BaseRecyclerAdapter<RespTraceWithoutMember.SeeMyFootPrintListBean> {

    public FootPrintAdapter(Context context, List<RespTraceWithoutMember.SeeMyFootPrintListBean> dataList, int itemRes) {
        super(context, dataList, itemRes);
    }

    @Override
    public void bindItem(ViewHolder holder, int position, int viewType, RespTraceWithoutMember.SeeMyFootPrintListBean itemData) {
        // The view is cast to FixCircleImageView, so R.id.avatar in the item layout must be that
        // type or binding throws ClassCastException.
        FixCircleImageView imageView = (FixCircleImageView) holder.getView(R.id.avatar);
        // The raw head image value goes through ImageUrlUtils.resolveImageUrl with the size style
        // before Glide loads it, and Glide ties the request to the image view.
        Glide.with(imageView).load(ImageUrlUtils.resolveImageUrl(itemData.getHeadImg(), ImageStyle.SIZE_100)).into(imageView);
    }
}
