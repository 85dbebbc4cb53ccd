/*
 * Lists service agreement entries from a withdrawal agreement response, showing each title with a
 * divider, and opens the entry's URL in a non-fullscreen web view when a row is tapped.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawAgreement;

import java.util.List;

/**
 * 服务协议列表 adapter
 */
public class AgreementAdapter extends ItemAdapterBase.RecyclerAdapter<RespWithdrawAgreement.ServiceAgreementBean> {

    public AgreementAdapter(Context context, List<RespWithdrawAgreement.ServiceAgreementBean> data, int layoutResId) {
        super(context, data, layoutResId);
        // The bean is looked up by position in getData() when the tap happens, not when the row
        // was bound.
        setOnItemClickListener((view, viewType, position) -> {
            RespWithdrawAgreement.ServiceAgreementBean bean = getData().get(position);
            ActivityNavigator.openHtmlWebViewNoFullscreen(getContext(), bean.getUrl(), bean.getTitle());
        });
    }

    @Override
    public void convert(ItemAdapterBase.ItemViewHolder helper, int itemType, int position, RespWithdrawAgreement.ServiceAgreementBean entity) {
        helper.setText(R.id.tv, entity.getTitle());
        // Only the last row hides its divider: with 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        helper.setVisibility(R.id.line, position < getData().size() - 1 ? View.VISIBLE : View.GONE);
    }
}
