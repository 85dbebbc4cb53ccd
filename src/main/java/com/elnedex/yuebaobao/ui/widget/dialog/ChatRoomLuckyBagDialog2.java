/*
 * Shows a chat room's lucky bags as icon tabs, buys bags through a presenter, and then switches
 * the same dialog to a prize grid. init reads the room id, creates the presenter and asks it to
 * load; the presenter answers through the view callbacks, chiefly showLuckyBag, which builds one
 * page per bag, and showBuyResult, which fills the result grid. The bag, count and extra chosen on
 * a page are remembered so the result screen's repeat button can buy the same bag again after a
 * diamond-balance check. The dialog listens on EventBus while shown and unregisters when
 * dismissed.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.eventbus.EventLuckyBagVoucherUsed;
import com.elnedex.yuebaobao.eventbus.EventShowChatRoomRecharge;
import com.elnedex.yuebaobao.model.LuckyBagEntity2;
import com.elnedex.yuebaobao.model.LuckyBagResultEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespBuyLuckyBag;
import com.elnedex.yuebaobao.net.bean.resp.RespLuckyBag;
import com.elnedex.yuebaobao.presenter.LuckyBagPresenter;
import com.elnedex.yuebaobao.presenter.view.LuckyBagView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.adapter.LuckyBagResultAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.fragment.chatroom.ChatRoomLuckyBagFragment2;
import com.elnedex.yuebaobao.util.FastClickChecker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class ChatRoomLuckyBagDialog2 extends BaseDialog2 implements LuckyBagView, DialogListener {
    @Bind(R.id.checkBox)
    CheckBox checkBox;
    @Bind(R.id.indicator)
    MagicIndicator indicator;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.luckyBagLay)
    LinearLayout luckyBagLay;
    @Bind(R.id.luckyBagResultLay)
    ConstraintLayout luckyBagResultLay;
    @Bind(R.id.luckyBagResultRecycler)
    RecyclerView luckyBagResultRecycler;
    @Bind(R.id.v_loading)
    View mVLoading;
    //bar样式
    private int indicatorIconRes = R.mipmap.ic_lucky_bag_indicator;
    /**
     * Tab icon resource ids, one slot per entry of luckyBags in the same order, handed to the
     * indicator.
     */
    private int[] tabIcons;
    private List<BaseFragment> fragments;
    private LuckyBagPresenter presenter;
    private DismissListener dismissListener;
    /**
     * Filled only by showLuckyBag; the repeat-purchase button walks it to find a price, so it
     * relies on the bag list having loaded first.
     */
    private ArrayList<LuckyBagEntity2> luckyBags;
    /**
     * The last selection reported by a page's open listener, reused unchanged when the result
     * screen's repeat button buys again.
     */
    private int selectedCount;
    private String selectedType;
    private String selectedExtra;
    private String roomId;

    /**
     * The confirm button closes this dialog and opens recharge; the cancel handler is empty.
     */
    private void showDiamondShortDialog() {
        DialogFactory.createTitledTwoButtonDialog(getContext(), "钻石不足", "当前钻石不够开启福袋啦，充值后再继续开启福袋吧～", "充值", "取消", (dialog, which) -> {
                    showRechargeDialog();
                }
                , (dialog, which) -> {
                }).show();

    }

    /**
     * 显示充值
     */
    private void showRechargeDialog() {
        // This dialog is dismissed first so the recharge dialog is not stacked on top of it, and
        // the cast assumes the dialog is hosted by a BaseActivity.
        dismiss();
        RechargeDialog2 dialog = new RechargeDialog2();
        dialog.show(((BaseActivity) getContext()).getSupportFragmentManager(), "recharge");
    }

    @Override
    public void showMsgOpen(boolean isOpen) {
        // The checkbox is checked when the messages are off, as in showLuckyBag.
        checkBox.setChecked(!isOpen);
    }

    @Override
    public void hideLoading() {
        mVLoading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        mVLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public androidx.lifecycle.Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_room_lucky_bag;
    }

    @Override
    protected void init(View rootView) {
        // Without arguments there is no room id for the presenter, so the dialog closes before
        // registering for events or loading.
        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }

        // The guard avoids a second registration, which EventBus rejects with an exception, when
        // init runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        roomId = getArguments().getString("roomId");
        presenter = new LuckyBagPresenter(roomId);
        presenter.setView(this);
        // The result comes back asynchronously through showLuckyBag; until then no pages exist and
        // luckyBags is still null.
        presenter.loadLuckyBags();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        // The external listener is told first, then the EventBus subscription is dropped,
        // mirroring the registration in init.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDismiss(dialog);
    }

    /**
     * A request to show chat room recharge elsewhere simply closes this dialog.
     */
    @Subscribe
    public void onEventMainThread(EventShowChatRoomRecharge event) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Touches outside and the back key do not close it; only the close icon, the recharge path
        // or the recharge event do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @OnClick({R.id.checkBoxLay, R.id.closeIv, R.id.luckyBagResultBtnLeft, R.id.luckyBagResultBtnRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkBoxLay:
                // The box's current checked state is sent as is; this class sets the box itself
                // only in showLuckyBag and showMsgOpen.
                presenter.updateFlag(checkBox.isChecked());
                break;
            case R.id.closeIv:
                dismiss();
                break;
            case R.id.luckyBagResultBtnLeft:
                // Goes back from the prize grid to the bag tabs without reloading anything.
                luckyBagLay.setVisibility(View.VISIBLE);
                luckyBagResultLay.setVisibility(View.GONE);
                break;
            case R.id.luckyBagResultBtnRight:
                if (presenter == null) {
                    return;
                }
                // This repeat purchase also skips taps that come too quickly one after another, on
                // top of the listener's own debouncing.
                if (FastClickChecker.isFastClick()) {
                    return;
                }
                int price = 0;
                // Takes the price of the first bag whose type matches the remembered type; if none
                // matches, price stays 0 and the balance check below always passes.
                for (LuckyBagEntity2 bag : luckyBags) {
                    if (TextUtils.equals(bag.type, selectedType)) {
                        price = Integer.parseInt(bag.price);
                        break;
                    }
                }
                // For example, a price of 20 with a count of 10 needs 200 diamonds, so a balance
                // of 150 opens the shortage dialog instead of buying.
                if (price * selectedCount > UserSession.getInstance().getDiamond()) {
                    showDiamondShortDialog();
                    return;
                }
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "福袋", "开启福袋", selectedType, "" + selectedCount, roomId, getArguments().getString("roomType"));
                // Buys again with the exact type, count and extra from the last page selection.
                presenter.buyLuckyBag(selectedType, selectedCount, selectedExtra);
                break;
        }
    }

    public void setDismissListener(DismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    public void showLuckyBag(RespLuckyBag data) {
        if (data == null) {
            dismissAllowingStateLoss();
            return;
        }
        luckyBagLay.setVisibility(View.VISIBLE);
        // Replaces any earlier list, and the fragments list is rebuilt with room for one page per
        // bag.
        luckyBags = data.finalList;
        fragments = new ArrayList<>(luckyBags.size());
        ArrayList<RespLuckyBag.Voucher> vouchers = data.voucherList;
        for (RespLuckyBag.Voucher voucher : vouchers) {
            // Vouchers are normalised in place: the first character of propType is dropped so it
            // can equal a bag type, and the three bag names are stripped from propName.
            voucher.propType = voucher.propType.substring(1);
            voucher.propName = voucher.propName.replace("银线福袋", "");
            voucher.propName = voucher.propName.replace("金箔福袋", "");
            voucher.propName = voucher.propName.replace("钻石福袋", "");
        }

        // Groups vouchers by bag type; every bag gets an entry, an empty list when no voucher type
        // matches, so each page receives a non-null voucher list.
        HashMap<String, List<RespLuckyBag.Voucher>> voucherListHashMap = new HashMap<>();
        for (LuckyBagEntity2 bag : luckyBags) {
            String type = bag.type;
            ArrayList<RespLuckyBag.Voucher> temps = new ArrayList<>();
            for (RespLuckyBag.Voucher voucher : vouchers) {
                if (TextUtils.equals(type, voucher.propType))
                    temps.add(voucher);
            }
            voucherListHashMap.put(type, temps);
        }

        tabIcons = new int[luckyBags.size()];
        for (LuckyBagEntity2 train : luckyBags) {
            ChatRoomLuckyBagFragment2 fragment = new ChatRoomLuckyBagFragment2();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", train);
            bundle.putSerializable("voucher", (Serializable) voucherListHashMap.get(train.type));
            fragment.setArguments(bundle);
            // Opening from a page both remembers the selection for the repeat button and buys
            // immediately; the int argument is stored as the count.
            fragment.setOpenListener((type, id, extra) -> {
                selectedType = type;
                selectedCount = id;
                selectedExtra = extra;
                if (presenter != null) {
                    presenter.buyLuckyBag(type, id, extra);
                }
            });
            fragments.add(fragment);
            // For a bag of type 11 this looks up mipmap ic_lucky_bag_tab_11 by name in the app
            // package; getIdentifier returns 0 when no such drawable exists.
            String luckyBagPiceName = String.format(Locale.CHINA, "ic_lucky_bag_tab_%s", train.type);
            if (getContext() != null) {
                tabIcons[luckyBags.indexOf(train)] = getContext().getResources().getIdentifier(luckyBagPiceName, "mipmap", "cn.ciciyy.cc");
            } else {
                // Without a context the name lookup is impossible, so every tab falls back to the
                // type 11 icon.
                tabIcons[luckyBags.indexOf(train)] = R.mipmap.ic_lucky_bag_tab_11;
            }
        }
        FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getChildFragmentManager(), fragments);
        // The page limit equals the tab count, so every bag page stays alive while the user swipes
        // between tabs.
        viewPager.setOffscreenPageLimit(tabIcons.length);
        viewPager.setAdapter(adapter);
        indicator.setupIconTabs(tabIcons, indicatorIconRes);
        indicator.bindViewPager(viewPager);
        // The box is checked when isOpenMsg is anything other than "1".
        checkBox.setChecked(!TextUtils.equals("1", data.isOpenMsg));
    }

    @Override
    public void showBuyResult(RespBuyLuckyBag data) {
        luckyBagLay.setVisibility(View.GONE);
        luckyBagResultLay.setVisibility(View.VISIBLE);

        ArrayList<LuckyBagResultEntity> resultEntities = new ArrayList<>();

        // Every prize in the response becomes one grid cell, in the map's iteration order.
        Iterator<String> iterator = data.prizeMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            LuckyBagResultEntity resultEntity = data.prizeMap.get(key);
            // Prizes of type "3" post an event carrying the prop id and the parsed prize number,
            // for listeners that track voucher use.
            if (TextUtils.equals("3", resultEntity.prizeType)) {
                EventLuckyBagVoucherUsed voucherUsed = new EventLuckyBagVoucherUsed(resultEntity.propId, Integer.parseInt(resultEntity.prizeNum));
                EventBus.getDefault().post(voucherUsed);
            }
            resultEntities.add(resultEntity);
        }
        // The column count is the number of prizes capped at five: three prizes give three
        // columns, eight prizes give five columns over two rows.
        luckyBagResultRecycler.setLayoutManager(new GridLayoutManager(getContext(), resultEntities.size() < 5 ? resultEntities.size() : 5, RecyclerView.VERTICAL, false));
        LuckyBagResultAdapter adapter = new LuckyBagResultAdapter(getContext(), resultEntities, R.layout.item_lucky_bag_result);
        luckyBagResultRecycler.setAdapter(adapter);
    }

    public interface LuckyBagSelectListener {
        void onSelect(String type, int id, String extra);
    }

    public interface DismissListener {
        void onDismiss();
    }
}
