/*
 * Shows a vertical list of users who have applied for a mic seat and lets the user approve one of
 * them. initView builds the list from the non-null entries of the room manager's apply-mic map and
 * gives it to an adapter. The adapter's selection callback stores the chosen user in selectedUser.
 * A confirm tap reads that field, asks the room controller to agree to the application for the
 * user's requested seat, and dismisses the dialog. Views are looked up through a per-id cache that
 * is filled on demand from the fragment's root view and emptied when the view is destroyed.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.room.data.RoomManager;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.room.control.RoomController;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.room.ui.adapter.RoomApplyMicAdapter;
import com.elnedex.yuebaobao.ui.widget.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 申请上麦列表
 */
public final class RoomApplyMicListDialog extends BaseDialogFragment {

    /**
     * This field is created in initView and set back to null in onDismiss.
     */
    private RoomApplyMicAdapter adapter;
    /**
     * Holds the last user the adapter reported as selected. It stays null until a row is picked,
     * and click() refuses to act while it is null.
     */
    private RoomUser selectedUser;
    /**
     * Maps view ids to views that have already been looked up. It is created on the first lookup,
     * not at construction.
     */
    private HashMap viewCache;

    /**
     * The anonymous selection listener calls this static setter to write selectedUser on the given
     * dialog instance.
     */
    public static final void setSelectedUser(RoomApplyMicListDialog dialog, RoomUser user) {
        dialog.selectedUser = user;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_room_apply_mic_list;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(cn.ciciyy.cc.R.id.recycler);
        // The list is vertical and not reversed, so the first user in the list is drawn at the
        // top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<RoomUser> list = new ArrayList<>();
        // Each value is read again from the map by its key, and null values are skipped, so the
        // list holds only real users.
        for (String key : RoomManager.Companion.getInstance().getApplyMicUserMap().keySet()) {
            RoomUser ru = RoomManager.Companion.getInstance().getApplyMicUserMap().get(key);
            if (ru != null) {
                list.add(ru);
            }
        }

        adapter = new RoomApplyMicAdapter(list);
        // Selecting a row only records the user. The mic request is not approved until the confirm
        // view is tapped.
        adapter.setOnUserSelectedListener(new RoomApplyMicAdapter.OnUserSelectedListener() {
            @Override
            public void onUserSelected(@Nullable RoomUser roomUser) {
                RoomApplyMicListDialog.setSelectedUser(RoomApplyMicListDialog.this, roomUser);
            }
        });
        // This second lookup goes through the same cache, so it returns the view already fetched
        // at the top of initView.
        RecyclerView recycler = (RecyclerView) _$_findCachedViewById(cn.ciciyy.cc.R.id.recycler);
        if (recycler != null) {
            recycler.setAdapter(adapter);
        }
    }

    @OnClick({R.id.tv_confirm})
    public final void click() {
        if (selectedUser == null) {
            ToastUtils.show("请选择用户上麦");
            return;
        }

        RoomController controller = RoomManager.Companion.getInstance().getRoomController();
        RoomUser selected = selectedUser;
        Integer applySeatNum = selected.getApplySeatNum();
        // When the user has no requested seat, seat 99999 is passed instead of null. For example,
        // a null getApplySeatNum() leads to agreeApplyMic(99999, userId).
        int seatNum = applySeatNum != null ? applySeatNum.intValue() : 99999;
        RoomUser target = selectedUser;
        controller.agreeApplyMic(seatNum, target.getUserId());
        // Dismissing runs onDismiss, which drops the adapter reference.
        dismiss();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // 清空资源
        if (adapter != null) {
            adapter = null;
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Returns the cached view for an id. On a miss it searches the fragment's root view and caches
     * the result. It returns null, and caches nothing, while getView() is null.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap<Object, Object> localHashMap = this.viewCache;
        View view = (View) localHashMap.get(id);
        // A null result from findViewById is stored, but it still reads as a miss, so the next
        // call searches for the view again.
        if (view == null) {
            view = this.getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(id);
            localHashMap.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops it from handing out views of the destroyed layout after
        // the fragment's view is created again.
        _$_clearFindViewByIdCache();
    }
}
