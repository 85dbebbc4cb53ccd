/*
 * Lays out a system message's buttons in a RecyclerView, giving each button the same width so
 * together they span the screen minus a 20dp margin. That width is computed once in the
 * constructor from the list size at that moment. Each bind applies the width and forwards clicks
 * on R.id.btn, with the button's entity, to the optional OnButtonClickListener.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.model.SystemMessageEntity;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.List;

public class SystemMessageButtonAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    private List<SystemMessageEntity.BtnEntity> buttons;
    private Context context;
    private int itemWidth;

    public SystemMessageButtonAdapter(List<SystemMessageEntity.BtnEntity> buttons, Context context) {
        this.buttons = buttons;
        this.context = context;
        Rect screenRect = DensityUtils.getScreenRect(this.context);
        int margin = DensityUtils.dpToPx(this.context, 20);
        // buttons must be non-null and non-empty here because its size is the divisor. For
        // example, a 1080px-wide screen, a 60px margin and 3 buttons give (1080 - 60) / 3 = 340px
        // per button.
        itemWidth = (screenRect.width() - margin) / buttons.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final SystemMessageEntity.BtnEntity buttonEntity = buttons.get(position);

        // -2 is WRAP_CONTENT, so the row height follows the button's content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(itemWidth, -2);
        holder.getRootView().setLayoutParams(params);
        holder.getView(R.id.btn).setOnClickListener(view -> {
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(buttonEntity);
            }
        });
        holder.setText(R.id.btn, buttonEntity.btnText);
    }

    @Override
    public int getItemCount() {
        return buttons == null ? 0 : buttons.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_msg_bgn, parent, false);
        return new BaseViewHolder(context, inflate);
    }

    public interface OnButtonClickListener {
        void onButtonClick(SystemMessageEntity.BtnEntity button);
    }

    private OnButtonClickListener buttonClickListener;

    public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }
}
