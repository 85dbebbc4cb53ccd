/*
 * Dialog that shows PK duration options in a three-column grid, marks the one matching the
 * caller's current duration, and reports the chosen time through OnTimeSelectedListener when the
 * button is pressed. initData reads the option list and the current duration from the arguments;
 * if reading them throws, the dialog logs the error and closes itself.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.model.ChatRoomPKConfig;
import com.elnedex.yuebaobao.ui.adapter.ChatRoomPKConfigAdapter;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.List;

/**
 * master创建PK时长 Dialog
 */
public class MasterCreatePKTimeDialog extends BaseDialog {
    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    private ChatRoomPKConfigAdapter timeAdapter;
    private OnTimeSelectedListener timeListener;
    private List<ChatRoomPKConfig> pkTimeConfigs;
    /**
     * Zero means there is no current choice, and then no item is preselected.
     */
    private long selectedTime;

    @Override
    protected int getLayout() {
        return R.layout.dialog_master_create_pk_time;
    }

    @Override
    protected void initData() {
       try {
           //传递过来的是 List<ChatRoomPKConfig> 强转成 Object 接收
          Object params = getArguments().getSerializable("data");
          // Unchecked cast: an argument of another type throws ClassCastException here, and so do
          // missing arguments (as a NullPointerException); both take the catch path.
          pkTimeConfigs  = (List<ChatRoomPKConfig>) params;
          //获取当前选中的时长
          selectedTime = getArguments().getLong("selectedTime",0);
       }catch (Exception e){
           LogHelper.logError(e.getMessage());
           dismiss();
           return;
       }

        timeAdapter = new ChatRoomPKConfigAdapter(getContext(), pkTimeConfigs, R.layout.item_duration);

        // Linear search for the first option whose time equals selectedTime. For example, options
        // 5, 10 and 15 with selectedTime 10 select index 1. With no match, the adapter keeps the
        // selection it starts with.
        if (selectedTime != 0) {
            int index = -1;

            //通过时长获取对应的位置
            for (int i = 0; i < pkTimeConfigs.size(); i++) {
                ChatRoomPKConfig timeConfig = pkTimeConfigs.get(i);
                if (timeConfig.time == selectedTime) {
                    //相等的时候 标识找到对应的下标值
                    index = i;
                    break;
                }
            }

            if (index != -1) {
                //选择相同的item
                timeAdapter.setSelectedPosition(index);
            }
        }


        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(timeAdapter);
        //禁止recyclerView动画
        DensityUtils.disableRecyclerAnimations(recyclerView);
    }

    //确定按钮监听
    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.timeListener = listener;
    }

    /**
     * Reports the time at the adapter's selected position, then dismisses whether or not a
     * listener is set.
     */
    @OnClick(R.id.btn)
    public void onViewClicked() {
        if (timeListener != null) {
            timeListener.onTimeSelected(pkTimeConfigs.get(timeAdapter.getSelectedPosition()).time);
        }
        dismiss();
    }

    public interface OnTimeSelectedListener {
        public void onTimeSelected(long time);
    }
}
