/*
 * Shows the user's backpack props in the same grid-or-pager layout as the gift fragment, but fills
 * the list from a server request instead of from its arguments. An outer instance keeps the
 * request parameters from its arguments, and requestProps fetches the backpack, shows the props
 * and makes a default selection reported to the listeners in RoomGiftDialogObserver. When there
 * are more than ten props, each pager page is another instance flagged "isInside" that takes its
 * slice from its arguments. DialogStateManager's state decides whether refreshSelection keeps or
 * clears a selection, and EventSendPropFlush events pass prop counts to the grid adapter.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.eventbus.EventGiftInnerViewPagerChanged;
import com.elnedex.yuebaobao.eventbus.EventSendPropFlush;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.im.DialogStateManager;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackGift;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.room.callback.RoomGiftDialogObserver;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.adapter.SelectableListAdapter;
import com.elnedex.yuebaobao.ui.adapter.SendPropAdapter;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.UIUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.navigator.ScaleCircleNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatRoomSendPropFragment extends ChatRoomSendGiftFragment {
    @Bind(R.id.iv)
    ImageView mEmpty;
    @Bind(R.id.root)
    View mRoot;

    /**
     * Props this instance shows; the grid adapter shares this list, so the isSelect flags set here
     * are what it draws. It starts empty, and requestProps only fetches while it is empty.
     */
    private List<RespGiftList.GiftInfoEntity> props = new ArrayList<>();
    /**
     * Set only in grid mode; while it is null, refreshSelection forwards to a page, and
     * selectFirstProp and the count update do nothing.
     */
    private SendPropAdapter propAdapter;
    /**
     * Kept separately from the parent's pageFragments, which is private to the parent.
     */
    private List<ChatRoomSendPropFragment> propPageFragments;

    /**
     * "isInside" marks a page fragment built by showProps; any other value makes this the outer
     * fragment that loads data.
     */
    private String insideFlag;
    /**
     * Kept as text from the arguments and parsed to an int only when the request is sent.
     */
    private String giftScene;
    private String chatRoomType;


    private void showProps() {
        // Null or empty props show the empty image and build neither grid nor pager.
        if (CollectionUtils.isNullOrEmpty(props)) {
            mEmpty.setVisibility(View.VISIBLE);
            return;
        } else {
            mEmpty.setVisibility(View.GONE);
        }

        if (props.size() <= 10) { // 不需要分页的情况
            mRvGift.setVisibility(View.VISIBLE);
            //创建5列网格
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
            mRvGift.setLayoutManager(layoutManager);
            propAdapter = new SendPropAdapter(getContext(), ChatRoomSendPropFragment.this.props);
            mRvGift.setAdapter(propAdapter);
            propAdapter.setOnItemClickListener(new SelectableListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int action) {

                    // Taps report through onPropSelected rather than onGiftSelected, so listeners
                    // can tell props from gifts.
                    for (GiftSelectListener selectListener : RoomGiftDialogObserver.getInstance().getGiftSendListeners()) { //通知外层
                        selectListener.onPropSelected(ChatRoomSendPropFragment.this.props.get(position));
                    }
                    propAdapter.setSelectedPosition(position);

                }
            });//点击事件
        } else {
            mVp.setVisibility(View.VISIBLE);
            propPageFragments = new ArrayList<>();
            // Same page count as the gift fragment: 11 props give (11 - 1) / 10 = 1, so two pages
            // holding 10 and 1.
            for (int i = 0; i <= (props.size() - 1) / 10; i++) {
                ChatRoomSendPropFragment fragment = new ChatRoomSendPropFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("gifts", (Serializable) getPageGifts(props, i));
                // Marks the page as inside, so its initData reads "gifts" and shows them instead
                // of waiting for a request.
                bundle.putString("isInside", "isInside");
                fragment.setArguments(bundle);
                propPageFragments.add(fragment);
            }
            mVp.setAdapter(new FragmentPagerListAdapter<>(getChildFragmentManager(), propPageFragments));
            // A limit equal to the page count keeps all pages in place, so they are not torn down
            // and rebuilt as the user swipes.
            mVp.setOffscreenPageLimit(propPageFragments.size());
            mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) { }

                @Override
                public void onPageSelected(int i) {
                    // Clears any highlight left on the page now shown, then posts the page-change
                    // event on the bus.
                    propPageFragments.get(i).refreshSelection();
                    EventGiftInnerViewPagerChanged event = new EventGiftInnerViewPagerChanged();
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onPageScrollStateChanged(int i) { }
            });
            //如果有多页就显示指示器
            if (propPageFragments.size() > 1 && indicator != null) {
                // Dots appear only for two or more pages; a dot tap selects that page and
                // ViewPagerHelper keeps the dots in step with swipes.
                indicator.setVisibility(View.VISIBLE);
                ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(getContext());
                circleNavigator.setCircleCount(propPageFragments.size());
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


    @Override
    protected void initData() {
        // 优先使用props的数据
        if (!CollectionUtils.isNullOrEmpty(props)) {
            // Props already held, for example when the view is built again after a request, are
            // shown straight away without reading the arguments.
            showProps();
        } else {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                // The flag is read from the arguments once; after that the stored value decides
                // the branch.
                if (TextUtils.isEmpty(insideFlag)) {
                    insideFlag = arguments.getString("isInside");
                }
                if (TextUtils.equals(insideFlag, "isInside")) { // 在内部展示
                    if (CollectionUtils.isNullOrEmpty(props)) {
                        props = (List<RespGiftList.GiftInfoEntity>) arguments.getSerializable("gifts");
                    }
                    showProps();
                } else { // 最外层保存请求参数
                    // The outer fragment only stores the request parameters, with "2" and "0" used
                    // when the keys are absent; nothing is shown until requestProps runs.
                    if (TextUtils.isEmpty(giftScene)) {
                        giftScene = arguments.getString("giftScene", "2");
                        chatRoomType = arguments.getString("CHAT_ROOM_TYPE","0");
                    }
                }
            }
        }

    }

    /**
     * In grid mode a DialogStateManager state of 0 is only moved to 1 and the current selection is
     * kept, so the first refresh after a default pick does not clear it. Later refreshes clear
     * every isSelect flag and redraw, and pager mode forwards to the current page.
     */
    @Override
    public void refreshSelection() {
        if (props == null) {
            return;
        }
        if (propAdapter != null) {
            if (DialogStateManager.getState() == 0) { // 状态为0时只切换状态，不清除选中
                DialogStateManager.setState(1);
                return;
            }

            for (RespGiftList.GiftInfoEntity prop : props) {
                prop.isSelect = false;
            }
            propAdapter.notifyDataSetChanged();
        } else {

            if (propPageFragments != null && mVp != null) {
                propPageFragments.get(mVp.getCurrentItem()).refreshSelection();
            }
        }
    }


    /**
     * Does nothing once props are held, so calling it again only sends a request while the list is
     * still empty.
     */
    public void requestProps() {
        if (CollectionUtils.isNullOrEmpty(props)) {
            int giftSceneInt = 2;
            try {
                // A null or non-numeric giftScene makes Integer.valueOf throw
                // NumberFormatException, which leaves the default 2, for example when initData
                // never stored a scene.
                giftSceneInt = Integer.valueOf(giftScene);
            } catch (NumberFormatException e) {
            }

            // AutoDispose ties the subscription to this fragment's lifecycle, so it is disposed
            // when that lifecycle ends.
            ApiRequests.getBackpackGift("0", giftSceneInt, chatRoomType)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                    .subscribe(new ResultSubscriber<RespBackpackGift>() {
                        @Override
                        public void onSuccess(RespBackpackGift backpackList) {
                            // A null or empty propList keeps the current props, so showProps may
                            // then show only the empty image.
                            if (!CollectionUtils.isNullOrEmpty(backpackList.propList)) {
                                props = backpackList.propList;
                            }
                            showProps();
                            // Runs after showProps so that a grid adapter exists; with state 0 in
                            // grid mode this call moves the state to 1 instead of clearing.
                            refreshSelection(); // 背包数据返回后刷新选择状态
                            // 默认选中一个
                            if (props != null && !props.isEmpty()) {
                                // The default pick is made only while the state is 0;
                                // selectDefaultProp marks the prop but does not redraw the
                                // adapter.
                                int state = DialogStateManager.getState();
                                if (state == 0) {
                                    RespGiftList.GiftInfoEntity gift = selectDefaultProp();
                                    if (gift != null) {
                                        for (GiftSelectListener selectListener : RoomGiftDialogObserver.getInstance().getGiftSendListeners()) { //通知外层
                                            selectListener.onPropSelected(gift);
                                        }
                                    }
                                }
                            }

                            // Outside paying mode the first prop is also marked and reported,
                            // which only happens when a grid adapter exists.
                            if (!AppPrefs.isPaying()) {
                                selectFirstProp(); // 选择第一个
                            }

                        }

                        @Override
                        public void onApiError(int code, String message, Object data) {
                            // Shows the server's message text.
                            ToastUtils.showText(message);
                        }

                        @Override
                        public void onNetError(String msg) {
                            ToastUtils.showTextRes(R.string.net_error);
                        }
                    });

        }
    }

    /**
     * Picks the first prop whose isMoney is "1", otherwise the first prop, sets its isSelect and
     * returns it; null only for an empty list. For isMoney values "0", "1", "1" the prop at index
     * 1 is chosen.
     */
    private RespGiftList.GiftInfoEntity selectDefaultProp() {
        // 优先选中isMoney为"1"的道具
        for (int i = 0; i < props.size(); i++) {
            if ("1".equals(props.get(i).isMoney)) {
                props.get(i).isSelect = true;
                return props.get(i);
            }
        }

        if (props.isEmpty()) {
            return null;
        }
        // 没有的话，默认选中第一个
        props.get(0).isSelect = true;
        return props.get(0);
    }

    public void selectFirstProp() {
        if (props.isEmpty() || props.size() == 0) {
            return;
        }
        // In pager mode the outer fragment has no propAdapter, so nothing is marked or reported
        // here.
        if (propAdapter == null) {
            return;
        }
        RespGiftList.GiftInfoEntity backpack = props.get(0);
        if (null != backpack) {
            // The flag is set and the grid redrawn before the listeners are told.
            props.get(0).isSelect = true;
            propAdapter.notifyDataSetChanged();
            // 默认选中的数据就是第一个数据
            for (GiftSelectListener selectListener : RoomGiftDialogObserver.getInstance().getGiftSendListeners()) { //通知外层
                selectListener.onPropSelected(backpack);
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach and unregistering in onDetach pair up, so every attached
        // instance, each page included, receives EventSendPropFlush events.
        EventBus.getDefault().register(this);
        attached = true;
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }


    @Subscribe
    public void onEventMainThread(EventSendPropFlush event) {
        // Only instances with a grid adapter handle the event, passing amId and propNum to it; in
        // pager mode the page fragments, each registered themselves, do this.
        if (propAdapter != null) {
            this.propAdapter.updatePropCount(event.amId, event.propNum);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only grid mode refreshes here; pager pages refresh in their own onResume.
        if (mRvGift.getVisibility() == View.VISIBLE) {
            refreshSelection();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // The prop layout adds the empty image and root view that the prop binder attaches.
        View contentView = inflater.inflate(R.layout.fragment_chat_room_send_prop, null, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }


    /**
     * Same slicing as the parent's private helper: 15 props on page 1 give indices 10 to 14, and a
     * page past the end gives an empty list.
     */
    private List<RespGiftList.GiftInfoEntity> getPageGifts(List<RespGiftList.GiftInfoEntity> props, int page) {
        List<RespGiftList.GiftInfoEntity> pageGifts = new ArrayList<>();
        for (int i = page * 10; i < page * 10 + 10 && i < props.size(); i++) {
            pageGifts.add(props.get(i));
        }
        return pageGifts;
    }
}
