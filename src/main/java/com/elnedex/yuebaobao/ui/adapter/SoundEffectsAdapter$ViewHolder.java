/*
 * Holds the effect_tv text view of one sound-effect row; the generated ViewBinder fills the field.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

class SoundEffectsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.effect_tv)
    TextView effectTv;
    
    protected SoundEffectsAdapter$ViewHolder() {
        super(null);
    }
}
