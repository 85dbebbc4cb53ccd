/*
 * Edits one free-text profile field, nickname or signature, chosen by the 'type' extra. initData
 * sets the hint, title, length cap and messages for that type, wires a live character counter and
 * pre-fills the 'content' extra. onExtraClick validates the text, collapses long whitespace runs,
 * rejects sensitive words and sends a twelve-slot field array through ProfileUpdatePresenter.
 * showProfileUpdate then posts an EventModifyProfile and an EventUserInfoUpdate and closes the
 * screen.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.prefs.SensitiveWordFilter;
import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.eventbus.EventModifyProfile;
import com.elnedex.yuebaobao.eventbus.EventUserInfoUpdate;
import com.elnedex.yuebaobao.net.bean.resp.RespUpdateProfile;
import com.elnedex.yuebaobao.presenter.ProfileUpdatePresenter;
import com.elnedex.yuebaobao.presenter.view.ProfileUpdateView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 通用输入修改页(签名、昵称)
 */
public class ModifyInputActivity extends BaseActivity implements ProfileUpdateView, TitleView.ActionClickListener {


    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.et_input)
    EditText mEtInput;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.tv_input_hint)
    TextView mTvInputHint;

    private UserInfoField type;
    private String content;

    private ProfileUpdatePresenter profilePresenter;// 个人资料接口


    private int maxLength;
    private String emptyMessage;
    private String lengthMessage;

    /**
     * These defaults remain for any type other than NICK or DESCRIBE, because initData's default
     * branch changes nothing.
     */
    public ModifyInputActivity() {
        this.maxLength = 16;
        this.emptyMessage = "";
        this.lengthMessage = "";
    }

    @Override
    protected void initData() {
        type = (UserInfoField) getIntent().getSerializableExtra("type");
        content = getIntent().getStringExtra("content");

        // The 'type' extra must be present, since switching on a null enum throws. Both cases
        // install a LengthFilter with their cap, so typing stops at 16 or 20 characters. Only NICK
        // sets an emptyMessage and forces a single line.
        switch (type) {
            case NICK:
                mTvInputHint.setText("请输入你的昵称");
                mLayoutTitle.setTitleText("修改昵称");
                maxLength = 16;
                emptyMessage = "请填写资料后，在进行保存~";
                lengthMessage = "昵称不能超过16个字";
                mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                mEtInput.setSingleLine(true);
                break;

            case DESCRIBE:
                mTvInputHint.setText("说说你自己");
                mLayoutTitle.setTitleText("签名");
                maxLength = 20;
                lengthMessage = "签名不能超过20个字";
                mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                break;


            default:
                break;
        }
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows current length over the cap; for example, five characters of a
                // nickname read (5/16).
                int length = s.length();
                mTvCount.setText("(" + length + "/" + maxLength + ")");
            }
        });
        // The text is set after the watcher is added, so the counter is filled for the pre-filled
        // content. The cursor is then moved to the end of that content.
        mEtInput.setText(content);
        if (!TextUtils.isEmpty(content)){
            try {
                mEtInput.setSelection(content.length());
            }catch (Exception e){e.printStackTrace();}
        }

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        profilePresenter = new ProfileUpdatePresenter();
        profilePresenter.attachView(this);
        // The activity itself handles the title's back and extra actions.
        mLayoutTitle.setOnActionClickListener(this);

    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    @Override
    public void onBackClick(View view) {
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();

        setContentView(R.layout.activity_modify_input);
    }

    @Override
    public void onExtraClick(View view) {
        // Checks run in this order: blank nickname, length over maxLength, empty text, then
        // whitespace collapsing and the sensitive-word test. Each failure shows a toast and sends
        // nothing.
        String input = mEtInput.getText().toString();
        if (type == UserInfoField.NICK) {
            // Only nicknames are rejected when blank per ImageUrlUtils.isBlank, using the per-type
            // emptyMessage.
            if (TextUtils.isEmpty(input) || ImageUrlUtils.isBlank(input)) {
                ToastUtils.show(emptyMessage);
                return;
            }
        }

        // Length is checked on the raw text, before whitespace runs are collapsed.
        if (input.length() > maxLength) {
            ToastUtils.show(lengthMessage);
            return;
        }
        // Catches an empty signature, which the nickname-only check above lets through.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.show("请填写资料后，在进行保存~");
            return;
        }
        //去除多余的空格
         String regEx = "\\s{4,}";
        // Any run of four or more whitespace characters becomes one space. For example, 'a', five
        // spaces, 'b' turns into 'a b', while a run of three spaces stays as typed.
        input = input.replaceAll(regEx, " ");
        boolean hasSensitiveWord = SensitiveWordFilter.getInstance().containsSensitive(input);
        // 资料字段按下标填入，未修改的保持为 null
        String[] fields = new String[12];

        // The nickname goes in slot 1 and the signature in slot 5. For any other type no slot is
        // filled before the update call.
        switch (type) {
            case NICK:
                if (hasSensitiveWord) {
                    ToastUtils.show("昵称含有敏感词!");
                    return;
                }
                fields[1] = input;
                break;

            case DESCRIBE:

                if (hasSensitiveWord) {
                    ToastUtils.show("签名含有敏感词!");
                    return;
                }

                fields[5] = input;
                break;

            default:
                break;
        }
        profilePresenter.updateProfile(fields);

    }

    @Override
    public void showProfileUpdate(Object tag, RespUpdateProfile bean) {

        EventModifyProfile modifyProfile = new EventModifyProfile();
        modifyProfile.type = type;
        // Reads slot 1 for a nickname and slot 5 otherwise from the tag cast to String[], the same
        // slots onExtraClick writes. The raw response bean travels as state.
        modifyProfile.content = type == UserInfoField.NICK ? ((String[]) tag)[1] : ((String[]) tag)[5];
        modifyProfile.state = bean;
        EventBus.getDefault().post(modifyProfile);

        // A general EventUserInfoUpdate follows the field-specific event before the screen closes.
        EventBus.getDefault().post(new EventUserInfoUpdate());
        finishActivity();
    }

    @Override
    public void showData(Object tag) {

    }

    @Override
    public android.content.Context getContext4() {
        return fragmentHost;
    }
}
