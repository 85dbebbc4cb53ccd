/*
 * Fills an AdapterView with diamond recharge options, where each row shows a diamond amount and a
 * price. getView creates a view and holder only when no convertView is supplied. Otherwise it
 * reuses the holder stored in the view's tag. The entry's isSelect flag switches the row between a
 * highlighted style (selected background, white text, white diamond icon) and the normal style.
 * Both branches set the background, both text colors and the icon, so a recycled row never keeps
 * the other style.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.net.bean.resp.RespRechargeList;
import com.elnedex.yuebaobao.ui.view.ImageTextView;

import java.util.List;

public class RechargeDiamondListAdapter extends ListAdapter<RespRechargeList.RechargeListEntity> {

    public RechargeDiamondListAdapter(Context context, List<RespRechargeList.RechargeListEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_recharge_diamond_list, null);
            holder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets later calls with this convertView skip inflation
            // and ButterKnife binding.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RespRechargeList.RechargeListEntity item = getItem(position);
        // ownMoney goes into the view that carries the diamond icon. rechargeMoney is cast to
        // double, formatted by AppUtils2.formatMoney and shown after a yuan sign.
        holder.mTvRechargeMoney.setText(String.valueOf(item.ownMoney));
        holder.mTvSendMoney.setText("¥" + AppUtils2.formatMoney((double) item.rechargeMoney));
        // The selected style and the normal style each assign the same four properties, which
        // keeps recycled rows consistent.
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
        return convertView;
    }

    /**
     * Static holder whose three fields ButterKnife fills through the generated ViewBinder when the
     * holder is constructed.
     */
    static class ViewHolder {
        @Bind(R.id.tv_recharge_money)
        ImageTextView mTvRechargeMoney;
        @Bind(R.id.tv_send_money)
        TextView mTvSendMoney;
        @Bind(R.id.layout_recharge_item)
        LinearLayout mLayoutRechargeItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
