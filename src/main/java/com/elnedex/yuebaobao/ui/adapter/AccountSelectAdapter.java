/*
 * Shows a list of account strings, one checkbox per row, with at most one row drawn as checked:
 * the row whose index equals selectedPosition. A tap does not change selectedPosition. It only
 * passes the tapped position to the listener. To move the check mark, the caller calls
 * setSelectedPosition and then refreshes the adapter, which rebinds every row from the stored
 * index.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * des: 账户选择列表的适配器
 */
public final class AccountSelectAdapter extends RecyclerView.Adapter<AccountSelectAdapter.AccountHolder> {
    
    /**
     * 当前选中的位置
     */
    private int selectedPosition;
    
    /**
     * The caller's list, held by reference. Changes the caller makes to it appear here after the
     * adapter is notified.
     */
    private final  List<String> accounts;
    
    public AccountSelectAdapter( @NotNull List<String> mData) {
        this.accounts = mData;
        // -1 matches no adapter position, so no row is checked until setSelectedPosition is
        // called.
        this.selectedPosition = -1;
    }
    
    
    
    /**
     * 账户点击回调
     */
    @Nullable
    private OnAccountSelectListener listener;
    
    /**
     * The click handler reads the listener through this getter when the tap happens, so a listener
     * set after binding still receives taps.
     */
    @Nullable
    public final OnAccountSelectListener getListener() {
        return listener;
    }
    
    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so an empty list binds no rows.
        return CollectionUtils.isNullOrEmpty(accounts) ? 0 : accounts.size();
    }
    
    
    @Override
    public void onBindViewHolder( @NotNull final AccountHolder holder, final int position) {
        holder.getCheckBox().setText(accounts.get(position));
        // Both the selected flag and the checked state are set on every bind, because a recycled
        // holder still carries the state of the row it showed before.
        if (selectedPosition==position){
            holder.itemView.setSelected(true);
            holder.getCheckBox().setChecked(true);
        }else {
            holder.itemView.setSelected(false);
            holder.getCheckBox().setChecked(false);
        }
        // The position is the one captured at bind time. The tap only reports it; selectedPosition
        // stays unchanged here.
        holder.getCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                final OnAccountSelectListener selectListener = AccountSelectAdapter.this.getListener();
                if (selectListener != null) {
                    selectListener.onAccountSelected(position);
                }
                
            }
        });
    }
    

    
    @Override
    @NotNull
    public AccountHolder onCreateViewHolder( @NotNull final ViewGroup parent, final int viewType) {
        // The parent is passed with attachToRoot false, so the row gets layout params from the
        // RecyclerView, and the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_selection, parent, false);
        return new AccountHolder(itemView);
    }
    
    public final class AccountHolder extends RecyclerView.ViewHolder {
        @NotNull
        private CheckBox checkBox;
        
        @NotNull
        public final CheckBox getCheckBox() {
            return this.checkBox;
        }
        
        public AccountHolder( @NotNull View itemView) {
            super(itemView);
            // The R.id.tv_account view must be a CheckBox, or the cast below throws
            // ClassCastException.
            View accountView = itemView.findViewById(R.id.tv_account);
            this.checkBox = (CheckBox)accountView;
        }
    }
    
    /**
     * Replaces any listener set before.
     */
    public final void setListener( @NotNull OnAccountSelectListener listener) {
        this.listener = listener;
    }
    
    /**
     * Only stores the index. Rows keep their old check marks until the caller notifies the
     * adapter.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    
    public interface OnAccountSelectListener {
        void onAccountSelected(int position);
    }
    
}
