/*
 * Lets the user pick one of two gender codes, "1" or "2", starting from the code passed in the
 * content extra. The choice is returned under that same content key. setGender holds the only
 * rule: for these two codes it stores the code and shows the matching checkmark, and it ignores
 * any other value.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;

public class SelectGenderActivity extends BaseActivity implements TitleView.ActionClickListener {
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.iv_male_select)
    ImageView mIvMaleSelect;
    @Bind(R.id.layout_gender_male)
    RelativeLayout mLayoutGenderMale;
    @Bind(R.id.iv_female_select)
    ImageView mIvFemaleSelect;
    @Bind(R.id.layout_gender_female)
    RelativeLayout mLayoutGenderFemale;
    String gender = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_select_gender);

    }

    /**
     * With a null or unknown code, gender keeps its previous value, starting as "", and both
     * checkmarks keep their current visibility.
     */
    private void setGender(String gender) {
        if (TextUtils.equals(gender, "2")) {
            this.gender = gender;
            mIvFemaleSelect.setVisibility(View.VISIBLE);
            mIvMaleSelect.setVisibility(View.GONE);
        } else if (TextUtils.equals(gender, "1")) {
            this.gender = gender;
            mIvFemaleSelect.setVisibility(View.GONE);
            mIvMaleSelect.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        // Reads the code from the content extra; this needs the views bound in initView, because
        // setGender changes the checkmarks.
        String gender = getIntent().getStringExtra("content");
        setGender(gender);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mLayoutTitle.setOnActionClickListener(this);
    }

    /**
     * Row taps pass fixed codes, so after any tap gender is always "1" or "2".
     */
    @OnClick({R.id.layout_gender_male, R.id.layout_gender_female})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_gender_male:
                setGender("1");
                break;
            case R.id.layout_gender_female:
                setGender("2");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackClick(View view) {
        finishActivity();
    }

    /**
     * Returns whatever is stored, which is "" if no valid code was passed in and no row was
     * tapped.
     */
    @Override
    public void onExtraClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("content", gender);
        setResult(RESULT_OK, intent);
        finishActivity();
    }
}
