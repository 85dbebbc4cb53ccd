/*
 * Shows a filterable list of local songs with checkboxes. All row state lives in each
 * AllSongsEntity's isVisible and isChecked flags. setKeyword recomputes isVisible, and binding
 * hides non-matching rows and colors the keyword inside the name or singer. With pick mode 1, a
 * tap posts the chosen song on the EventBus and finishes the host Activity. Otherwise a tap flips
 * isChecked and posts a summary of the visible selection, so a select-all control can follow it.
 * getCheckedSongs and checkAll read and write the same flags.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.db.entity.AllSongsEntity;
import com.elnedex.yuebaobao.eventbus.EventChooseLocalSong;
import com.elnedex.yuebaobao.eventbus.EventSongsLocalStateRefresh;
import com.elnedex.yuebaobao.ui.adapter.SelectableListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * des:
 * 歌曲点歌列表字段：歌曲名称，歌手名称
 */
public class SongsLocalListAdapter extends SelectableListAdapter<AllSongsEntity, SongsLocalListAdapter.SongsViewHolder> {

    /**
     * Current filter text; null or empty shows every row and highlights nothing.
     */
    private String keyword = null;

    /**
     * Only the value 1 is tested; it turns a tap into a single pick instead of a checkbox toggle.
     */
    private int pickMode;

    public SongsLocalListAdapter(Context context, List<AllSongsEntity> datas, int pickMode) {
        super(context, datas);
        this.pickMode = pickMode;
    }


    @Override
    protected SongsViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_songs_local, parent, false);
        return new SongsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SongsViewHolder holder, int position1) {
        AllSongsEntity item = getItem(position1);
        // Filtered-out rows stay in the adapter but collapse to GONE, and the rest of the binding
        // is skipped for them.
        if (item.isVisible) {
            holder.mItemRoot.setVisibility(View.VISIBLE);
        } else {
            holder.mItemRoot.setVisibility(View.GONE);
            return;
        }
        // Holders are recycled, so the checkbox is reset from the entity on every bind.
        holder.mCb.setChecked(item.isChecked);

        // A row without album art hides its cover rather than showing whatever image a recycled
        // holder last loaded.
        if (!TextUtils.isEmpty(item.getAlbumImage())) {
            GlideApp.with(holder.mIvSongCover).load(item.getAlbumImage()).transform(new RoundedCornersTransformation(5, 0)).into(holder.mIvSongCover);
            holder.mIvSongCover.setVisibility(View.VISIBLE);
        } else {
            holder.mIvSongCover.setVisibility(View.GONE);
        }
        // Empty values become "未知" before matching, so a keyword found inside that placeholder
        // highlights it too.
        String name = TextUtils.isEmpty(item.getName()) ? "未知" : item.getName();
        String singer = TextUtils.isEmpty(item.getSinger()) ? "未知" : item.getSinger();

        // Only the first occurrence is colored. Name "Love Love" with keyword "Love" gives indexOf
        // 0, so only the span from 0 to 4 turns red.
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(name) && name.contains(keyword)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(name);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff574d")),
                    name.indexOf(keyword), name.indexOf(keyword) + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvSongName.setText(builder);
        } else {
            holder.mTvSongName.setText(name);
        }
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(singer) && singer.contains(keyword)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(singer);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff574d")),
                    singer.indexOf(keyword), singer.indexOf(keyword) + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvSongSinger.setText(builder);
        } else {
            holder.mTvSongSinger.setText(singer);
        }

        holder.mItemRoot.setOnClickListener(v -> {
            // mode 1 picks a single song and closes the screen; other modes toggle the selection
            if (pickMode != 1) {
                // The checkbox and the entity flag are flipped together so a later rebind shows
                // the same state; the selection summary is then reposted.
                boolean isChecked = holder.mCb.isChecked();
                holder.mCb.setChecked(!isChecked);
                item.isChecked = !isChecked;
                postSelectionState();
            } else {
                chooseSong(item);
            }
        });
    }


    /**
     * Posts the picked entity, then finishes the host; the context given to the constructor must
     * be an Activity or this cast throws ClassCastException.
     */
    private void chooseSong(AllSongsEntity entity) {
        EventChooseLocalSong event = new EventChooseLocalSong();
        event.entity = entity;
        EventBus.getDefault().post(event);
        ((Activity) context).finish();
    }


    /**
     * Holds one row's views, which ButterKnife fills through the generated binder when the holder
     * is built.
     */
    static class SongsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_song_cover)
        ImageView mIvSongCover;
        @Bind(R.id.tv_song_name)
        TextView mTvSongName;
        @Bind(R.id.tv_song_singer)
        TextView mTvSongSinger;
        @Bind(R.id.itemRoot)
        CardView mItemRoot;
        @Bind(R.id.cb)
        CheckBox mCb;

        SongsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 获取选中的歌曲集合
     *
     * @return 选中的列表
     */
    public List<AllSongsEntity> getCheckedSongs() {
        List<AllSongsEntity> list = new ArrayList<>();
        for (AllSongsEntity entity : getDataList()) {
            // Hidden rows are left out even if still checked, so an active filter narrows what is
            // returned.
            if (entity.isVisible && entity.isChecked) {
                list.add(entity);
            }
        }
        return list;
    }


    /**
     * Sets every entity, including rows hidden by the current keyword, then redraws; unlike a tap,
     * it posts no selection event.
     */
    public void checkAll(boolean checkAll) {
        for (AllSongsEntity entity : getDataList()) {
            entity.isChecked = checkAll;
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the keyword, recomputes visibility for every entity, redraws, and posts the selection
     * summary for the new visible set.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;

        if (getDataList() != null) {
            for (AllSongsEntity entity : getDataList()) {
                String name = entity.getName();
                // The name is matched as-is, so an empty name never matches, while an empty singer
                // is matched as "未知", matching what binding displays.
                String singer = TextUtils.isEmpty(entity.getSinger()) ? "未知" : entity.getSinger();
                entity.isVisible = TextUtils.isEmpty(keyword) || (!TextUtils.isEmpty(name) && name.contains(keyword)) || (!TextUtils.isEmpty(singer) && singer.contains(keyword));
            }

            notifyDataSetChanged();
        }
        postSelectionState();
    }


    /**
     * Looks for at least one visible checked entity and one visible unchecked entity, stopping
     * once both are found. It then posts (result, isChecked). All visible rows checked gives
     * (true, true). A mix gives (false, true). Nothing checked, or no visible rows at all, gives
     * (false, false).
     */
    private void postSelectionState() {
        Boolean hasChecked = null;
        Boolean hasUnchecked = null;
        for (AllSongsEntity entity : getDataList()) {
            if (hasChecked == null && entity.isVisible && entity.isChecked) {
                hasChecked = true;
            } else if (hasUnchecked == null && entity.isVisible && !entity.isChecked) {
                hasUnchecked = true;
            } else if (hasChecked != null && hasUnchecked != null) {
                break;
            }
        }
        boolean result = false;
        boolean isChecked = true;
        if (hasChecked != null && hasUnchecked == null) {
            result = true;
        } else if (hasChecked == null && hasUnchecked != null || (hasChecked == null && hasUnchecked == null)) {
            isChecked = false;
        }
        EventBus.getDefault().post(new EventSongsLocalStateRefresh(result, isChecked));
    }
}
