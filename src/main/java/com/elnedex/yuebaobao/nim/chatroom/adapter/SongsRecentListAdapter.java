/*
 * Lists recently played songs, each row with a play button, and marks at most one row as playing
 * by its adapter position. A tap on play first checks room permissions through RoomDataCenter and
 * UserSession. It then marks that row as playing and hands the entity to the OnSongPlayListener.
 * setPlayingEntity lets outside code move the marker by matching getLocation. Binding reads
 * playingPosition to choose the button label and whether the button is clickable.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.db.entity.RecentSongsEntity;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.ui.adapter.SelectableListAdapter;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * des:
 * 歌曲点歌列表字段：歌曲名称，歌手名称
 */
public class SongsRecentListAdapter extends SelectableListAdapter<RecentSongsEntity, SongsRecentListAdapter.SongsViewHolder> {

    public interface OnSongPlayListener {
        void onPlay(RecentSongsEntity entity);
    }

    /**
     * While this is null, tapping play does nothing, not even the permission checks.
     */
    private OnSongPlayListener listener;

    public SongsRecentListAdapter(Context context, List<RecentSongsEntity> datas) {
        super(context, datas);
    }

    /**
     * Adapter position of the row shown as playing, or -1 for none; it is stored as a position,
     * not an entity, and is not adjusted when the list changes.
     */
    private int playingPosition = -1;

    /**
     * The field is reset before notifyItemChanged so that the rebind of the old row sees -1 and
     * shows "播放" again.
     */
    private void clearPlayingState() {
        if (playingPosition == -1) {
            return;
        }
        int rawPos = playingPosition;
        playingPosition = -1;
        notifyItemChanged(rawPos);
    }

    /**
     * Unlike clearPlayingState, this requests no redraw; the change shows only once the list is
     * rebound.
     */
    public void resetPlayingPosition() {
        playingPosition = -1;
    }


    @Override
    protected SongsViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_songs_recent, null, false);
        return new SongsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SongsViewHolder holder, int position) {
        RecentSongsEntity item = getItem(position);
        if (!TextUtils.isEmpty(item.getAlbumImage())) {
            GlideApp.with(holder.mIvSongCover).load(item.getAlbumImage()).transform(new RoundedCornersTransformation(5, 0)).into(holder.mIvSongCover);
            holder.mIvSongCover.setVisibility(View.VISIBLE);
        } else {
            holder.mIvSongCover.setVisibility(View.GONE);
        }
        holder.mTvSongName.setText(item.getName());

        if (TextUtils.isEmpty(item.getSinger())) {
            holder.mTvSongSinger.setText("未知");
        } else {
            holder.mTvSongSinger.setText(item.getSinger());
        }

        // The playing row's button is made unclickable. Other rows get a fresh listener each bind,
        // because a recycled holder keeps its last one.
        if (playingPosition == position) {
            holder.mBtnSongsPlay.setText("播放中");
            holder.mBtnSongsPlay.setClickable(false);
        } else {
            holder.mBtnSongsPlay.setText("播放");
            holder.mBtnSongsPlay.setClickable(true);
            holder.mBtnSongsPlay.setOnClickListener(v -> {
                if (listener != null) {

                    // Room creators skip these checks. For others, isMicEnabled() returning true
                    // blocks play with a mic-ban toast, and being off stage blocks it too. A user
                    // found in the seat map must also have play permission. A user on stage who is
                    // missing from the map passes.
                    RoomDataCenter roomDataCenter = RoomDataCenter.getInstance();
                    if (!roomDataCenter.isCreator()) {
                        if (roomDataCenter.isMicEnabled()) {
                            ToastUtils.show("您当前被禁麦，无法播放音乐");
                            return;
                        }
                        if (!RoomDataCenter.getInstance().isOnStage()) {
                            ToastUtils.show("仅麦上用户可播放背景音乐");
                            return;
                        }
                        ConcurrentHashMap<String, RoomUser> onSeatUsers = roomDataCenter.getOnSeatUsers();
                        if (onSeatUsers.containsKey(UserSession.getInstance().getUserId())) {
                            RoomUser currentUser = onSeatUsers.get(UserSession.getInstance().getUserId());
                            if (!currentUser.isHavePlayMusicPermissions()) {
                                ToastUtils.show("暂无播放权限，请联系厅主或管理员获取权限");
                                return;
                            }
                        }
                    }

                    // The old row is cleared and redrawn first. The position captured at bind time
                    // is then stored, and this holder is updated directly instead of through
                    // notifyItemChanged.
                    clearPlayingState();
                    playingPosition = position;
                    holder.mBtnSongsPlay.setText("播放中");
                    holder.mBtnSongsPlay.setClickable(false);
                    listener.onPlay(item);
                }
            });
        }
    }


    static class SongsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_song_cover)
        ImageView mIvSongCover;
        @Bind(R.id.tv_song_name)
        TextView mTvSongName;
        @Bind(R.id.tv_song_singer)
        TextView mTvSongSinger;
        @Bind(R.id.btn_songs_play)
        Button mBtnSongsPlay;

        SongsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Matches by getLocation rather than by identity, and null clears the marker. An entity not in
     * the list leaves the current marker as it is. For a match at index 3, the old row is redrawn,
     * playingPosition becomes 3, and row 3 is redrawn.
     */
    public void setPlayingEntity(RecentSongsEntity currentPlaying) {
        if (currentPlaying == null) {
            clearPlayingState();
            return;
        }
        List<RecentSongsEntity> songs = getDataList();
        for (RecentSongsEntity entity : songs) {
            if (TextUtils.equals(entity.getLocation(), currentPlaying.getLocation())) {
                clearPlayingState();
                playingPosition = getDataList().indexOf(entity);
                notifyItemChanged(playingPosition);
                break;
            }
        }
    }

    /**
     * The click handler reads this field at tap time, so a listener set after binding takes effect
     * without a rebind.
     */
    public void setListener(OnSongPlayListener listener) {
        this.listener = listener;
    }


}
