/*
 * Lets the user pick one room guard tier from a three-column grid and reports the chosen entry to
 * a listener on confirm. init reads the tier list and the current tier id from the arguments,
 * builds the adapter and preselects the current tier. Item taps move the adapter's selection, and
 * onClick reads that selection back to pick from the same list.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.model.ChatRoomVipEntity;
import com.elnedex.yuebaobao.ui.adapter.ChatRoomVipAdapter;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;

/**
 * @Description: 聊天室 开通守护
 */
public class ChatRoomVipOpenDialog extends BaseDialog2 {
    private ChatRoomVipAdapter adapter;
    private ArrayList<ChatRoomVipEntity> vipList;
    private OnVipSelectedListener listener;

    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    @Override
    protected int getLayout() {
        return R.layout.dialog_open_chat_room_vip;
    }

    @Override
    protected void init(View view) {
        // Expects arguments that carry an ArrayList under "data" and an int under "id".
        vipList = (ArrayList<ChatRoomVipEntity>) getArguments().getSerializable("data");
        int roomVipId = getArguments().getInt("id");
        adapter = new ChatRoomVipAdapter(getContext(), vipList, R.layout.item_open_guard);
        adapter.setOnItemClickListener((itemView, type, position) -> {
            adapter.setSelectedPosition(position);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        DensityUtils.disableRecyclerAnimations(recyclerView);
        // Ids 1 to 3 map to positions 0 to 2; for example, id 2 preselects the second cell. Any
        // other id, including the default 0, leaves the adapter's own initial selection.
        switch (roomVipId) {
            case 1:
                adapter.setSelectedPosition(0);
                break;
            case 2:
                adapter.setSelectedPosition(1);
                break;
            case 3:
                adapter.setSelectedPosition(2);
                break;
        }
    }

    @OnClick(R.id.btn)
    public void onClick() {
        // Relies on the selected position being a valid index into vipList; the listener gets the
        // entry before the dialog closes.
        ChatRoomVipEntity selected = vipList.get(adapter.getSelectedPosition());
        if (listener != null) {
            listener.onSelected(selected);
        }
        dismiss();
    }

    public void setListener(OnVipSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnVipSelectedListener {
        void onSelected(ChatRoomVipEntity data);
    }
}
