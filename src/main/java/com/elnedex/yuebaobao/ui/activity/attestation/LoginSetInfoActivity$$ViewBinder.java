/*
 * Binds the login profile screen's widgets: each view is looked up in the source by id, cast to
 * its declared widget type and stored in the matching field of the target. Six of these views also
 * get a debounced click listener that forwards to the target's single onClick(View), and the
 * activity tells the clicks apart by view id. bind must run before any of these fields is read.
 * unbind later sets the same twelve fields back to null.
 */
package com.elnedex.yuebaobao.ui.activity.attestation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;

@SuppressWarnings("unchecked")
public class LoginSetInfoActivity$$ViewBinder<T extends LoginSetInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local variable is reused for every lookup, and each cast is checked against
        // the same id that was used to find the view.
        view = finder.findRequiredView(source, R.id.systemBar, "field 'mVSystemHolder'");
        target.mVSystemHolder = (SystemBarPlaceHolder)finder.castView(view, R.id.systemBar, "field 'mVSystemHolder'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView)finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_title_desc, "field 'mTvTitleDesc'");
        target.mTvTitleDesc = (TextView)finder.castView(view, R.id.tv_title_desc, "field 'mTvTitleDesc'");
        view = finder.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onClick'");
        target.mTvSkip = (TextView)finder.castView(view, R.id.tv_skip, "field 'mTvSkip'");
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so a quick double tap on skip reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.civ_headimg, "field 'mCivHeadimg' and method 'onClick'");
        target.mCivHeadimg = (FixCircleImageView)finder.castView(view, R.id.civ_headimg, "field 'mCivHeadimg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sex_title, "field 'mTvSexTitle'");
        target.mTvSexTitle = (TextView)finder.castView(view, R.id.tv_sex_title, "field 'mTvSexTitle'");
        // A CheckBox toggles its own checked state before this listener runs. The activity's
        // onClick then sets both boxes explicitly.
        view = finder.findRequiredView(source, R.id.cb_boy, "field 'mCbBoy' and method 'onClick'");
        target.mCbBoy = (CheckBox)finder.castView(view, R.id.cb_boy, "field 'mCbBoy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_girl, "field 'mCbGirl' and method 'onClick'");
        target.mCbGirl = (CheckBox)finder.castView(view, R.id.cb_girl, "field 'mCbGirl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_nick_title, "field 'mTvNickTitle'");
        target.mTvNickTitle = (TextView)finder.castView(view, R.id.tv_nick_title, "field 'mTvNickTitle'");
        view = finder.findRequiredView(source, R.id.et_nick, "field 'mEtNick'");
        target.mEtNick = (EditText)finder.castView(view, R.id.et_nick, "field 'mEtNick'");
        view = finder.findRequiredView(source, R.id.tv_update_headimage, "field 'mTvUpdateHeadImage' and method 'onClick'");
        target.mTvUpdateHeadImage = (TextView)finder.castView(view, R.id.tv_update_headimage, "field 'mTvUpdateHeadImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
        target.mBtnCommit = (AppCompatButton)finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mVSystemHolder = null;
        target.mTvTitle = null;
        target.mTvTitleDesc = null;
        target.mTvSkip = null;
        target.mCivHeadimg = null;
        target.mTvSexTitle = null;
        target.mCbBoy = null;
        target.mCbGirl = null;
        target.mTvNickTitle = null;
        target.mEtNick = null;
        target.mTvUpdateHeadImage = null;
        target.mBtnCommit = null;
    }
}
