/*
 * Loads a song list's order entries page by page for the attached view, and sends diamond gifts
 * for songs in it. Call setParams and setView before loading, because the request reads the stored
 * ids, key, room config and the view's lifecycle provider. Each response is parsed with the room
 * config and marked as the last page when it is shorter than a page. It is then shown, as a
 * replacement only at offset 0, and its total is posted on the EventBus. offset only grows here,
 * so each loadNextPage continues from the end of what has been loaded.
 */
package com.elnedex.yuebaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventSongListTotal;
import com.elnedex.yuebaobao.eventbus.EventVoucher;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespSendDiamondGift;
import com.elnedex.yuebaobao.net.bean.resp.RespSongListOrder;
import com.elnedex.yuebaobao.presenter.view.SongListOrderDetailView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

public class SongListPresenter implements AttachablePresenter<SongListOrderDetailView> {
    //歌单id
    private String songListId;
    private String roomId;
    private String songListKey;
    private String userId;
    private RespAppInit.ChatRoomConfigEntity roomConfig;
    /**
     * Page size of 50: a page with fewer entries is treated as the last one.
     */
    private int pageSize = 50;
    /**
     * Sum of entries received so far, used as the next request's offset; failures leave it
     * unchanged, so the same page is requested again.
     */
    private int offset = 0;
    private SongListOrderDetailView view;

    //歌单参数
    public void setParams(String songListId, String roomId, String songListKey, String userId, RespAppInit.ChatRoomConfigEntity roomConfig) {
        this.songListId = songListId;
        this.roomId = roomId;
        this.songListKey = songListKey;
        this.userId = userId;
        this.roomConfig = roomConfig;
    }

    public void setView(SongListOrderDetailView view1) {
        this.view = view1;
    }

    /**
     * Example: after two pages of 50, offset is 100; a third page of 12 sets isLastPage and moves
     * offset to 112.
     */
    public void loadNextPage() {
        requestSongList(offset, pageSize, songListId);
    }

    /**
     * The parameters shadow the fields: the captured offset decides the first-page flag, while the
     * field is advanced separately.
     */
    private void requestSongList(final int offset, final int pageSize, String songListId) {
        ChatRoomApi.getSongListOrder(songListId, roomId, userId, offset, pageSize, songListKey)
                .map(order -> order.parse(roomConfig))
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespSongListOrder>() {
                    @Override
                    public void onSuccess(RespSongListOrder songList) {
                        // Compared with the page size this request used, so 49 entries out of 50
                        // mark the last page and exactly 50 do not.
                        songList.isLastPage = songList.chooseSongList.size() < pageSize;
                        view.showList(songList, offset == 0);
                        SongListPresenter.this.offset += songList.chooseSongList.size();
                        // Posted after every successful page; it carries the server's total, not
                        // the number of entries loaded so far.
                        EventBus.getDefault().post(new EventSongListTotal(songList.chooseSongTotal));
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errData) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Sends one gift (count 1) tied to this song list and the chosen song; the subscription ends
     * at ON_DESTROY.
     */
    public void sendDiamondGift(String giftId, String songId, String toUserId, String chatRoomType, final int position) {
        // toUserId, the owner of the song list, is both the receiver and the room owner id.
        GiftRechargeApi.sendDiamondGiftExt(toUserId, giftId, 1, toUserId, songListId, chatRoomType, songId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespSendDiamondGift>() {
                    @Override
                    public void onSuccess(RespSendDiamondGift gift) {
                        // On success the view marks the item at position, an EventVoucher is
                        // posted, and the returned diamond value is stored through setShowGuide;
                        // failures only show a toast.
                        view.setSelected(position);
                        EventBus.getDefault().post(new EventVoucher());
                        AppSettings.setShowGuide(gift.diamond);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errData) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }
}
