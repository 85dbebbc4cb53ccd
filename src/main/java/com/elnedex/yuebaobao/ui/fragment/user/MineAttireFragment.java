/*
 * Shows the user's attire in a three-column grid and drives a footer bar that lets the user buy,
 * unlock, use or cancel the selected attire. initData reads the list from the fragment arguments
 * and builds AttireAdapter. Tapping a cell stores selectedAttire and selectedPrice on the fragment
 * and calls updateFooter, which picks the footer state from dressType, dressStatus, isUsed and the
 * membership flags in AppSettings. Footer clicks pass the selection to MineAttireActivity along
 * with this fragment. The activity reports back through onAttireSelected and onHomeToggled, which
 * change the shared list in place, refresh the selected cell and redraw the footer.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.ImageLoader;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.model.AttireEntity;
import com.elnedex.yuebaobao.model.AttirePrice;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.ui.activity.member.AttireActivity;
import com.elnedex.yuebaobao.ui.activity.member.MineAttireActivity;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ItemTypeProvider;
import com.elnedex.yuebaobao.ui.adapter.ViewHolder;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.pop.AttireBuyDayPop;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

/**
 * Implements both AttireActivity callbacks so that MineAttireActivity can report results back.
 * Both callbacks read selectedAttire and the adapter's selectedPosition, so they act on whichever
 * cell is selected when the result arrives.
 */
public class MineAttireFragment extends BaseFragment implements AttireActivity.AttireSelectCallback, AttireActivity.HomeToggleCallback {

    @Bind(R.id.recyclerView)
    RecyclerView mRv;

    /**
     * Empty-state views, filled by showEmptyState when the arguments carry no attire.
     */
    @Bind(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.layout_network_error)
    RelativeLayout layoutNetworkError;
    @Bind(R.id.btn_network_refresh)
    Button btnNetworkRefresh;

    /**
     * Footer bar below the grid. It holds three alternative action groups (buy, unlock, use), and
     * updateFooter makes at most one of them visible at a time.
     */
    @Bind(R.id.footerLay)
    LinearLayout footerLay;
    @Bind(R.id.footerBuyLay)
    LinearLayout footerBuyLay;
    @Bind(R.id.footerBuyPrice)
    TextView footerBuyPrice;
    @Bind(R.id.footerBuyDayLay)
    LinearLayout footerBuyDayLay;
    @Bind(R.id.footerBuyDayTv)
    TextView footerBuyDayTv;
    @Bind(R.id.footerBuyDayIv)
    ImageView footerBuyDayIv;
    @Bind(R.id.footerBuyBtnTv)
    TextView footerBuyBtnTv;
    @Bind(R.id.footerUnlockLay)
    LinearLayout footerUnlockLay;
    @Bind(R.id.footerUnLockDescTv)
    TextView footerUnLockDescTv;
    @Bind(R.id.footerUnlockBtnTv)
    TextView footerUnlockBtnTv;
    @Bind(R.id.footerUseTv)
    TextView footerUseTv;

    /**
     * Attire list taken from the arguments. The same list reference is handed to the adapter, and
     * both callbacks change its dressStatus and isUsed fields in place.
     */
    private List<AttireEntity> attires;

    private AttireAdapter attireAdapter;

    /**
     * The attire and price picked in the grid. The adapter's click handler sets them and clears
     * both when the selected cell is tapped again; the buy, price and use clicks and the activity
     * callbacks read them.
     */
    private AttireEntity selectedAttire;
    private AttirePrice selectedPrice;

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated without a parent, after which ButterKnife fills the @Bind fields; they stay
        // bound until onDestroyView unbinds them.
        final View view = inflater.inflate(R.layout.fragment_attire_mine, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Without arguments nothing is set up, not even the empty state.
        if (arguments == null) {
            return;
        }

        // Unchecked cast of the serializable extra; the list must have been stored under the key
        // attireList.
        attires = (List<AttireEntity>) arguments.getSerializable("attireList");

        // A null or empty list shows the empty-state layout instead of the grid.
        if (attires != null && attires.size() > 0) {

            // Three columns, which the position % 3 test in the type provider below depends on.
            mRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            SimpleItemAnimator defaultItemAnimator = (SimpleItemAnimator) mRv.getItemAnimator();
            // Change animations are off, so notifyItemChanged on the old and new selected cells
            // simply rebinds them instead of cross-fading.
            defaultItemAnimator.setSupportsChangeAnimations(false);
            attireAdapter = new AttireAdapter(this.getContext(), attires, new ItemTypeProvider<AttireEntity>() {
                @Override
                public int getItemType(int position, AttireEntity item) {
                    // Every position except the last uses the attire cell (type 0). The last uses
                    // a footer layout, and the small one when it starts a new grid row. With 7
                    // items the last is position 6, and 6 % 3 == 0, so it gets type 2; with 5
                    // items position 4 gives type 1. Only type 0 is bound in bindItem.
                    if (position == attires.size() - 1) {
                        if (position % 3 == 0) {
                            return 2;
                        } else {
                            return 1;
                        }
                    } else {
                        return 0;
                    }
                }

                @Override
                public int getLayoutId(int viewType) {
                    if (viewType == 0) {
                        return R.layout.item_mine_attire;
                    } else if (viewType == 1) {
                        return R.layout.item_attire_footer;
                    }
                    return R.layout.item_attire_footer_small;
                }

                @Override
                public int getViewTypeCount() {
                    return 3;
                }


            });
            mRv.setAdapter(attireAdapter);

        } else {
            showEmptyState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Rebuilds the footer for one attire from scratch: all action groups are hidden first, then
     * the dressType branch shows at most one. When app init data is missing, the flags fall back
     * to "3" and "1", which match none of the member checks, so member-gated types show the unlock
     * group. A dressType with no case leaves every action hidden and footerLay as it was.
     */
    public void updateFooter(AttireEntity attire) {
        hideFooterActions();
        String userMember;
        String expiredMember;
        if (AppSettings.getAppInit() != null) {
            userMember = AppSettings.getAppInit().isUserMember;
            expiredMember = AppSettings.getAppInit().isExpire;
        } else {
            userMember = "3";
            expiredMember = "1";
        }
        switch (attire.dressType) {
            case "1":
                footerLay.setVisibility(View.VISIBLE);
                // Type 1 is usable when userMember is "1" or "2" and expiredMember is "2"; anyone
                // else gets the unlock group pointing to membership.
                if ((TextUtils.equals("1", userMember) || TextUtils.equals("2", userMember)) && TextUtils.equals("2", expiredMember)) {
                    showUseState(attire);
                } else {
                    footerUnlockLay.setVisibility(View.VISIBLE);
                    footerUnLockDescTv.setText("开通会员即可免费使用");
                    footerUnlockBtnTv.setText("开通会员");
                }
                break;
            case "2":
                footerLay.setVisibility(View.VISIBLE);
                // Type 2 needs userMember "2" together with expiredMember "2"; every other user
                // sees the annual membership unlock prompt.
                if (TextUtils.equals("2", userMember)
                        && TextUtils.equals("2", expiredMember)) {
                    showUseState(attire);
                } else {
                    footerUnlockLay.setVisibility(View.VISIBLE);
                    footerUnLockDescTv.setText("开通年费会员即可免费使用");
                    footerUnlockBtnTv.setText("开通年费会员");
                }
                break;
            case "3":
                footerLay.setVisibility(View.VISIBLE);
                // Type 3: a positive dressStatus means the attire is already owned, so it offers
                // use whatever the membership. An unexpired userMember "2" without ownership gets
                // the buy group, and anyone else is told the unlock condition is not met.
                if ((TextUtils.equals("2", userMember) && TextUtils.equals("2", expiredMember))
                        || attire.dressStatus > 0) {
                    if (attire.dressStatus > 0) {
                        showUseState(attire);
                    } else {
                        showBuyState(attire);
                    }
                } else {
                    footerUnlockLay.setVisibility(View.VISIBLE);
                    footerUnLockDescTv.setText("未达到解锁条件");
                    footerUnlockBtnTv.setText("开通年费会员");
                }
                break;
            case "4":
                footerLay.setVisibility(View.VISIBLE);
                // Same as type 3, except that userMember "1" also qualifies. Because && binds
                // tighter than ||, a positive dressStatus alone is enough.
                if ((TextUtils.equals("1", userMember) || TextUtils.equals("2", userMember)) && TextUtils.equals("2", expiredMember)
                        || attire.dressStatus > 0) {
                    if (attire.dressStatus > 0) {
                        showUseState(attire);
                    } else {
                        showBuyState(attire);
                    }
                } else {
                    footerUnlockLay.setVisibility(View.VISIBLE);
                    footerUnLockDescTv.setText("未达到解锁条件");
                    footerUnlockBtnTv.setText("开通会员");
                }
                break;
            case "5":
                footerLay.setVisibility(View.VISIBLE);
                // Types 5 and 7 ignore membership: owned items offer use and the rest offer
                // buying.
                if (attire.dressStatus > 0) {
                    showUseState(attire);
                } else {
                    showBuyState(attire);
                }
                break;
            case "7":
                footerLay.setVisibility(View.VISIBLE);
                if (attire.dressStatus > 0) {
                    showUseState(attire);
                } else {
                    showBuyState(attire);
                }
                break;
            case "8":
                // Type 8 cannot be bought here, so without a positive dressStatus the whole footer
                // is hidden.
                if (attire.dressStatus > 0) {
                    footerLay.setVisibility(View.VISIBLE);
                    showUseState(attire);
                } else {
                    footerLay.setVisibility(View.GONE);
                }
                break;
            case "9":
                footerLay.setVisibility(View.VISIBLE);
                // Type 9 always shows the use button: "use" when it is not in use, otherwise a
                // disabled cancel button. The tag becomes the boolean that onViewClicked sends.
                footerUseTv.setVisibility(View.VISIBLE);
                if (!attire.isUsed) {
                    footerUseTv.setEnabled(true);
                    footerUseTv.setText("使用");
                    footerUseTv.setTag(true);
                } else {
                    footerUseTv.setEnabled(false);
                    footerUseTv.setText("取消");
                    footerUseTv.setTag(false);
                }
                break;
        }
    }


    private void hideFooter() {
        footerLay.setVisibility(View.GONE);
    }

    /**
     * Hides the three action groups but not footerLay itself. updateFooter calls this first so
     * that a state left by a previously selected attire does not linger.
     */
    private void hideFooterActions() {
        footerBuyLay.setVisibility(View.GONE);
        footerUnlockLay.setVisibility(View.GONE);
        footerUseTv.setVisibility(View.GONE);
    }

    /**
     * Shows the buy group with the marked price entry, or with the first entry when none is
     * marked. The loop does not stop at a match, so with several marked entries each is written in
     * turn and the last one wins; the adapter stores that same entry in selectedPrice.
     */
    private void showBuyState(AttireEntity attire) {
        if (attire.dressPriceList != null && attire.dressPriceList.size() > 0) {
            footerBuyLay.setVisibility(View.VISIBLE);
            boolean found = false;
            for (AttirePrice dressPrice : attire.dressPriceList) {
                if (dressPrice.isSelected) {
                    found = true;
                    setBuyInfo(dressPrice.price + "", dressPrice.day + "");
                }
            }
            if (!found) {
                setBuyInfo(attire.dressPriceList.get(0).price + "", attire.dressPriceList.get(0).day + "");
            }
        } else {
            // With no price list, a dressStatus of -1 falls back to the use button; any other
            // value hides the whole footer.
            if (attire.dressStatus == -1) {
                showUseState(attire);
            } else {
                footerBuyLay.setVisibility(View.GONE);
                footerUnlockLay.setVisibility(View.GONE);
                footerLay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The price goes through ImageUrlUtils.trimTrailingZeros before the diamond suffix is added;
     * day is shown as given.
     */
    private void setBuyInfo(String price, String day) {
        footerBuyPrice.setText(ImageUrlUtils.trimTrailingZeros(price) + "钻石");
        footerBuyDayTv.setText(day);
    }

    /**
     * Sets footerUseTv to use (tag true) or cancel (tag false) according to isUsed, and
     * onViewClicked sends that tag to the activity. The cancel branch leaves the enabled state as
     * it was.
     */
    private void showUseState(AttireEntity attire) {
        footerUseTv.setVisibility(View.VISIBLE);
        if (!attire.isUsed) {//未使用，使用吧
            footerUseTv.setEnabled(true);
            footerUseTv.setText("使用");
            footerUseTv.setTag(true);
        } else {
            footerUseTv.setText("取消");
            footerUseTv.setTag(false);
        }
    }

    /**
     * Footer click dispatcher. Every branch relies on the selection fields set by the adapter's
     * click handler.
     */
    @OnClick({R.id.footerBuyBtnTv, R.id.footerUseTv, R.id.footerBuyDayLay, R.id.footerUnlockBtnTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.footerBuyDayLay:
                // Opens the price picker for the selected attire. A pick updates the footer text
                // and selectedPrice together, so the buy confirmation quotes the price shown.
                AttireBuyDayPop pop = new AttireBuyDayPop(getContext(), selectedAttire.dressPriceList, new AttireBuyDayPop.OnPriceSelectListener() {
                    @Override
                    public void onPriceSelected(AttirePrice dressPrice) {
                        setBuyInfo(dressPrice.price + "", dressPrice.day + "");
                        MineAttireFragment.this.selectedPrice = dressPrice;
                    }
                });
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        footerBuyDayIv.setImageResource(R.mipmap.ic_arrows_up_yellow);
                    }
                });
                // Made focusable, outside-touchable and given a background so that a tap outside
                // dismisses it. The arrow icon points down while the picker is open, and the
                // dismiss listener turns it back up.
                pop.setFocusable(true);
                pop.setOutsideTouchable(true);
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.showAbove(footerBuyDayLay, 30);
                footerBuyDayIv.setImageResource(R.mipmap.ic_arrows_down_yellow);
                break;
            // Asks for confirmation first, then compares UserSession's diamond balance with
            // selectedPrice.price. For example, a balance of 50 against a price of 60 opens the
            // recharge prompt; otherwise the activity is asked to buy selectedPrice.day days of
            // the attire, with this fragment as the callback.
            case R.id.footerBuyBtnTv:
                //弹出确认购买提示框
                DialogFactory.createTwoButtonTextDialog(getContext(), "确认花费" + selectedPrice.price + "钻石" + "购买此装扮吗？", "确认", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (UserSession.getInstance().getDiamond() < selectedPrice.price) {
                            showDiamondShortDialog();
                        } else {
                            ((MineAttireActivity) getContext()).dressUpAttire(selectedAttire.id, selectedPrice.day, MineAttireFragment.this);
                        }
                    }
                }, (dialog, which) -> {
                }).show();
                break;
            // Unlocking always leads to the member payment screen.
            case R.id.footerUnlockBtnTv:
                ActivityNavigator.openMemberPay(getContext());
                break;
            // Type 9 items send an empty id and every other type sends the attire's own id; the
            // tag says whether to turn the attire on (true) or off (false).
            case R.id.footerUseTv:
                String id = TextUtils.equals("9", selectedAttire.dressType) ? "" : selectedAttire.id;
                ((MineAttireActivity) getContext()).setAttireEnabled(id, (boolean) footerUseTv.getTag(), this);
                break;
        }
    }

    //弹出钻石不足提醒框
    private void showDiamondShortDialog() {
        // Confirming opens diamond recharge with this screen's source labels; cancelling only
        // closes the dialog.
        Context context = getContext();
        String content = "钻石不足，请充值后购买";
        String ok = "充值";
        String cancel = "取消";
        DialogFactory.createTwoButtonTextDialog(context, content, ok, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityNavigator.openDiamondRecharge(getActivity(), "我的装扮", "浏览", "");
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }


    /**
     * Called back after a purchase. It copies the new dressStatus onto the first attire whose id
     * matches, then rebinds the selected cell and redraws its footer. For example, a new status of
     * 30 makes the cell show 30 days and moves a type 5 footer from buy to use.
     */
    @Override
    public void onAttireSelected(String attireId, int dressStatus) {
        for (AttireEntity attire :
                attires) {
            if (TextUtils.equals(attire.id, attireId)) {
                attire.dressStatus = dressStatus;
                break;
            }
        }
        attireAdapter.notifyItemChanged(attireAdapter.selectedPosition);
        updateFooter(selectedAttire);
    }

    /**
     * Turning an attire on first clears and refreshes every entry marked used, so only the
     * selected one stays marked. Turning it off, when it is not type 9, marks the first type 9
     * item in the list as used, so it falls back to that one; turning off a type 9 item marks
     * nothing. Either way, the selected cell and the footer are redrawn last.
     */
    @Override
    public void onHomeToggled(String attireId, boolean isUseHome) {
        if (isUseHome) {
            for (AttireEntity attire :
                    attires) {
                if (attire.isUsed) {
                    attire.isUsed = false;
                    attireAdapter.notifyItemChanged(attires.indexOf(attire));
                }
            }
            selectedAttire.isUsed = true;
        } else {
            selectedAttire.isUsed = false;
            if (!TextUtils.equals("9", selectedAttire.dressType)) {
                for (AttireEntity attire :
                        attires) {
                    if (TextUtils.equals("9", attire.dressType)) {
                        attire.isUsed = true;
                        attireAdapter.notifyItemChanged(attires.indexOf(attire));
                        break;
                    }
                }
            }
        }
        attireAdapter.notifyItemChanged(attireAdapter.selectedPosition);
        updateFooter(selectedAttire);
    }

    /**
     * Reuses the network error layout as the empty state, relabelled to invite the user to join
     * membership, with its button opening the member payment screen.
     */
    public void showEmptyState() {
        layoutNetworkError.setVisibility(View.VISIBLE);
        tvEmptyText.setText("还没有任何装扮？赶紧加入会员立刻拥有会员专属装扮");
        btnNetworkRefresh.setText("开通会员");
        btnNetworkRefresh.setVisibility(View.VISIBLE);
        btnNetworkRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到会员界面
                ActivityNavigator.openMemberPay(getContext());
            }
        });
        ivEmptyImage.setImageResource(R.mipmap.icon_empty_mine_dynamic);
    }


    /**
     * Binds attire cells and tracks a single selection. selectedPosition is the highlighted cell
     * (-1 for none); pendingPosition is the previously selected cell during the 300 ms after a
     * switch, when clicks on it are ignored.
     */
    private class AttireAdapter extends BaseRecyclerAdapter<AttireEntity> {
        private int selectedPosition = -1;
        private int pendingPosition = -1;

        public AttireAdapter(Context context, List<AttireEntity> datas, ItemTypeProvider<AttireEntity> typeProvider) {
            super(context, datas, typeProvider);
        }

        /**
         * Only view type 0 is bound, so the footer layouts get nothing. The click listener
         * captures the position and attire given at bind time.
         */
        @Override
        public void bindItem(final ViewHolder holder, int viewType, final int position, final AttireEntity attire) {
            switch (viewType) {
                case 0:
                    //是否显示选中状态
                    holder.setVisible(R.id.selectedIv, (position == selectedPosition ? View.VISIBLE : View.GONE));
                    //点击切换选中项
                    holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //当前点击的位置正处于选中切换过程中，不能点击
                            if (position == pendingPosition) {
                                return;
                            }
                            //没有选中的时候，点击后的条目就是选中项
                            if (selectedPosition == -1) {
                                selectedPosition = position;
                                holder.setVisible(R.id.selectedIv, View.VISIBLE);
                            } else if (selectedPosition != position) {//选中的跟点击的不是同一项,刷新上一个选中项
                                // When switching, the new cell shows its mark at once, while the
                                // old cell is rebound through markPending so that its mark
                                // disappears. The old position stays blocked for 300 ms, so a
                                // quick tap back on it cannot race that refresh.
                                int oldPosition = selectedPosition;
                                selectedPosition = position;
                                holder.setVisible(R.id.selectedIv, View.VISIBLE);
                                markPending(oldPosition);
                                holder.getView(R.id.root).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //300ms之后，重置切换中的位置为-1
                                        pendingPosition = -1;
                                    }
                                }, 300);
                            } else {//点击的是之前选中的条目，可以去除选中效果
                                // Tapping the selected cell deselects it, hides the footer, clears
                                // both selection fields and returns before updateFooter runs.
                                selectedPosition = -1;
                                holder.setVisible(R.id.selectedIv, View.GONE);
                                hideFooter();
                                selectedAttire = null;
                                selectedPrice = null;
                                return;
                            }
                            selectedAttire = attire;
                            // selectedPrice defaults to the last price entry marked selected, or
                            // the first entry when none is marked, matching the footer. When the
                            // list is null or empty, it keeps the value from the previously selected item,
                            // or stays null.
                            if (attire.dressPriceList != null && attire.dressPriceList.size() > 0) {
                                selectedPrice = attire.dressPriceList.get(0);
                                for (AttirePrice dressPrice : attire.dressPriceList) {
                                    if (dressPrice.isSelected) {
                                        selectedPrice = dressPrice;
                                    }
                                }
                            }
                            // Runs only for a new selection, and draws the footer from this
                            // attire's current fields.
                            updateFooter(attire);
                        }
                    });
                    //显示装扮图片
                    ImageLoader.with(getContext()).load(ImageUrlUtils.resolveImageUrl(attire.imageUrl, ImageStyle.SIZE_ORIGINAL)).into((ImageView) holder.getView(R.id.iv));
                    //重置所有条目状态
                    resetItemViews(holder);
                    //每个装扮展示的元素条件不一样，通过dressType来判断
                    String userMember;
                    String expiredMember;
                    // Same membership flags and fallback as updateFooter, but here the cell only
                    // picks labels, backgrounds and badges, never actions.
                    if (AppSettings.getAppInit() != null) {
                        userMember = AppSettings.getAppInit().isUserMember;
                        expiredMember = AppSettings.getAppInit().isExpire;
                    } else {
                        userMember = "3";
                        expiredMember = "1";
                    }
                    switch (attire.dressType) {
                        case "1"://普通会员
                            // A qualifying member sees the member label plus either the free badge
                            // or the used badge; everyone else sees the lapsed label and the
                            // member-free unlock text.
                            if ((TextUtils.equals("1", userMember) || TextUtils.equals("2", userMember)) && TextUtils.equals("2", expiredMember)) {
                                holder.setVisible(R.id.memberLabelIv, View.VISIBLE);
                                holder.setImageResource(R.id.memberLabelIv, R.mipmap.ic_attire_label_member);
                                //普通会员已经使用，显示已使用
                                if (!attire.isUsed) {
                                    holder.setBackgroundRes(R.id.footerLay, R.mipmap.bg_attire_member_unlock);
                                    holder.setVisible(R.id.footerFreeUsedTv, View.VISIBLE);
                                } else {
                                    holder.setBackgroundColor(R.id.footerLay, Color.parseColor("#f3f3ff"));
                                    holder.setVisible(R.id.footerUsedTv, View.VISIBLE);
                                }
                            } else {
                                holder.setVisible(R.id.memberLabelIv, View.VISIBLE);
                                holder.setImageResource(R.id.memberLabelIv, R.mipmap.ic_attire_label_member_due);
                                holder.setBackgroundRes(R.id.footerLay, R.mipmap.bg_attire_member_unlock);
                                holder.setVisible(R.id.footerUnlockLay, View.VISIBLE);
                                holder.setText(R.id.footerUnlockTv, "会员免费");
                            }
                            break;
                        case "2"://年费会员
                            // Same pattern as type 1, but only userMember "2" with expiredMember
                            // "2" qualifies, and the annual-member images are used.
                            if (TextUtils.equals("2", userMember) && TextUtils.equals("2", expiredMember)) {
                                holder.setVisible(R.id.memberLabelIv, View.VISIBLE);
                                holder.setImageResource(R.id.memberLabelIv, R.mipmap.ic_attire_label_member_year);
                                if (!attire.isUsed) {
                                    holder.setBackgroundRes(R.id.footerLay, R.mipmap.bg_attire_member_year_unlock);
                                    holder.setVisible(R.id.footerFreeUsedTv, View.VISIBLE);
                                } else {
                                    holder.setBackgroundColor(R.id.footerLay, Color.parseColor("#f3f3ff"));
                                    holder.setVisible(R.id.footerUsedTv, View.VISIBLE);
                                }
                            } else {
                                holder.setVisible(R.id.memberLabelIv, View.VISIBLE);
                                holder.setImageResource(R.id.memberLabelIv, R.mipmap.ic_attire_label_member_year_due);
                                holder.setBackgroundRes(R.id.footerLay, R.mipmap.bg_attire_member_year_unlock);
                                holder.setVisible(R.id.footerUnlockLay, View.VISIBLE);
                                holder.setText(R.id.footerUnlockTv, "年费会员免费");

                            }
                            break;
                        // Unlike updateFooter, this test ignores expiredMember; expiry only
                        // chooses between the active and the lapsed label.
                        case "3":
                            //年费会员，或者已经买过，剩余天数不为0
                            if (TextUtils.equals("2", userMember) || attire.dressStatus > 0) {
                                holder.setVisible(R.id.memberLabelIv, View.VISIBLE);
                                if (TextUtils.equals("2", expiredMember)) {
                                    holder.setImageResource(R.id.memberLabelIv, R.mipmap.ic_attire_label_member_year);
                                } else {
                                    holder.setImageResource(R.id.memberLabelIv, R.mipmap.ic_attire_label_member_year_due);
                                }
                                bindOutTime(holder, attire);
                            } else {
                                holder.setBackgroundRes(R.id.footerLay, R.mipmap.bg_attire_member_year_unlock);
                                holder.setVisible(R.id.footerUnlockLay, View.VISIBLE);
                                holder.setText(R.id.footerUnlockTv, "年费会员解锁");
                            }
                            break;
                        case "4":
                            // Same as type 3, except that userMember "1" also qualifies.
                            if ((TextUtils.equals("1", userMember) || TextUtils.equals("2", userMember))
                                    || attire.dressStatus > 0) {
                                holder.setVisible(R.id.memberLabelIv, View.VISIBLE);
                                if (TextUtils.equals("2", expiredMember)) {
                                    holder.setImageResource(R.id.memberLabelIv, R.mipmap.ic_attire_label_member);
                                } else {
                                    holder.setImageResource(R.id.memberLabelIv, R.mipmap.ic_attire_label_member_due);
                                }
                                bindOutTime(holder, attire);
                            } else {
                                holder.setBackgroundRes(R.id.footerLay, R.mipmap.bg_attire_member_unlock);
                                holder.setVisible(R.id.footerUnlockLay, View.VISIBLE);
                                holder.setText(R.id.footerUnlockTv, "会员解锁");
                            }
                            break;
                        // Types 5, 7 and 8 show the remaining days or the expired text, and types
                        // 7 and 8 also show the activity sign image.
                        case "5":
                            bindOutTime(holder, attire);
                            break;
                        case "7":
                            bindSign(holder, attire);
                            bindOutTime(holder, attire);
                            break;
                        case "8":
                            bindSign(holder, attire);
                            bindOutTime(holder, attire);
                            break;
                        // Type 9 shows only the used badge, and only while it is in use.
                        case "9":
                            if (attire.isUsed) {
                                holder.setVisible(R.id.footerUsedTv, View.VISIBLE);
                            }
                            break;
                    }
                    break;
            }

        }

       /**
        * Marks the old position as pending and rebinds it; the rebind hides its selection mark
        * because the position no longer equals selectedPosition.
        */
       private void markPending(int position) {
            pendingPosition = position;
            notifyItemChanged(position);
        }


        /**
         * Every binding starts here because view holders are reused. Each optional badge is hidden
         * and the footer background reset, so views set for another attire do not show through.
         */
        private void resetItemViews(ViewHolder holder) {
            holder.setVisible(R.id.sign, View.GONE);
            holder.setVisible(R.id.memberLabelIv, View.GONE);
            holder.setBackgroundColor(R.id.footerLay, Color.parseColor("#f3f3ff"));
            holder.setVisible(R.id.footerUsedTv, View.GONE);
            holder.setVisible(R.id.footerFreeUsedTv, View.GONE);

            holder.setVisible(R.id.footerUnlockLay, View.GONE);
            holder.setVisible(R.id.timeIv, View.GONE);
            holder.setVisible(R.id.timeTv, View.GONE);
            holder.setVisible(R.id.outTimeTv, View.GONE);
        }

        /**
         * Shows the sign view and loads the attire's activity image into it.
         */
        private void bindSign(ViewHolder holder, AttireEntity attire) {
            holder.setVisible(R.id.sign, View.VISIBLE);
            //设置图片
            ImageLoader.with(getContext()).load(ImageUrlUtils.resolveImageUrl(attire.activityImageUrl, ImageStyle.SIZE_ORIGINAL)).into((ImageView) holder.getView(R.id.sign));
        }

        /**
         * 剩余天数大于0时显示剩余天数，否则显示已过期
         */
        private void bindOutTime(ViewHolder holder, AttireEntity attire) {
            // For example, a dressStatus of 15 shows a red "15天" plus the used badge when the
            // attire is in use, while 0 or below shows only the expired text.
            if (attire.dressStatus > 0) {
                bindUsedAndTime(holder, attire);
            } else {
                holder.setVisible(R.id.outTimeTv, View.VISIBLE);
            }
        }

        /**
         * The used badge depends only on isUsed; the time icon and the day count are always shown
         * here.
         */
        private void bindUsedAndTime(ViewHolder holder, AttireEntity attire) {
            if (attire.isUsed) {
                holder.setVisible(R.id.footerUsedTv, View.VISIBLE);
            }
            holder.setVisible(R.id.timeIv, View.VISIBLE);
            holder.setVisible(R.id.timeTv, View.VISIBLE);
            holder.setText(R.id.timeTv, attire.dressStatus + "天");
            holder.setTextColor(R.id.timeTv, Color.parseColor("#ff574d"));
        }
    }
}
