/*
 * A single-choice dialog built from three arguments: "title" is the heading, "button" is the
 * submit label and "data" is the list of choices. Tapping a row moves the check mark to it and
 * enables the submit button. Submitting reports the chosen position to the SelectListener and then
 * dismisses. The selection lives in the adapter's selectedPosition, which both the row clicks and
 * the submit handler read.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ViewHolder;

import java.util.List;

public class CommonSelectDialog extends BaseDialog {
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.submitTv)
    TextView submitTv;
    private SelectAdapter adapter;

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            titleTv.setText(arguments.getString("title"));
            submitTv.setText(arguments.getString("button"));
            adapter = new SelectAdapter(getContext(), arguments.getStringArrayList("data"), R.layout.item_common_select);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
    }

    @OnClick(R.id.submitTv)
    public void onViewClicked() {
        if (listener != null) {
            // The reported value is the adapter's selectedPosition, which is -1 until a row has
            // been tapped.
            listener.onItemSelected(adapter.selectedPosition);
        }
        dismiss();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_common_select;
    }

    /* -------------------------------- 点击事件 -------------------------------- */
    private SelectListener listener;

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void onItemSelected(int position);
    }

    /* -------------------------------- 列表适配器 -------------------------------- */
    private class SelectAdapter extends BaseRecyclerAdapter<String> {

        /**
         * -1 means no row is selected. convert checks the box of whichever row equals this value.
         */
        public int selectedPosition = -1;

        public SelectAdapter(Context context, List<String> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, int viewType, int position, String info) {
            holder.setText(R.id.tv, info);
            holder.setChecked(R.id.cb, position == selectedPosition);
            holder.itemView.setOnClickListener(v -> {
                // On each tap the old selection is saved before selectedPosition moves, so the
                // previously checked row can be redrawn.
                int oldPosition = selectedPosition;
                selectedPosition = position;

                // The first tap has no earlier row to clear. Later taps rebind the old row, and
                // convert then unchecks it. For example, tapping row 2 and then row 4 notifies row
                // 2, which now fails position == selectedPosition.
                if (oldPosition != -1) {
                    notifyItemChanged(oldPosition);
                }

                // The tapped row is checked directly on its holder instead of being rebound
                // through notify.
                holder.setChecked(R.id.cb, true);

                // Submit is enabled once any row has been chosen, so onViewClicked normally sees a
                // real position.
                CommonSelectDialog.this.submitTv.setEnabled(true);
            });
        }
    }
}
