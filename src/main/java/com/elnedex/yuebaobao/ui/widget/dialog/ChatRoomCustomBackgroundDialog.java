/*
 * Lets the user pick one of the chat room backgrounds passed in the arguments and apply it to the
 * room. initView builds a horizontal list from the "data" argument. Tapping the button sends the
 * selected background's id and the "roomId" argument to ChatRoomApi.useBackground, with the host
 * activity's loading indicator shown until the result returns. The request is auto-disposed with
 * the dialog's lifecycle and is also disposed in onDestroyView.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.model.ChatRoomBackgroundEntity;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.ChatRoomBackgroundAdapter;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

/**
 * 自定义背景弹窗
 */
public class ChatRoomCustomBackgroundDialog extends BaseDialog {

    @Bind(R.id.recycler)
    RecyclerView recycler;

    private ChatRoomBackgroundAdapter adapter;
    private ArrayList<ChatRoomBackgroundEntity> backgroundList;
    private ResultSubscriber disposable;
    private String roomId;

    @Override
    protected void initView() {
        // The arguments must be set, with "data" holding an ArrayList of ChatRoomBackgroundEntity.
        // A missing bundle throws here, and a value of another type fails the cast.
        backgroundList = (ArrayList<ChatRoomBackgroundEntity>) getArguments().getSerializable("data");
        roomId = getArguments().getString("roomId");

        adapter = new ChatRoomBackgroundAdapter(getContext(), backgroundList, R.layout.item_chat_room_choose_background_small);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(adapter);
        DensityUtils.disableRecyclerAnimations(recycler);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_room_custom_background;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        ((BaseActivity) getContext()).showLoading3();

        // The host context must be a BaseActivity, because the loading calls cast it. Each of the
        // three callbacks hides the loading indicator, and only success closes the dialog.
        disposable = new ResultSubscriber() {
            @Override
            public void onApiError(int code, String msg, Object data) {
                ((BaseActivity) ChatRoomCustomBackgroundDialog.this.getContext()).hideLoading2();
                ToastUtils.showMessage(msg);
            }

            @Override
            public void onNetError(String msg) {
                ((BaseActivity) ChatRoomCustomBackgroundDialog.this.getContext()).hideLoading2();
                ToastUtils.showMessageRes(R.string.net_error);
            }

            @Override
            public void onSuccess(Object data) {
                ((BaseActivity) ChatRoomCustomBackgroundDialog.this.getContext()).hideLoading2();
                ChatRoomCustomBackgroundDialog.this.dismiss();
            }
        };
        // adapter.getSelectedItem() must return an item here, or reading its id fails before any
        // request is sent.
        ChatRoomApi.useBackground(adapter.getSelectedItem().id, roomId)
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChatRoomCustomBackgroundDialog.this)))
                .subscribe(disposable);
    }
}
