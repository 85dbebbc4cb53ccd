/*
 * Shows a user's mounts as images on a profile page. Tapping any mount opens that user's mount
 * wall using the user id and nickname given at construction. Each tap also records a behavior
 * entry containing the mount's 1-based position and its id.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespUserDetail;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfileMountAdapter extends BaseQuickAdapter<RespUserDetail.MountItemBean, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Fixed at construction and passed to the mount wall on every tap.
     */
    @NotNull
    private String userId;

    @NotNull
    private String nickName;

    public ProfileMountAdapter(@Nullable List<RespUserDetail.MountItemBean> data, @NotNull String userId, @NotNull String nickName) {
        super(R.layout.item_profile_mount, data);
        this.userId = userId;
        this.nickName = nickName;
    }

    @NotNull
    public final String getNickName() {
        return nickName;
    }

    @NotNull
    public final String getUserId() {
        return userId;
    }

    @Override
    protected void convert(@Nullable com.chad.library.adapter.base.BaseViewHolder helper, @Nullable RespUserDetail.MountItemBean item) {
        // A null item or holder leaves the row unchanged.
        if (item != null && helper != null) {
            ImageView iv = helper.getView(R.id.iv);

            // Images load at the 400 size style, with the default avatar as placeholder.
            GlideApp.with(iv).load(ImageUrlUtils.resolveImageUrl(item.imageUrl, ImageStyle.SIZE_400))
                    .placeholder(AvatarCache.getDefaultAvatarResId()).into(iv);

            View view = helper.itemView;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // indexOf runs at tap time. Index 2 is recorded as "3", a missing item as "0",
                    // and equal duplicates as the first match.
                    int position = getData().indexOf(item);
                    // 列表跳转
                    ActivityNavigator.openMyMountWall(mContext, userId, nickName);
                    // 添加行为统计
                    UserApi.saveBehaviorLocally("个人资料页面", "", "点击", "点击资料",
                            "点击坐骑", String.valueOf(position + 1), item.id);
                }
            });
        }
    }
}
