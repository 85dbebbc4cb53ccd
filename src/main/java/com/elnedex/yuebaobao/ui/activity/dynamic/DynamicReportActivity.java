/*
 * Lets the user send a report about a dynamic. initData reads the dynamic id and the user name
 * from the intent. initView wires the views and calls loadReportConfig, and when showStringList is
 * called it turns the strings into selectable reason entries in the list. Tapping an entry records
 * it as the chosen reason, and the commit button sends either the typed text or that reason
 * through presenter.loadDynamicReport. The presenter reaches the screen through the StringListView
 * callbacks, and showData shows a toast and closes the screen.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.model.ProfessionEntity;
import com.elnedex.yuebaobao.presenter.DynamicReportPresenter;
import com.elnedex.yuebaobao.presenter.view.StringListView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.SelectProfessionAdapter;
import com.elnedex.yuebaobao.ui.view.ScrollListView;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicReportActivity extends BaseActivity implements AdapterView.OnItemClickListener, StringListView {
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.lv)
    ScrollListView mLv;
    @Bind(R.id.et_input)
    EditText mEtInput;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.ll_image)
    LinearLayout mLlImage;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * Wrapped reason entries behind the adapter. This is null until setProfessions runs.
     */
    private ArrayList<ProfessionEntity> professions;
    private SelectProfessionAdapter adapter;
    /**
     * Name of the last tapped reason entry. It stays null until an entry is tapped, and it is used
     * as the content only when the input box is blank.
     */
    private String selReason;
    private String dynamicId;
    public String userName;
    private DynamicReportPresenter presenter;
    /**
     * Used only to format the counter text. This class puts no length limit on the input itself.
     */
    private int maxLength = 300;

    @Override
    protected void initView() {//初始化视图
        // Binding has to happen before any @Bind field below is used, or those fields are still
        // null.
        ButterKnife.bind(this);

        mLlImage.setVisibility(View.GONE);
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Resetting to zero is harmless because afterTextChanged then overwrites it with
                // the real length. For example, 12 typed characters show (12/300).
                mTvCount.setText("(0/"+maxLength+")");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                mTvCount.setText("("+length+"/" + maxLength + ")");
            }
        });
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {

            }
        });
        // The presenter is created here, so onClick and the presenter callbacks rely on initView
        // having run.
        presenter = new DynamicReportPresenter();
        presenter.setView(this);
        presenter.loadReportConfig();
    }

    @Override
    protected void initData() {//初始化数据
        // Neither extra is checked, so a missing dynamic id reaches loadDynamicReport as null.
        dynamicId = getIntent().getStringExtra("SHARE_DYNAMIC_ID");
        userName = getIntent().getStringExtra("SHARE_USER_NAME");
        mTvName.setText(userName);

    }

    @OnClick({R.id.layout_title, R.id.btn_commit})
    public void onClick(View view) {
        // The binder also routes title bar clicks here, but only the commit button id triggers an
        // action.
        if (view.getId() == R.id.btn_commit) {
            //当输入框信息都为空时，要提示用户选择举报原因；当至少有一项包含信息的时候做如下处理
            // 输入自己原因----》按原因举报；不输入自己原因就选择接口提供原因---》按照原因举报
            commitReport();
        }
    }
    private void commitReport() {
        String content;
        String tempInput = mEtInput.getText().toString().trim();
        // Typed text wins over a selected reason. For example, input "  spam " sends "spam" even
        // when a reason is selected. Blank input with a selected reason sends that reason. Blank
        // input with nothing selected shows a toast and sends nothing.
        if (!TextUtils.isEmpty(tempInput)) {
            content = tempInput;
        } else if(!TextUtils.isEmpty(selReason)) {
            content = selReason;
        }else{
            ToastUtils.show("\u8bf7\u9009\u62e9\u4e3e\u62a5\u539f\u56e0");
            return;
        }
        presenter.loadDynamicReport(dynamicId, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_report);
    }

    //点击选择举报原因项
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // professions is non-null here because this listener is attached only in setProfessions.
        // Clearing every flag first leaves exactly one entry marked as selected.
        for (ProfessionEntity item : professions) {
            item.isSelect = false;
        }
        // The entry is taken from the clicked view's adapter, so the flag set here is the one the
        // adapter draws after notifyDataSetChanged.
        ProfessionEntity entity = (ProfessionEntity) parent.getItemAtPosition(position);
        entity.isSelect = true;
        selReason = entity.name;
        adapter.notifyDataSetChanged();

    }

    /**
     * Each call builds a fresh entry list and a fresh adapter, replacing the previous ones. Only
     * then is this activity registered as the item click listener.
     */
    private void setProfessions(List<String> professionList) {
        professions = new ArrayList<ProfessionEntity>();
        for (String str: professionList) {
            ProfessionEntity entity = new ProfessionEntity();
            entity.name = str;
            professions.add(entity);
        }
        adapter = new SelectProfessionAdapter(fragmentHost, professions);
        mLv.setAdapter(adapter);
        mLv.setOnItemClickListener(this);
    }

    @Override
    public void showEmpty() {
        // An empty result is shown with the base class's showLoading3 state.
        showLoading3();
    }

    @Override
    public void showData(Object data) {
        //举报成功后，返回至上一级页面
        ToastUtils.show("\u4e3e\u62a5\u6210\u529f");
        finishActivity();
    }

    @Override
    public void showStringList(List<String> professionList) {
        setProfessions(professionList);
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public android.content.Context getContext4() {
        // Supplies fragmentHost as the context that the StringListView interface asks for.
        return fragmentHost;
    }
}
