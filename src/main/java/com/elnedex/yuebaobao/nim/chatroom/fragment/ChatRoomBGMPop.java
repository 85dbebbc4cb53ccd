/*
 * A drop-down popup that shows the background music track and offers play or pause, previous and
 * next buttons, mute and a volume bar, the song list, and a close button that stops playback. The
 * constructor binds the views, registers on EventBus, takes the shared player and styles the card
 * for the given type; dismissing reverses all of this. While the popup is open, EventPlayBGM posts
 * refresh the song display and EventCloseBgm closes it. Every button leads into onViewClicked, and
 * the volume bar and mute button keep the player's volume and the mute icon in step.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.chatroom.manager.BgmPlayer;
import com.elnedex.yuebaobao.db.entity.RecentSongsEntity;
import com.elnedex.yuebaobao.eventbus.EventCloseBgm;
import com.elnedex.yuebaobao.eventbus.EventPlayBGM;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.widget.pop.DropDownPopup;
import com.elnedex.yuebaobao.util.FastClickChecker;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description：直播间音乐操作弹窗
 */
public class ChatRoomBGMPop extends DropDownPopup {

    @Bind(R.id.songTv)
    TextView songTv;
    @Bind(R.id.singer)
    TextView singer;
    @Bind(R.id.playIv)
    ImageView playIv;
    @Bind(R.id.muteIv)
    ImageView muteIv;
    @Bind(R.id.seekBar)
    SeekBar seekBar;
    @Bind(R.id.cardView)
    CardView cardView;

    /**
     * applyStyle picks both colours per bgmType; 0 means the lookup failed, and a fixed colour is
     * used instead.
     */
    private int nameColor;
    private int backgroundColor;

    /**
     * Set to null when the popup is dismissed; click branches that check it then skip the player.
     */
    private BgmPlayer player;
    private Context context;
    /**
     * source and bgmType are kept only to pass on when the song list is opened.
     */
    private String source;
    private int bgmType;

    /**
     * Order matters here. Views are bound before applyStyle writes to them. The player is fetched
     * before applyStyle so the current song and volume are shown. applyStyle takes the type as
     * an argument because bgmType is only stored afterwards.
     */
    public ChatRoomBGMPop(Context context, int bgmType, String source) {
        super(View.inflate(context, R.layout.pop_chat_room_bgm, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;

        ButterKnife.bind(this, getContentView());
        EventBus.getDefault().register(this);
        player = BgmPlayer.getInstance(this.context);
        applyStyle(bgmType);

        this.source = source;
        this.bgmType = bgmType;

        // Dismissal releases the player, unbinds the views and unregisters from EventBus, so later
        // events no longer reach bindSong.
        setOnDismissListener(() -> {
            player = null;
            ButterKnife.unbind(this);
            EventBus.getDefault().unregister(this);
        });

        setOutsideTouchable(true);
    }

    /**
     * Updates the title, singer and play icon when a new track is announced.
     */
    @Subscribe
    public void onEventMainThread(EventPlayBGM bgm) {
        bindSong(bgm.audioFile);
    }

    @OnClick({R.id.dismissIv, R.id.lastIv, R.id.playIv, R.id.nextIv, R.id.muteIv, R.id.listIv, R.id.closeIv})
    public void onViewClicked(View view) {
        // This is a second check against fast clicks, on top of the binder's debouncing; a
        // rejected click does nothing.
        if (FastClickChecker.isFastClick()) return;
        switch (view.getId()) {
            // closeIv has no break: it stops the player and then falls into dismissIv's branch,
            // which closes the popup.
            case R.id.closeIv:
                if (player != null) {
                    player.stop();
                }
            case R.id.dismissIv:
                dismiss();
                break;
            case R.id.playIv:
                // When the player reports state 2 and the room is silenced, the toggle is refused
                // with a toast and the icon stays as it is.
                if(player.getPlayState() == 2
                        && RoomDataCenter.getInstance().isSilenced()) {
                    ToastUtils.show("请先关闭静音模式 ");
                    return;
                }
                int state = player.togglePlayPause();

                // 1 means playback is running after the toggle
                if(state == 1) {
                    playIv.setImageResource(R.mipmap.icon_songs_pause);
                } else {
                    playIv.setImageResource(R.mipmap.icon_songs_play);
                }
                break;
            case R.id.lastIv:
                if (player != null) {
                    player.playPrevious();
                }
                break;
            // Opens the song selection with the stored source and type, then closes this popup.
            case R.id.listIv:
                ActivityNavigator.openSelectBGM(context, source, bgmType);
                dismiss();
                break;
            case R.id.muteIv:
                // Mute switches the volume bar between 0 and 20. setProgress also fires the change
                // listener, which sets the same volume and icon.
                if (seekBar.getProgress() == 0) {
                    muteIv.setImageResource(R.mipmap.icon_songs_unmute);
                    seekBar.setProgress(20);
                    if (player != null) {
                        player.setVolume(20);
                    }
                } else {
                    muteIv.setImageResource(R.mipmap.icon_songs_mute);
                    seekBar.setProgress(0);
                    if (player != null) {
                        player.setVolume(0);
                    }
                }
                break;
            case R.id.nextIv:
                if (player != null) {
                    player.replayIfQueued();
                }
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(EventCloseBgm bgm) {
        dismiss();
    }

    /**
     * Resource names are built from the type, so type 3 looks for bgm_name_3 and
     * cr_gift_bg_3_content. A failed lookup is swallowed and leaves 0, which selects
     * bgm_name_common or cr_gift_bg_1_content.
     */
    private void applyStyle(int type) {
        try {
            nameColor = DensityUtils.getColorByName(context, "bgm_name_%d", type);
        } catch (Exception e) {
        }
        if (nameColor == 0) {
            nameColor = context.getResources().getColor(R.color.bgm_name_common);
        }
        try {
            backgroundColor = DensityUtils.getColorByName(context, "cr_gift_bg_%d_content", type);
        } catch (Exception e) {
        }
        if (backgroundColor == 0) {
            backgroundColor = context.getResources().getColor(R.color.cr_gift_bg_1_content);
        }

        songTv.setTextColor(nameColor);
        cardView.setCardBackgroundColor(backgroundColor);

        if (player != null) {
            bindSong(player.getCurrentSong());
            // This is set before the listener is attached, so showing the volume does not set it
            // again.
            seekBar.setProgress(player.getVolume());
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, dragged or set in code, goes to the player and updates
                // the mute icon: 0 shows the mute icon, and any value above it shows unmute.
                if (player != null) {
                    player.setVolume(progress);
                }

                if (progress == 0) {
                    muteIv.setImageResource(R.mipmap.icon_songs_mute);
                } else {
                    muteIv.setImageResource(R.mipmap.icon_songs_unmute);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * A null song leaves the previous text in place. An empty singer shows 未知, and play state 1
     * shows the pause icon while any other state shows the play icon.
     */
    private void bindSong(RecentSongsEntity song) {
        if (song == null) return;

        songTv.setText(song.getName());
        singer.setText(TextUtils.isEmpty(song.getSinger()) ? "未知" : song.getSinger());


        if (player.getPlayState() == 1) {
            playIv.setImageResource(R.mipmap.icon_songs_pause);
        } else {
            playIv.setImageResource(R.mipmap.icon_songs_play);
        }
    }
}
