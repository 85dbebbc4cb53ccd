/*
 * Shows the task instructions string with two fixed character ranges colored red, and closes from
 * a close icon. The text is read from resources through the context, wrapped in a
 * SpannableStringBuilder, given two ForegroundColorSpans, and set on the content view.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import cn.ciciyy.cc.R.id;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

/**
 * 说明
 */
public final class TaskInstructionsDialog extends BaseDialog {
    private HashMap _$_findViewCache;
    @Override
    protected void init(@Nullable View view) {
        ((ImageView)this._$_findCachedViewById(id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TaskInstructionsDialog.this.dismiss();
            }
        });
        String instructions = null;
        Context context = this.getContext();
        if(context != null) {
            Resources resources = context.getResources();
            if(resources != null) {
                instructions = resources.getString(R.string.task_instructions);
            }
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(instructions);
        // Highlight two fixed ranges of the instructions text in red.
        builder.setSpan(new ForegroundColorSpan(-65536), 53, 60, 17);
        // Each range includes its start and excludes its end, so they cover 53–59 and 74–80, seven
        // characters each. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at a range's
        // start takes the color. The string must be at least 81 characters long, because setSpan
        // rejects an end past the text.
        builder.setSpan(new ForegroundColorSpan(-65536), 74, 81, 17);
        TextView tvContent = (TextView)this._$_findCachedViewById(id.tv_content);
        // The builder itself is passed so the color spans are kept on screen.
        tvContent.setText(builder);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_task_instructions;
    }

    @Nullable
    public View _$_findCachedViewById(int viewId) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if(view == null) {
            view = this.getView();
            if(view == null) {
                return null;
            }

            view = view.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here keeps views of the destroyed hierarchy from being returned
        // later.
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }
}
