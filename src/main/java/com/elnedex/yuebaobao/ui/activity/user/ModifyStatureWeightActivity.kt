/*
 * Lets the user pick a new height and weight and saves them through ProfileUpdatePresenter.
 * Starting values come from the intent extras stature and weight. Tapping either row opens
 * HeightAndWeightPop, whose chosen view's tag carries both values joined by a dash. The title
 * bar's extra action sends them in slots 9 and 10 of a twelve-slot array. showProfileUpdate reads
 * those same slots back, posts EventModifyProfile and EventUserInfoUpdate on EventBus, and then
 * closes the screen.
 */
package com.elnedex.yuebaobao.ui.activity.user

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.annotation.Priority
import com.elnedex.yuebaobao.common.model.UserInfoField
import com.elnedex.yuebaobao.eventbus.EventModifyProfile
import com.elnedex.yuebaobao.eventbus.EventUserInfoUpdate
import com.elnedex.yuebaobao.net.bean.resp.RespUpdateProfile
import com.elnedex.yuebaobao.presenter.ProfileUpdatePresenter
import com.elnedex.yuebaobao.presenter.view.ProfileUpdateView
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.view.TitleView
import com.elnedex.yuebaobao.ui.widget.pop.BasePopup
import com.elnedex.yuebaobao.ui.widget.pop.HeightAndWeightPop
import com.elnedex.yuebaobao.util.ToastUtil
import kotlinx.android.synthetic.main.activity_modify_stature_weight.*
import org.greenrobot.eventbus.EventBus

@Priority(R.layout.activity_modify_stature_weight)
class ModifyStatureWeightActivity : BaseActivity(), View.OnClickListener,ProfileUpdateView{

    /**
     * Intent values are kept apart from the edited ones so that the popup can fall back to them.
     */
    private var initialStature: String? = null
    private var initialWeight: String? = null
    var stature: String? = null
    var weight: String? = null

    override fun initData() {
        initialStature = intent.getStringExtra("stature")
        initialWeight = intent.getStringExtra("weight")
        intent.getStringExtra("DATINGPURPOSE")

        if (!TextUtils.isEmpty(initialStature)) {
            tv_stature.text = initialStature
        }
        if (!TextUtils.isEmpty(initialWeight)) {
            tv_weight.text = initialWeight
        }
        // The edited values start equal to the intent values, so saving without opening the popup
        // resends them unchanged.
        stature = initialStature
        weight = initialWeight
        layout_stature.setOnClickListener(this)
        layout_weight.setOnClickListener(this)
    }

    var presenter: ProfileUpdatePresenter? = null
        private set
    override fun initView() {
        // The presenter is created and attached here, and showProfileUpdate is its success
        // callback.
        presenter = ProfileUpdatePresenter()
        presenter?.attachView(this)
        layout_title.setOnActionClickListener(object : TitleView.ActionClickListener {
            override fun onBackClick(view: View?) {
                finishActivity()
            }

            override fun onExtraClick(view: View?) {
                // Both values are required; if either is null or empty, a toast is shown and
                // nothing is sent.
                if (TextUtils.isEmpty(stature) || TextUtils.isEmpty(weight)) {
                    ToastUtil.show("请填写资料后，在进行保存~")
                    return
                }
                // Only slots 9 and 10 are filled, and the other ten stay null.
                val items = arrayOfNulls<String>(12)

                items[9] = stature
                items[10] = weight
                presenter?.updateProfile(items)
            }
        })
    }

    override fun onClick(v: View?) {
        // The popup is seeded with the edited value, or with the intent value when the edited one
        // is empty; for example, a null stature with initialStature 170 opens it at 170.
        val pop = HeightAndWeightPop(
            this,
             if(TextUtils.isEmpty(stature)) initialStature else stature,
              if(TextUtils.isEmpty(weight))  initialWeight else weight,
            object : BasePopup.ViewClickListener {
                override fun onClick(v: View) {
                    // The tag must hold at least one dash: 170-60 gives stature 170 and weight 60,
                    // and a tag with no dash makes get(1) throw.
                    val stringList = v.tag.toString().split("-")
                    stature = stringList.get(0)
                    weight = stringList.get(1)
                    tv_stature.text = stature
                    tv_weight.text = weight

                }
            })
        val background = pop.background
        background.alpha = 0
        // The popup is shown along the bottom edge, centred horizontally over the content view.
        pop.showAtLocation(contentView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun showLoading() {
    }

    override fun showData(data: Any?) {
    }

    override fun hideLoading() {
    }

    override fun showProfileUpdate(`object`: Any?, data: RespUpdateProfile?) {
        val eventModifyProfile = EventModifyProfile()
        eventModifyProfile.type = UserInfoField.STATURE_WEIGHT
        // The object is taken to be the same array sent from onExtraClick, so content becomes
        // stature-weight, for example 170-60, the same shape as the popup tag.
        val items = `object` as Array<String>
        eventModifyProfile.content = "${items[9]}-${items[10]}"
        EventBus.getDefault().post(eventModifyProfile)
        EventBus.getDefault().post(EventUserInfoUpdate())
        finishActivity()

    }

    override fun getContext4(): android.content.Context = this
}
