/*
 * Shows recommended users from RespOnlineRecommend in rows of R.layout.item_near_user, with one
 * view type for every data position. createDataViewHolder inflates a row into an OnlineUserHolder.
 * bindDataViewHolder then fills in the nickname, sex and age, avatar, description, a seat-status
 * icon and the last-login text, and attaches an avatar click handler. That handler reports the
 * user's id, nickname and head image URL to the OnUserClickListener given through
 * setUserClickListener, which may be set or replaced at any time.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespOnlineRecommend;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;

import java.util.List;

/**
 * 附近用户适配器
 */

public class OnlineUserRecommendAdapter extends BaseLoadMoreAdapter<RespOnlineRecommend.UserEntity> {

    /**
     * Null until setUserClickListener is called; clicks are ignored while it is null.
     */
    private OnUserClickListener userClickListener;

    public OnlineUserRecommendAdapter(Context context, List<RespOnlineRecommend.UserEntity> datas) {
        super(context, datas);
    }

    public void setUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position, int type) {
        final OnlineUserHolder holder = (OnlineUserHolder) viewHolder;
        final RespOnlineRecommend.UserEntity item = getItem(position);

        holder.mTvNick.setText(item.nickName);
        holder.mVSexAge.setSexAndAgeFromString(item.sex, item.age);
        // Glide is scoped to the avatar view, and the resolved 300-size URL goes into its avatar
        // field. The default avatar resource is shown when loading fails.
        GlideApp.with(holder.mAvatar)
                .load(ImageUrlUtils.resolveImageUrl(item.headImg, ImageConfig.ImageStyle.SIZE_300))
                .error(AvatarCache.getDefaultAvatarResId())
                .into(holder.mAvatar.avatar);
        holder.mTvContent.setText(item.descr);
        // userSeatStatus picks the icon: "1" plays an animated GIF, "2" and "3" show still images,
        // and null or any other value hides it. Every branch sets visibility, so a recycled holder
        // does not keep the previous row's icon.
        if (TextUtils.equals(item.userSeatStatus, "1")) {
            holder.mIvLiving.setVisibility(View.VISIBLE);
            GlideApp.with(holder.mIvLiving)
                    .asGif()
                    .load(R.mipmap.ic_dynamic_living)
                    .into(holder.mIvLiving);
        }else if (TextUtils.equals(item.userSeatStatus, "2")) {
            holder.mIvLiving.setVisibility(View.VISIBLE);
            GlideApp.with(holder.mIvLiving)
                    .load(R.mipmap.ic_dynamic_chating)
                    .into(holder.mIvLiving);
        }else if (TextUtils.equals(item.userSeatStatus, "3")) {
            holder.mIvLiving.setVisibility(View.VISIBLE);
            GlideApp.with(holder.mIvLiving)
                    .load(R.mipmap.ic_in_room)
                    .into(holder.mIvLiving);
        }else {
            holder.mIvLiving.setVisibility(View.GONE);
        }
        // latestLoginTime is a text timestamp, parsed with the pattern yyyy-MM-dd HH:mm:ss before
        // it becomes the online-status text. parseDateOrDefault decides what a non-matching string
        // turns into.
        holder.mTvTimes.setText(TimeUtils.getOnlineStatusSince(TimeUtils.parseDateOrDefault(item.latestLoginTime, "yyyy-MM-dd HH:mm:ss")));
        // The listener field is read when the click happens, not at bind time, so a listener set
        // after binding still gets clicks. Copying it to a local keeps the null check and the call
        // on the same object. item is captured per bind, so a recycled holder reports the user it
        // was last bound to.
        holder.mAvatar.setOnClickListener(view -> {
            OnUserClickListener listener = userClickListener;
            if (listener != null) {
                listener.onUserClick(item.userId, item.nickName, item.headImg);
            }
        });
    }

    /**
     * The URL passed here is item.headImg as received, not the resolved image URL used for
     * display.
     */
    public interface OnUserClickListener {
        void onUserClick(String userId, String nick, String url);
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    @Override
    protected int getDataViewType(int position) {
        // With a single data type, createDataViewHolder ignores its type argument.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int type) {
        // Inflating against parent without attaching gives the row layout params from the
        // RecyclerView, which adds the view to itself later.
        View view = inflater.inflate(R.layout.item_near_user, parent, false);
        return new OnlineUserHolder(view);
    }

    static class OnlineUserHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatar)
        AvatarView mAvatar;
        @Bind(R.id.tv_nick)
        TextView mTvNick;
        @Bind(R.id.v_sex_age)
        SexAndAgeView mVSexAge;
        @Bind(R.id.iv_living)
        ImageView mIvLiving;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_times)
        TextView mTvTimes;

        public OnlineUserHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
