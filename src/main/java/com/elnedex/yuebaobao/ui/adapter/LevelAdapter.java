/*
 * Shows one badge row per LevelInfo entry, an emblem image plus a "lv." label or title, where
 * item.level picks the kind: 0 for the cost level badge, 1 for membership, 2 for the nobility
 * badge and 3 for the anchor level. onBindViewHolder reads the inherited items list directly and
 * fills the holder from item.levelInfo, finding drawables by name pattern or by resource. Rows are
 * inflated without a parent.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.prefs.LevelInfo;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class LevelAdapter extends SelectableListAdapter<LevelInfo, LevelAdapter.ViewHolder> {

    public LevelAdapter(Context context, List<LevelInfo> items) {
        super(context, items);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // With a null root the layout's root layout_ attributes are dropped, and RecyclerView
        // gives the row default params.
        View view = getInflater().inflate(R.layout.item_user_level, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LevelInfo item = items.get(position);
        // Reset first because the membership branch may hide the name, and this holder can be
        // reused for another row.
        holder.nameTv.setVisibility(View.VISIBLE);

        if (item.level == 0) {
            // 消费等级，超过1000时显示失效徽章

            if (item.levelInfo.costLevel > 1000) {
                // A costLevel above 1000 selects the disabled badge, using the amount over 1000 as
                // the level: 1003 looks up the disable pattern with 3 and labels the row "lv. 3",
                // while 7 uses the normal pattern with 7.
                Drawable drawable = DensityUtils.getChatMsgDrawable(holder.itemView.getContext(), "icon_vip_badge_disable_%s", item.levelInfo.costLevel - 1000);
                if (drawable != null) {
                    holder.emblemIv.setImageDrawable(drawable);
                }
            } else {
                Drawable drawable = DensityUtils.getChatMsgDrawable(holder.itemView.getContext(), "icon_vip_badge_%s", item.levelInfo.costLevel);
                if (drawable != null) {
                    holder.emblemIv.setImageDrawable(drawable);
                }
            }
            holder.nameTv.setText("lv. " + (item.levelInfo.costLevel > 1000 ? (item.levelInfo.costLevel - 1000) : item.levelInfo.costLevel));

            return;
        } else if (item.level == 1) {
            // 会员系统
            if (TextUtils.equals(item.levelInfo.isUserMember, "1")) {
                // isUserMember "1" uses the normal icons and "2" the year icons; isExpire equal to
                // "2" picks the plain icon and any other value, null included, picks the expire
                // icon.
                if (TextUtils.equals("2", item.levelInfo.isExpire)) {
                    holder.emblemIv.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.mipmap.icon_profile_member_normal));
                } else {
                    holder.emblemIv.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.mipmap.icon_profile_member_normal_expire));
                }
                holder.nameTv.setText("lv. " + item.levelInfo.grade);
                return;
            } else if (TextUtils.equals(item.levelInfo.isUserMember, "2")) {
                if (TextUtils.equals("2", item.levelInfo.isExpire)) {
                    holder.emblemIv.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.mipmap.icon_profile_member_year));
                } else {
                    holder.emblemIv.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.mipmap.icon_profile_member_year_expire));
                }
                holder.nameTv.setText("lv. " + item.levelInfo.grade);
            }
            else{
                // Hides the name only. Every bind first sets it back to VISIBLE, so a reused
                // holder does not keep the name hidden.
                holder.nameTv.setVisibility(View.GONE);
            }
        } else if (item.level == 2) {
            // 判断贵族
            Drawable drawable = DensityUtils.getNobilityBadgeDrawable(holder.itemView.getContext(), item.levelInfo.jueweiId, item.levelInfo.jueweiIsExpire);
            // The title is set only when a badge drawable is found for jueweiId and
            // jueweiIsExpire.
            if (drawable != null) {
                holder.emblemIv.setImageDrawable(drawable);
                holder.nameTv.setText(ImageUrlUtils.getNobleTitle(item.levelInfo.jueweiId));
            }
            return;
        } else if (item.level == 3) {
            // 判断等级
            if (item.levelInfo.anchorLevel > 0) {
                // Only a positive anchorLevel is looked up; otherwise the row only gets its name
                // made visible.
                Drawable drawable = DensityUtils.getChatLevelBadgeDrawable(holder.itemView.getContext(), item.levelInfo.anchorLevel);
                if (drawable != null) {
                    holder.emblemIv.setImageDrawable(drawable);
                    holder.nameTv.setText("lv. " + item.levelInfo.anchorLevel);
                }
            }
        }
    }

    /**
     * Non-static, so each holder keeps a reference to the adapter; the binder fills both fields
     * when the constructor calls ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.level_name_tv)
        TextView nameTv;
        @Bind(R.id.level_iv)
        ImageView emblemIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
