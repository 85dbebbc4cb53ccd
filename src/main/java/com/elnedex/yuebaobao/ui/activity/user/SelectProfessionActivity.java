/*
 * Shows a single-choice list of professions read from a string array resource and saves the chosen
 * one through a profile presenter. The current profession from the launching intent is
 * preselected, each tap moves the selection, and the title bar's extra action submits it. The
 * presenter's result is posted over EventBus as a profile change before the screen closes.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.eventbus.EventModifyProfile;
import com.elnedex.yuebaobao.model.ProfessionEntity;
import com.elnedex.yuebaobao.presenter.ProfileFieldUpdatePresenter;
import com.elnedex.yuebaobao.presenter.view.SimpleDataView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.SelectProfessionAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectProfessionActivity extends BaseActivity implements AdapterView.OnItemClickListener, SimpleDataView, TitleView.ActionClickListener {
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.lv)
    ListView mLv;
    /**
     * Holds one entry per array string, in resource order. The adapter shows this same list, so
     * flags changed here appear after notifyDataSetChanged.
     */
    List<ProfessionEntity> professions;
    private SelectProfessionAdapter professionAdapter;
    /**
     * Starts as the intent extra and then follows taps. A null or empty value blocks saving.
     */
    private String selectedProfession;
    private ProfileFieldUpdatePresenter presenter;

    @Override
    protected void initData() {
        // Preselection needs initView to have set selectedProfession first. If it is still null,
        // no entry matches, because TextUtils.equals only matches null to null.
        String[] professionList = getResources().getStringArray(R.array.profession_list);
        professions = new ArrayList<>();
        for (String professionName : professionList) {
            ProfessionEntity profession = new ProfessionEntity();
            profession.name = professionName;
            if (TextUtils.equals(professionName, selectedProfession)) {
                profession.isSelect = true;
            }
            professions.add(profession);
        }

        professionAdapter = new SelectProfessionAdapter(fragmentHost, professions);
        mLv.setAdapter(professionAdapter);
        mLv.setOnItemClickListener(this);
    }

    /**
     * A non-null result is taken as the saved profession string and posted with the PROFESSION
     * field type. The screen closes whether or not there was data.
     */
    @Override
    public void showResult(Object data) {
        if (data != null) {
            EventModifyProfile modifyProfile = new EventModifyProfile();
            modifyProfile.content = (String) data;
            modifyProfile.type = UserInfoField.PROFESSION;
            EventBus.getDefault().post(modifyProfile);
        }
        finishActivity();
    }

    @Override
    protected void initView() {
        // Binding needs the layout that onCreate sets with setContentView. The presenter must
        // exist before a save click reaches onExtraClick.
        ButterKnife.bind(this);
        // 关联presenter
        presenter = new ProfileFieldUpdatePresenter();
        presenter.attachView(this);

        selectedProfession = getIntent().getStringExtra("profession");
        mLayoutTitle.setOnActionClickListener(this);
    }

    @Override
    public void onBackClick(View view) {
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_select_profession);
    }

    @Override
    public void onExtraClick(View view) {
        if (!TextUtils.isEmpty(selectedProfession)) {
            presenter.updateProfession(selectedProfession);
        } else {
            ToastUtils.showToast("请填写资料后，在进行保存~");
        }
    }

    /**
     * Clearing every flag first leaves exactly one item selected. For example, tapping position 2
     * after position 0 unsets item 0 and sets item 2.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (ProfessionEntity prof : professions) {
            prof.isSelect = false;
        }

        ProfessionEntity profession = (ProfessionEntity) parent.getItemAtPosition(position);
        profession.isSelect = true;
        selectedProfession = profession.name;

        professionAdapter.notifyDataSetChanged();
    }

    @Override
    public android.content.Context getContext3() {
        return fragmentHost;
    }
}
