/*
 * Single-choice list dialog that shows the items set on it in an AlertDialog, with a title only
 * when one is non-empty. Tapping a row dismisses the dialog and hands that row's position to the
 * ResultCallback. getLayout is left at 0, so BaseDialogFragment uses the dialog built in
 * onCreateDialog. setItems and setListener have to be called before the dialog is created, because
 * onCreateDialog reads them once.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.adapter.SingleChoiceAdapter;

public class ListDialog extends BaseDialogFragment {

    /**
     * Defaults to an empty array, so the adapter gets a list with no rows when setItems was never
     * called.
     */
    private String[] items = new String[0];
    private String title;
    private ResultCallback<Integer> listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent because the AlertDialog hosts this view through setView.
        View view = inflater.inflate(R.layout.dialog_single_choice, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);

        SingleChoiceAdapter adapter = new SingleChoiceAdapter(items);
        adapter.setInflater(inflater);
        listView.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        // TextUtils.isEmpty is true for both null and "", so an unset title leaves the dialog
        // without a title bar.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses first and then reports the zero-based position; for example, tapping
                // the third row reports 2.
                dismiss();
                listener.onResult(position);
            }
        });

        return builder.create();
    }

    public void setListener(ResultCallback<Integer> listener) {
        this.listener = listener;
    }

    public void setItems(String[] items) {
        // Only the array reference is stored, and onCreateDialog reads it once, so changes made
        // after the dialog is built are not shown.
        this.items = items;
    }
}
