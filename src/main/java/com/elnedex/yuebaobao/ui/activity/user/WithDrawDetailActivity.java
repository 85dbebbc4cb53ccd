package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawHistory;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util2.MemoryCache;

/**
 * One withdrawal record (handed over in the memory cache as "withdraw_entity"): amount, fee, what
 * arrived, its state and when it was asked for.
 */
public class WithDrawDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_withdraw_detail);
    }

    @Override
    protected void initView() {
        TitleView title = findViewById(R.id.layout_title);
        title.setTitleText("提现详情");
        title.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
            }
        });
    }

    @Override
    protected void initData() {
        // A missing entry, or anything other than a withdrawal record under this key, closes the
        // screen before any view is filled.
        Object entity = MemoryCache.get("withdraw_entity");
        if (!(entity instanceof RespWithdrawHistory.DrawcashListBean)) {
            finishActivity();
            return;
        }
        RespWithdrawHistory.DrawcashListBean bean = (RespWithdrawHistory.DrawcashListBean) entity;
        TextView amount = findViewById(R.id.tv_withdraw_amount);
        TextView detail = findViewById(R.id.tv_withdraw_detail);
        // A diamond withdrawal shows its diamonds in the headline; otherwise the headline shows
        // cash. The detail lines always show cash figures.
        if (bean.drawDiamond > 0) {
            amount.setText("-" + bean.drawDiamond + "钻石");
        } else {
            amount.setText("-" + AppUtils2.formatMoney((double) bean.cash));
        }
        // cash, charge and accountCash are widened to double for formatMoney. A null status prints
        // as empty text rather than "null".
        detail.setText("提现金额：" + AppUtils2.formatMoney((double) bean.cash)
                + "\n手续费：" + AppUtils2.formatMoney((double) bean.charge)
                + "\n到账金额：" + AppUtils2.formatMoney((double) bean.accountCash)
                + "\n提现状态：" + (bean.drawCashStatus == null ? "" : bean.drawCashStatus)
                + "\n申请时间：" + TimeUtils.formatDate(bean.insdt, "yyyy-MM-dd HH:mm"));
    }
}
