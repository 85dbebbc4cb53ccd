/*
 * Binds the single text view of a guide-reply row to GuideReplyAdapter.ViewHolder's textView field
 * and clears it on unbind; a missing tv id stops binding with an error naming that field.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class GuideReplyAdapter$ViewHolder$$ViewBinder<T extends GuideReplyAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {

        View view;
        view = (View) finder.findRequiredView(source, R.id.tv, "field \'textView\'");
        target.textView = (TextView) finder.castView(view, R.id.tv, "field \'textView\'");
    }

    @Override
    public void unbind(T target)
    {

        target.textView = null;
    }
}
