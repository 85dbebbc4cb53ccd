/*
 * Shows one chat-room lucky bag: its styling, its price, a count entry field and up to two voucher
 * options, then hands a validated open request to a listener. The arguments "data" (a
 * LuckyBagEntity2) and "voucher" (a list of vouchers) must be set before the view is created. The
 * fragment subscribes to EventBus in createView and unsubscribes in onDetach, and meanwhile
 * applies EventLuckyBagVoucherUsed counts to its voucher list and labels. Pressing btn checks the
 * count and the diamond balance, then calls openListener.onSelect with the type, the count and the
 * checked voucher id.
 */
package com.elnedex.yuebaobao.ui.fragment.chatroom;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.ImageLoader;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.eventbus.EventLuckyBagVoucherUsed;
import com.elnedex.yuebaobao.eventbus.EventShowChatRoomRecharge;
import com.elnedex.yuebaobao.model.LuckyBagEntity2;
import com.elnedex.yuebaobao.net.bean.resp.RespLuckyBag;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.widget.TouchDownImageView;
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomLuckyBagDialog2;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.FastClickChecker;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 聊天室福袋
 */

public class ChatRoomLuckyBagFragment2 extends BaseFragment {
    /**
     * Views assigned by the generated ViewBinder after ButterKnife.bind in createView.
     */
    @Bind(R.id.bg)
    ConstraintLayout bg;
    @Bind(R.id.bagPriceTv)
    TextView bagPriceTv;
    @Bind(R.id.numEdit)
    EditText numEdit;
    @Bind(R.id.btn)
    TouchDownImageView btn;
    @Bind(R.id.resultIv)
    ImageView resultIv;
    @Bind(R.id.resultTv)
    TextView resultTv;
    @Bind(R.id.voucherLay1)
    LinearLayout voucherLay1;
    @Bind(R.id.voucherLay2)
    LinearLayout voucherLay2;
    @Bind(R.id.voucherCheck1)
    CheckBox voucherCheck1;
    @Bind(R.id.voucherCheck2)
    CheckBox voucherCheck2;
    @Bind(R.id.voucherTv1)
    TextView voucherTv1;
    @Bind(R.id.voucherTv2)
    TextView voucherTv2;
    /**
     * Bag read from the "data" argument in bindViews; its type, price and prize fields drive both
     * styling and text.
     */
    private LuckyBagEntity2 bagEntity;

    /**
     * Receiver of the open request; if it was never set, pressing btn after validation does
     * nothing.
     */
    private ChatRoomLuckyBagDialog2.LuckyBagSelectListener openListener;
    /**
     * Mirrors the parsed contents of numEdit. The text watcher keeps it between 0 and 999, with 0
     * for empty or unparsable text.
     */
    private int bagCount = 1;
    /**
     * Vouchers after filtering in initData; index 0 backs voucherLay1/voucherCheck1 and index 1
     * backs voucherLay2/voucherCheck2.
     */
    private ArrayList<RespLuckyBag.Voucher> vouchers;
    private int bgResId, btnResId, priceColor;


    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_lucky_bag2, null, false);
        ButterKnife.bind(this, view);

        // Registration here is matched by the unregister in onDetach.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // Maps the type string "11", "12", "13" to style 0, 1, 2; any other value falls to the
        // fourth style.
        bagEntity = (LuckyBagEntity2) getArguments().getSerializable("data");
        int bagType;
        switch (bagEntity.type) {
            case "11":
                bagType = 0;
                break;
            case "12":
                bagType = 1;
                break;
            case "13":
                bagType = 2;
                break;
            default:
                bagType = -1;
                break;
        }
        switch (bagType) {
            case 0:
                bgResId = R.mipmap.bg_lucky_bagv2_1;
                btnResId = R.mipmap.ic_lucky_bag_btn_1;
                priceColor = Color.parseColor("#00357d");
                break;
            case 1:
                bgResId = R.mipmap.bg_lucky_bagv2_2;
                btnResId = R.mipmap.ic_lucky_bag_btn_2;
                priceColor = Color.parseColor("#612700");
                break;
            case 2:
                bgResId = R.mipmap.bg_lucky_bagv2_3;
                btnResId = R.mipmap.ic_lucky_bag_btn_3;
                priceColor = Color.parseColor("#ffffff");
                break;
            default:
                bgResId = R.mipmap.bg_lucky_bagv2_4;
                btnResId = R.mipmap.ic_lucky_bag_btn_4;
                priceColor = Color.parseColor("#ffffff");
                break;
        }
        bg.setBackgroundResource(bgResId);
        btn.setImageResource(btnResId);
        bagPriceTv.setTextColor(priceColor);

        // Seeds the field with the initial count of 1 before the watcher is attached, so this
        // setText does not run the watcher.
        numEdit.setText(String.valueOf(bagCount));
        numEdit.clearFocus();
        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field gives a count of 0 rather than 1; btn later rejects it with a
                // toast.
                if (TextUtils.isEmpty(editable.toString())) {
                    bagCount = 0;
                } else {
                    try {
                        Integer integer = Integer.parseInt(editable.toString());
                        // Typing "1500" makes this setText("999") re-enter afterTextChanged. There
                        // "999" parses to 999 and takes the else branch, so the recursion stops
                        // after one pass.
                        if (integer > 999) {
                            bagCount = 999;
                            numEdit.setText("999");
                            moveCursorToEnd();
                        } else {
                            bagCount = integer;
                        }
                    } catch (Exception e) {
                        // Text that does not parse, such as a value beyond int range like
                        // "99999999999", is cleared; the nested call then sees an empty string and
                        // sets the count to 0.
                        bagCount = 0;
                        numEdit.setText("");
                    }
                }


            }
        });
    }

    /**
     * Puts the cursor after the clamped "999" once the text change has settled, using a 200 ms
     * delay.
     */
    private void moveCursorToEnd() {
        numEdit.postDelayed(() -> {
            numEdit.setSelection(numEdit.getText().length());
        }, 200);
    }

    @Override
    protected void initData() {
        // Shows the price string followed by the per-item diamond unit label.
        bagPriceTv.setText(bagEntity.price + "钻/个");
        ImageLoader.with(getContext()).load(ImageUrlUtils.resolveImageUrl(bagEntity.bigPrizeImage, ImageStyle.SIZE_100)).into(resultIv);
        resultTv.setText(bagEntity.bigPrizeName);

        // The list is filtered in place: a voucher is kept if it has a positive count, or if its
        // propDetails equals "1" even with a zero count.
        vouchers = (ArrayList<RespLuckyBag.Voucher>) getArguments().getSerializable("voucher");
        if (!CollectionUtils.isNullOrEmpty(vouchers)) {
            for (Iterator<RespLuckyBag.Voucher> iterator = vouchers.iterator(); iterator.hasNext(); ) {
                RespLuckyBag.Voucher next = iterator.next();
                if (next.propNum <= 0 && !TextUtils.equals("1", next.propDetails)) {
                    iterator.remove();
                }

            }

            // At most the first two vouchers get a row; any further ones stay hidden and cannot be
            // chosen.
            if (vouchers.size() > 1) {
                RespLuckyBag.Voucher voucher1 = vouchers.get(0);
                voucherLay1.setVisibility(View.VISIBLE);
                voucherTv1.setText(voucher1.propName + "（剩余" + voucher1.propNum + "张）");

                RespLuckyBag.Voucher voucher2 = vouchers.get(1);
                voucherLay2.setVisibility(View.VISIBLE);
                voucherTv2.setText(voucher2.propName + "（剩余" + voucher2.propNum + "张）");

            } else if (vouchers.size() > 0) {
                RespLuckyBag.Voucher voucher1 = vouchers.get(0);
                voucherLay1.setVisibility(View.VISIBLE);
                voucherTv1.setText(voucher1.propName + "（剩余" + voucher1.propNum + "张）");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finds the voucher whose propId matches the event, adds bean.num to its count and clamps at
     * 0. If it runs out, its checkbox is unchecked so getSelectedVoucherId stops returning it. Its
     * row label is then refreshed; only the first match is handled.
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    public void onEvent(EventLuckyBagVoucherUsed bean) {
        if (!CollectionUtils.isNullOrEmpty(vouchers)) {
            for (RespLuckyBag.Voucher v : vouchers) {
                if (TextUtils.equals(v.propId, bean.voucherId)) {
                    v.propNum += bean.num;
                    if (v.propNum <= 0) {
                        v.propNum = 0;
                        if (vouchers.indexOf(v) == 0) {
                            voucherCheck1.setChecked(false);
                        } else if (vouchers.indexOf(v) == 1) {
                            voucherCheck2.setChecked(false);
                        }
                    }
                    if (vouchers.indexOf(v) == 0) {
                        voucherTv1.setText(v.propName + "（剩余" + v.propNum + "张）");
                    } else if (vouchers.indexOf(v) == 1) {
                        voucherTv2.setText(v.propName + "（剩余" + v.propNum + "张）");
                    }
                    break;
                }
            }
        }

    }

    @OnClick({R.id.subIv, R.id.addIv, R.id.voucherLay1, R.id.voucherLay2, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subIv:
                // The minus icon stops at 1. Each step goes through setText, so the text watcher
                // updates bagCount and applies the 999 cap.
                if (bagCount == 1) {
                    return;
                } else {
                    numEdit.setText(String.valueOf(bagCount - 1));
                    numEdit.clearFocus();
                }
                break;
            case R.id.addIv:
                // At 999 this sets "1000", which the watcher clamps back to 999.
                numEdit.setText(String.valueOf(bagCount + 1));
                numEdit.clearFocus();
                break;
            case R.id.voucherLay1:
                // A voucher kept with a zero count, or one used up by events, shows a toast
                // instead of toggling.
                if (vouchers.get(0).propNum <= 0) {
                    ToastUtils.show("当前暂无优惠券");
                    return;
                }
                voucherCheck1.setChecked(!voucherCheck1.isChecked());
                // Checking one voucher unchecks the other, so at most one is selected.
                voucherCheck2.setChecked(false);
                break;
            case R.id.voucherLay2:
                if (vouchers.get(1).propNum <= 0) {
                    ToastUtils.show("当前暂无优惠券");
                    return;
                }
                voucherCheck1.setChecked(false);
                voucherCheck2.setChecked(!voucherCheck2.isChecked());
                break;
            case R.id.btn:
                // Repeated taps in quick succession are ignored before any validation runs.
                if (FastClickChecker.isFastClick()) {
                    return;
                }
                // The count is re-read from the text rather than from bagCount, rejecting empty
                // text, unparsable text and values below 1.
                if (TextUtils.isEmpty(numEdit.getText().toString())) {
                    ToastUtils.show("请输入正确的数量");
                    return;
                }
                int num;
                try {
                    num = Integer.parseInt(numEdit.getText().toString());
                } catch (Exception e) {
                    ToastUtils.show("请输入正确的数量");
                    return;
                }

                if (num < 1) {
                    ToastUtils.show("请输入正确的数量");
                    return;
                }
                // The total cost must not exceed the session diamond balance. For example, a price
                // of "20" and a count of 5 need 100 diamonds; with 80 the recharge dialog is
                // shown.
                if (Integer.parseInt(bagEntity.price) * num > UserSession.getInstance().getDiamond()) {
                    showDiamondNotEnoughDialog();
                    return;
                }
                if (openListener != null) {
                    openListener.onSelect(bagEntity.type, num, getSelectedVoucherId());
                }
                break;
        }
    }

    /**
     * Returns the propId of the checked voucher, or null when neither box is checked. The mutual
     * exclusion in onViewClicked means at most one applies.
     */
    private String getSelectedVoucherId() {
        if (voucherCheck1.isChecked()) {
            return vouchers.get(0).propId;
        } else if (voucherCheck2.isChecked()) {
            return vouchers.get(1).propId;
        }
        return null;
    }

    private void showDiamondNotEnoughDialog() {
        // The confirm button posts EventShowChatRoomRecharge for another subscriber to open
        // recharge; the cancel button only dismisses.
        DialogFactory.createTitledTwoButtonDialog(getContext(), "钻石不足", "当前钻石不够开启福袋啦，充值后再继续开启福袋吧～", "充值", "取消", (dialog, which) -> {
            EventBus.getDefault().post(new EventShowChatRoomRecharge());
        }, (dialog, which) -> {

        }).show();
    }

    /**
     * Must be set before the user presses btn for the open request to be delivered.
     */
    public void setOpenListener(ChatRoomLuckyBagDialog2.LuckyBagSelectListener openListener) {
        this.openListener = openListener;
    }
}
