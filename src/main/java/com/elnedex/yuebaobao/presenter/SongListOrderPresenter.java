/*
 * Pages through the order list of a chat-room song list and applies host actions to single rows.
 * setParams must supply the list id, session, user and chat-room config before loading, and
 * attachView must supply the view. loadNextPage uses loadedCount as the offset with a page size of
 * 50, and each response passes through parse with the config before reaching the subscriber.
 * updateItem marks a song as sung or removes it, then updates just that row.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespSongListMaster;
import com.elnedex.yuebaobao.net.bean.resp.RespSongListOrder;
import com.elnedex.yuebaobao.presenter.view.SongListOrderView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class SongListOrderPresenter implements AttachablePresenter<SongListOrderView> {
    private SongListOrderView view;
    private String songListId;
    private String sessionId;
    private String userId;
    private int pageSize = 50;
    /**
     * Number of rows received so far. It is only ever increased, by the size of each page, and
     * never reset.
     */
    private int loadedCount = 0;
    private RespAppInit.ChatRoomConfigEntity chatRoomConfig;

    public void setParams(String songListId, String sessionId, String userId, RespAppInit.ChatRoomConfigEntity chatRoomConfig) {
        this.songListId = songListId;
        this.sessionId = sessionId;
        this.userId = userId;
        this.chatRoomConfig = chatRoomConfig;
    }

    public void attachView(SongListOrderView view) {
        this.view = view;
    }

    /**
     * 获取点歌列表
     */
    public void loadNextPage() {
        requestOrderList(loadedCount, pageSize, songListId);
    }



    private void requestOrderList(int offset, int limit, String songListId) {
        ChatRoomApi.getSongListOrder(songListId, "2", userId, offset, limit, sessionId)
                .map(resultEntity -> resultEntity.parse(chatRoomConfig))
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespSongListOrder>() {
                    @Override
                    public void onSuccess(RespSongListOrder resultEntity) {
                        //判断是否最后一页是根据返回列表个数小于limit来判断的。
                        //而不是根据返回列表个数如果等于0来判断
                        resultEntity.isLastPage = resultEntity.chooseSongList.size() < limit;
                        if (view != null) {
                            // Offset 0 is passed as the first-page flag. For example, after 50
                            // rows the next call uses offset 50; if 30 rows come back, the page is
                            // marked last and loadedCount becomes 80.
                            view.showList(resultEntity, offset == 0);
                        }
                        loadedCount += resultEntity.chooseSongList.size();
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMessage, Object body) {
                        ToastUtils.showText(errorMessage);
                    }

                    @Override
                    public void onNetError(String error) {
                        // Network errors show the raw error text here rather than the net_error
                        // resource.
                        ToastUtils.showText(error);
                    }
                });
    }

    /**
     * 移除、已唱的歌
     */
    public void updateItem(final String flag, final String songId, final int position) {
        // The view must be attached, since hideEmpty runs before any null check. Every callback
        // calls showEmpty again once the request ends.
        view.hideEmpty();
        ChatRoomApi.getSongListMaster(flag, songListId, songId, sessionId).subscribe(new ResultSubscriber<RespSongListMaster>() {
            @Override
            public void onSuccess(RespSongListMaster resultEntity) {
                if (view == null) {
                    return;
                }
                view.showEmpty();
                if(TextUtils.equals(flag, "1")) { //已唱
                    view.setSelected(position);
                } else { //移除
                    view.removeItem(position);
                }
            }

            @Override
            public void onApiError(int errorCode, String errorMessage, Object body) {
                ToastUtils.showText(errorMessage);
                if (view != null) {
                    view.showEmpty();
                }
            }

            @Override
            public void onNetError(String error) {
                ToastUtils.showTextRes(R.string.net_error);
                if (view != null) {
                    view.showEmpty();
                }
            }
        });
    }
}
