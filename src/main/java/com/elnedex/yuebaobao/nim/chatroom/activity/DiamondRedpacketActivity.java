/*
 * Screen where a user composes and sends a diamond red packet in a chat room. initData reads the
 * room id and asks the presenter for configuration, which arrives in showData. showData applies
 * the limits, fills the theme list and resets the screen to the random type. Text-change handlers
 * keep money, count and greeting in sync with the inputs and refresh the send button. Sending
 * checks the values against the static limits, then hands everything to the presenter as strings.
 * showMessage returns the chosen theme as the activity result, posts an EventSendRedpacket and
 * closes the screen.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.eventbus.EventSendRedpacket;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.model.DiamondRedpacketConfigEntity;
import com.elnedex.yuebaobao.model.RedpacketTheme;
import com.elnedex.yuebaobao.net.bean.resp.RespRedPackageConfig;
import com.elnedex.yuebaobao.presenter.RedPacketPresenter;
import com.elnedex.yuebaobao.presenter.view.RedPackageConfigView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.RedpacketThemeAdapter;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.widget.dialog.DiamondRedpacketReviewDialog;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view: the presenter delivers config through showData and status through
 * showMessage, showEmpty and hideLoading.
 */
public class DiamondRedpacketActivity extends BaseActivity implements RedPackageConfigView {

    /**
     * The limits are static, so values loaded by applyConfig stay in place for later instances in
     * the same process. The defaults here apply only until a config is parsed.
     */
    private static long maxTotalMoney=99999900;//最大支付总额
    private static long minSingleMoney=1;//单个红包最小金额
    private static int maxCount=80;//一次最多发的红包个数
    private static int minCount=1;//一次最少发的红包个数

    @Bind(R.id.tv_redpacket_type)
    TextView mTvRedpacketType;
    @Bind(R.id.et_money)
    EditText mEtMoney;
    @Bind(R.id.tv_redpacket_type_desc)
    TextView mTvRedpacketTypeDesc;
    @Bind(R.id.tv_redpacket_count)
    TextView mTvRedpacketCount;
    @Bind(R.id.et_count)
    EditText mEtCount;
    @Bind(R.id.tv_redpacket_theme)
    TextView mTvRedpacketTheme;
    @Bind(R.id.rcv)
    RecyclerView mRcv;
    @Bind(R.id.tv_redpacket_greeting)
    TextView mTvRedpacketGreeting;
    @Bind(R.id.et_greeting)
    EditText mEtGreeting;
    @Bind(R.id.btn_send)
    Button mBtnSend;
    @Bind(R.id.tv_tip)
    TextView mTvTip;
    @Bind(R.id.tv_monty_desc)
    TextView mTvMoneyDesc;
    @Bind(R.id.tv_switch_type)
    TextView mTvSwitchType;
    @Bind(R.id.rootView)
    RelativeLayout mRootView;
    @Bind(R.id.rl_count_input)
    RelativeLayout mRlCountInput;
    @Bind(R.id.rl_money_input)
    RelativeLayout mRlMOneyInput;
    @Bind(R.id.iv_back_new)
    ImageView mIvBackNew;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_extra)
    TextView mTvExtra;
    @Bind(R.id.tv_review)
    TextView mTvReview;
    @Bind(R.id.tv_greeting_tip)
    TextView mTvGreetingTip;
    @Bind(R.id.v_system_holder)
    SystemBarPlaceHolder mVSystemHolder;

    private String roomId;//房间id
    private int selectedThemeIndex = 0;//默认主题
    private String greeting;//祝福语
    private RedpacketTheme selectedTheme;//选中的主题

    private int sendType = 2;//1-普通红包，2-拼手气红包
    /**
     * Meaning follows sendType: the total amount when 2, the amount per packet when 1. Set only by
     * onMoneyChange.
     */
    private long money = 0;
    private int count = 0;

    private List<RedpacketTheme> themeList;//主题列表
    private RedpacketThemeAdapter themeAdapter;
    private RedPacketPresenter presenter;


    /**
     * One handler for every clickable view, chosen by view id.
     */
    @OnClick({R.id.tv_switch_type, R.id.btn_send, R.id.tv_review, R.id.rl_money_input,R.id.rl_count_input, R.id.tv_extra, R.id.iv_back_new})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_new:
                onBackPressed();
                break;
            case R.id.tv_switch_type:
                // 切换类型
                sendType = sendType == 2 ? 1 : 2; // 普通红包：1、拼手气：2
                // Only labels and hint change; the typed number is kept but now read the other
                // way, so 100 as a total becomes 100 per packet.
                updateTypeViews(sendType);
                // The button total depends on the type, so it is recomputed after the switch.
                applyLayoutAnnotation();
                break;
            case R.id.tv_extra:
                ActivityNavigator.openHtmlWebViewNoFullscreen(this, AgreementUrls.getDiamondRedpacketInfoUrl(), "");
                break;
            case R.id.tv_review:
                restartToSplash();
                break;
            case R.id.btn_send:
                sendRedPacket();
                break;
            case R.id.rl_money_input:
                mEtMoney.requestFocus();
                DensityUtils.focusAndShowSoftInput(fragmentHost, mEtMoney);
                // 设置光标到文字最后
                mEtMoney.setSelection(mEtMoney.getText().toString().length());
                break;
            case R.id.rl_count_input:
                mEtCount.requestFocus();
                DensityUtils.focusAndShowSoftInput(fragmentHost, mEtCount);
                mEtCount.setSelection(mEtCount.getText().toString().length());
                break;
        }
    }

    /**
     * Enables sending only when money, greeting and count are all non-empty, and shows the total
     * cost. Type 1 with money 5 and count 3 shows "(15钻)"; type 2 with money 15 shows "(15钻)". It
     * uses the last successfully parsed values, not the raw text.
     */
    private void applyLayoutAnnotation() {
        if (!TextUtils.isEmpty(mEtMoney.getText().toString())
                && !TextUtils.isEmpty(mEtGreeting.getText().toString())
                && !TextUtils.isEmpty(mEtCount.getText().toString())) {
            mBtnSend.setEnabled(true);
            long money = this.money;
            // 普通红包时乘以个数
            money = sendType == 1 ? money * count : money;
            mBtnSend.setText("发红包  " + "(" + money + "钻)");
        } else {
            mBtnSend.setEnabled(false);
            mBtnSend.setText("发红包");
        }
    }

    /**
     * Builds a horizontal theme strip with a 4dp gap to the right of each item.
     */
    private void setupThemeList(List<RedpacketTheme> themes) {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRcv.setLayoutManager(manager);
        final int padding = DensityUtils.dpToPx(this, 4);
        mRcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(rect, view, parent, state);
                rect.set(0, 0, padding, 0);
            }
        });
        this.themeList=themes;
        themeAdapter = new RedpacketThemeAdapter(this, themeList);
        themeAdapter.setOnThemeSelectListener(new RedpacketThemeAdapter.OnThemeSelectListener() {
            @Override
            public void onThemeSelected(RedpacketTheme theme, int position) {
                selectedTheme = theme;// 主题变动
                // Setting the text fires onGreetingChange, which updates greeting, the counter and
                // the button.
                mEtGreeting.setText(theme.wishText);
                mEtGreeting.setSelection(mEtGreeting.getText().length());
            }
        });
        mRcv.setAdapter(themeAdapter);

        if (themeAdapter.getThemes().size() > 0) {
            // Seeds the greeting from the theme at selectedThemeIndex; an empty list leaves the
            // greeting and selectedTheme unchanged.
            mEtGreeting.setText(themeAdapter.getThemes().get(selectedThemeIndex).wishText);
        }
        if (themeList.size() > 0) {
            selectedTheme = themeList.get(0);
        }
    }

    /**
     * 显示所选主题的红包预览对话框
     */
    private void restartToSplash() {
        // Does nothing until a theme is selected; the dialog receives the theme under "theme" and
        // its wish text under "content".
        if (selectedTheme != null) {
            DiamondRedpacketReviewDialog dialog = new DiamondRedpacketReviewDialog();
            Bundle b = new Bundle();
            b.putSerializable("theme", selectedTheme);
            b.putString("content", selectedTheme.wishText);
            dialog.setArguments(b);
            dialog.show(getSupportFragmentManager(), "reviewDialog");
        }
    }

    /**
     * 发送红包
     */
    private void sendRedPacket() {
      // Count bounds are checked first, then the amount rules for the current type, and the first
      // failure shows a toast and stops.
      if(count>maxCount){
          ToastUtils.showToast("一次最多发"+maxCount+"个红包");
          return;
      }

      if(count<minCount){
          ToastUtils.showToast("红包个数不能低于"+minCount+"个");
          return;
      }
        if(sendType==2){//拼手气红包
            if( money>maxTotalMoney){
                ToastUtils.showToast("单次支付总额不可超过"+maxTotalMoney+"钻");
                return;
            }
            // Random type checks the average share: money 50 with count 80 gives 50/80 = 0, which
            // is below the minimum of 1 and is rejected.
            if((int) (money/count)<minSingleMoney){
                ToastUtils.showToast("单个红包金额不可低于"+minSingleMoney+"钻");
                return;
            }
        }else {//普通红包
            // Normal type checks the product: money 2 with count 10 gives 20 against the total
            // limit.
            if(count*money>maxTotalMoney){
                ToastUtils.showToast("单次支付总额不可超过"+maxTotalMoney+"钻");
                return;
            }
            if(money<minSingleMoney){
                ToastUtils.showToast("单个红包金额不可低于"+minSingleMoney+"钻");
                return;
            }
        }


        // The amount sent is always the total cost, for example "20" for 2 per packet times 10
        // packets.
        long amount = this.money;
        if (sendType == 1) {
            // 普通红包支出钻石=单价x红包个数
            amount = amount * this.count;
        }
        // Theme id and name fall back to empty strings when no theme is selected.
        String themeId = "";
        String themeName = "";
        if (this.selectedTheme != null) {
            themeId = selectedTheme.themeId;
            themeName = selectedTheme.themeName;
        }
        // Every argument is sent as a string, including count and sendType.
        presenter.sendRedPacket(this.count + "", themeId, amount + "", this.sendType + "", roomId, themeName, greeting);
    }

    private void updateTypeViews(int sendType) {
        if (sendType == 2) {
            mTvRedpacketType.setText(getString(R.string.redpacket_random));
            mTvMoneyDesc.setText("总金额");
            mTvRedpacketTypeDesc.setText("每人抽到的金额随机，");
            mTvSwitchType.setText("改为普通红包");
            mEtMoney.setHint("输入总金额");
        } else {
            mTvRedpacketType.setText(getString(R.string.redpacket_normal));
            mTvMoneyDesc.setText("单个金额");
            mTvRedpacketTypeDesc.setText("每个人收到固定金额，");
            mTvSwitchType.setText("改为拼手气红包");
            mEtMoney.setHint("输入单个金额");
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // roomId is kept for sendRedPacket.
        int mChatRoomType = getIntent().getIntExtra("CHAT_ROOM_TYPE", 3);
        roomId = getIntent().getStringExtra("roomId");
        String roombgSrc = getIntent().getStringExtra("ROOM_BG_IMG");
        String roomRank = getIntent().getStringExtra("ROOM_RANK");

        // The view is attached before the config request so that showData has a target.
        presenter=new RedPacketPresenter();
        presenter.attachView(this);
        presenter.loadRedPacketConfig();

    }

    @Override
    protected void initView() {
        // Fields are null until this binding runs, so the following lines must come after it.
        ButterKnife.bind(this);
        mVSystemHolder.applyStatusBar();
        mTvTitle.setText("钻石红包");
    }

    @Override
    public void showMessage(String rongCloudMsg) {
        ToastUtils.showToast("红包发送成功！");
        // 返回结果
        Intent data = new Intent();
        data.putExtra("userId", UserSession.getInstance().getUserId());
        data.putExtra("userNickName",UserSession.getInstance().getRegion());
        data.putExtra("REDPACKET_DIAMOND_THEME_ID", selectedTheme.themeId);// 主题id
        data.putExtra("Redpacket_diamond_name", selectedTheme.themeName);// 主题name
        setResult(Activity.RESULT_OK, data);
        //发送钻石红包的通知
        EventBus.getDefault().post(new EventSendRedpacket(UserSession.getInstance().getUserId(),UserSession.getInstance().getRegion(),selectedTheme.themeId,selectedTheme.themeName));
        finish();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    public Context getContext4() {
        return fragmentHost;
    }

    /**
     * Reparses the whole input rather than the callback arguments. Empty, non-numeric or
     * out-of-range text keeps the previous count, so clearing the field leaves the old count,
     * although the button is disabled because the text is empty.
     */
    @OnTextChanged(value = R.id.et_count, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onCountChange(CharSequence charSequence, int start, int before, int count) {
        try {
            this.count = Integer.parseInt(mEtCount.getText().toString());
        } catch (Exception ignored) {
        }
        applyLayoutAnnotation();
    }


    /**
     * Sets the layout whose views the binder looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor2(R.color.transparent);
        setContentView(R.layout.activity_diamond_redpacket);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnTextChanged(value = R.id.et_greeting, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onGreetingChange(CharSequence charSequence, int start, int before, int count) {
        greeting = mEtGreeting.getText().toString();
        // Counter shows length out of 10, for example "0/10" when empty; the limit is not enforced
        // here.
        int wordCount = !TextUtils.isEmpty(greeting) ? greeting.length() : 0;
        // 文字数提示
        mTvGreetingTip.setText(wordCount + "/10");
        applyLayoutAnnotation();
    }

    @OnTextChanged(value = R.id.et_money, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onMoneyChange(CharSequence charSequence, int start, int before, int count) {
        try {
            // Parsed as an int and widened to long, so input beyond the int range fails and keeps
            // the previous money.
            this.money = Integer.parseInt(mEtMoney.getText().toString());
        } catch (Exception ignored) {
        }
        applyLayoutAnnotation();
    }

    /**
     * Parses the config strings in order. The first failure skips the remaining assignments, so if
     * red_bag_num_min is bad, maxCount is already updated but the other limits keep their previous
     * values.
     */
    private void applyConfig(DiamondRedpacketConfigEntity config){
        try {
            maxCount=Integer.parseInt(config.red_bag_num_max);
            minCount=Integer.parseInt(config.red_bag_num_min);
            maxTotalMoney=Long.parseLong(config.red_bag_money_total_max);
            minSingleMoney=Long.parseLong(config.red_bag_money_one_min);
            Float charge=Float.parseFloat(config.red_bag_charge);
        }catch (Exception ignored){}

    }

    @Override
    public void showData(RespRedPackageConfig bean) {
        applyConfig(bean.redBagConfigInfo);
        setupThemeList(bean.themeList);
        sendType = 2;
        updateTypeViews(sendType);
    }
    /**
     * Delegates to the base class's hiding call.
     */
    @Override
    public void hideLoading() {
        hideLoading2();
    }
}
