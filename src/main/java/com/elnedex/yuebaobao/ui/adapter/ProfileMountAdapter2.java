/*
 * Binds mount items on another user's profile as a grid of images. Tapping any item opens the
 * mount wall for the profile's user id and nickname, and records a local behaviour event. The
 * event includes the item's 1-based place in the current data and the item id.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespOtherProfile;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfileMountAdapter2 extends BaseQuickAdapter<RespOtherProfile.MountItemBean, BaseViewHolder> {

    @NotNull
    private String userId;

    @NotNull
    private String nickName;

    public ProfileMountAdapter2(@Nullable List<RespOtherProfile.MountItemBean> data, @NotNull String userId, @NotNull String nickName) {
        // BaseQuickAdapter inflates item_profile_mount for every row and keeps the data list.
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
    protected void convert(@Nullable BaseViewHolder helper, @Nullable RespOtherProfile.MountItemBean item) {
        // Rows with a null item or holder are left unbound.
        if (item != null && helper != null) {
            ImageView iv = (ImageView) helper.getView(R.id.iv);
            GlideApp.with(iv).load(ImageUrlUtils.resolveImageUrl(item.imageUrl, ImageStyle.SIZE_400)).placeholder(AvatarCache.getDefaultAvatarResId()).into(iv);
            helper.itemView.setOnClickListener(v -> {
                // The index is looked up at tap time, so it follows later changes to the list. An
                // item no longer in the list gives -1, which is logged as "0".
                int indexOf = getData().indexOf(item);
                ActivityNavigator.openMountWall(this.mContext, getUserId(), getNickName());
                UserApi.saveBehaviorLocally("个人资料页面", "", "点击", "点击资料", "点击坐骑", String.valueOf(indexOf + 1), item.id);
            });
        }
    }

}
