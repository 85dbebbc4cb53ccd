/*
 * Shows one page of gifts in a four-column grid and keeps a single selection per gift type across
 * pages. A tap marks the gift, unmarks the previous one on this page, tells the listener and posts
 * an EventChatMsgGiftState. Sibling pages with the same giftTypeName but another pageIndex then
 * clear their selection. The setters must run before the view is created, since initData builds
 * the adapter from giftList. A sticky EventSelectGift can preselect the first gift on page 0 of
 * envelope type 1.
 */
package com.elnedex.yuebaobao.nim.view;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventChatMsgGiftState;
import com.elnedex.yuebaobao.eventbus.EventSelectGift;
import com.elnedex.yuebaobao.nim.view.adapter.RedEnvelopeGiftAdapter;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.ui.adapter.BaseDataAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgRedEnvelopePageFragment extends BaseFragment implements BaseDataAdapter.OnItemClickListener {
    private int pageIndex; //页码
    private List<RespGiftList.GiftInfoEntity> giftList;
    public RedEnvelopeGiftAdapter adapter;
    /**
     * Adapter index of the selected gift, or -1 when nothing on this page is selected.
     */
    public int selectedPosition = -1;
    public String giftTypeName;
    private int envelopeType; //礼物大类型
    private OnGiftSelectListener listener; // 礼物选择监听器

    @Bind(R.id.rv)
    RecyclerView mRv;


    @Override
    protected View createView(LayoutInflater inflater) {
        // Registering here, before initData, lets an already posted sticky EventSelectGift set
        // pendingSelect before initData checks it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(R.layout.fragment_msg_envelope_page, null, false);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(gridLayoutManager);
        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Every cell gets a 1 px bottom gap, and a 1 px right gap except in the last
                // column. Position 3 gives (3 + 1) % 4 == 0, so its right gap is 0, while position
                // 2 keeps 1.
                int position = parent.getChildAdapterPosition(view); // item position

                outRect.bottom = 1;

                if ((position + 1) % 4 == 0) {
                    outRect.right = 0;
                } else {
                    outRect.right = 1;
                }
            }
        });
    }

    @Override
    protected void initData() {
        adapter = new RedEnvelopeGiftAdapter(getContext(), giftList);
        mRv.setAdapter(adapter);
        // Change animations are off, so the notifyItemChanged calls on a selection switch redraw
        // the cells without a fade.
        mRv.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemClickListener(this);

        // 如果有待选中的礼物，执行选中操作
        if (pendingSelect) {
            pendingSelect = false;
            // Selects position 0 with a null view and clickType -1 through onItemClick, so the
            // state event and the listener fire just as they do for a tap.
            onItemClick(null, 0, -1);
        }
    }

    /**
     * 清除所有选中状态
     */
    public void clearAllSelections() {
        // Resets every gift flag and the selected index, then redraws the whole list if the
        // adapter exists.
        if (!giftList.isEmpty()) {
            for (RespGiftList.GiftInfoEntity gift : giftList) {
                gift.isSelect = false;
            }
        }
        selectedPosition = -1;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setGiftList(List<RespGiftList.GiftInfoEntity> giftList) {
        this.giftList = giftList;
    }

    public void setGiftTypeName(String giftTypeName) {
        this.giftTypeName = giftTypeName;
    }

    public void setEnvelopeType(int giftType) {
        this.envelopeType = giftType;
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

    @Subscribe
    public void onEventMainThread(EventChatMsgGiftState event) {
        // Receives every page's selection event, including this page's own post. It clears only
        // when the type name matches, this page has a selection, and the event came from another
        // page index.
        if (event == null) {
            return;
        }

        if (!event.giftTypeName.equals(giftTypeName)) {
            return;
        }

        if (selectedPosition == -1) {
            return;
        }

        if (pageIndex == event.pageIndex) {
            return;
        }

        clearSelection();
    }

    private void clearSelection() {

        if (CollectionUtils.isNullOrEmpty(giftList)) {
            return;
        }

        // The flag is cleared now. The redraw and the reset of selectedPosition to -1 are posted
        // to the RecyclerView and run later.
        giftList.get(selectedPosition).isSelect = false;

        mRv.post(new Runnable() {
            public void run() {
                adapter.notifyItemChanged(selectedPosition);
                selectedPosition = -1;
            }
        });
    }

    private boolean pendingSelect = false;

    /**
     * Only type 1 events reach page 0 of envelope type 1. That page records the request and
     * removes the sticky event, so subscribers that register later don't receive it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(EventSelectGift event) {
        // 仅处理类型为1的选择事件，且默认选择第一个礼物
        if (1 != event.type) {
            return;
        }
        if (envelopeType != 1 || pageIndex != 0) {
            return;
        }

        pendingSelect = true;
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onItemClick(View view, int choosePosition, int clickType) {
        // Tapping the already selected position is ignored.
        if (selectedPosition == choosePosition) {
            return;
        }

        if (selectedPosition != -1) {
            adapter.getItem(selectedPosition).isSelect = false;
            adapter.notifyItemChanged(selectedPosition);
        }

        RespGiftList.GiftInfoEntity giftInfo = adapter.getItem(choosePosition);
        giftInfo.isSelect = true;
        adapter.notifyItemChanged(choosePosition);

        EventChatMsgGiftState eventChatMsgGiftState = new EventChatMsgGiftState();
        eventChatMsgGiftState.pageIndex = pageIndex;
        eventChatMsgGiftState.choosePosition = choosePosition;
        eventChatMsgGiftState.giftTypeName = giftTypeName;
        EventBus.getDefault().post(eventChatMsgGiftState);

        if (listener != null) {
            listener.onGiftSelected(giftInfo, clickType);
        }

        // Updated last, so subscribers reached during the post above still see the previous
        // selection.
        selectedPosition = choosePosition;
    }

    /**
     * 礼物选择监听器接口
     */
    public interface OnGiftSelectListener {
        /**
         * 礼物被选中时调用
         * @param giftInfo 礼物简要信息
         * @param clickType 点击类型
         */
        void onGiftSelected(RespGiftList.GiftInfoEntity giftInfo, int clickType);
    }

    /**
     * 设置礼物选择监听器
     * @param listener 监听器实例
     */
    public void setOnGiftSelectListener(OnGiftSelectListener listener) {
        this.listener = listener;
    }
}
