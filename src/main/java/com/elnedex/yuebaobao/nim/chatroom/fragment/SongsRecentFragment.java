/*
 * Lists recently played songs from the local database and marks the one whose location matches the
 * "location" argument. The whole list is then handed to BgmPlayer as its playlist. loadRecentSongs
 * fills the songs list that the adapter reads and switches between the list and the empty layout.
 * It posts EventSongsRecentLoadSuccess with the song count, or 0 when empty. Tapping a row stamps
 * the song's play time and posts EventClickPlayBGM. The add button opens the local songs screen.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.db.entity.RecentSongsEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.eventbus.EventClickPlayBGM;
import com.elnedex.yuebaobao.eventbus.EventSongsRecentLoadSuccess;
import com.elnedex.yuebaobao.chatroom.manager.BgmPlayer;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.nim.chatroom.adapter.SongsRecentListAdapter;
import com.elnedex.yuebaobao.ui.adapter.VerticalSpaceDecoration;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 最近播放
 */
public class SongsRecentFragment extends BaseFragment implements SongsRecentListAdapter.OnSongPlayListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.emptyLay)
    LinearLayout emptyLay;

    private List<RecentSongsEntity> songs = new ArrayList<>();
    private SongsRecentListAdapter adapter;
    private int playQueueMode;

    private void loadPlayQueueMode() {
        // Defaults to 1 when nothing is stored. The value is only kept in the field.
        playQueueMode = AppPrefs.getInstance(getContext()).getInt("playQueueMode", 1);
        if (playQueueMode != 1) {
        }
    }

    @Override
    protected void initData() {
        loadRecentSongs();
        loadPlayQueueMode();
    }

    public void loadRecentSongs() {
        // Skips loading when the fragment is not attached, because the arguments, context and
        // views it needs depend on the host.
        if (!isAdded()) return;
        Bundle bundle = getArguments();
        String location = null;
        if (bundle != null) {
            location = bundle.getString("location");
        }
        List<RecentSongsEntity> recentSongsEntities = DaoManager.getRecentSongsDao().getRecentSongs();
        // On an empty result songs is not cleared, so rows from an earlier load stay in the list
        // behind the hidden RecyclerView.
        if (!CollectionUtils.isNullOrEmpty(recentSongsEntities)) {
            songs.clear();
            songs.addAll(recentSongsEntities);
            //标记与传入位置相同的歌曲
            RecentSongsEntity song = null;
            // A matching song is flagged "1" and all others "2". If there is no "location"
            // argument, location is null, and songs whose location is also null still match,
            // because TextUtils.equals(null, null) is true.
            for (int i = 0; i < songs.size(); i++) {
                song = songs.get(i);
                if (TextUtils.equals(song.getLocation(), location)) {
                    song.setLatest("1");
                } else {
                    song.setLatest("2");
                }
            }

            mRv.setVisibility(View.VISIBLE);
            emptyLay.setVisibility(View.GONE);
            EventBus.getDefault().post(new EventSongsRecentLoadSuccess(recentSongsEntities.size()));
            // BgmPlayer receives the same entity objects that songs holds, so the flags set above
            // are visible to the player as well.
            BgmPlayer.getInstance(getContext()).setPlaylist(recentSongsEntities);
            adapter.notifyDataSetChanged();
            // After a reload, highlights the song the player is currently on.
            adapter.setPlayingEntity(BgmPlayer.getInstance(getContext()).getCurrentSong());
        } else {
            mRv.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.resetPlayingPosition();
            }
            emptyLay.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new EventSongsRecentLoadSuccess(0));
        }
    }

    /**
     * Only moves the highlight to the player's current song. It does not reload from the database.
     */
    public void refreshRecentSongs() {
        adapter.setPlayingEntity(BgmPlayer.getInstance(getContext()).getCurrentSong());
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_songs_recent, null, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        ActivityNavigator.openSongsLocalDefault(this.getContext());
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
        adapter = new SongsRecentListAdapter(getContext(), songs);
        adapter.setListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        // Passes 0dp and 65dp to VerticalSpaceDecoration.
        mRv.addItemDecoration(new VerticalSpaceDecoration(DensityUtils.dpToPx(getContext(), 0), DensityUtils.dpToPx(getContext(), 65)));
        mRv.setLayoutManager(manager);

        mRv.setAdapter(adapter);
    }

    @Override
    public void onPlay(RecentSongsEntity data) {
        // The timestamp is set on the entity object before the event is posted. It is not saved
        // here.
        data.setPlayTimestamp(System.currentTimeMillis());

        EventBus.getDefault().post(new EventClickPlayBGM(data));
    }
}
