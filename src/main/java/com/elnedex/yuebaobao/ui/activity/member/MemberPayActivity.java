/*
 * Shows the membership purchase screen: it loads price plans through RechargePresenter2, lists
 * them as a single-choice RecyclerView and shows the total for the checked plan. It then creates
 * an order either for the user or, through a gift dialog, for a friend. The presenter reports back
 * through the MemberOpenView methods, and showData must run before any purchase path, because
 * those paths read the adapter it creates. Completion arrives over EventBus: notice type 47 closes
 * the screen after the user's own payment, and type 50 sends a gift message to the friend and
 * closes it.
 */
package com.elnedex.yuebaobao.ui.activity.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventMemberPaySuccess;
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg;
import com.elnedex.yuebaobao.eventbus.EventWechatPaySuccess;
import com.elnedex.yuebaobao.model.SystemNoticeMsgEntity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespMemberOpenInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.net.bean.resp.RespUserInfo;
import com.elnedex.yuebaobao.presenter.RechargePresenter2;
import com.elnedex.yuebaobao.presenter.view.MemberOpenView;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;
import com.elnedex.yuebaobao.socket.message2.MemberCountMsg;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ViewHolder;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.dialog.SendMemberAttireDialog;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会员支付界面
 */
public class MemberPayActivity extends BaseActivity implements MemberOpenView {

    @Bind(R.id.layout_title)
    TitleView layoutTitle;
    @Bind(R.id.recy_duration)
    RecyclerView recyDuration;
    @Bind(R.id.autoRenewCb)
    CheckBox autoRenewCb;
    @Bind(R.id.autoRenewLay)
    LinearLayout autoRenewLay;
    @Bind(R.id.payWayCb1)
    CheckBox payWayCb1;
    @Bind(R.id.payWayLay1)
    RelativeLayout payWayLay1;
    @Bind(R.id.payWayCb2)
    CheckBox payWayCb2;
    @Bind(R.id.payWayLay2)
    RelativeLayout payWayLay2;
    @Bind(R.id.morePayWayIv)
    ImageView morePayWayIv;
    @Bind(R.id.morePayWayLay)
    LinearLayout morePayWayLay;
    @Bind(R.id.agreementTv)
    TextView agreementTv;
    @Bind(R.id.moneyTv)
    TextView moneyTv;
    @Bind(R.id.saveMoneyTv)
    TextView saveMoneyTv;
    @Bind(R.id.v_system_holder)
    SystemBarPlaceHolder systemBarPlaceHolder;
    /**
     * adapter and priceList are set only in showData; until then pay does nothing and showUserInfo
     * returns early.
     */
    private MemberPriceAdapter adapter;
    private List<RespMemberOpenInfo.MemberOpenInfo> priceList;
    private String protocolUrl;

    /**
     * Created in setupViews and detached in onDestroy, so onDestroy relies on setupViews having
     * run.
     */
    private RechargePresenter2 presenter;
    /**
     * Kept so onActivityResult can forward results to the gift dialog while it is visible.
     */
    private SendMemberAttireDialog attireDialog;
    /**
     * 支付方式
     */
    private String payWay = "weixinMember";
    /**
     * 为朋友充值用
     */
    private RespMyContactList.FriendEntity friend = null;
    /**
     * 是否默认选中包年
     */
    private boolean selectYear = false;

    /**
     * Runs when a type 47 notice arrives: it ends the busy state, posts EventMemberPaySuccess to
     * other subscribers and closes the screen.
     */
    public void onPaySuccess() {
        hideLoading();
        EventBus.getDefault().post(new EventMemberPaySuccess());
        ToastUtils.showToast("支付成功");
        finishActivity();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * 向好友发送赠送会员的自定义消息
     * */
    private void sendGiftMessage(String userId, int memberCount) {
        // Builds a custom peer-to-peer message whose attachment carries memberNum; for memberCount
        // 3 the text reads "赠送你3个月会员".
        CustomAttachment attachment = new MemberCountMsg();
        JSONObject json = new JSONObject();
        json.put("memberNum", memberCount);
        attachment.load(json);
        String text = "赠送你" + memberCount + "个月会员";
        final IMMessage message = MessageBuilder.createCustomMessage(userId, SessionTypeEnum.P2P, text, attachment);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;// 不存历史记录
        config.enableRoaming = false;
        config.enableSelfSync = false;
        message.setConfig(config);
        // A new message may have no remote extension, so a map is created and then set back on the
        // message after the headImg and nickName entries are added.
        Map<String, Object> pushPayload = message.getRemoteExtension();
        if (pushPayload == null) {
            pushPayload = new HashMap<>();
        }
        pushPayload.put("headImg", UserSession.getInstance().getHeadImg());
        pushPayload.put("nickName", UserSession.getInstance().getRegion());
        message.setRemoteExtension(pushPayload);
        NIMClient.getService(MsgService.class).sendMessage(message, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the views exist to be found.
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_member_pay);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Read before setupViews, because the data load it starts ends in showData, which uses
        // this flag.
        selectYear = getIntent().getBooleanExtra("selectYear", false);
        setupViews();
    }


    private void setupViews() {
        systemBarPlaceHolder.applyStatusBar();
        showLoading3();
        layoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onExtraClick(View view) {

            }
        });
        presenter = new RechargePresenter2();
        presenter.attach(this);

        presenter.loadMemberInfo();

        // indexOf finds the start of the agreement title, and +10 spans its ten characters
        // including both book-title marks, so only the title turns blue.
        SpannableStringBuilder builder = new SpannableStringBuilder(agreementTv.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#81A0FF"));
        builder.setSpan(span, agreementTv.getText().toString().indexOf("《CC语音会员协议》"), agreementTv.getText().toString().indexOf("《CC语音会员协议》") + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementTv.setText(builder);

        // Uses the same rule that a tap on payWayLay1 uses, so paying without touching either pay
        // row sends the first option's value.
        payWay = AppSettings.isMale() ? "weixinMember" : "weixinMemberWeb";
    }

    @Override
    public void showData(RespMemberOpenInfo info) {
        priceList = info.memberPriceList;
        protocolUrl = info.memberProtocolUrl;
        // The adapter starts at index 0; the block below moves it to the last plan when selectYear
        // is set. For example, with four plans checkedIndex becomes 3.
        adapter = new MemberPriceAdapter(MemberPayActivity.this, priceList, R.layout.item_member_pay);
        // A row tap updates checkedIndex before calling this listener, so the total is recomputed
        // for the new plan.
        adapter.setItemClickListener(v -> updatePriceView());
        recyDuration.setLayoutManager(new LinearLayoutManager(this));
        if (selectYear && !CollectionUtils.isNullOrEmpty(priceList)) {
            adapter.checkedIndex = priceList.size() - 1;
        }
        recyDuration.setAdapter(adapter);
        // Fills the total for the initial choice, since no row tap has happened yet.
        updatePriceView();
    }

    @Override
    public void showUserInfo(RespUserInfo userInfo) {
        //展示用户信息对话框
        if (adapter == null || CollectionUtils.isNullOrEmpty(priceList)) {
            return;
        }
        // The looked-up user is kept in friend, because payForFriend reads the identityId from it
        // after the dialog is confirmed; cancelling leaves it set but unused.
        friend = new RespMyContactList.FriendEntity();
        friend.nickName = userInfo.getNickName();
        friend.identityId= userInfo.getIdentityId();
        String identityId = userInfo.getIdentityId();
        DialogFactory.createTwoButtonTextDialog(getContext4(),
                        "是否确定为" + friend.nickName + "(ID:" + friend.identityId + ")充值"+ adapter.getCheckedItem().num + "个月会员?",
                        "确定支付",
                        "再考虑下",
                        (dialog, which) -> payForFriend(),
                        (dialog, which) -> {}).show();
    }


    /**
     * 给好友支付
     */
    private void payForFriend() {
        // Passes the same plan id, "2" and payWay arguments as pay, plus the friend's identityId.
        presenter.createOrderWithExtra(adapter.getCheckedItem().id, "2", payWay, friend.identityId);
    }


    @Override
    public Context getContext4() {
        return this;
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showEmpty() {
        // Shows the loading indicator; pay uses it as a busy state that hideLoading and
        // dismissDialog end.
        showLoading3();
    }

    @Override
    public void dismissDialog() {
        hideLoading();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results only while the gift dialog is visible; otherwise they are ignored here.
        if (attireDialog != null && attireDialog.isVisible()) {
            attireDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detach();
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(EventWechatPaySuccess e) {
        // Only states -2 and -1 end the busy state here; any other state changes nothing, and the
        // screen closes only through the system notice handler.
        if (e.state == -2 || e.state == -1) {
            hideLoading();
        }
    }

    @OnClick({R.id.payWayLay1, R.id.payWayLay2, R.id.morePayWayLay, R.id.payTv, R.id.agreementTv, R.id.sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payWayLay1:
                // The two checkboxes are kept mutually exclusive by hand: each row checks its own
                // box and unchecks the other.
                payWay = AppSettings.isMale() ? "weixinMember" : "weixinMemberWeb";
                payWayCb1.setChecked(true);
                payWayCb2.setChecked(false);
                break;
            case R.id.payWayLay2:
                payWay = "aliMember";
                payWayCb2.setChecked(true);
                payWayCb1.setChecked(false);
                break;
            case R.id.morePayWayLay:
                // One-way: this reveals the second payment row and hides the expander, with
                // nothing that collapses it again.
                payWayLay2.setVisibility(View.VISIBLE);
                morePayWayLay.setVisibility(View.GONE);
                break;
            case R.id.payTv:
                pay();
                break;
            case R.id.agreementTv:
                // protocolUrl stays empty until showData, so early taps on the agreement do
                // nothing.
                if (!TextUtils.isEmpty(protocolUrl)) {
                    ActivityNavigator.openHtmlWebViewNoFullscreen(this, protocolUrl, "CC语音会员协议");
                }
                break;
            case R.id.sendTv:
                showSendAttireDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 支付
     */
    private void pay() {
        // 检查当前账户是否允许充值
        if (!AppUtils2.canRecharge()) {
            return;
        }
        // Taps before showData are ignored; otherwise the busy state is shown before the order is
        // created.
        if (adapter != null && adapter.getCheckedItem() != null) {
            showEmpty();
            presenter.createOrder(adapter.getCheckedItem().id, "2", payWay);
        }
    }

    /**
     * 展示赠送会员对话框
     */
    private void showSendAttireDialog() {
        // 检查当前账户是否允许充值
        if (!AppUtils2.canRecharge()) {
            return;
        }
        // Cleared so a previous gift target can't be reused before showUserInfo sets the new one.
        friend = null;
        attireDialog = new SendMemberAttireDialog();
        // The ID entered in the dialog goes to the presenter, and the looked-up user comes back
        // through showUserInfo.
        attireDialog.setListener(identifyId -> {
            presenter.loadUserInfo(identifyId);
        });
        Bundle bundle = new Bundle();
        bundle.putString("title", "赠送会员");
        attireDialog.setArguments(bundle);
        attireDialog.show(getSupportFragmentManager(), "send");
    }


    /**
     * 更新价格界面
     */
    private void updatePriceView() {
        // Totals are per-unit prices multiplied by num: with price 15, originalPrice 20 and num
        // 12, the total is 180 and the saving is (20-15)*12 = 60. When the price is not below the
        // original, the saving line is hidden and the original price is used.
        RespMemberOpenInfo.MemberOpenInfo left = adapter.getCheckedItem();
        if (left.price < left.originalPrice) {
            saveMoneyTv.setVisibility(View.VISIBLE);
            moneyTv.setText("¥" + (left.price * left.num));
            saveMoneyTv.setText("已省¥" + ((left.originalPrice - left.price) * left.num));
        } else {
            saveMoneyTv.setVisibility(View.GONE);
            moneyTv.setText("¥" + (left.originalPrice * left.num));
        }
    }

    @Subscribe
    public void onEventMainThread(EventSystemNoticeMsg e) {
        // TextUtils.equals treats a null msgType as unequal, so such notices are ignored.
        if (TextUtils.equals(e.msgType, "47")) {
            onPaySuccess();
        } else if (TextUtils.equals(e.msgType, "50")) {
            handleNoticeMsg(e.msgEntity);
        }
    }

    /**
     * 向对方发送赠送会员消息并关闭界面
     * */
    public void handleNoticeMsg(SystemNoticeMsgEntity msgEntity) {
        // Sends the gift message to toUserId with sendMemberNum months, then closes the screen.
        hideLoading();
        sendGiftMessage(msgEntity.toUserId, msgEntity.sendMemberNum);
        finishActivity();
    }


    /**
     * Single-choice list: checkedIndex alone decides which row is checked, and each row's checkbox
     * is redrawn from it.
     */
    class MemberPriceAdapter extends BaseRecyclerAdapter<RespMemberOpenInfo.MemberOpenInfo> {
        private int checkedIndex = 0;
        private View.OnClickListener itemClickListener;


        public MemberPriceAdapter(Context context, List<RespMemberOpenInfo.MemberOpenInfo> list, int layoutId) {
            super(context, list, layoutId);
        }

        public RespMemberOpenInfo.MemberOpenInfo getCheckedItem() {
            // Requires a non-empty list; checkedIndex is only set from a valid row index, or from
            // size-1 in showData when the list is non-empty.
            return getDataList().get(checkedIndex);
        }

        @Override
        public void bindItem(ViewHolder holder, int position, int index, RespMemberOpenInfo.MemberOpenInfo item) {
            final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb);
            // Recomputed on every bind because rows are recycled and a reused checkbox may still
            // show an old state.
            checkBox.setChecked(index == checkedIndex);
            holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already checked row neither changes state nor fires the
                    // listener.
                    if (checkedIndex == index && checkBox.isChecked()) {
                        return;
                    }

                    int previousIndex = checkedIndex;
                    checkedIndex = index;
                    // Rebinding the previous row clears its checkbox, while the tapped row's box
                    // is set directly instead of rebinding it.
                    notifyItemChanged(previousIndex);

                    checkBox.setChecked(true);

                    if (itemClickListener != null) {
                        itemClickListener.onClick(v);
                    }
                }
            });
            //显示价格
            if (item.price < item.originalPrice) {
                holder.setVisibility(R.id.defaultPriceTv, View.VISIBLE);
                holder.setText(R.id.priceTv, item.num + "个" + item.unit + "  ¥" + item.price + "/" + item.unit);
                holder.setText(R.id.defaultPriceTv, "原价：¥" + item.originalPrice + "/" + item.unit);
                TextView tv = (TextView) holder.getView(R.id.defaultPriceTv);
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.setVisibility(R.id.defaultPriceTv, View.GONE);
                holder.setText(R.id.priceTv, item.num + "个" + item.unit + "  ¥" + item.originalPrice + "/" + item.unit);
            }
        }


        public void setItemClickListener(View.OnClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }
}
