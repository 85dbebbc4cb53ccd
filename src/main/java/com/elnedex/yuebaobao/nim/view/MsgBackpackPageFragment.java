/*
 * Shows one page of backpack gifts in a four-column grid and keeps at most one item selected on
 * the page. The host passes in the list, page index and type name through setters. The list must
 * be set before initData runs, because initData reads its size. bindViews builds the grid;
 * initData then attaches the adapter and, if markPendingLoad was called and the list is not empty,
 * selects the first item. Selecting posts an EventChatMsgGiftState so other pages of the same type
 * clear their own selection, and reports the gift to an optional listener. Backpack refresh events
 * decrement or drop entries and shift the stored selection to match.
 */
package com.elnedex.yuebaobao.nim.view;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventChatMsgGiftState;
import com.elnedex.yuebaobao.eventbus.EventRefreshBackPackGift;
import com.elnedex.yuebaobao.eventbus.EventRefreshBackpack;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.nim.view.adapter.BackpackGiftAdapter;
import com.elnedex.yuebaobao.ui.adapter.BaseDataAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 背包单个页面
 */
public class MsgBackpackPageFragment extends BaseFragment implements BaseDataAdapter.OnItemClickListener {

    /**
     * Index of the selected item in giftList, or -1 for none; onItemClick, clearSelection and
     * removeGift keep it in step with the list.
     */
    public int selectedPosition = -1;
    /**
     * Set by markPendingLoad so that initData selects item 0 once the adapter exists; cleared
     * after that single use.
     */
    boolean pendingLoad = false;
    @Bind(R.id.rv)
    RecyclerView mRv;
    private int pageIndex;
    /**
     * List handed in by setGiftList; initData passes this same object to the adapter, and the
     * event handlers edit it in place.
     */
    private List<RespGiftList.GiftInfoEntity> giftList;
    private BackpackGiftAdapter adapter;
    private OnGiftSelectListener selectListener;
    /**
     * Unmarks the selected item at once, then queues the adapter notifications and the reset to -1
     * on the RecyclerView. Nothing happens when the stored index is out of range. When mRv is null
     * the item is unmarked but selectedPosition keeps its value. The queued runnable reads
     * selectedPosition when it runs, so it notifies whatever index is stored at that moment.
     */
    private void clearSelection() {
        if (selectedPosition >= 0 && selectedPosition < giftList.size()) {
            giftList.get(selectedPosition).isSelect = false;
            if (mRv != null) {
                mRv.post(new Runnable() {

                    @Override
                    public void run() {
                        adapter.notifyItemChanged(selectedPosition);
                        adapter.notifyItemRangeChanged(selectedPosition, 1);
                        selectedPosition = -1;
                    }
                });
            }
        }
    }

    /**
     * Removes the entry and shifts the selection so it keeps pointing at the same gift. With
     * selection 5, removing index 2 makes it 4 and removing index 5 makes it -1. Removing index 7,
     * or an entry not found (index -1), leaves it at 5.
     */
    private void removeGift(RespGiftList.GiftInfoEntity datum) {
        int index = giftList.indexOf(datum);
        giftList.remove(datum);
        if (index == selectedPosition) {
            selectedPosition = -1;
        } else if (index >= 0 && index < selectedPosition) {
            selectedPosition--;
        }
    }

    public String giftTypeName;

    @Override
    protected void initData() {
        adapter = new BackpackGiftAdapter(getContext(), giftList);
        adapter.setOnItemClickListener(this);
        mRv.setAdapter(adapter);
        // Zero change duration together with disabled change animations makes the per-item
        // notifications from onItemClick redraw immediately, without a cross-fade.
        mRv.getItemAnimator().setChangeDuration(0);
        SimpleItemAnimator animator = (SimpleItemAnimator) mRv.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        // Auto-selects the first gift only if the host asked for it through markPendingLoad; the
        // flag is cleared so this runs once.
        if (pendingLoad && giftList.size() > 0) {
            pendingLoad = false;
            onItemClick(null, 0, 0);
        }
    }

    public void markPendingLoad() {
        this.pendingLoad = true;
    }

    /**
     * Selects item 0 if the adapter exists. If item 0 is already selected, onItemClick returns at
     * once, so no event is posted and the listener is not called.
     */
    public void refreshSelection() {
        if (adapter != null) {
            // 实际刷新
            onItemClick(null, 0, 0);
        }
    }

    public void resetSelection() {
        clearSelection();
    }

    public void setGiftList(List<RespGiftList.GiftInfoEntity> giftList) {
        this.giftList = giftList;
    }

    public void setGiftTypeName(String giftTypeName) {
        this.giftTypeName = giftTypeName;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // Registration happens when the view is created and is undone in onDestroyView, so the
        // page receives events only while it has a view; the isRegistered check prevents a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.fragment_msg_envelope_page, null, false);
    }

    @Subscribe
    public void onEventMainThread(EventRefreshBackPackGift event) {
        if (!TextUtils.isEmpty(event.propId)) {
            List<RespGiftList.GiftInfoEntity> data = giftList;
            for (RespGiftList.GiftInfoEntity datum : data) { // 可修改内容
                if (TextUtils.equals(datum.amId, event.propId)) {
                    datum.propNum--;
                    if (datum.propNum <= 0) {
                        removeGift(datum);
                    }
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventMainThread(EventRefreshBackpack event) {
        List<RespGiftList.GiftInfoEntity> data = giftList;
        for (RespGiftList.GiftInfoEntity datum : data) { // 可修改内容
            if (TextUtils.equals(datum.propId, event.propId)) {
                if (datum.propNum <= 0) {
                    removeGift(datum);
                }
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(EventChatMsgGiftState event) {
        if (event != null) {
            if (!(!event.giftTypeName.equals(giftTypeName))) {
                if (!(selectedPosition == -1)) {
                    if (!(pageIndex == event.pageIndex)) {
                        clearSelection();
                    }
                }
            }
        }
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
        // Four columns with vertical scrolling; the decoration below relies on the same column
        // count.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mRv.getItemAnimator().setChangeDuration(0);
        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                outRect.bottom = 1;
                if ((pos + 1) % 4 == 0) {
                    outRect.right = 0;
                } else {
                    outRect.right = 1;
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int choosePosition, int id) {
        if (selectedPosition == choosePosition) return;

        if (selectedPosition != -1) {
            RespGiftList.GiftInfoEntity lastGiftInfo = adapter.getItem(selectedPosition);
            lastGiftInfo.isSelect = false;
            adapter.notifyItemChanged(selectedPosition);
            adapter.notifyItemRangeChanged(selectedPosition, 1);
        }
        RespGiftList.GiftInfoEntity giftInfo = adapter.getItem(choosePosition);
        if (!giftInfo.isSelect) {
            giftInfo.isSelect = true;
            adapter.notifyItemChanged(choosePosition);
            adapter.notifyItemRangeChanged(choosePosition, 1);
        }
        // Posted before selectedPosition is updated; receivers compare pageIndex and giftTypeName
        // to decide whether to clear their own selection.
        EventChatMsgGiftState event = new EventChatMsgGiftState();
        event.pageIndex = pageIndex;
        event.choosePosition = choosePosition;
        event.giftTypeName = giftTypeName;
        EventBus.getDefault().post(event);
        selectedPosition = choosePosition;
        if (selectListener != null) {
            selectListener.onGiftSelected(giftInfo);
        }
    }

    public void setSelectListener(OnGiftSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnGiftSelectListener {

        void onGiftSelected(RespGiftList.GiftInfoEntity giftInfo);
    }

}
