/*
 * Lets the user choose up to five interests from a fixed resource list and shows them joined by "
 * / " in mTvInterest. The text is saved through ProfileFieldPresenter. Every grid tap keeps
 * selectedInterests and each InterestEntity.isSelect flag in step, and the label is rebuilt from
 * selectedInterests. After a save, showResult broadcasts the new text on EventBus as an
 * EventModifyProfile and closes the screen.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.eventbus.EventModifyProfile;
import com.elnedex.yuebaobao.model.InterestEntity;
import com.elnedex.yuebaobao.presenter.ProfileFieldPresenter;
import com.elnedex.yuebaobao.presenter.view.PlainDataView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.SelectInterestAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectInterestActivity extends BaseActivity implements PlainDataView, AdapterView.OnItemClickListener, TitleView.ActionClickListener {
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.tv_interest)
    TextView mTvInterest;
    @Bind(R.id.tv_input_hint)
    TextView mTvInputHint;
    @Bind(R.id.gv)
    GridView mGv;
    List<InterestEntity> interestList = new ArrayList<>();
    List<String> selectedInterests = new ArrayList<>();
    private String interest;
    private SelectInterestAdapter adapter;
    private ProfileFieldPresenter presenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_select_interest);

    }

    @Override
    protected void initData() {
        // A null or empty extra starts with no selection and leaves the label as laid out.
        interest = getIntent().getStringExtra("interest");
        if (!TextUtils.isEmpty(interest)) {
            // The saved text is split on " / ", the same separator showSelectedInterests writes,
            // so the two formats must stay in step.
            selectedInterests.addAll(Arrays.asList(interest.split(" / ")));
            mTvInterest.setText("" + interest);
        }
        String[] array = getResources().getStringArray(R.array.interest_list);
        for (String s : array) {
            InterestEntity interestEntity = new InterestEntity();
            interestEntity.name = s;
            // Matches by substring of the whole saved text, not by the split pieces, so an entry
            // is marked whenever its name occurs anywhere in that text.
            if (!TextUtils.isEmpty(interest) && interest.contains(interestEntity.name)) {
                interestEntity.isSelect = true;
            }
            interestList.add(interestEntity);
        }
        // initData uses mTvInterest and mGv, so ButterKnife.bind in initView must already have
        // run.
        adapter = new SelectInterestAdapter(fragmentHost, interestList);
        mGv.setAdapter(adapter);
        mGv.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        presenter = new ProfileFieldPresenter();
        presenter.attachView(this);
        mLayoutTitle.setOnActionClickListener(this);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        InterestEntity data = (InterestEntity) parent.getItemAtPosition(position);
        boolean containsCurrentData = selectedInterests.contains(data.name);
        int size = selectedInterests.size();
        // At five selections only deselection is allowed. Example: with five chosen, tapping a new
        // name shows a toast and changes nothing, while tapping a chosen one removes it. Below
        // five, a tap toggles the entry.
        if (size >= 5) {
            if (!containsCurrentData) {
                ToastUtils.show("最多可以选择5个");
                return;
            } else {
                data.isSelect = false;
                selectedInterests.remove(data.name);
                showSelectedInterests();
            }
        } else {
            if (!containsCurrentData) {
                data.isSelect = true;
                selectedInterests.add(data.name);
                showSelectedInterests();
            } else {
                data.isSelect = false;
                selectedInterests.remove(data.name);
                showSelectedInterests();
            }
        }
        // The grid redraws from the isSelect flags set above; the early return skips this because
        // nothing changed.
        adapter.notifyDataSetChanged();
    }

    private void showSelectedInterests() {
        StringBuilder builder = new StringBuilder();
        for (String interest : selectedInterests) {
            builder.append(interest);
            builder.append(" / ");
        }
        String interestFull;
        // Example: [A, B] builds "A / B / ", and dropping the trailing three-character separator
        // gives "A / B". An empty selection clears the label.
        if (!TextUtils.isEmpty(builder.toString()) && builder.toString().endsWith(" / ")) {
            interestFull = builder.substring(0, builder.length() - 3);
            mTvInterest.setText("" + interestFull);
        } else {
            mTvInterest.setText("");
        }
    }

    @Override
    public void onBackClick(View view) {
        finishActivity();
    }

    @Override
    public void onExtraClick(View view) {
        // Saves the displayed label rather than selectedInterests; an empty label shows a toast
        // and saves nothing.
        String content = mTvInterest.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            presenter.updateInterest(content);
        } else {
            ToastUtils.show("请填写资料后，在进行保存~");
        }

    }

    @Override
    public void showResult(Object data) {
        EventModifyProfile eventModifyProfile = new EventModifyProfile();
        // The cast expects the presenter to report the saved text as a String; the event tags it
        // as the interest field.
        eventModifyProfile.content = (String) data;
        eventModifyProfile.type = ImageConfig.UserInfoField.INTEREST;
        EventBus.getDefault().post(eventModifyProfile);
        finishActivity();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public android.content.Context getContext3() {
        return fragmentHost;
    }
}
