/*
 * Fills each cell of a mount grid from a profile response: the item image and name, then a corner
 * type label chosen from dressType. dressType "1" or "4" shows the membership label, and "2" or
 * "3" shows the yearly-membership label. For any other value the label is made invisible, and the
 * item's activity image, if it has one, is shown in a separate tag view instead.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespOtherProfile;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class MountWallAdapter extends BaseQuickAdapter<RespOtherProfile.MountItemBean, BaseViewHolder> {
    public MountWallAdapter(@Nullable List<RespOtherProfile.MountItemBean> data) {
        super(R.layout.item_mount_wall, data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder holder, @Nullable RespOtherProfile.MountItemBean item) {
        // The signature allows a null holder or item. Either one being null leaves the cell
        // unbound.
        if (holder == null || item == null) {
            return;
        }
        ImageView ivGift = holder.getView(R.id.iv_gift);
        // The item image is loaded at the 400 size, with the default avatar resource as
        // placeholder.
        GlideApp.with(ivGift).load(ImageUrlUtils.resolveImageUrl(item.imageUrl, ImageStyle.SIZE_400)).placeholder(AvatarCache.getDefaultAvatarResId()).into(ivGift);
        holder.setText(R.id.tv_gift_name, item.name);

        ImageView ivType = holder.getView(R.id.iv_type);
        if (TextUtils.equals("1", item.dressType) || TextUtils.equals("4", item.dressType)) {
//            会员展示会员样式
            ivType.setVisibility(View.VISIBLE);
            ivType.setImageResource(R.mipmap.ic_attire_label_member);
        } else if (TextUtils.equals("2", item.dressType) || TextUtils.equals("3", item.dressType)) {
//            年会员展示年会员样式
            ivType.setVisibility(View.VISIBLE);
            ivType.setImageResource(R.mipmap.ic_attire_label_member_year);
        } else if (TextUtils.equals("1", item.dressType)) {
            ivType.setVisibility(View.VISIBLE);
            ivType.setImageResource(R.mipmap.ic_attire_label_member);
        } else if (TextUtils.equals("1", item.dressType)) {
            ivType.setVisibility(View.VISIBLE);
            ivType.setImageResource(R.mipmap.ic_attire_label_member);
        } else {
            ivType.setVisibility(View.INVISIBLE);
        }

        // The tag view is updated only when the type label was hidden above. When a label is
        // shown, iv_tag keeps whatever state it already had.
        if(ivType.getVisibility() == View.INVISIBLE) {
            ImageView ivTag = holder.getView(R.id.iv_tag);
            String dressImgTag = item.activityImageUrl;
            if (!TextUtils.isEmpty(dressImgTag)) {
                // A null or empty activityImageUrl hides the tag with GONE, so it takes no space.
                // This differs from the INVISIBLE used for the type label.
                GlideApp.with(ivTag).load(ImageUrlUtils.resolveUrl(dressImgTag, ImageStyle.SIZE_100)).into(ivTag);
                ivTag.setVisibility(View.VISIBLE);
            } else {
                ivTag.setVisibility(View.GONE);
            }
        }
    }

}
