/*
 * Shows a full-screen bottom dialog where the user picks a gift or prop from tabbed pages and a
 * send count, then passes the choice to a GiftSendListener and closes. The gift catalogue comes
 * from a cached row keyed by scene and user if it is under ten minutes old; otherwise it comes
 * from the gift-list API, and that result is written back to the cache. populateTabs turns the
 * catalogue into sorted tabs with one page fragment per tab. Tab clicks, pager swipes and the
 * first layout all go through selectTab, which clears the selection, derives currencyMode and
 * redraws the bottom panel. Child pages report picks through onGiftSelected and onPropSelected,
 * and sendGift checks the matching balance before notifying the listener.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.github.ybq.android.spinkit.SpinKitView;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.db.entity.GiftListEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.eventbus.EventGiftInnerViewPagerChanged;
import com.elnedex.yuebaobao.eventbus.EventShowSendDamaku;
import com.elnedex.yuebaobao.eventbus.EventVoucher;
import com.elnedex.yuebaobao.im.DialogStateManager;
import com.elnedex.yuebaobao.model.HTabEntity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.nim.chatroom.adapter.SendGiftFragmentAdapter;
import com.elnedex.yuebaobao.ui.adapter.GiftTabAdapter;
import com.elnedex.yuebaobao.ui.adapter.SelectableListAdapter;
import com.elnedex.yuebaobao.ui.widget.dialog.BaseDialogFragment;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.pop.ChatRoomSendNumPop;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the GiftSelectListener for its page fragments, so their item taps land in onGiftSelected
 * and onPropSelected.
 */
public class SendGiftDialog extends BaseDialogFragment implements ChatRoomSendGiftFragment.GiftSelectListener {

    @Bind(R.id.expireTv)
    TextView expireTv;
    @Bind(R.id.layout_gift_input_inner)
    LinearLayout mLayoutGiftInputInner;
    @Bind(R.id.tv_send_image_inner)
    TextView mTvSendImageInner;
    @Bind(R.id.tv_recharge)
    TextView mTvRecharge;
    @Bind(R.id.tv_current_balance)
    TextView mTvCurrentBalance;
    @Bind(R.id.giftLin)
    LinearLayout giftLin;
    @Bind(R.id.rv_tab)
    RecyclerView mRvTab;
    @Bind(R.id.vp_gift)
    ViewPager mVpGift;
    @Bind(R.id.layout_gift_list)
    LinearLayout mLayoutGiftList;
    @Bind(R.id.tv_custom_count)
    EditText mTvCustomCount;
    @Bind(R.id.tv_send_image)
    TextView mTvSendImage;
    @Bind(R.id.layout_gift_input)
    LinearLayout mLayoutGiftInput;
    @Bind(R.id.root)
    FrameLayout mRoot;
    @Bind(R.id.v_loading)
    SpinKitView mVLoading;
    @Bind(R.id.rl_gift_content)
    RelativeLayout mRlGiftContent;
    @Bind(R.id.sendNumLin)
    LinearLayout sendNumLin;
    @Bind(R.id.sendNumTv)
    TextView sendNumTv;
    @Bind(R.id.sendNumIv)
    ImageView sendNumIv;
    /**
     * Filled once by populateTabs and kept in the same order as the fragments list, so a tab index
     * is also a pager page index.
     */
    private List<HTabEntity> tabs = new ArrayList<>();
    private GiftTabAdapter tabAdapter;
    private View rootView;
    /**
     * Identity of the current tab; selectTab compares against it by reference to skip repeat
     * selections.
     */
    private HTabEntity selectedTab;
    /**
     * At most one of selectedGift and selectedPropGift is non-null, because every path that sets
     * one clears the other.
     */
    private RespGiftList.GiftInfoEntity selectedGift;
    private RespGiftList.GiftInfoEntity selectedPropGift;
    /**
     * Mirrors the enabled state of the inner send button and is written just before each
     * setEnabled call.
     */
    private boolean giftSelected = false;
    /**
     * Derived in selectTab from the tab id: "10" gives null, "2" gives true, and any other id
     * gives false. refreshBottomPanel branches on all three states.
     */
    private Boolean currencyMode = false;
    // true: 金币
    // false: 钻石
    // null: 道具
    private List<ChatRoomSendGiftFragment> fragments = new ArrayList<>();
    private SendGiftFragmentAdapter giftPagerAdapter;
    /**
     * Send count passed to the listener. It starts at 1 to match the first entry in
     * initSendNumItems, which is marked selected.
     */
    private Integer sendNum = 1;
    /**
     * The initial value 3 matches neither case in toggleGiftInput, so hiding does nothing until
     * the custom input has been shown once.
     */
    private int numPanelState = 3;// 1 礼物列表, 2 自定义数量输入框
    private Context context;
    private String fromPage;
    private AppCompatDialog confirmDialog;
    private String giftScene;
    private GiftSendListener giftSendListener;

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Full-screen style so the transparent root can catch outside taps; populateTabs wires a
        // click on mRoot to dismiss.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_Fullscreen);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.BottomMenuAnim);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the dialog window supplies the layout, and rootView is kept
        // for the lifetime of the view.
        rootView = inflater.inflate(R.layout.dialog_send_gift, null);
        ButterKnife.bind(this, rootView);
        tabBg.setBackgroundColor(Color.parseColor("#B40b0829"));
        // giftScene must be set here because onViewCreated uses it right after as the cache key
        // and API argument. Without arguments it stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            giftScene = bundle.getString("giftScene");
            Integer.valueOf(giftScene);
        }
        applyThemeColors();
        // Guarded so a second view creation does not register twice; onDestroyView unregisters
        // under the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = getContext();
        // Marks this dialog active with DialogStateManager; onDestroyView clears the flag, so the
        // two calls stay paired.
        DialogStateManager.getInstance().setActive(this, true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds before the EventBus unregister, so a balance event that arrives after this point
        // no longer reaches refreshBottomPanel's views.
        ButterKnife.unbind(this);
        DialogStateManager.getInstance().setActive(this, false);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Subscribe
    public void onEventMainThread(EventVoucher event) {
        refreshBottomPanel();
    }

    @OnClick({R.id.tv_recharge, R.id.tv_send_image, R.id.tv_send_image_inner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge: {
                ActivityNavigator.openDiamondRecharge(context, fromPage, "浏览", "");
            }
            break;
            case R.id.tv_send_image: {
                //点击自定义数量的赠送按钮
                sendNum = Integer.parseInt(mTvCustomCount.getText().toString());
                sendNumTv.setText(sendNum.toString());
                //集合最后一项就是自定义项了
                if (sendNumPop != null) {
                    // The pop adapter highlights the last entry, which is the count-0 custom item
                    // built in initSendNumItems.
                    sendNumPop.adapter.selectPosition(sendNumItems.size() - 1);
                }
                // With numPanelState at 2, this switches back to the gift list and hides the
                // keyboard.
                toggleGiftInput(false);
            }
            break;
            case R.id.tv_send_image_inner: {
                //点击一开始的发送按钮
                if (selectedGift != null) {
                    sendGift(selectedGift);
                    return;
                }
                if (selectedPropGift != null) {
                    sendPropGift(selectedPropGift);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvCustomCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the custom-count confirm button in step with the field, so an empty field
                // cannot be confirmed.
                mTvSendImage.setEnabled(!TextUtils.isEmpty(editable));
            }
        });

        GiftListEntity unreadGift = DaoManager.getGiftListDao().query(giftScene, UserSession.getInstance().getUserId());
        // 1000 * 60 * 10 = 600000 ms. A row inserted at 12:00:00 is still used at 12:09:59 and is
        // refetched from 12:10:00 on.
        long diff = 1000 * 60 * 10;
        long lastTime = System.currentTimeMillis() - diff;
        //缓存中存在礼物数据就读取缓存
        if (unreadGift != null && !TextUtils.isEmpty(unreadGift.getContent()) && unreadGift.getInsertTime() > lastTime) {
            RespGiftList respGiftList = GsonUtil.fromJson(unreadGift.getContent(), RespGiftList.class);
            List<RespGiftList.GiftListEntity> giftList = respGiftList.giftList;
            populateTabs(giftList);
        } else {
            loadGifts();
        }

    }

    /**
     * Reads the target user from the dialog arguments, forwards the prop and the current sendNum
     * to the listener, then closes. No balance check is made for props.
     */
    private void sendPropGift(RespGiftList.GiftInfoEntity selectedPropGift) {
        Bundle bundle = getArguments();
        String userId = bundle.getString("userId");
        String userNickName = bundle.getString("userNickName");
        giftSendListener.onPropSend(userId, userNickName, selectedPropGift, sendNum);
        dismiss();
    }

    /**
     * Both branches replace confirmDialog with a new two-button dialog. The cancel listeners are
     * empty, so cancel only closes it.
     */
    private void showBalanceDialog(boolean isDiamond) {
        if (isDiamond) {
            confirmDialog = DialogFactory.createTitledTwoButtonDialog(context,
                    "钻石不足", "当前钻石不够打赏啦，充值后再继续赏Ta吧～", "充值", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityNavigator.openDiamondRecharge(context, fromPage, "浏览", "");
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            confirmDialog.show();
        } else {
            confirmDialog = DialogFactory.createTitledTwoButtonDialog(context, "金币不足",
                    "当前金币不足，赚取金币后可以继续送礼物", "赠送其他礼物", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The insufficient-coins dialog offers another gift by jumping to the
                            // first tab in sorted order.
                            selectTab(0);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            confirmDialog.show();
        }
    }

    /**
     * Builds tabs and pages from the catalogue, then wires the pager, the tab strip, the
     * outside-tap dismiss and the send-count selector. It appends to tabs and fragments without
     * clearing them, so it expects a single call per view.
     */
    public void populateTabs(List<RespGiftList.GiftListEntity> data) {
        for (RespGiftList.GiftListEntity giftListEntity : data) {
            HTabEntity tabEntity = new HTabEntity();
            tabEntity.tabId = giftListEntity.typeId;
            tabEntity.tabName = giftListEntity.typeName;
            tabEntity.tabIcon = giftListEntity.typeIcon;
            tabEntity.position = giftListEntity.sortNum;
            // This flag only styles the tab at first; the first selectTab resets every flag.
            if (TextUtils.equals(tabEntity.tabId, "1")) {//默认选中类型id为1的礼物tab
                tabEntity.select = true;
            }
            tabs.add(tabEntity);
        }
        // Ascending by sortNum. For example, positions 3, 1, 2 become 1, 2, 3. Collections.sort is
        // stable, so equal positions keep their API order.
        Collections.sort(tabs, (o1, o2) -> o1.position < o2.position ? -1 : (o1.position > o2.position ? 1 : 0));

        for (HTabEntity tab : tabs) {
            // Tab id "10" gets a prop page that loads its own data. All other tabs get a gift page
            // that is handed its gift list.
            if (TextUtils.equals(tab.tabId, "10")) {
                ChatRoomSendPropFragment propFragment = new ChatRoomSendPropFragment();
                Bundle args = new Bundle();
                args.putString("tabId", tab.tabId);
                args.putString("giftScene", giftScene);
                args.putString("CHAT_ROOM_TYPE", "0");
                propFragment.setArguments(args);
                fragments.add(propFragment);
            } else {
                ChatRoomSendGiftFragment fragment = new ChatRoomSendGiftFragment();
                Bundle args = new Bundle();
                args.putString("tabId", tab.tabId);
                args.putBoolean("showRandom", true);
                // Finds the catalogue group with the same type id. If none matches, the page gets
                // no "gifts" argument.
                for (RespGiftList.GiftListEntity giftListEntity : data) {
                    if (TextUtils.equals(giftListEntity.typeId, tab.tabId)) {
                        args.putSerializable("gifts", (Serializable) giftListEntity.giftInfo);
                        break;
                    }
                }
                fragment.setArguments(args);
                fragments.add(fragment);
            }
        }

        giftPagerAdapter = new SendGiftFragmentAdapter(getChildFragmentManager(), fragments);
        mVpGift.setAdapter(giftPagerAdapter);
        // The limit equals the page count, so every page stays alive and keeps its state while the
        // user swipes.
        mVpGift.setOffscreenPageLimit(fragments.size());
        mVpGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Prop pages reload their props every time they are swiped to.
                if (fragments.get(position) instanceof ChatRoomSendPropFragment) {
                    ((ChatRoomSendPropFragment) fragments.get(position)).requestProps();
                }
                // selectTab has already stored the new tab before it sets the pager item, so when
                // this call comes from selectTab it returns early.
                selectTab(position);
                mRvTab.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvTab.setLayoutManager(layoutManager);
        tabAdapter = new GiftTabAdapter(getContext(), tabs);
        mRvTab.setAdapter(tabAdapter);

        tabAdapter.setOnItemClickListener(new SelectableListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int adapterPosition, int selectResId) {
                selectTab(adapterPosition);
            }
        });

        // 布局完成后选中下标为1的tab
        mVpGift.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits until the pager has laid out more than one page, then selects index 1 once
                // and removes itself. Until then it fires on every layout pass. Index 1 is a
                // position in sorted order, not tab id "1".
                if (mVpGift.getChildCount() > 1) {
                    selectTab(1);
                    mVpGift.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Draws the diamond panel first, since currencyMode starts as false before any tab is
        // selected.
        refreshBottomPanel();
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        bindSendNumClick();
    }

    //判断并刷新最底下的那个栏目
    private void refreshBottomPanel() {
        // The null state is the prop tab: the currency bar is hidden, and the prop bar shows only
        // once a prop is picked.
        if (currencyMode == null) {
            // give prop gift
            giftLin.setVisibility(View.GONE);
            if (selectedPropGift != null) {
                propLin.setVisibility(View.VISIBLE);

                com.elnedex.view.glide.ImageLoader.with(this)
                        .load(ImageUrlUtils.resolveImageUrl(selectedPropGift.image, ImageStyle.SIZE_ORIGINAL))
                        .into(propIv);
                propName.setText(selectedPropGift.propName);
                // isExpire "1" shows the expiry row with expireTime formatted as a date and time;
                // any other value hides it.
                if (TextUtils.equals("1", selectedPropGift.isExpire)) {
                    propExpireLin.setVisibility(View.VISIBLE);
                    expireTv.setText(TimeUtils.formatDate(selectedPropGift.expireTime, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    propExpireLin.setVisibility(View.GONE);
                }
            } else {
                propLin.setVisibility(View.GONE);
            }
        } else if (currencyMode) {
            propLin.setVisibility(View.GONE);
            giftLin.setVisibility(View.VISIBLE);
            // 金币
            mTvCurrentBalance.setText("金币: " + UserSession.getInstance().getDiamondIncome());
            mTvRecharge.setText("获取金币");
            // The recharge button's listener is replaced on each refresh, so it always matches the
            // current currency. This listener replaces the OnClick binding for tv_recharge.
            mTvRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openScoreCenter(context, 1);
                }
            });
        } else {
            propLin.setVisibility(View.GONE);
            giftLin.setVisibility(View.VISIBLE);
            mTvCurrentBalance.setText("钻石: " + UserSession.getInstance().getDiamond());
            mTvRecharge.setText("充值");
            mTvRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openDiamondRecharge(context, fromPage, "浏览", "");
                }
            });
        }

    }


    /**
     * Central tab switch used by tab clicks, page swipes, the first layout and the coins dialog.
     * It throws if position is outside tabs.
     */
    private void selectTab(int position) {
        HTabEntity selected = tabs.get(position);
        if (selectedTab == selected) {
            return;
        }
        // Any change of tab drops the pending selection and disables the send button, so a gift
        // from the old tab cannot be sent.
        selectedGift = null;
        selectedPropGift = null;
        giftSelected = false;
        mTvSendImageInner.setEnabled(giftSelected);
        for (HTabEntity tab : tabs) {
            tab.select = false;
        }
        selected.select = true;
        // Set before setCurrentItem so that the nested onPageSelected call returns at the identity
        // check above.
        selectedTab = selected;
        tabAdapter.notifyDataSetChanged();
        if (mVpGift.getCurrentItem() != position) {
            mVpGift.setCurrentItem(position);
        }
        // Lets the newly shown page refresh its item highlight after the dialog has cleared the
        // selection.
        giftPagerAdapter.getPage(position).refreshSelection();

        // 计算currencyMode
        if (TextUtils.equals(selected.tabId, "10")) {
            currencyMode = null;
        } else {
            currencyMode = TextUtils.equals(selected.tabId, "2");
        }
        refreshBottomPanel();
    }

    @Bind(R.id.tabBg)
    View tabBg;
    @Bind(R.id.propIv)
    ImageView propIv;
    @Bind(R.id.propName)
    TextView propName;
    @Bind(R.id.propLin)
    LinearLayout propLin;
    @Bind(R.id.propExpireLin)
    LinearLayout propExpireLin;

    // 应用页面主色
    private void applyThemeColors() {
        mRlGiftContent.setBackgroundColor(Color.parseColor("#B40b0829"));
        mLayoutGiftInput.setBackgroundColor(Color.parseColor("#B40b0829"));
        mTvCustomCount.setBackgroundColor(Color.parseColor("#2E2642"));
    }


    /**
     * Fetches the catalogue for giftScene. The loading spinner is shown in onStart and hidden on
     * success and on both error paths. AutoDispose ends the request when the fragment reaches
     * ON_DESTROY.
     */
    private void loadGifts() {
        UserApi2.getGiftList(giftScene, "")
                .compose(RxSchedulers.<RespGiftList>applyIoMainSchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespGiftList>() {
                    @Override
                    public void onSuccess(RespGiftList data) {
                        mVLoading.setVisibility(View.GONE);
                        // Builds the UI first, then writes the cache in a separate stream. A
                        // failed cache write is ignored and does not affect the shown list.
                        populateTabs(data.giftList);
                        // 将礼物列表写入本地缓存
                        io.reactivex.Observable.just(data)
                                .map(respGiftList -> {
                                    GiftListEntity giftListEntity = new GiftListEntity();
                                    giftListEntity.setType(giftScene);
                                    String content = GsonUtil.toJson(respGiftList);
                                    giftListEntity.setContent(content);
                                    giftListEntity.setUserId(UserSession.getInstance().getUserId());
                                    // The insert time stored here is what onViewCreated compares
                                    // with its ten-minute cutoff.
                                    giftListEntity.setInsertTime(System.currentTimeMillis());
                                    DaoManager.getGiftListDao().insert(giftListEntity);
                                    return giftListEntity;
                                })
                                .compose(RxSchedulers.<GiftListEntity>applyIoMainSchedulers())
                                .subscribe(giftListEntity -> {}, throwable -> {});

                    }

                    @Override
                    public void onApiError(int code, String msg, Object obj) {
                        mVLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNetError(String msg) {
                        mVLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        mVLoading.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Subscribe
    public void onEventMainThread(EventGiftInnerViewPagerChanged event) {
        //切换tab页时清空选中条目，并禁用发送按钮
        selectedGift = null;
        selectedPropGift = null;
        giftSelected = false;
        mTvSendImageInner.setEnabled(giftSelected);
    }

    @Override
    public void onPropSelected(RespGiftList.GiftInfoEntity propGift) {
        if (propGift != null) {
            if (TextUtils.equals(propGift.propType, "401")) {
                //弹幕
                //先关闭当前弹窗，再延时发送弹幕事件
                dismiss();
                // The 500 ms delay gives the dismiss time to take effect before the event is
                // handled.
                DensityUtils.getMainHandler().postDelayed(() -> {
                    EventShowSendDamaku eventShowSendDamaku = new EventShowSendDamaku();
                    eventShowSendDamaku.price = propGift.price;
                    EventBus.getDefault().post(eventShowSendDamaku);
                }, 500);

            } else {
                selectedGift = null;
                selectedPropGift = propGift;
                giftSelected = true;
                mTvSendImageInner.setEnabled(giftSelected);
                // Redraws the bottom panel so the prop bar shows this prop's image, name and
                // expiry.
                refreshBottomPanel();
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void sendGift(RespGiftList.GiftInfoEntity selectedGift) {
        Bundle args = getArguments();
        String userId = args.getString("userId");
        String userNickName = args.getString("userNickName");
        // isMoney "1" is priced in diamonds; anything else is priced in coins. For example, price
        // 100 with a diamond balance of 80 opens the diamond dialog and sends nothing.
        if (TextUtils.equals(selectedGift.isMoney, "1")) {
            // The check uses the unit price only; sendNum is not multiplied in. A price of 50
            // passes with a balance of 60 even when sendNum is 10.
            if (selectedGift.price > UserSession.getInstance().getDiamond()) {
                showBalanceDialog(true);
                //余额不足时清空选中条目，并禁用发送按钮
                this.selectedGift = null;
                giftSelected = false;
                mTvSendImageInner.setEnabled(giftSelected);
                return;
            }
        } else {
            if (selectedGift.price > UserSession.getInstance().getDiamondIncome()) {
                showBalanceDialog(false);
                //金币不足时清空选中条目，并禁用发送按钮
                this.selectedGift = null;
                giftSelected = false;
                mTvSendImageInner.setEnabled(giftSelected);
                return;
            }
        }
        // Unlike sendPropGift, this step skips notification when no listener is set, but the
        // dialog is dismissed either way.
        if (giftSendListener != null) {
            giftSendListener.onGiftSend(userId, userNickName, selectedGift, sendNum);
        }
        dismiss();
    }

    public void setGiftSendListener(GiftSendListener giftSendListener) {
        this.giftSendListener = giftSendListener;
    }

    // 返回true表示已隐藏礼物列表
    public boolean toggleGiftInput(boolean showGiftInput) {
        if (showGiftInput) {
            mLayoutGiftList.setVisibility(View.GONE);
            mLayoutGiftInput.setVisibility(View.VISIBLE);
            mTvCustomCount.requestFocus();
            numPanelState = 2;
            // The keyboard call runs on the Timer's own thread after 400 ms, once the input layout
            // has become visible.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    DensityUtils.focusAndShowSoftInput(getContext(), mTvCustomCount);
                }
            }, 400L);
        } else {
            switch (numPanelState) {
                case 1:
                    hideGiftList();
                    return true;
                case 2:
                    mLayoutGiftList.setVisibility(View.VISIBLE);
                    mLayoutGiftInput.setVisibility(View.GONE);
                    DensityUtils.hideSoftInput(getContext(), mTvCustomCount);
                    numPanelState = 1;
                    break;
            }
        }
        return false;
    }

    private void hideGiftList() {
        mLayoutGiftList.setVisibility(View.GONE);
    }

    @Override
    public void onGiftSelected(RespGiftList.GiftInfoEntity gift) {
        if (gift != null) {
            // The VIP level string is parsed as an int. For example, level 2 with sendLevel 3
            // shows the toast and clears the selection, while level 3 is accepted.
            int level = Integer.valueOf(UserSession.getInstance().getVipLevel());
            if (level < gift.sendLevel) {
                ToastUtils.show("VIP等级不足不能发送此礼物");
                //选中失败时清空选中条目，并禁用发送按钮
                selectedGift = null;
                selectedPropGift = null;
                giftSelected = false;
                mTvSendImageInner.setEnabled(giftSelected);
                return;
            }
            selectedGift = gift;
            selectedPropGift = null;
            giftSelected = true;
            mTvSendImageInner.setEnabled(giftSelected);
        }
    }

    /**
     * 礼物点击赠送接口
     */
    public interface GiftSendListener {
        /**
         * Called by sendPropGift with the user id and nickname from the dialog arguments and the
         * current sendNum.
         */
        void onPropSend(String userId, String userNickName, RespGiftList.GiftInfoEntity selectedGift, int sendNum);

        /**
         * Called by sendGift only after the balance check passes.
         */
        void onGiftSend(String userId, String userNickName, RespGiftList.GiftInfoEntity selectedGift, int sendNum);
    }

    /**
     * Created lazily on the first tap of the count selector and reused afterwards.
     */
    private ChatRoomSendNumPop sendNumPop;
    private List<ChatRoomSendNumPop.SendNumItem> sendNumItems;

    /**
     * Builds the count entries, shows the current sendNum, and opens the count popup above the
     * selector on each tap.
     */
    private void bindSendNumClick() {
        initSendNumItems();
        sendNumTv.setText(sendNum.toString());
        sendNumLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One-time setup: picking an item updates sendNum and its label, and the continue
                // action opens the custom-count input.
                if (sendNumPop == null) {
                    sendNumPop = new ChatRoomSendNumPop(getContext(),
                            sendNumItems, new ChatRoomSendNumPop.SendNumListener() {
                        @Override
                        public void onItemSelected(ChatRoomSendNumPop.SendNumItem item) {
                            sendNumTv.setText(item.count.toString());
                            sendNum = item.count;
                        }

                        @Override
                        public void onContinue() {
                            toggleGiftInput(true);
                        }
                    });
                    sendNumPop.applyStyle(Color.parseColor("#B40b0829"),
                            Color.parseColor("#053b78"), R.mipmap.ic_f_friend);
                    // Restores the arrow icon when the popup closes; the tap handler switches it
                    // to the other icon when the popup opens.
                    sendNumPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            sendNumIv.setImageResource(R.mipmap.send_gift_up);
                        }
                    });
                    // 获取焦点，点击外部关闭弹窗
                    sendNumPop.setFocusable(true);
                    sendNumPop.setOutsideTouchable(true);
                    // A background drawable is set so that, together with outside-touchable,
                    // tapping outside the popup closes it.
                    sendNumPop.setBackgroundDrawable(new BitmapDrawable());
                    sendNumPop.update();
                }
                // A second tap while the popup is already open does nothing.
                if (sendNumPop.isShowing()) {
                    return;
                }
                sendNumIv.setImageResource(R.mipmap.send_gift_down);
                // Measures the content with unspecified specs so its size is known before the
                // popup is shown for the first time.
                sendNumPop.getContentView().measure(0, 0);
                // Centres the popup over the selector. For a popup 200 px wide above a 120 px
                // selector, hoffset is 40 and the popup shifts 40 px left.
                int hoffset = (sendNumPop.getContentView().getMeasuredWidth() - sendNumLin.getWidth()) / 2;
                // Lifts the popup above the selector. A 300 px popup over a 40 px selector gives
                // 345, which leaves a 5 px gap.
                int voffset = sendNumPop.getContentView().getMeasuredHeight() + sendNumLin.getHeight() + 5;
                sendNumPop.showAsDropDown(sendNumLin, -hoffset, -voffset);
            }
        });
    }

    /**
     * Eight fixed entries, with only the first marked selected. The trailing count-0 entry is the
     * custom-amount item, selected from onViewClicked as the last index.
     */
    private void initSendNumItems() {
        sendNumItems = new ArrayList<>();
        sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(1, "一心一意", true));
        sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(10, "十全十美", false));
        sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(66, "一切顺利", false));
        sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(99, "长长久久", false));
        sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(188, "要抱抱", false));
        sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(520, "我爱你", false));
        sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(1314, "一生一世", false));
        sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(0, "其他数量", false));
    }
}
