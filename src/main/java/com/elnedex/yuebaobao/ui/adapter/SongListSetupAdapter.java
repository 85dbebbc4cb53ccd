/*
 * Shows the songs of a song list, each with its song name, gift name, order count and singer, plus
 * edit and delete actions. Each bean's editing flag decides whether the g_choose group is visible.
 * setEditing changes that flag and redraws the one row. Taps on edit and delete go to the
 * SongListActionListener: edit with the position and bean, delete with the bean only.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespSongListSetup;

import java.util.List;

/**
 * 歌单管理
 */
public class SongListSetupAdapter extends BaseRecyclerAdapter<RespSongListSetup.SongListBean> {
    /**
     * A second inflater created from the same context in the constructor. createDataViewHolder
     * uses it.
     */
    private LayoutInflater inflater3;
    private SongListActionListener listener;

    public SongListSetupAdapter(Context context, List<RespSongListSetup.SongListBean> list) {
        super(context, list);
        inflater3 = LayoutInflater.from(context);
    }

    @Override
    protected int getDataViewType(int position) {
        return 0;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, final int position, int viewType) {
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        final RespSongListSetup.SongListBean dataItem = getItem(position);
        // The setters return the holder, so the four text fields are set in one chain.
        baseHolder
                .setTextIfNotEmpty(R.id.tv_song_name, dataItem.songName)
                .setTextIfNotEmpty(R.id.tv_price, dataItem.giftName)
                .setTextIfNotEmpty(R.id.tv_num, dataItem.orderTimes)
                .setTextIfNotEmpty(R.id.tv_song_singer, dataItem.singer);
        Group group = (Group) baseHolder.getView(R.id.g_choose);
        // INVISIBLE rather than GONE keeps the group's space, so the row layout does not shift
        // when editing is toggled.
        if (dataItem.editing) {
            group.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.INVISIBLE);
        }
        // The position is the one captured when the row was bound. Delete passes only the bean, so
        // it does not depend on the position.
        baseHolder.setOnClickListener(R.id.tv_edit, v -> {
            if (listener != null) {
                listener.onEditClicked(position, dataItem);
            }
        });
        baseHolder.setOnClickListener(R.id.tv_delete, v -> {
            if (listener != null) {
                listener.onDeleteClicked(dataItem);
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater3.inflate(R.layout.item_song_list_setup, parent, false);
        return new BaseViewHolder(context, view);
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    /**
     * Sets the flag on the bean itself, so it survives later rebinds, and notifyItemChanged
     * redraws only that row. position must be a valid index for getItem.
     */
    public void setEditing(int position, boolean edit) {
        RespSongListSetup.SongListBean dataItem = getItem(position);
        dataItem.editing = edit;
        notifyItemChanged(position);
    }

    public interface SongListActionListener {
        void onEditClicked(int position, RespSongListSetup.SongListBean bean);

        void onDeleteClicked(RespSongListSetup.SongListBean bean);
    }

    public void setListener(SongListActionListener listener) {
        this.listener = listener;
    }
}
