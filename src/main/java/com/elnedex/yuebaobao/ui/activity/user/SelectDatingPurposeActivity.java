/*
 * Lets the user pick one or more dating purposes from a list and save them to their profile.
 * initView binds the views, creates the presenter and reads the currently saved purposes. initData
 * builds one checkable entry per comma-separated option and marks the saved ones. Tapping an item
 * toggles it, up to the maximum number in AppPrefs. The title-bar extra action joins the checked
 * names with "/" and sends them through ProfileFieldUpdatePresenter. showResult then posts an
 * EventModifyProfile and closes the screen.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.eventbus.EventModifyProfile;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.model.ProfessionEntity;
import com.elnedex.yuebaobao.presenter.ProfileFieldUpdatePresenter;
import com.elnedex.yuebaobao.presenter.view.SimpleDataView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.SelectProfessionAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * 选择交友目的
 ***/
public class SelectDatingPurposeActivity extends BaseActivity implements AdapterView.OnItemClickListener, SimpleDataView, TitleView.ActionClickListener {

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    //列表
    @Bind(R.id.lv)
    ListView mLv;
    @Bind(R.id.tv_describe)
    TextView describeTv;

    private SelectProfessionAdapter adapter;

    /// <summary>
    /// /	本地交友目的
    /// </summary>
    List<ProfessionEntity> professions;
    private ProfileFieldUpdatePresenter presenter;
    /**
     * Filled in initView from the DATINGPURPOSE extra. initData reads it, so initView must run
     * first or no saved choice is pre-checked.
     */
    private String selectedPurpose;
    private  String datingType;
    @Override
    protected void initData() {
        datingType = getIntent().getStringExtra("datingType");
        // The datingType extra must be present, because split on a null string throws. Each
        // comma-separated part becomes one list entry.
        String[] localDatingTypes = datingType.split(",");
        String[] selectedPurposes;
        if (!TextUtils.isEmpty(selectedPurpose)) {
            selectedPurposes = selectedPurpose.split("/");
        } else {
            selectedPurposes = new String[0];
        }
        professions = new ArrayList<>();
        for (int i = 0; i < localDatingTypes.length; i++) {
            ProfessionEntity entity = new ProfessionEntity();
            entity.name = localDatingTypes[i];
            //如果没值，第一个默认选中
            if (selectedPurposes.length == 0 && i == 0) {
                entity.isSelect = true;
            }
            // Marks an option when it exactly equals a saved part. For options "A,B,C" and saved
            // "B/C", entries B and C start checked.
            for (int j = 0; j < selectedPurposes.length; j++) {
                if (TextUtils.equals(localDatingTypes[i], selectedPurposes[j])) {
                    entity.isSelect = true;
                }
            }
            professions.add(entity);
        }
        adapter = new SelectProfessionAdapter(fragmentHost, professions);
        mLv.setAdapter(adapter);
        mLv.setOnItemClickListener(this);

    }

    @Override
    public void showResult(Object content) {
        // A null reply skips the event but still closes the screen.
        if (null != content) {
            EventModifyProfile eventModifyProfile = new EventModifyProfile();
            eventModifyProfile.content = (String) content;
            eventModifyProfile.type = UserInfoField.DATINGPURPOSE;
            EventBus.getDefault().post(eventModifyProfile);
        }
        finishActivity();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        presenter = new ProfileFieldUpdatePresenter();
        presenter.attachView(this);

        selectedPurpose = getIntent().getStringExtra("DATINGPURPOSE");
        mLayoutTitle.setOnActionClickListener(this);
        mLayoutTitle.setTitleText("交友目的");
        describeTv.setText(AppPrefs.getFriendPurposeContent());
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
        //保存
        if (!CollectionUtils.isNullOrEmpty(professions)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < professions.size(); i++) {
                if (professions.get(i).isSelect) {
                    builder.append(professions.get(i).name).append("/");
                }
            }
            // An empty builder means nothing is checked, so nothing is sent and a toast asks the
            // user to fill in the field.
            if (!TextUtils.isEmpty(builder) && builder.length() >= 1) {
                CharSequence content = builder.subSequence(0, builder.length() - 1);
                presenter.updateDatingPurpose(content.toString());
            } else {
                ToastUtils.showToast("请填写资料后，在进行保存~");
            }
        } else {
            ToastUtils.showToast("请填写资料后，在进行保存~");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ProfessionEntity entity = (ProfessionEntity) parent.getItemAtPosition(position);
        // Counts the checked entries across the whole adapter list, not just the visible rows.
        int count = 0;
        for (ProfessionEntity item : adapter.getList()) {
            if (item.isSelect) {
                count++;
            }
        }
        // The limit applies only when checking a new entry, so unchecking always works. With a
        // limit of 2 and two entries checked, tapping a third shows a toast and changes nothing.
        if (!entity.isSelect) {
            if (count >= AppPrefs.getFriendPurposeNum()) {
                ToastUtils.showText("最多同时选择" + AppPrefs.getFriendPurposeNum() + "个交友目的哦~ ");
                return;
            }
        }
        entity.isSelect = !entity.isSelect;
        // Redraws the list so the changed check state appears on screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public android.content.Context getContext3() {
        return fragmentHost;
    }
}
