/*
 * Renders the gift panel's tab strip from HTabEntity items held by a selectable list adapter. Each
 * tab shows its name and either an icon or, for tab id "10", a red dot driven by a per-user
 * NEW_GIFT_BAG preference. Selecting tab "10" hides the dot and writes false to that preference,
 * so later binds keep it hidden. The selected tab gets the theme press colour and the others the
 * normal tab colour.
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
import com.elnedex.yuebaobao.common.UserPreferences;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.HTabEntity;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class GiftTabAdapter extends SelectableListAdapter<HTabEntity, GiftTabAdapter.ViewHolder> {
    /**
     * The preferences are opened for the current session's user id, so the red-dot state is kept
     * separately for each user.
     */
    private UserPreferences preferences = UserPreferences.init(context, UserSession.getInstance().getUserId());

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.iv_send_gift_tab_tag})
        ImageView mIvSendGiftTabTag;
        @Bind({R.id.v_red_dot})
        View mRedDot;
        @Bind({R.id.tv_tab_title})
        TextView mTvTabTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public GiftTabAdapter(Context context, List<HTabEntity> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with no parent, so it is not attached here and the RecyclerView adds
        // it later.
        return new ViewHolder(getInflater().inflate(R.layout.view_send_gift_tab, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        HTabEntity item = getItem(position);
        viewHolder.mTvTabTitle.setText(item.tabName);
        // An icon, when present, wins over the red dot: the icon is shown and the dot hidden,
        // whatever the tab id.
        if (!TextUtils.isEmpty(item.tabIcon)) {
            GlideApp.with(this.context).load(ImageUrlUtils.resolveUrl(item.tabIcon, ImageStyle.SIZE_ORIGINAL)).placeholder(AvatarCache.getDefaultAvatarResId()).into(viewHolder.mIvSendGiftTabTag);
            viewHolder.mIvSendGiftTabTag.setVisibility(View.VISIBLE);
            viewHolder.mRedDot.setVisibility(View.GONE);
        } else {
            viewHolder.mIvSendGiftTabTag.setVisibility(View.GONE);
            // tab "10" shows a red dot until its new gifts have been seen
            if (TextUtils.equals("10", item.tabId)) {
                // The preference defaults to true, so the dot shows for tab "10" until that tab
                // has been selected once.
                if (this.preferences.getBoolean("NEW_GIFT_BAG", true)) {
                    viewHolder.mRedDot.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mRedDot.setVisibility(View.GONE);
                }
            } else {
                viewHolder.mRedDot.setVisibility(View.GONE);
            }
        }
        // This check runs after the dot logic, so a selected tab "10" always ends with its dot
        // hidden. The early returns also skip the unselected colour below.
        if (item.select) {
            viewHolder.mTvTabTitle.setTextColor(this.context.getResources().getColor(R.color.app_theme_press_color));
            if (TextUtils.equals("10", item.tabId)) {
                viewHolder.mRedDot.setVisibility(View.GONE);
                this.preferences.putBoolean("NEW_GIFT_BAG", false);
                return;
            }
            return;
        }
        viewHolder.mTvTabTitle.setTextColor(this.context.getResources().getColor(R.color.send_gift_tab_text_color));
    }
}
