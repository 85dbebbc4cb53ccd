/*
 * Shows the user accounts from a login response as a single-choice list. Each row shows the
 * avatar, the nickname and "ID:" followed by the identity id. The selected row gets the checked
 * icon and every other row the unchecked one. Tapping a row stores its position and rebinds all
 * rows so only that row appears checked. getSelectedUserInfo returns the entry at that position,
 * or null before any tap. The Context used for image loading is taken in onCreateViewHolder, so
 * binding relies on a holder having been created first.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class ManyUserLoginAdapter extends RecyclerView.Adapter<ManyUserLoginAdapter.ViewHolder> {
    private List<RespLogin.UserInfosBean> userInfos;
    /**
     * -1 means no row is selected; otherwise it is an index into userInfos.
     */
    private int selectedPosition = -1;
    /**
     * Null until the first onCreateViewHolder call sets it from the parent view.
     */
    private Context context;

    public ManyUserLoginAdapter(List<RespLogin.UserInfosBean> userInfos) {
        this.userInfos = userInfos;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Loads the avatar at the 300 size into the circular image view.
        GlideApp
                .with(context)
                .load(ImageUrlUtils.resolveUrl(userInfos.get(position).getHeadImg(), ImageStyle.SIZE_300))
                .into(holder.mAvatar);

        holder.mNickName.setText(userInfos.get(position).getNickName());
        holder.mTvAccount.setText("ID:" + userInfos.get(position).getIdentityId());
        // Both branches set an icon, so a recycled row never keeps the check state of an earlier
        // user.
        if (selectedPosition == position) {
            holder.mIvCheckBox.setImageResource(R.mipmap.ic_many_user_checked);
        } else {
            holder.mIvCheckBox.setImageResource(R.mipmap.ic_many_user_unchecked);
        }


        // The listener captures the position from bind time. notifyDataSetChanged rebinds every
        // row, which clears the old checkmark. For example, with row 0 selected, tapping row 2
        // sets selectedPosition to 2 and row 0 rebinds as unchecked.
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return userInfos == null ? 0 : userInfos.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's Context for the Glide call in onBindViewHolder.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_many_user, parent, false);


        return new ViewHolder(itemView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.avatar)
        CircleImageView mAvatar;
        @Bind(R.id.tv_nickname)
        TextView mNickName;
        @Bind(R.id.tv_account)
        TextView mTvAccount;

        @Bind(R.id.iv_checkbox)
        ImageView mIvCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public RespLogin.UserInfosBean getSelectedUserInfo() {
        // Returns the entry at the stored index from the current list, or null when nothing has
        // been tapped.
        return selectedPosition == -1 ? null : userInfos.get(selectedPosition);
    }
}
