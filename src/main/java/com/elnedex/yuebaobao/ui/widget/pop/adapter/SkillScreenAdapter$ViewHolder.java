/*
 * Holds the one text view of a SkillScreenAdapter row, bound by id.
 */
package com.elnedex.yuebaobao.ui.widget.pop.adapter;

import android.widget.TextView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

class SkillScreenAdapter$ViewHolder{
        @Bind(R.id.btn_screen_desc)
        TextView mBtnScreenDesc;
    }
