/*
 * Runs the background-music screen: it hosts a SongsRecentFragment listing recent songs and a
 * player bar that mirrors the shared BgmPlayer. initView binds views and adds the fragment.
 * initData then shows the player's current song and the saved queue mode. EventBus events drive
 * showSong, the song count and list reloads. While the player reports state 1, a callback posted
 * on the progress bar refreshes the times every 500 ms, and play taps inside a chat room must pass
 * room checks before the player is toggled.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.chatroom.manager.BgmPlayer;
import com.elnedex.yuebaobao.db.entity.RecentSongsEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.eventbus.EventClickPlayBGM;
import com.elnedex.yuebaobao.eventbus.EventCloseBgm;
import com.elnedex.yuebaobao.eventbus.EventPlayBGM;
import com.elnedex.yuebaobao.eventbus.EventRecentSongsUpdate;
import com.elnedex.yuebaobao.eventbus.EventSongsRecentLoadSuccess;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.nim.chatroom.fragment.SongsRecentFragment;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 背景音乐选择界面
 */
public class SelectBGMActivity extends BaseActivity {

    @Bind(R.id.title) TitleView title;
    @Bind(R.id.songsNumTv) TextView songsNumTv;
    @Bind(R.id.layout_song_recent) FrameLayout layoutSongRecent;
    @Bind(R.id.playLay) RelativeLayout playLay;
    @Bind(R.id.iv_song_cover) ImageView ivSongCover;
    @Bind(R.id.tv_song_name) TextView tvSongName;
    @Bind(R.id.tv_song_singer) TextView tvSongSinger;
    @Bind(R.id.songsQueueIv) ImageView songsQueueIv;
    @Bind(R.id.songsPlayIv) ImageView songsPlayIv;
    @Bind(R.id.currentTv) TextView currentTv;
    @Bind(R.id.durationTv) TextView durationTv;
    @Bind(R.id.progress) ProgressBar progressBar;

    private BgmPlayer bgmPlayer;
    private SongsRecentFragment songsRecentFragment;
    // 1 列表循环, 2 随机播放, 3 单曲循环
    private int queueMode;
    /**
     * This field holds the current progress callback. Each run reposts whatever the field holds,
     * so setting it to null is how the repeating update loop is stopped.
     */
    private java.lang.Runnable progressRunnable;

    /**
     * Fills the player bar from the entity and makes it visible. With isClickPlay true, it starts
     * the entity on the player and shows the pause icon. Otherwise it only mirrors the player's
     * existing state: when getPlayState is 1 it shows pause and runs updates, else it shows play
     * and does a single static progress refresh. An empty singer falls back to 未知.
     */
    private void showSong(RecentSongsEntity entity, boolean isClickPlay) {
        if (TextUtils.isEmpty(entity.getAlbumImage())) {
            ivSongCover.setVisibility(View.GONE);
        } else {
            ivSongCover.setVisibility(View.VISIBLE);
            GlideApp.with(ivSongCover).load(entity.getAlbumImage())
                    .transform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(5, 0))
                    .into(ivSongCover);
        }
        tvSongName.setText(entity.getName());
        String singer = entity.getSinger();
        if (TextUtils.isEmpty(singer)) {
            singer = "未知";
        }
        tvSongSinger.setText(singer);
        if (isClickPlay) {
            songsPlayIv.setImageResource(R.mipmap.icon_songs_pause);
            bgmPlayer.play(entity);
            startProgressUpdates();
        } else {
            if (bgmPlayer.getPlayState() == 1) {
                songsPlayIv.setImageResource(R.mipmap.icon_songs_pause);
                startProgressUpdates();
            } else {
                songsPlayIv.setImageResource(R.mipmap.icon_songs_play);
                stopProgressUpdates();
                updateProgress();
            }
        }
        playLay.setVisibility(View.VISIBLE);
    }

    /**
     * Cycles the mode from 1 to 2 to 3 and back to 1, updating the icon and toast to match. Any
     * current value other than 1 or 2, including 3, restarts the cycle at 1. The new mode is then
     * handed to BgmPlayer.
     */
    private void toggleQueueMode() {
        switch (queueMode) {
            case 1:
                queueMode = 2;
                songsQueueIv.setImageResource(R.mipmap.icon_songs_queue_random);
                ToastUtils.showToast("随机播放");
                break;
            case 2:
                queueMode = 3;
                songsQueueIv.setImageResource(R.mipmap.icon_songs_queue_single);
                ToastUtils.showToast("单曲循环");
                break;
            default:
                queueMode = 1;
                songsQueueIv.setImageResource(R.mipmap.icon_songs_queue_list);
                ToastUtils.showToast("列表循环");
        }
        BgmPlayer.getInstance(this).setPlayQueueMode(this, queueMode);
    }

    /**
     * Restores the mode saved under playQueueMode, defaulting to 1 when absent. Any other value
     * shows the single-loop icon, so a stored 7 looks like mode 3, while toggleQueueMode would
     * next move it to 1.
     */
    private void loadQueueMode() {
        queueMode = AppPrefs.getInstance(this).getInt3("playQueueMode", 1);
        switch (queueMode) {
            case 1:
                songsQueueIv.setImageResource(R.mipmap.icon_songs_queue_list);
                break;
            case 2:
                songsQueueIv.setImageResource(R.mipmap.icon_songs_queue_random);
                break;
            default:
                songsQueueIv.setImageResource(R.mipmap.icon_songs_queue_single);
        }
    }

    /**
     * The labels and the bar all come from one read of the player. The maximum is set before the
     * progress because ProgressBar clamps progress to its current maximum, which may still belong
     * to the previous song.
     */
    private void updateProgress() {
        int currentPosition = bgmPlayer.getCurrentPosition();
        int duration = bgmPlayer.getDuration();
        currentTv.setText(TimeUtils.formatMillisAsMinSec(currentPosition));
        durationTv.setText(TimeUtils.formatMillisAsMinSec(duration));
        progressBar.setMax(duration);
        progressBar.setProgress(currentPosition);
    }

    private void startProgressUpdates() {
        // Each run refreshes the display and then reposts progressRunnable rather than itself, so
        // once stopProgressUpdates clears the field, the pending run ends the loop. Exceptions
        // from updateProgress are swallowed so that a failed read does not break the chain. The
        // progressBar null check stops reposting after the views are unbound.
        progressRunnable = () -> {
            try {
                updateProgress();
            } catch (Exception e) {
                // ignore
            }
            if (progressRunnable != null && progressBar != null) {
                progressBar.postDelayed(progressRunnable, 500);
            }
        };

        progressBar.postDelayed(progressRunnable, 500);
    }

    private void stopProgressUpdates() {
        progressRunnable = null;
    }

    /**
     * Takes the shared player and, if it already holds a song, shows that song without starting
     * playback. loadQueueMode then sets the queue icon, which needs the views bound in initView.
     */
    @Override protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("roomId");
            intent.getStringExtra("CHAT_ROOM_TYPE");
        }

        bgmPlayer = BgmPlayer.getInstance(fragmentHost);
        if (bgmPlayer.getCurrentSong() != null) {
            showSong(bgmPlayer.getCurrentSong(), false);
        }

        loadQueueMode();
    }

    @Override protected void initView() {
        ButterKnife.bind(this);
        setStatusBarColor2(R.color.white);

        title.setOnActionClickListener(new TitleView.ActionClickListener() {

            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
                ActivityNavigator.openSongsLocalDefault(SelectBGMActivity.this);
            }
        });

        // The recent-songs fragment is added under the tag songLocal and kept in
        // songsRecentFragment, which the event handlers use to reload or refresh the list.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        songsRecentFragment = new SongsRecentFragment();
        t.add(R.id.layout_song_recent, songsRecentFragment, "songLocal");
        t.commit();
    }

    /**
     * Returns true only when a manager id is set and equals the signed-in user's id. An empty
     * manager id never matches, even when the user id is also empty.
     */
    public boolean isCurrentUserRoomManager() {
        return !TextUtils.isEmpty(RoomDataCenter.getInstance().getManagerUserId())
                && TextUtils.equals(UserSession.getInstance().getUserId(),
                RoomDataCenter.getInstance().getManagerUserId());
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_songs);
        // The activity is registered here and unregistered in onDestroy, so the subscriber methods
        // below receive events for the activity's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override protected void onDestroy() {
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        stopProgressUpdates();
        super.onDestroy();
    }

    @Subscribe public void onEventMainThread(EventSongsRecentLoadSuccess event) {
        songsNumTv.setText(event.num + "");
    }

    @OnClick({
            R.id.songsClearTv, R.id.songsQueueIv, R.id.songsPlayIv, R.id.songsNextIv
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.songsClearTv:
                // Confirming stops playback, clears the stored recent songs, hides the player bar
                // and reloads the fragment's list. The cancel handler does nothing.
                DialogFactory.createTitledTwoButtonDialog(this, "提示", "清空列表后，可能会影响正在播放的歌曲，是否确认清空",
                        "确定", "取消", (dialogInterface, i) -> {
                            bgmPlayer.stop();
                            DaoManager.getRecentSongsDao().clear();
                            playLay.setVisibility(View.GONE);
                            songsRecentFragment.loadRecentSongs();
                        }, (dialogInterface, i) -> {
                        }).show();
                break;
            case R.id.songsNextIv:
                bgmPlayer.replayIfQueued();
                break;
            case R.id.songsQueueIv:
                toggleQueueMode();
                break;
            case R.id.songsPlayIv: {
                // These checks apply only inside a chat room and only to users who are not the
                // room manager. In order, playback is refused when isMicEnabled is true, when the
                // user is not on stage, or when the user's own seat entry lacks music permission.
                // A user missing from the seat map passes that last check.
                if (RoomEntranceController.getInstance().hasChatRoomId() && !isCurrentUserRoomManager()) {
                    if (RoomDataCenter.getInstance().isMicEnabled()) {
                        ToastUtils.showToast("您当前被禁麦，无法播放音乐");
                        return;
                    }

                    if (!RoomDataCenter.getInstance().isOnStage()) {
                        ToastUtils.showToast("仅麦上用户可播放背景音乐");
                        return;
                    }

                    for (Map.Entry<String, RoomUser> entry : RoomDataCenter.getInstance()
                            .getOnSeatUsers()
                            .entrySet()) {
                        if (!TextUtils.isEmpty(entry.getKey()) && TextUtils.equals(entry.getKey(),
                                UserSession.getInstance().getUserId())) {
                            if (!entry.getValue().isHavePlayMusicPermissions()) {
                                ToastUtils.showToast("暂无播放权限，请联系厅主或管理员获取权限");
                                return;
                            }
                        }
                    }
                }

                // This check applies to every user: when the player state is 2 and the room is
                // silenced, the toggle is refused.
                if (bgmPlayer.getPlayState() == 2
                        && RoomDataCenter.getInstance().isSilenced()) {
                    ToastUtils.showToast("请先关闭静音模式 ");
                    return;
                }

                // The toggle returns the new state. A state of 1 shows the pause icon and restarts
                // progress updates; any other state shows play and freezes the bar at the current
                // position.
                int state = BgmPlayer.getInstance(fragmentHost).togglePlayPause();
                if (state == 1) {
                    songsPlayIv.setImageResource(R.mipmap.icon_songs_pause);
                    startProgressUpdates();
                } else {
                    songsPlayIv.setImageResource(R.mipmap.icon_songs_play);
                    stopProgressUpdates();
                    updateProgress();
                }
            }
            break;
        }
    }

    @Subscribe public void onEventMainThread(EventRecentSongsUpdate event) {
        if (songsRecentFragment != null) {
            songsRecentFragment.loadRecentSongs();
        }
    }

    /**
     * A song started elsewhere is shown without being replayed, and the fragment's list is
     * refreshed.
     */
    @Subscribe public void onEventMainThread(EventPlayBGM event) {
        showSong(event.audioFile, false);
        songsRecentFragment.refreshRecentSongs();
    }

    @Subscribe public void onEventMainThread(EventClickPlayBGM event) {
        // A song picked in the list is shown and also started, because isClickPlay is true.
        showSong(event.audioFile, true);
    }

    /**
     * Hides the bar and resets the controls after the player closes. The screen itself closes only
     * when finish equals the string "1".
     */
    @Subscribe public void onEventMainThread(EventCloseBgm event) {
        playLay.setVisibility(View.GONE);
        songsPlayIv.setImageResource(R.mipmap.icon_songs_play);
        stopProgressUpdates();
        updateProgress();
        if (songsRecentFragment != null) {
            songsRecentFragment.loadRecentSongs();
        }
        if ("1".equals(event.finish)) {
            finishActivity();
        }
    }
}
