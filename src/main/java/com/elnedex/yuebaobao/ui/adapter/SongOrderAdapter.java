/*
 * Binds songs from an order list, with two layouts chosen by a mode fixed at construction. In mode
 * "1", each row shows the order description with the gift name colored in the theme color, plus an
 * action button that reports the item and its position to the callback. In any other mode, each
 * row shows who ordered the song, colored in the theme color when that user's id matches
 * AppSettings.getToken(), and shows a singing icon for type "2". Colors that do not depend on the
 * row are applied once, when the view is created.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.bumptech.glide.Glide;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.util.ResultCallback;
import com.elnedex.yuebaobao.net.bean.req.SongListOrderItemBean;

import java.util.List;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.CommonViewHolder;

public class SongOrderAdapter extends BaseRecyclerAdapter<SongListOrderItemBean> {
    /**
     * Only "1" picks the highlighted order-description layout. Any other value, null included,
     * picks the orderer layout.
     */
    private String mode;
    private int themeColor;
    /**
     * Created once from the theme color and reused for each highlighted gift name.
     */
    private final ForegroundColorSpan highlightSpan;
    private int selectedColor;
    private int normalColor;

    private ResultCallback<SongListOrderItemBean> onSongActionListener;

    public SongOrderAdapter(Context context, List<SongListOrderItemBean> items, String mode, int selectedColor, int normalColor) {
        super(context, items);
        this.mode = mode;
        themeColor = context.getResources().getColor(R.color.app_theme_color);
        highlightSpan = new ForegroundColorSpan(themeColor);
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    @Override
    protected int getDataViewType(int position) {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int dataViewType) {
        // These colors are the same for every row, so they are set once per created view rather
        // than on every bind. The layout's background must be a GradientDrawable, or the cast
        // throws ClassCastException.
        final View view = inflater.inflate(R.layout.item_chatroom_song_rodered, parent, false);
        ((GradientDrawable)view.getBackground()).setColor(selectedColor);
        ((TextView)view.findViewById(R.id.tv_num)).setTextColor(normalColor);
        view.findViewById(R.id.v_line).setBackgroundColor(normalColor);
        ((TextView)view.findViewById(R.id.tv_from_user)).setTextColor(normalColor);
        return new CommonViewHolder(context, view);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int type) {

        final CommonViewHolder viewHolder = (CommonViewHolder) holder;
        final SongListOrderItemBean item = getItem(position);

        viewHolder.setText2(R.id.tv_song_name, item.songName);
        viewHolder.setText2(R.id.tv_song_singer, item.singer);
        // The order count goes into tv_num.
        viewHolder.setText2(R.id.tv_num, item.u_orderTimes);
        if (TextUtils.equals(mode, "1")) {
            final TextView tvFromUser = (TextView) viewHolder.getView(R.id.tv_from_user);
            String orderDesc = item.u_orderDesc;
            final SpannableString span = new SpannableString(orderDesc);
            final int index = orderDesc.indexOf(item.giftName);
            // Highlighting and the action button only appear when the gift name is found after
            // position 0. A match at the very start, or no match, shows the plain text and hides
            // the button. A null u_orderDesc would throw
            // in the SpannableString constructor.
            if (index > 0) {
                // The span covers [index, index + length). For example, with the description "Tom
                // sent Rose" and the gift "Rose", index is 9 and characters 9 to 12 are colored.
                span.setSpan(highlightSpan, index, index + item.giftName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvFromUser.setText(span);


                final TextView actionView = (TextView) viewHolder.getView(R.id.tv_action);
                actionView.setText(item.u_2_order);
                actionView.setVisibility(View.VISIBLE);

                // The lambda captures the item and position from this bind and reads the callback
                // when the tap happens.
                actionView.setOnClickListener(v -> {
                 if (onSongActionListener != null) {
                        onSongActionListener.onResult(item, position);
                    }
                });

            } else {
                tvFromUser.setText(span);
                final TextView actionView = (TextView) viewHolder.getView(R.id.tv_action);
                // Clears the listener set by a previous highlighted bind on this recycled holder,
                // so a hidden button cannot fire for the wrong row.
                actionView.setOnClickListener(null);
                actionView.setVisibility(View.GONE);
            }

        } else {

            // The mode never changes for an adapter, so these views are changed only in this
            // branch and never need resetting in the other one.
            viewHolder.setVisible(R.id.v_line, false);

            final ImageView ivState = (ImageView) viewHolder.getView(R.id.iv_state);
            final TextView fromUserView2 = (TextView) viewHolder.getView(R.id.tv_from_user2);
            fromUserView2.setVisibility(View.VISIBLE);
            fromUserView2.setText(item.u_who_order);
            // The theme color marks rows whose userId equals the value returned by
            // AppSettings.getToken(). All other rows are white.
            if (TextUtils.equals(item.userId, AppSettings.getToken())) {
                fromUserView2.setTextColor(context.getResources().getColor(R.color.app_theme_color));
            } else {
                fromUserView2.setTextColor(Color.WHITE);
            }

            // type 为 "2" 时显示演唱中图标
            if (TextUtils.equals(item.type, "2")) {
                ivState.setVisibility(View.VISIBLE);
                Glide.with(ivState).load(R.mipmap.ic_song_list_singing).into(ivState);
            } else {
                // INVISIBLE rather than GONE, so the text keeps its position whether or not the
                // icon shows.
                ivState.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Replaces the callback used by the mode "1" action button.
     */
    public void setOnOrderSongListener(ResultCallback<SongListOrderItemBean> onSongActionListener) {
        this.onSongActionListener = onSongActionListener;
    }

    /**
     * A tap on the load-more footer (set before this call) goes to the listener.
     */
    public void setOnLoadMoreClickListener(View.OnClickListener listener) {
        // If the base adapter has no load-more footer, this call does nothing.
        if (loadMoreView != null) {
            loadMoreView.setOnClickListener(listener);
        }
    }
}
