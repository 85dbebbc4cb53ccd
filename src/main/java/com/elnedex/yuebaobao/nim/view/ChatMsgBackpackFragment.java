/*
 * Shows the user's backpack items in paged grids inside a chat session and sends a chosen item to
 * that session. clearView requests the list, rebuildPages cuts it into MsgBackpackPageFragment
 * pages of eight, and refreshPages puts them in the ViewPager or shows an empty image instead. A
 * page reports a tap through onGiftSelected, which stores selectedGift and fills the info row. The
 * send button then calls sendGift with sendNum, which comes from a popup of preset counts or from
 * a typed value in the input bar. After a successful send the cached count drops, and an item that
 * reaches zero is removed and the pages are rebuilt.
 */
package com.elnedex.yuebaobao.nim.view;

import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.eventbus.EventRefreshBackPackGift;
import com.elnedex.yuebaobao.eventbus.EventRefreshBackpack;
import com.elnedex.yuebaobao.eventbus.EventSelectGift;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.im.session.module.SessionContext;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackGift;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.net.bean.resp.RespSendBackpackGift;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.PagerIndicator;
import com.elnedex.yuebaobao.ui.widget.pop.ChatSendNumPop;
import com.elnedex.yuebaobao.ui.widget.pop.TipPopHelper;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the selection listener for every page it builds, so all pages share one selectedGift.
 */
public class ChatMsgBackpackFragment extends InflatedFragment implements MsgBackpackPageFragment.OnGiftSelectListener {

    @Bind(R.id.vp)
    ViewPager mVp;

    @Bind(R.id.v_indicator)
    PagerIndicator mVIndicator;

    @Bind(R.id.tv_send_image)
    TextView mTvSendImage;

    private FragmentPagerListAdapter<BaseFragment> pagerAdapter;
    /**
     * Holds only MsgBackpackPageFragment instances, because rebuildPages adds nothing else; the
     * cast in onPause relies on this.
     */
    private ArrayList<BaseFragment> pageFragments = new ArrayList<>();
    /**
     * Replaced as a whole by each successful non-empty load and shrunk by removeGift; the pages
     * hold subList views of it.
     */
    private List<RespGiftList.GiftInfoEntity> gifts = new ArrayList<>();
    /**
     * Null until a page reports a tap, and null again after the selected item is used up;
     * sendSelectedGift refuses to send while it is null.
     */
    private RespGiftList.GiftInfoEntity selectedGift = null;

    private SessionContext sendListener;

    /**
     * Passed unchanged to every page through setGiftTypeName.
     */
    private String keyword = "";

    /** 背包数据刷新后，是否勾选第一页的道具 */
    private boolean selectOnLoad = false;
    /**
     * Starts at 1, the count of the first preset option, which is also the option created as
     * selected; its toString is what numTv displays.
     */
    private Integer sendNum = 1;
    
    // 收到 EventSelectGift 后，下次构建第一页时标记并弹出发送提示
    private boolean pendingSelect = false;

    @Bind(R.id.numIv)
    ImageView numIv;
    @Bind(R.id.numLay)
    LinearLayout numLay;
    @Bind(R.id.numTv)
    TextView numTv;
    @Bind(R.id.inputLay)
    LinearLayout inputLay;
    @Bind(R.id.inputEt)
    EditText inputEt;
    @Bind(R.id.inputSubmitTv)
    TextView inputSubmit;
    @Bind(R.id.bottomLay)
    LinearLayout bottomLay;

    /**
     * Created on the first tap of the count row and reused afterwards, along with sendNumOptions.
     */
    private ChatSendNumPop sendNumPop;
    private List<ChatSendNumPop.GiftNumItem> sendNumOptions;

    @Override
    protected void initData() {
        // The first load uses the same request as every later refresh.
        clearView();
    }

    /** 当标志位 selectOnLoad=true 时，背包数据刷新成功后会勾选背包商品的第一项 */
    public void markSelectOnLoad() {
        selectOnLoad = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onEventMainThread(EventRefreshBackPackGift event) {
        // Any EventRefreshBackPackGift reloads the whole backpack from the server.
        clearView();
    }

    /**
     * Sticky, so an event posted before this fragment registers is still delivered as soon as
     * bindViews registers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainThreadEvent(EventSelectGift event) {
        // Only type 0 is handled. Removing the sticky copy stops it from being replayed on a later
        // registration, and the flag waits for the next rebuildPages to mark the first page.
        if (event.type == 0) {
            EventBus.getDefault().removeStickyEvent(event);
            pendingSelect = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the highlighted item on every page; selectedGift itself is kept.
        if (!pageFragments.isEmpty()) {
            for (MsgBackpackPageFragment fragment : (ArrayList<MsgBackpackPageFragment>) (ArrayList) pageFragments) {
                fragment.resetSelection();
            }
        }
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_msg_backpack, null, false);
    }

    @Override
    protected void bindViews(View mRootView) {
        ButterKnife.bind(this, mRootView);
        // Registering here means the sticky EventSelectGift handler can run as soon as the views
        // are bound.
        EventBus.getDefault().register(this);
    }

    public void setSendListener(SessionContext sendListener) {
        this.sendListener = sendListener;
    }

    @OnClick({R.id.tv_send_image,R.id.numLay})
    public void onViewClicked(View view) {
        // Both IDs are also wired by the generated binder, which calls this method from its
        // debounced listeners.
        switch (view.getId()) {
            case R.id.tv_send_image:
                //发送
                sendSelectedGift();
                break;
                
            case R.id.numLay:
                showSendNumPop();
                break;
        }
    }

    private void sendSelectedGift() {
        if (selectedGift == null) {
            ToastUtils.show("请选择礼物");
            return;
        }
        
        // sendListener must already be set through setSendListener; this path always passes "1" as
        // the gift source.
        sendGift(sendListener.sessionId, selectedGift,sendNum, "1");
    }

    private void showSendNumPop() {
        // The arrow points down while the popup is open, and the dismiss listener flips it back
        // up.
        numIv.setImageResource(R.mipmap.ic_chat_arrows_down);
        if (sendNumPop == null) {
            initSendNumOptions();
            // onSelect stores a preset count and shows it in numTv; onCancel opens the free-entry
            // input bar instead.
            sendNumPop = new ChatSendNumPop(getContext(), sendNumOptions, new ChatSendNumPop.NumSelectListener() {
                @Override
                public void onSelect(ChatSendNumPop.GiftNumItem option) {
                    numTv.setText(option.count.toString());
                    sendNum = option.count;
                }

                @Override
                public void onCancel() {
                    showInputBar();
                }
            });

            sendNumPop.setOnDismissListener(new PopupWindow.OnDismissListener(){
                @Override
                public void onDismiss() {
                    numIv.setImageResource(R.mipmap.ic_chat_arrows_up);
                }
            });

            // A focusable popup with a transparent background drawable is dismissed by a tap
            // outside it, and that dismissal resets the arrow.
            sendNumPop.setFocusable(true);
            sendNumPop.setTouchable(true);
            sendNumPop.setBackgroundDrawable(new PaintDrawable(Color.parseColor ("#00000000")));
        }

        sendNumPop.showAbove(numLay, 0);
    }

    private void initSendNumOptions() {
        // Order matters: index 0 is created selected, matching sendNum's default, and the last
        // entry, with count 0, is the one selected in code after a typed count is submitted.
        sendNumOptions = new ArrayList<>();
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(1,"一心一意", true));
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(10,"十全十美", false));
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(66,"一切顺利", false));
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(99,"长长久久", false));
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(188,"要抱抱", false));
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(520,"我爱你", false));
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(1314,"一生一世", false));
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(0,"其他数量", false));
    }

    private void showInputBar() {
        // Swaps the bottom bar for the input bar, then raises the keyboard after 400 ms on the
        // Timer's background thread.
        bottomLay.setVisibility(View.GONE);
        inputLay.setVisibility(View.VISIBLE);

        Timer timer = new Timer();
        timer.schedule(new TimerTask(){
            @Override
            public void run() {
                DensityUtils.showSoftInput(getContext(), inputEt);
            }
        }, 4 * 100);
    }

    private void showBottomBar() {
        inputLay.setVisibility(View.GONE);
        bottomLay.setVisibility(View.VISIBLE);
    }

    private void rebuildPages() {
        // Drops the old pages first; an empty gifts list then leaves no pages, so refreshPages
        // shows the empty image.
        if (!pageFragments.isEmpty()) {
            pageFragments.clear();
        }
        if (gifts.isEmpty()) {
            return;
        }

        //背包按照8个一页轮动
        //总个数
        final int listAllNum = gifts.size();
        //total 总页数
        int listTotalPageNo = listAllNum / 8;
        //最后一页多余的数量
        int mod = listAllNum % 8;
        // Example with 19 items: 19 / 8 gives 2 full pages with mod 3, so a third page is added
        // for indices 16 to 18. With 16 items, mod is 0, no page is added, and mod becomes 8 so
        // the last page still spans a full eight.
        if (mod >= 1) {
            listTotalPageNo++;
        }
        if (listTotalPageNo >= 1 && mod == 0) {
            mod = 8;
        }

        for (int i = 0; i < listTotalPageNo; i++) {
            int endIndex;
            //多余的分一页
            //是否是最后一页，最后一页只取 mod 个
            if (i == listTotalPageNo - 1) {
                // The last page ends at i * 8 + mod, which, with mod adjusted as above, equals
                // gifts.size() in both cases.
                endIndex = 0 + i * 8 + mod;
            } else {
                endIndex = (i + 1) * 8;
            }
            // subList returns a view backed by gifts, not a copy.
            List<RespGiftList.GiftInfoEntity> giftList = gifts.subList(i * 8, endIndex);

            MsgBackpackPageFragment fragment = new MsgBackpackPageFragment();
            if (i == 0) {

                // Only the first page consumes a pending sticky selection, and a tip popup is
                // shown next to the send button.
                if(pendingSelect){
                    pendingSelect = false;
                    fragment.markPendingLoad();
                    
                    TipPopHelper.companion.show(getActivity(), mTvSendImage);
                }
            }
            fragment.setPageIndex(i);
            fragment.setGiftTypeName(this.keyword);
            fragment.setGiftList(giftList);
            fragment.setSelectListener(this);
            pageFragments.add(fragment);
        }

        // Rejects counts that begin with 0. Clearing the text fires the watcher again with an
        // empty value, which disables submit, so typing "05" empties the field.
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().indexOf("0") == 0) {
                    inputEt.setText("");
                }

                inputSubmit.setEnabled(!TextUtils.isEmpty(s) && s.toString().indexOf("0") != 0);
            }
        });

        inputSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Parses the typed count, shows it, marks the last preset option (the count 0
                    // entry) as current and returns to the bottom bar. Text that is not a number,
                    // or a value beyond int range, ends in the catch and shows a toast.
                    sendNum = Integer.parseInt(inputEt.getText().toString());
                    numTv.setText(sendNum.toString());
                    sendNumPop.adapter.selectItem(sendNumOptions.size() - 1);
                    showBottomBar();
                } catch (Exception e) {
                    ToastUtils.show("请输入正确的数量");
                }
                
            }
        });
    }

    private void refreshPages() {
        if (pageFragments != null && pageFragments.size() > 0) {
            // A fresh adapter over the current pageFragments is built each time, so a rebuilt list
            // replaces the old pages in the pager.
            pagerAdapter = new FragmentPagerListAdapter<BaseFragment>(getChildFragmentManager(), pageFragments);
            mVp.setAdapter(pagerAdapter);
            mVIndicator.setViewPager(mVp);

            mVp.setVisibility(View.VISIBLE);

            mTvSendImage.setEnabled(true);

            mIvEmpty.setVisibility(View.GONE);
        } else {
            mVp.setVisibility(View.GONE);
            mTvSendImage.setEnabled(false);

            mIvEmpty.setVisibility(View.VISIBLE);
            GlideApp.with(getActivity()).load(R.mipmap.ic_chat_backpack_empty).placeholder(AvatarCache.getDefaultAvatarResId()).into(mIvEmpty);
        }

        // 如果背包请求成功后要求勾选第一项，这里再呼应一次
        if (selectOnLoad && mVp != null && pagerAdapter != null && pagerAdapter.getPageCount() > 0) {
            // When markSelectOnLoad was called, this moves to page 0 and asks that page to refresh
            // its selection.
            if (pagerAdapter.getPage(0) != null) {
                mVp.setCurrentItem(0);
                ((MsgBackpackPageFragment) pagerAdapter.getPage(0)).refreshSelection();
            }
        }
    }

    // 道具列表
    public void clearView() {
        // Despite its name, this loads the backpack: it requests the items with prop type 3,
        // delivers the result on the main thread and is disposed with the fragment's lifecycle.
        int propType = 3;

        try {
            propType = Integer.valueOf( "3");
        } catch (NumberFormatException e) {
        }
        ApiRequests.getBackpackGift("0", propType, "0")
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ResultSubscriber<RespBackpackGift>() {
                    @Override
                    public void onSuccess(RespBackpackGift _content) {
                        // A null or empty list keeps the previous gifts and pages, but
                        // refreshPages runs either way.
                        if (!CollectionUtils.isNullOrEmpty(_content.propList)) {
                            ChatMsgBackpackFragment.this.gifts = _content.propList;
                            rebuildPages();
                        }
                        refreshPages();
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object _content) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showRes(R.string.net_error);
                    }
                });
    }
    
    /**
     * 发送礼物
     */
    public void sendGift(String targetId, RespGiftList.GiftInfoEntity giftInfo, int propsNum, String giftSource) {
        // Returns without any message when AppUtils2.canSendGift returns false.
        if (!AppUtils2.canSendGift()) {
            return;
        }
        
        // Checks the cached stock first: with propNum 5 and a count of 10, the toast shows and no
        // request is sent.
        if (giftInfo.propNum < propsNum) {
            ToastUtils.show("道具数量不足！");
            return;
        }
        
        // The subscription is disposed at ON_DESTROY, so a response arriving after destruction is
        // not delivered.
        GiftRechargeApi.sendBackpackGift(targetId, giftInfo.amId, propsNum, "", giftSource, "-1")
             .compose(RxSchedulers.applyIoMainSchedulers())
             .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
             .subscribe(new ResultSubscriber<RespSendBackpackGift>() {
                 @Override
                 public void onSuccess(RespSendBackpackGift respSendBackGift) {
                     //修改道具数量
                     final RespGiftList.GiftInfoEntity selected = giftInfo;
                     // Updates the cached count instead of reloading. Sending 3 of 5 leaves 2 and
                     // posts EventRefreshBackpack with propId so that item's display can update;
                     // sending 5 of 5 reaches 0 and removes the item.
                     selected.propNum -= propsNum;
                     if (selected.propNum <= 0) {
                         removeGift(selected);    // 礼物使用完了，从背包中删除
                     } else {
                         EventBus.getDefault().post(new EventRefreshBackpack(giftInfo.propId));   // 通知背包中的对应道具更新数量
                     }
                 }

                 @Override
                 public void onApiError(int i, String s, Object respSendBackGift) {
                     ToastUtils.showMessage(s);
                 }

                 @Override
                 public void onNetError(String s) {
                 }
             });
    }

    private void removeGift(RespGiftList.GiftInfoEntity giftInfo) {
        // Clears the selection and the info row before removing the item from gifts and rebuilding
        // the pages without it.
        selectedGift = null;
        showGiftInfo(null);
        gifts.remove(giftInfo);
        rebuildPages();
        refreshPages();
    }

    @Override
    public void onGiftSelected(RespGiftList.GiftInfoEntity gift) {
        // Called by a page when one of its items is tapped.
        selectedGift = gift;
        TextUtils.equals("1", selectedGift.isMoney);
        String giftName = selectedGift.propName;
        //展示道具信息
        showGiftInfo(selectedGift);
    }

    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;

    private void showGiftInfo(RespGiftList.GiftInfoEntity giftInfo) {
        if (giftInfo == null) {
            // INVISIBLE keeps the space of the three views reserved while nothing is selected.
            mIvIcon.setVisibility(View.INVISIBLE);
            mTvName.setVisibility(View.INVISIBLE);
            mTvDesc.setVisibility(View.INVISIBLE);
        } else {
            mIvIcon.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.VISIBLE);

            String imgUrl = ImageUrlUtils.resolveUrl(giftInfo.image, ImageStyle.SIZE_ORIGINAL);
            GlideApp.with(this).load(imgUrl).placeholder(R.mipmap.icon_image_gift_default).into(mIvIcon);

            // Only items with isExpire "1" get a description, which is the expiry time formatted
            // as yyyy-MM-dd HH:mm:ss; for other items the description is GONE.
            if (TextUtils.equals(giftInfo.isExpire, "1")) {
                mTvDesc.setVisibility(View.VISIBLE);
                String dateStr = TimeUtils.formatDate(giftInfo.expireTime, "yyyy-MM-dd HH:mm:ss");
                // A string's indexOf of itself is 0, so the colored span covers the whole date
                // text.
                int start = dateStr.indexOf(dateStr);
                int end = dateStr.length();

                SpannableString builder = new SpannableString(dateStr);
                int color = getResources().getColor(R.color.app_theme_color);

                builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mTvDesc.setText(builder);
            } else {
                mTvDesc.setVisibility(View.GONE);
            }
        }
    }

    @Bind(R.id.iv_empty)
    ImageView mIvEmpty;
}
