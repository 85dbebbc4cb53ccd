/*
 * Manages a room's song list setup: it loads the list in pages of 20, adds, sets or deletes
 * entries, toggles songs, and refreshes the list after changes. Call setParams and setView first,
 * because every request reads the room id, user id, room config and the view. Each page is parsed
 * with the room config and marked as the last page when it is shorter than pageSize. It is shown
 * as a replacement only when it starts at offset 0. A successful update puts the view into its
 * empty state and reloads from offset 0.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespSongListSetResult;
import com.elnedex.yuebaobao.net.bean.resp.RespSongListSetup;
import com.elnedex.yuebaobao.presenter.view.SongListSetupView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class SongListSetupPresenter implements AttachablePresenter<SongListSetupView> {
    /**
     * Sent to the API as a string built with "" + userId.
     */
    private int userId;
    private String roomId;
    private int pageSize = 20;
    /**
     * onSuccess assigns this field instead of adding to it, so a reload from 0 resets it to the
     * first page's size.
     */
    private int offset = 0;
    private SongListSetupView view;
    private RespAppInit.ChatRoomConfigEntity roomConfig;

    public void reloadSongList() {
        loadSongList(roomId, 0, pageSize);
    }

    public void setParams(String roomId, int userId, RespAppInit.ChatRoomConfigEntity roomConfig) {
        this.roomId = roomId;
        this.userId = userId;
        this.roomConfig = roomConfig;
    }

    public void setView(SongListSetupView view) {
        this.view = view;
    }

    public void loadNextSongs() {
        loadSongList(roomId, offset, pageSize);
    }

    public void loadSongList(String roomId, final int offset, final int pageSize) {
        // Only a first-page load calls showContent, and it does so before the request goes out.
        if (offset == 0) {
            view.showContent();
        }

        ChatRoomApi.getSongListSetup(roomId, offset, pageSize, "" + userId)
                .map(setup -> setup.parse(roomConfig))
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespSongListSetup>() {
                    @Override
                    public void onSuccess(RespSongListSetup songList) {
                        view.finishLoadMore();
                        boolean first = offset == 0;
                        // Example: a reload returning 20 songs sets offset to 20 and isLastPage to
                        // false; a next page of 7 sets offset to 27 and isLastPage to true.
                        SongListSetupPresenter.this.offset = offset + songList.songList.size();
                        // Uses the pageSize field, not the parameter; both are 20 for the loads
                        // this class starts.
                        songList.isLastPage = songList.songList.size() < SongListSetupPresenter.this.pageSize;
                        view.showList(songList, first);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errData) {
                        // Errors end the load-more state without a message and keep the offset, so
                        // the next loadNextSongs asks for the same page.
                        view.finishLoadMore();
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.finishLoadMore();
                    }
                });
    }

    /**
     * type picks the success toast: "1", "2" and "3" each have their own, and other values show
     * none. The list reloads after any success.
     */
    public void updateSongList(final String type, String songId, String name, String singerName, String song) {
        view.hideLoading();
        ChatRoomApi.setSongList(roomId, type, songId, name, singerName, song, "" + userId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespSongListSetResult>() {
                    @Override
                    public void onSuccess(RespSongListSetResult result) {
                        if (TextUtils.equals(type, "1")) {
                            ToastUtils.showToast("添加成功");
                        } else if (TextUtils.equals(type, "2"))
                            ToastUtils.showToast("设置成功");
                        else if (TextUtils.equals("3", type)) {
                            ToastUtils.showToast("删除成功");
                        }
                        // The view is put into its empty state, and reloadSongList starts again
                        // from offset 0, replacing the list once the first page returns.
                        view.showLoading2();
                        view.showEmptyState();
                        reloadSongList();
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errData) {
                        // Code 27106 goes to view.showMessage instead of a toast; showLoading2
                        // runs after every failure, just as after success.
                        if (code == 27106)
                            view.showMessage(msg);
                        else ToastUtils.showToast(msg);
                        view.showLoading2();
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.showLoading2();
                    }
                });
    }

    /**
     * songId is sent to toggleSongListSwitch; on success view.showFailure receives the same id,
     * and every outcome ends with showLoading2.
     */
    public void removeSong(final String songId) {
        view.hideLoading();
        ChatRoomApi.toggleSongListSwitch(roomId, songId, "" + userId)
                .subscribe(new ResultSubscriber<BaseResponseEntity>() {
                    @Override
                    public void onSuccess(BaseResponseEntity songList) {
                        view.showFailure(songId);
                        view.showLoading2();
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errData) {
                        ToastUtils.showToast(msg);
                        view.showLoading2();
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(msg);
                        view.showLoading2();
                    }
                });
    }
}
