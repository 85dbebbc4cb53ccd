/*
 * Wires fourteen views of the master/admin more dialog to that dialog's single onClick(View)
 * handler through ButterKnife. bind looks up each id in the given source and stops at the first
 * one that is missing. Each found view gets a debouncing listener that passes the clicked view on,
 * so the dialog can only tell the actions apart by view id. unbind releases nothing, because no
 * view references are stored on the target.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import cn.ciciyy.cc.R

/**
 * T is bounded to ChatRoomMasterAdminMoreDialog, so each listener can call its onClick directly
 * without a cast.
 */
class `ChatRoomMasterAdminMoreDialog$$ViewBinder`<T : ChatRoomMasterAdminMoreDialog> : ButterKnife.ViewBinder<T> {
    /**
     * Views are bound in a fixed order, and findRequiredView throws when an id is absent from
     * source. If a layout lacks bgmLay, for example, every view after it stays unbound. The third
     * argument only names this binding in that error message.
     */
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        // One local is reused for every lookup, since each listener captures target and not the
        // view.
        var view: View
        view = finder.findRequiredView(source, R.id.redPackLay, "method 'onClick'")
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
        // a fast double tap reaches onClick only once.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.pkLay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.gameLay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.recommendLay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.bgmLay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.taskLay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.heartLay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.toolsLay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.bgLay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.roomPkLay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })

        // The remaining ids, msgLay through flowStatistics, feed the same handler. Adding an
        // action here also needs handling in the dialog's onClick, which receives only the view.
        view = finder.findRequiredView(source, R.id.msgLay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })

        view = finder.findRequiredView(source, R.id.invitefriends, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })

        view = finder.findRequiredView(source, R.id.team_battle_Lay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.flowStatistics, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
    }

    /**
     * Left empty because bind stores no fields on target, so there is nothing to clear.
     */
    override fun unbind(target: T) {
    }
}
