/*
 * Shows a list of gifts either as one five-column grid or, past ten items, as a pager whose pages
 * are further instances of this same fragment, each holding up to ten gifts. initData reads the
 * list from the "gifts" argument, drops random gifts when asked, then picks the layout. A tap in
 * the grid is reported to every listener registered with RoomGiftDialogObserver and is then marked
 * as selected in the adapter. refreshSelection clears the selection locally in grid mode or
 * forwards to the current page in pager mode, and it runs again on page changes and on resume.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventGiftInnerViewPagerChanged;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.room.callback.RoomGiftDialogObserver;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.adapter.SelectableListAdapter;
import com.elnedex.yuebaobao.ui.adapter.SendGiftAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.UIUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.navigator.ScaleCircleNavigator;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomSendGiftFragment extends BaseFragment {
    @Bind(R.id.magic_indicator)
    MagicIndicator indicator;
    @Bind(R.id.rv)
    RecyclerView mRvGift;
    @Bind(R.id.vp)
    ViewPager mVp;

    /**
     * Working copy of the gifts this instance shows; the grid adapter is built on this same list,
     * so it sees both the filtering and the isSelect flags.
     */
    List<RespGiftList.GiftInfoEntity> gifts = new ArrayList<>();
    /**
     * Set to true by the prop subclass in its onAttach.
     */
    public boolean attached = false;

    /**
     * Created only in pager mode, while adapter is created only in grid mode; refreshSelection
     * uses these two fields to tell the modes apart.
     */
    private List<ChatRoomSendGiftFragment> pageFragments;

    SendGiftAdapter adapter;

    /**
     * Callback that grid taps report to: gifts go to onGiftSelected and the prop subclass uses
     * onPropSelected. Listeners are read from RoomGiftDialogObserver, not held by this fragment.
     */
    public interface GiftSelectListener {

        void onGiftSelected(RespGiftList.GiftInfoEntity entity);

        void onPropSelected(RespGiftList.GiftInfoEntity entity);

    }

    /**
     * Views are bound in createView instead, so nothing is done here.
     */
    @Override
    protected void bindViews(View view) {}

    @Override
    protected void initData() {
        Bundle arguments = this.getArguments();
        List<RespGiftList.GiftInfoEntity> gifts = (List<RespGiftList.GiftInfoEntity>) arguments.getSerializable("gifts");
        // Copies only while the working list is still empty, so a second initData on the same
        // instance does not add the gifts twice.
        if (CollectionUtils.isNullOrEmpty(this.gifts)) {
            this.gifts.addAll(gifts);
        }
        // A missing flag means random gifts stay in the list.
        boolean showRandom = arguments.getBoolean("showRandom", true);
        if (this.gifts == null) {
            return;
        }

        if (!showRandom) { // 不显示随机礼物
            // Removal goes through the iterator because deleting from the list inside a for-each
            // loop would throw ConcurrentModificationException.
            Iterator<RespGiftList.GiftInfoEntity> iterator = this.gifts.iterator();
            while (iterator.hasNext()) {
                // TextUtils.equals accepts a null isRandom, and such a gift is kept as non-random.
                if (TextUtils.equals(iterator.next().isRandom, "1")) {
                    iterator.remove();
                }
            }
        }

        // Ten items fill two rows of the five-column grid, so up to ten need no paging.
        if (this.gifts.size() <= 10) { // 不需要分页的情况
            mRvGift.setVisibility(View.VISIBLE);
            //创建5列网格
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
            mRvGift.setLayoutManager(layoutManager);
            adapter = new SendGiftAdapter(getContext(), ChatRoomSendGiftFragment.this.gifts);
            mRvGift.setAdapter(adapter);
            adapter.setOnItemClickListener(new SelectableListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int action) {

                    // Every listener is told before the adapter moves its highlight; position
                    // indexes this.gifts, the same list the adapter was given.
                    for (GiftSelectListener selectListener : RoomGiftDialogObserver.getInstance().getGiftSendListeners()) { //通知外层
                        selectListener.onGiftSelected(ChatRoomSendGiftFragment.this.gifts.get(position));
                    }
                    adapter.setSelectedPosition(position);

                }
            });//点击事件
        } else {
            mVp.setVisibility(View.VISIBLE);
            pageFragments = new ArrayList<>();
            // Page count is ceil(size / 10): with 23 gifts, (23 - 1) / 10 = 2, so pages 0, 1 and 2
            // are built and the last holds gifts 20 to 22.
            for (int i = 0; i <= (this.gifts.size() - 1) / 10; i++) {
                ChatRoomSendGiftFragment fragment = new ChatRoomSendGiftFragment();
                Bundle bundle = new Bundle();
                // Each page gets at most ten gifts, so its own initData takes the grid branch;
                // showRandom is not passed because this list is already filtered, and the page's
                // default keeps every gift.
                bundle.putSerializable("gifts", (Serializable) getPageGifts(this.gifts, i));
                bundle.putBoolean("isChatRoom", arguments.getBoolean("isChatRoom", true));
                fragment.setArguments(bundle);
                pageFragments.add(fragment);
            }
            mVp.setAdapter(new FragmentPagerListAdapter<>(getChildFragmentManager(), pageFragments));
            mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) { }

                @Override
                public void onPageSelected(int i) {
                    // Clears any highlight left on the page now shown, then posts an event so
                    // subscribers on the bus can react to the page switch.
                    pageFragments.get(i).refreshSelection();
                    EventGiftInnerViewPagerChanged event = new EventGiftInnerViewPagerChanged();
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onPageScrollStateChanged(int i) { }
            });

            //如果有多页就显示指示器
            if (pageFragments.size() > 1 && indicator != null) {
                // Dots appear only for two or more pages; tapping a dot jumps the pager to that
                // page, and ViewPagerHelper keeps the dots in step with swipes.
                indicator.setVisibility(View.VISIBLE);
                ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(getContext());
                circleNavigator.setCircleCount(pageFragments.size());
                circleNavigator.setMinRadius(UIUtil.dip2px(getContext(), 3));
                circleNavigator.setMaxRadius(UIUtil.dip2px(getContext(), 3.5));
                circleNavigator.setNormalCircleColor(Color.LTGRAY);
                circleNavigator.setSelectedCircleColor(getResources().getColor(R.color.app_theme_color));

                circleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
                    @Override
                    public void onClick(int index) {
                        mVp.setCurrentItem(index);
                    }
                });
                indicator.setNavigator(circleNavigator);
                ViewPagerHelper.bind(indicator, mVp);
            }

        }
    }

    /**
     * In grid mode clears isSelect on every gift and redraws; in pager mode forwards to the page
     * now shown, whose own adapter does the clearing. With neither adapter nor pages built,
     * nothing happens.
     */
    public void refreshSelection() {
        if (gifts == null) {
            return;
        }
        if (adapter != null) {
            for (RespGiftList.GiftInfoEntity gift : gifts) {
                gift.isSelect = false;
            }
            adapter.notifyDataSetChanged();
        } else {
            if (pageFragments != null && mVp != null) {
                pageFragments.get(mVp.getCurrentItem()).refreshSelection();
            }
        }
    }

    /**
     * Returns to the first page, and only while pager mode is showing.
     */
    public void resetPage() {
        if (mVp != null && mVp.getVisibility() == View.VISIBLE) {
            mVp.setCurrentItem(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in createView so the fragment does not keep the destroyed
        // views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only grid mode refreshes here; in pager mode the page fragments run their own onResume.
        if (mRvGift.getVisibility() == View.VISIBLE) {
            refreshSelection();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // Views are bound right after inflation, which is why bindViews has nothing to do.
        View contentView = inflater.inflate(R.layout.fragment_chat_room_send_gift, null, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Returns the slice from page*10 up to page*10+10, cut off at the list end; page 2 of 23 items
     * gives indices 20, 21 and 22, and a page past the end gives an empty list.
     */
    private List<RespGiftList.GiftInfoEntity> getPageGifts(List<RespGiftList.GiftInfoEntity> gifts, int page) {
        List<RespGiftList.GiftInfoEntity> pageGifts = new ArrayList<>();
        for (int i = page * 10; i < page * 10 + 10 && i < gifts.size(); i++) {
            pageGifts.add(gifts.get(i));
        }
        return pageGifts;
    }
}
