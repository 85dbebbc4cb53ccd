/*
 * Shows a list of users, each with an avatar, a nickname, sex and age, a city and a select icon.
 * The select icon toggles a flag on the item. Each binding and each toggle goes through
 * updateSelection, which keeps selectedIds in step with that flag and swaps the icon.
 * getSelectedIds then joins the selected user ids into one string. An item that starts out
 * selected is only counted once its row has been bound.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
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
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DynamicListEmptyAdapter extends BaseRecyclerAdapter<RespNewDynamicList.AttentionUser> {

    /**
     * Used as a set of user ids, each mapped to itself. Putting an id again does not create a
     * duplicate.
     */
    private Map<String,String> selectedIds = new HashMap<>();

    public DynamicListEmptyAdapter(Context context, List<RespNewDynamicList.AttentionUser> list) {
        super(context, list);
    }

    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        final RespNewDynamicList.AttentionUser item = getItem(position);
        DynamicListEmptyAdapter.Holder vh = (DynamicListEmptyAdapter.Holder) holder;
        GlideApp.with(vh.mAvatar).load(ImageUrlUtils.resolveImageUrl(item.headImg, ImageConfig.ImageStyle.SIZE_200))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(vh.mAvatar);
        vh.mTvNickName.setText(item.nickName);
        vh.mVSexAge.setSexAndAge(item.sex, item.age);
        vh.mTvPosition.setText(item.city);
        // Binding re-applies the item's stored flag, so a recycled row shows the correct icon and
        // the map is updated.
        updateSelection(item.selected, vh.mIvSelect, item.userId);
        vh.mIvSelect.setOnClickListener(v -> {
            // The flag is stored on the item, not the holder, so the choice survives scrolling and
            // recycling.
            item.selected = !item.selected;
            updateSelection(item.selected, vh.mIvSelect, item.userId);
        });
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        bindItem(viewHolder, position);
    }

    /**
     * Returns null when nothing is selected. Otherwise, the ids are joined with "|" in HashMap
     * order, not list order.
     */
    public String getSelectedIds() {
        String joinedIds = null;
        if (!selectedIds.isEmpty()) {
            Set<String> keySet = selectedIds.keySet();
            StringBuilder stringBuilder = new StringBuilder();
            for (String key: keySet
                 ) {
                // Each id gets a "|" in front. For ids a and b this builds "|a|b", and
                // replaceFirst below removes the first bar to give "a|b".
                stringBuilder.append("|");
                stringBuilder.append(key);
            }
            joinedIds = new StringBuilder(stringBuilder.toString().replaceFirst("\\|", "")).toString();
        }
        return joinedIds;
    }

    /**
     * Adds or removes the id to match the selected flag and sets the matching icon. Removing an id
     * that is not present does nothing.
     */
    private void updateSelection(boolean selected, ImageView iv, String id) {
        if (selected) {
            selectedIds.put(id, id);
            iv.setImageResource(R.mipmap.icon_dynamic_empty_selected);
        } else {
            selectedIds.remove(id);
            iv.setImageResource(R.mipmap.icon_dynamic_empty_unselected);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // 区分ViewType
        RecyclerView.ViewHolder holder = null;
        // A holder is created only for view type 1. getDataViewType always returns 1, so every row
        // gets a Holder.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_dynamic_list_empty, parent, false);
            holder = new DynamicListEmptyAdapter.Holder(view);
        }
        return holder;
    }

    @Override
    protected int getDataViewType(int position) {
        return 1;
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    static class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatar)
        ImageView mAvatar;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.v_sex_age)
        SexAndAgeView mVSexAge;
        @Bind(R.id.tv_position)
        TextView mTvPosition;
        @Bind(R.id.iv_dynamic_empty_select)
        ImageView mIvSelect;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
