/*
 * Presents a dialog for choosing a gift: a horizontal list of gifts loaded from the server above a
 * five-column grid of the pictures passed in. initData reads the arguments, builds both lists and
 * then starts loadGiftList. The response preselects either the passed default gift or the first
 * one. The confirm button posts the selected gift on the default EventBus and closes the dialog.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventDynamicGiftChoose;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.entity.UploadPicDynamicBean;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.GiftAdapter;
import com.elnedex.yuebaobao.ui.adapter.PicAdapter;
import com.elnedex.yuebaobao.ui.widget.dialog.BaseDialog;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态送礼物
 */

public class DynamicGiftDialog extends BaseDialog {

    @Bind(R.id.tv_titile)
    TextView tvTitile;
    @Bind(R.id.tv_title_1)
    TextView tvTitle1;
    @Bind(R.id.rcv_gift)
    RecyclerView rcvGift;
    @Bind(R.id.tv_title_2)
    TextView tvTitle2;
    @Bind(R.id.rcv_pic)
    RecyclerView rcvPic;
    @Bind(R.id.btn_sure)
    AppCompatButton btnSure;

    @Bind(R.id.v_loading)
    View mVLoading;
    private GiftAdapter giftAdapter;
    private PicAdapter picAdapter;

    private List<UploadPicDynamicBean> picList;
    private RespGiftList.GiftInfoEntity defaultGift;

    @Override
    protected int getLayout() {
        return R.layout.dialog_dynamic_gift;
    }

    /**
     * Sends whatever gift the adapter currently reports as selected; receivers get it through the
     * default EventBus rather than a callback.
     */
    private void onSureClicked() {
        RespGiftList.GiftInfoEntity choosedGift = giftAdapter.getSelectedGift();
        EventDynamicGiftChoose event = new EventDynamicGiftChoose(choosedGift);
        EventBus.getDefault().post(event);
        dismiss();
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments nothing is set up: no adapters, no confirm handler and no gift
        // request.
        if (bundle == null) return;

        // Null entries are dropped into a new list so the picture adapter gets only real pictures;
        // a null or empty list is passed on unchanged.
        picList = (List<UploadPicDynamicBean>) bundle.getSerializable("pics");
        if (!CollectionUtils.isNullOrEmpty(picList)) {
            List<UploadPicDynamicBean> list = new ArrayList<>();
            for (int i = 0; i < picList.size(); i++) {
                UploadPicDynamicBean pic = picList.get(i);
                if (pic != null) {
                    list.add(pic);
                }
            }
            picList = list;
        }
        // The defGiftId key holds a whole gift entity, not an id.
        defaultGift = (RespGiftList.GiftInfoEntity) bundle.getSerializable("defGiftId");

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rcvGift.setLayoutManager(llm);
        // With no item animator, the redraw after a selection change runs without item animations.
        rcvGift.setItemAnimator(null);
        giftAdapter = new GiftAdapter(getContext(), new ArrayList<>(), defaultGift);
        giftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RespGiftList.GiftInfoEntity>() {
            @Override
            public void onItemClick(View v, int viewType, RespGiftList.GiftInfoEntity data, int position) {
                giftAdapter.setSelectedGift(data);
                giftAdapter.notifyDataSetChanged();
            }
        });
        rcvGift.setAdapter(giftAdapter);

        GridLayoutManager glm = new GridLayoutManager(getContext(), 5);
        rcvPic.setLayoutManager(glm);
        rcvPic.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every cell gets 9 dp on its right and 7 dp below, converted to pixels for the
                // current density, including cells in the last column and row.
                outRect.right = DensityUtils.dpToPx(getContext(), 9);
                outRect.bottom = DensityUtils.dpToPx(getContext(), 7);
            }
        });
        picAdapter = new PicAdapter(getContext(), picList);
        rcvPic.setAdapter(picAdapter);


        btnSure.setOnClickListener(v -> {
            onSureClicked();
        });

        loadGiftList();
    }


    /**
     * 加载礼物列表
     */
    private void loadGiftList() {
        // Fixed type argument for the gift list request; the second argument is empty.
        String type = "7";
        // The request runs on the IO scheduler and delivers on the main thread, and the
        // subscription is disposed at ON_DESTROY so no callback arrives after that.
        UserApi2.getGiftList(type, "")
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespGiftList>() {
                    @Override
                    public void onSuccess(RespGiftList data) {
                        // Every outcome hides the loading view; failures show the server or
                        // network message as a toast.
                        mVLoading.setVisibility(View.GONE);
                        showGiftList(data);
                    }

                    @Override
                    public void onApiError(int errorCode, String message, Object data) {
                        mVLoading.setVisibility(View.GONE);
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onNetError(String error) {
                        mVLoading.setVisibility(View.GONE);
                        ToastUtils.show(error);
                    }
                });
    }

    private void showGiftList(RespGiftList data) {
        // A null or empty parse result leaves the gift list empty and the selection unchanged.
        List<RespGiftList.GiftInfoEntity> gifts = data.parse();
        if (!CollectionUtils.isNullOrEmpty(gifts)) {
            // A passed default gift wins; otherwise the first gift in the response is selected.
            if (defaultGift == null) {
                // 默认选择第一个
                giftAdapter.setSelectedGift(gifts.get(0));
            } else {
                // 选择默认的
                giftAdapter.setSelectedGift(defaultGift);
            }
            giftAdapter.setData(gifts);
            giftAdapter.addPlaceholders();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view fields once the dialog's views are gone.
        ButterKnife.unbind(this);
    }
}
