/*
 * ButterKnife view binder that attaches a debounced click listener to each of seven views of a
 * RoomTopInfoView and routes every click to the target's single onClick method. bind must run
 * before any of these clicks are handled, and unbind leaves the listeners in place.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import cn.ciciyy.cc.R

// ButterKnife finds this binder by its class name, so the name must stay as it is.
class `RoomTopInfoView$$ViewBinder`<T : RoomTopInfoView> : ButterKnife.ViewBinder<T> {

    override fun unbind(target: T) {}

    /**
     * findRequiredView throws when an id is missing from source, using the given description in
     * its message, so every one of these ids must exist in the bound layout.
     */
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {

        // DebouncingOnClickListener drops further clicks until the next frame, so a quick double
        // tap reaches onClick only once.
        finder.findRequiredView<View>(source, R.id.masterAvatarView, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })

        finder.findRequiredView<View>(source, R.id.guardAvatarView, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })

        finder.findRequiredView<View>(source, R.id.guardOpenBtn, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })

        finder.findRequiredView<View>(source, R.id.menu, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })

        finder.findRequiredView<View>(source, R.id.attentionIv, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })

        finder.findRequiredView<View>(source, R.id.dailyMissionLayout, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })

        finder.findRequiredView<View>(source, R.id.contributionTv, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })
    }
}
