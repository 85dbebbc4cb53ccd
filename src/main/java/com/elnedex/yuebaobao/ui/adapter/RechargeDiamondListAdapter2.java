/*
 * Renders recharge options for an AdapterView with the same amount, price and selected styling as
 * RechargeDiamondListAdapter. It adds a tip badge and a callback that reports the badge once it
 * has been laid out. getView shows the badge only when the app-wide init data and the entry both
 * carry a firstRecharge value of "1". For a selected row with a visible badge, getView registers a
 * global layout listener. That listener calls the OnTipReadyListener set through setListener,
 * passing the badge view and six entry values as strings. Because it fires after layout, the badge
 * view has its size and position when the callback receives it.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.net.bean.resp.RespRechargeInfo;
import com.elnedex.yuebaobao.ui.view.ImageTextView;

import java.util.List;

public class RechargeDiamondListAdapter2 extends ListAdapter<RespRechargeInfo.AndroidRechargeListEntity> {

    /**
     * Receives the badge view and six strings in this order: getOwnMoney, getScore, getMemberDay,
     * getDiamondNum, getJueweiDay and getJueweiId, each converted with String.valueOf.
     */
    public interface OnTipReadyListener {
        void onTipReady(View view, String[] args);
    }

    /**
     * May stay null; the layout listener then still removes itself but reports nothing.
     */
    private OnTipReadyListener listener;

    public RechargeDiamondListAdapter2(Context context, List<RespRechargeInfo.AndroidRechargeListEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_recharge_diamond_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the anonymous layout listener can read this entry's values when layout
        // happens later.
        final RespRechargeInfo.AndroidRechargeListEntity item = getItem(position);
        holder.mTvRechargeMoney.setText(String.valueOf(item.getOwnMoney()));
        holder.mTvSendMoney.setText("¥" + AppUtils2.formatMoney((double) item.getRechargeMoney()));
        if (item.isSelect) {
            holder.mLayoutRechargeItem.setBackgroundResource(R.drawable.shape_balance_edit_selected);
            holder.mTvRechargeMoney.setTextColor(Color.WHITE);
            holder.mTvSendMoney.setTextColor(Color.WHITE);
            holder.mTvRechargeMoney.setImage(R.mipmap.ic_diamond_item_white);
        } else {
            holder.mLayoutRechargeItem.setBackgroundResource(R.drawable.shape_balance_edit);
            holder.mTvRechargeMoney.setTextColor(context.getResources().getColor(R.color.refresh_color_1));
            holder.mTvSendMoney.setTextColor(context.getResources().getColor(R.color.app_title_text_color));
            holder.mTvRechargeMoney.setImage(R.mipmap.ic_diamond_item);
        }

        // All three conditions must hold. A null AppInit hides the badge, and TextUtils.equals
        // treats a null flag as different from "1", so a missing flag also hides it. Visibility is
        // set in both branches because a recycled row may still show the previous entry's badge.
        if (AppSettings.getAppInit() != null && TextUtils.equals("1", AppSettings.getAppInit().firstRecharge) && TextUtils.equals("1", item.getFirstRecharge())) {
            holder.mTipIv.setVisibility(View.VISIBLE);
        } else {
            holder.mTipIv.setVisibility(View.GONE);
        }

        // This check runs after the visibility step, so a listener is added only for the selected
        // entry and only when its badge is actually shown.
        if (item.isSelect && holder.mTipIv.getVisibility() == View.VISIBLE) {
            // The holder is copied into a final local because the anonymous class needs it after
            // getView returns.
            final ViewHolder tipHolder = holder;
            holder.mTipIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (null != listener) {
                        listener.onTipReady(tipHolder.mTipIv, new String[]{String.valueOf(item.getOwnMoney()),
                                String.valueOf(item.getScore()),
                                String.valueOf(item.getMemberDay()),
                                String.valueOf(item.getDiamondNum()),
                                String.valueOf(item.getJueweiDay()),
                                String.valueOf(item.getJueweiId())});
                    }
                    // The listener removes itself once it has run, so each registration reports
                    // once; otherwise every later layout pass would call onTipReady again.
                    tipHolder.mTipIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        return convertView;
    }

    /**
     * The field is read when the layout callback runs, so a listener set after getView but before
     * layout still receives the report.
     */
    public void setListener(OnTipReadyListener listener) {
        this.listener = listener;
    }

    /**
     * Static holder whose four fields, including the tip badge, are filled by ButterKnife through
     * the generated ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.tv_recharge_money)
        ImageTextView mTvRechargeMoney;
        @Bind(R.id.tv_send_money)
        TextView mTvSendMoney;
        @Bind(R.id.layout_recharge_item)
        LinearLayout mLayoutRechargeItem;
        @Bind(R.id.tipIv)
        ImageView mTipIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
