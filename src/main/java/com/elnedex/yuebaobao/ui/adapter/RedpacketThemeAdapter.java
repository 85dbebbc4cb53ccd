/*
 * Lists red packet themes as equal-width cards, about 3.5 of them across the screen, each showing
 * a name and a cover image. The adapter tracks the selected card itself, starting with the first
 * one. A tap on another card moves the selection, rebinds every row and then reports the theme and
 * its position to the listener.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.model.RedpacketTheme;

import java.util.List;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.CommonViewHolder;

/**
 * 红包主题Adapter
 */
public class RedpacketThemeAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private Context context;
    private List<RedpacketTheme> themes;
    /**
     * Starts at 0, so the first theme shows as checked before any tap. With an empty list, no row
     * exists to match.
     */
    private int selectedIndex = 0;
    private int itemWidth;
    private OnThemeSelectListener themeSelectListener;

    public RedpacketThemeAdapter(Context context, List<RedpacketTheme> themes) {
        this.context = context;
        //(屏幕宽度 - 34dp) / 3.5
        this.itemWidth = (int) ((DensityUtils.getScreenRect(context).width() - DensityUtils.dpToPx(context, 34)) / 3.5f);
        this.themes = themes;
    }

    @Override
    public int getItemCount() {
        // Assumes themes is not null.
        return themes.size();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null root, so it has no layout params of its own.
        // onBindViewHolder sets them explicitly.
        return new CommonViewHolder(context, View.inflate(context, R.layout.item_diamond_redpacket_theme, null));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        final RedpacketTheme theme = themes.get(position);
        holder.setText2(R.id.tv_desc, theme.themeName);
        ImageView ivBg = (ImageView) holder.getView(R.id.iv_theme);
        // The cover image URL is built from the theme id and the cover image name constant.
        String imageUrl = RedpacketTheme.getImageUrl(theme.themeId, RedpacketTheme.NAME_COVERIMAGE);
        GlideApp.with(context).load(imageUrl).placeholder(AvatarCache.getDefaultAvatarResId()).into(ivBg);
        View vChecked = holder.getView(R.id.v_checked);
        View rootView = holder.getView(R.id.rootView);
        // The height is 1.277 times the width. For example, a width of 279 gives 356.28, which
        // becomes 356.
        ViewGroup.LayoutParams rootViewParams = new RecyclerView.LayoutParams(itemWidth, (int) (itemWidth * 1.277f));
        rootView.setLayoutParams(rootViewParams);
        // INVISIBLE keeps the check view's space, so the card does not shift when its check mark
        // hides.
        vChecked.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the card that is already selected does nothing and does not call the
                // listener again. A full refresh is needed so the card that was checked before
                // gets rebound without its mark.
                if (selectedIndex != position) {
                    selectedIndex = position;
                    notifyDataSetChanged();
                    if (themeSelectListener != null) {
                        themeSelectListener.onThemeSelected(theme, position);
                    }
                }
            }
        });
    }

    public void setOnThemeSelectListener(OnThemeSelectListener themeSelectListener) {
        this.themeSelectListener = themeSelectListener;
    }

    /**
     * Returns the same list object the adapter displays.
     */
    public List<RedpacketTheme> getThemes() {
        return themes;
    }

    public interface OnThemeSelectListener {
        void onThemeSelected(RedpacketTheme theme, int position);
    }
}
