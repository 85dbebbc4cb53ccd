/*
 * Binds ordered songs for a list with an action button on each row. Each row shows the song, the
 * singer, the gift and "nickname 点唱". The button reads 完成 for type "2" and 演唱 for every other
 * type. Taps that FastClickChecker reports as fast clicks are dropped; the rest go to the callback
 * with the item and its position. Colors passed in at construction are applied once, when each row
 * view is created.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.ResultCallback;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.FastClickChecker;
import com.elnedex.yuebaobao.net.bean.req.SongListOrderItemBean;

import java.util.List;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.CommonViewHolder;

public class SongOrderMasterAdapter extends BaseRecyclerAdapter<SongListOrderItemBean> {
    private int textColor;

    private ResultCallback<SongListOrderItemBean> onSongActionListener;
    private int themeColor;

    /**
     * Despite their names, both values are used directly as color ints in setColor and
     * setTextColor, not as resource ids.
     */
    public SongOrderMasterAdapter(Context context, List<SongListOrderItemBean> items, int themeRes, int textRes) {
        super(context, items);
        themeColor = themeRes;
        textColor = textRes;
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
        // The layout's background must be a GradientDrawable for this cast to succeed.
        final View view = inflater.inflate(R.layout.item_chatroom_song_master, parent, false);
        ((GradientDrawable)view.getBackground()).setColor(themeColor);
        ((TextView)view.findViewById(R.id.tv_price)).setTextColor(textColor);
        view.findViewById(R.id.v_line).setBackgroundColor(textColor);
        ((TextView)view.findViewById(R.id.tv_from_user)).setTextColor(textColor);
        return new CommonViewHolder(context, view);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int type) {

        final CommonViewHolder viewHolder = (CommonViewHolder) holder;
        final SongListOrderItemBean item = getItem(position);

        viewHolder.setText2(R.id.tv_song_name, item.songName);
        viewHolder.setText2(R.id.tv_song_singer, item.singer);
        viewHolder.setText2(R.id.tv_price, item.giftName);
        TextView tvFromUser = (TextView) viewHolder.getView(R.id.tv_from_user);
        // The text is built by ImageUrlUtils.concat from the nickname followed by 点唱.
        tvFromUser.setText(ImageUrlUtils.concat(new String[]{item.nickName,"点唱"}));
        
        final TextView actionView = (TextView) viewHolder.getView(R.id.tv_action);
        // Only "2" gives 完成. Any other type, null included, gives 演唱.
        if (TextUtils.equals(item.type, "2")) {
            actionView.setText("完成");
        } else {
            actionView.setText("演唱");
        }
        actionView.setOnClickListener(v -> {
            // When isFastClick returns true, the tap is dropped before it reaches the callback.
            if (FastClickChecker.isFastClick()) {
                return;
            }
            if (onSongActionListener != null) {
                onSongActionListener.onResult(item, position);
            }
        });
    }

    /**
     * Replaces the callback for the action button. A null value makes taps do nothing.
     */
    public void setOnSongActionListener(ResultCallback<SongListOrderItemBean> onSongActionListener) {
        this.onSongActionListener = onSongActionListener;
    }
}
