package com.elnedex.yuebaobao.chat.sendlayout;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.chat.input.action.InputAction;

import java.util.List;

/**
 * The "more" panel of the input bar: one cell (icon over title) per action, in list order; a tap
 * runs the action.
 */
class ActionsPanel {

    static void init(View rootView, List<InputAction> actions) {
        ViewGroup actionsLayout = (ViewGroup) rootView.findViewById(R.id.actionsLayout);
        // Cleared first, so calling init again rebuilds the panel instead of adding a second row.
        actionsLayout.removeAllViews();
        // All actions share this one horizontal row and nothing wraps, so every cell gets narrower
        // as actions are added.
        LinearLayout row = new LinearLayout(rootView.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        actionsLayout.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        for (final InputAction action : actions) {
            LinearLayout cell = new LinearLayout(rootView.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(rootView.getContext());
            icon.setImageResource(action.getIconRes());
            TextView title = new TextView(rootView.getContext());
            title.setText(action.getTitleRes());
            title.setGravity(Gravity.CENTER);
            cell.addView(icon);
            cell.addView(title);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.performAction();
                }
            });
            // Width 0 with weight 1 splits the row evenly; with four actions each cell gets a
            // quarter of the width. An empty list leaves an empty row.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
