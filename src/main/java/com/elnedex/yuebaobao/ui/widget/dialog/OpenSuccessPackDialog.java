/*
 * Shows the rewards from an opened pack in a horizontal list, with an optional action button built
 * from a JSON string. The list and its adapter share the rewardList instance, so setupRecycler
 * must run before loadArguments, which fills that list and configures the button from the "data"
 * argument. Tapping the button logs a behaviour event, opens a screen chosen by the button's type
 * and dismisses; the close icon only dismisses.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.google.gson.Gson;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.bean.resp.BackpackBtnBean;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackPropUse;
import com.elnedex.yuebaobao.ui.adapter.NewComerGfitPakcAdapter;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenSuccessPackDialog extends BaseDialog2 {

    @Bind(R.id.rv)
    RecyclerView mRv;

    private NewComerGfitPakcAdapter adapter;
    @Bind(R.id.btn_use)
    AppCompatButton mBtn;

    /**
     * Filled in place rather than replaced, because the adapter holds this same instance.
     */
    private List<RespBackpackPropUse.RewardListBean> rewardList = new ArrayList<>();

    /**
     * Stays null when propBtn is empty; the button is then invisible, so the click path is not
     * reached.
     */
    private BackpackBtnBean backpackBtn;

    @Bind(R.id.ll_in_backpack)
    LinearLayout mInBackPack;

    @Override
    protected int getLayout() {
        return R.layout.dialog_open_newcomer_gift_pack;
    }

    private void setupRecycler() {
        mRv.setLayoutManager(new LinearLayoutManager(OpenSuccessPackDialog.this.getContext(), RecyclerView.HORIZONTAL, false));
        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int itemCount = parent.getAdapter().getItemCount();
                // Every item except the last gets a 32dp right gap, so the trailing edge has none;
                // with three rewards, positions 0 and 1 get the gap.
                if (parent.getChildAdapterPosition(view) != itemCount - 1) {

                    outRect.right = DensityUtils.dpToPx(OpenSuccessPackDialog.this.getContext(), 32);
                }
            }
        });
        adapter = new NewComerGfitPakcAdapter(rewardList);
        mRv.setAdapter(adapter);
    }

    @Override
    protected void init( View rootView) {
        ButterKnife.bind(this, rootView);
        // The adapter must exist before loadArguments calls notifyDataSetChanged on it.
        setupRecycler();
        loadArguments();
        // 打点
        UserApi.saveBehaviorLocally("我的背包", "", "浏览恭喜获得豪礼去使用弹窗");

        // Hidden on every open, whatever the arguments hold.
        mInBackPack.setVisibility(View.GONE);
    }

    private void loadArguments() {
        Bundle arguments = getArguments();
        // Missing arguments or a missing "data" parcel close the dialog before the list or button
        // is touched.
        if (arguments == null) {
            dismiss();
            return;
        }
        RespBackpackPropUse data = arguments.getParcelable("data");
        if (data == null) {
            dismiss();
            return;
        }

        rewardList.addAll(data.rewardList);
        adapter.notifyDataSetChanged();
        // propBtn 是按钮配置的 json
        if (!TextUtils.isEmpty(data.propBtn)) {
            // The parsed name becomes the button label; type and content drive the click routing.
            backpackBtn = new Gson().fromJson(data.propBtn, BackpackBtnBean.class);
            mBtn.setText(backpackBtn.name);
            mBtn.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            mBtn.setVisibility(View.INVISIBLE);
        }

    }


    @OnClick({R.id.iv_close, R.id.btn_use})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_use:
                // 打点
                UserApi.saveBehaviorLocally("我的背包", "", "点击恭喜获得豪礼去使用按钮", backpackBtn.type);

                // A null type becomes "" and falls to default, so nothing opens but the dialog
                // still closes.
                switch (backpackBtn.type == null ? "" : backpackBtn.type) {
                    case "1":
                        ActivityNavigator.enterChatRoomById( backpackBtn.content,"10",getActivity());
                        break;
                    case "2":
                        // Every "${userId}" placeholder in the content is replaced with the value
                        // of AppSettings.getToken() before the page opens.
                        ActivityNavigator.openHtmlWebViewNoFullscreen(getActivity(), backpackBtn.content.replace("${userId}", AppSettings.getToken()), "");
                        break;
                    case "4":
                        ActivityNavigator.openMainHome(getActivity());
                        break;
                    case "5":
                        ActivityNavigator.openTraceOff(getActivity());
                        break;
                    case "6":
                        ActivityNavigator.openMainWithTab(getActivity(), 0);
                        break;
                    default:

                        break;
                }
                // Runs for every type, including unknown ones.
                dismiss();
                break;
        }

    }
}
