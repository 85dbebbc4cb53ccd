/*
 * Shows the rewards from using a backpack item. init binds the views, sets up a horizontal list
 * backed by rewardList, calls useBackpackProp with the "amId" argument and logs the view. The
 * reply fills rewardList in place, which the adapter shares, and its optional propBtn JSON becomes
 * backpackBtn, which labels and reveals the use button. onClick closes the dialog, opens the
 * backpack, or routes the use button by backpackBtn.type before dismissing.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.google.gson.Gson;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.BackpackBtnBean;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackPropUse;
import com.elnedex.yuebaobao.ui.adapter.NewComerGfitPakcAdapter;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class OpenNewcomerGiftPackDialog extends BaseDialog2 {
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.btn_use)
    AppCompatButton mBtn;

    private NewComerGfitPakcAdapter adapter;
    /**
     * The same list instance is handed to the adapter; loadRewardList adds to it rather than
     * replacing it, so the adapter sees new items after notifyDataSetChanged.
     */
    private List<RespBackpackPropUse.RewardListBean> rewardList = new ArrayList<>();
    private BackpackBtnBean backpackBtn;

    /**
     * Needs arguments holding "amId". The subscription is disposed with the dialog's lifecycle.
     */
    private void loadRewardList() {
        ApiRequests.useBackpackProp(getArguments().getString("amId"))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ResultSubscriber<RespBackpackPropUse>() {
                    @Override
                    public void onSuccess(RespBackpackPropUse resp) {
                        rewardList.addAll(resp.rewardList);
                        adapter.notifyDataSetChanged();

                        // propBtn is a JSON string parsed by Gson. When it is empty the button is
                        // INVISIBLE, which keeps its layout space, and backpackBtn stays null, so
                        // a tap on the button only dismisses.
                        if (!TextUtils.isEmpty(resp.propBtn)) {
                            Gson gson = new Gson();
                            backpackBtn = gson.fromJson(resp.propBtn, BackpackBtnBean.class);
                            mBtn.setText(backpackBtn.name);
                            mBtn.setVisibility(android.view.View.VISIBLE);
                        } else mBtn.setVisibility(android.view.View.INVISIBLE);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        // Both error paths only show the message; the list stays empty.
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_open_newcomer_gift_pack;
    }

    private void setupRecyclerView() {
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, android.view.View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 32dp right gap after every item except the last; with 3 items, positions
                // 0 and 1 get the gap and position 2 gets none.
                int itemCount = parent.getAdapter().getItemCount();
                int itemPosition = parent.getChildAdapterPosition(view);

                // 除最后一项外，右侧留出间距
                if (itemPosition != (itemCount - 1)) {
                    outRect.right = DensityUtils.dpToPx(getContext(), 32);
                }
            }
        });

        adapter = new NewComerGfitPakcAdapter(rewardList);
        mRv.setAdapter(adapter);
    }

    @Override
    protected void init(android.view.View view) {
        // Order matters: binding sets mRv before setupRecyclerView uses it, and the adapter must
        // exist before the success callback calls notifyDataSetChanged.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        loadRewardList();
        UserApi.saveBehaviorLocally("新用户收到神密礼盒弹窗", "", "浏览恭喜获得豪礼去使用弹窗");
    }

    @OnClick({R.id.iv_close, R.id.btn_use, R.id.click_backpack})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_use:
                // A missing button, type or content skips logging and navigation, so the tap only
                // dismisses.
                if (backpackBtn == null || TextUtils.isEmpty(backpackBtn.type)
                        || TextUtils.isEmpty(backpackBtn.content)) {

                } else {
                    UserApi.saveBehaviorLocally("新用户收到神密礼盒弹窗", "", "点击恭喜获得豪礼去使用按钮", backpackBtn.type);

                    switch (backpackBtn.type) {
                        case "1":
                            if (!TextUtils.isEmpty(backpackBtn.content)) {
                                ActivityNavigator.enterChatRoomById(backpackBtn.content, "10", getActivity());
                            }
                            break;
                        case "2":
                            // Every ${userId} placeholder in content is replaced with
                            // AppSettings.getToken() before the page opens.
                            ActivityNavigator.openHtmlWebView(getActivity(), backpackBtn.content.replace("${userId}", AppSettings.getToken()), "");
                            break;
                        case "4":
                            ActivityNavigator.openAttireDefault(getActivity());
                            break;
                        case "5":
                            ActivityNavigator.openMineBackpack(getActivity());
                            break;
                        case "6":
                            ActivityNavigator.openMainWithTab(getActivity(), 0);
                            break;
                        // Type 3 and any other value do nothing beyond the log entry and the
                        // dismiss.
                        default:
                            break;
                    }
                }

                // Dismisses on every use-button tap, whether or not any navigation ran.
                dismiss();
                break;
            case R.id.click_backpack:
                // Passes getContext here, where the use-button routes pass getActivity.
                ActivityNavigator.openMineBackpack(getContext());
                dismiss();
                break;
        }
    }
}
