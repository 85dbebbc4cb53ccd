/*
 * Lets the user pick a birthday and saves the derived age and constellation to the profile.
 * initData reads the starting age, constellation and field type from the launching intent, and the
 * stored birthday from the user session. Tapping either row opens a BirthdayPop whose result
 * rewrites age, constellation and birthdayMillis together. The title's extra action packs those
 * values into a twelve-slot field array for ProfileUpdatePresenter. On a non-null tag,
 * showProfileUpdate writes the new birthday back to the session, posts an EventModifyProfile and
 * closes the screen.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.eventbus.EventModifyProfile;
import com.elnedex.yuebaobao.presenter.ProfileUpdatePresenter;
import com.elnedex.yuebaobao.presenter.view.ProfileUpdateView;
import com.elnedex.yuebaobao.net.bean.resp.RespUpdateProfile;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.pop.BasePopup;
import com.elnedex.yuebaobao.ui.widget.pop.BirthdayPop;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ModifyBirthdayActivity extends BaseActivity implements ProfileUpdateView {

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.tv_age)
    TextView mTvAge;
    @Bind(R.id.layout_age)
    RelativeLayout mLayoutAge;
    @Bind(R.id.tv_constellation)
    TextView mTvConstellation;
    @Bind(R.id.layout_constellation)
    RelativeLayout mLayoutConstellation;


    private String userAge;//年龄
    private String userConstellation;//星座
    private ProfileUpdatePresenter profilePresenter;//个人资料接口
    /**
     * Field type passed in by the caller and echoed back unchanged in the EventModifyProfile.
     */
    private UserInfoField type;
    /**
     * Birthday as epoch milliseconds. A value of 0 from parsing means none was stored, and
     * initData then replaces it so the picker opens at a real point in time.
     */
    private long birthdayMillis;

    @Override
    protected void initData() {
        // The extras 'type', 'userAge' and 'userConstellation' come from the launching screen. The
        // constellation label is overwritten only when non-empty; otherwise the layout's own text
        // stays.
        type = (UserInfoField) getIntent().getSerializableExtra("type");
        userAge = getIntent().getStringExtra("userAge");
        userConstellation = getIntent().getStringExtra("userConstellation");
        mTvAge.setText(userAge);
        if (!TextUtils.isEmpty(userConstellation))
            mTvConstellation.setText(userConstellation);

        // A stored birthday that parseDateMillis turns into 0 falls back to now minus 21 calendar
        // years, keeping today's month and day.
        birthdayMillis = TimeUtils.parseDateMillis(UserSession.getInstance().loadFromDb().getBirthday(), "yyyy-MM-dd");
        if (birthdayMillis == 0) {
            Calendar c = Calendar.getInstance(Locale.CHINA);
            c.add(Calendar.YEAR, -21);
            birthdayMillis = c.getTimeInMillis();
        }
    }

    @Override
    protected void initView() {
        // Binds the annotated views. The presenter gets this activity as its view, so its
        // callbacks land in showLoading, hideLoading and showProfileUpdate.
        ButterKnife.bind(this);
        profilePresenter = new ProfileUpdatePresenter();
        profilePresenter.attachView(this);
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
                // 资料字段按下标填入，未修改的保持为 null
                String[] fields = new String[12];
                // Slot 3 takes the age, slot 4 the constellation and slot 8 the birthday millis as
                // a decimal string. Saving requires a constellation; without one, a toast asks the
                // user to fill in the data and nothing is sent.
                fields[3] = userAge;
                if (!TextUtils.isEmpty(userConstellation)) {
                    fields[4] = userConstellation;
                    if (birthdayMillis != 0) {
                        fields[8] = String.valueOf(birthdayMillis);
                    }
                    profilePresenter.updateProfile(fields);
                } else {


                    ToastUtils.show("请填写资料后，在进行保存~");
                    return;
                }
            }
        });

    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    @OnClick({R.id.layout_age, R.id.layout_constellation})
    public void onClick(View view) {
        // Both rows open the same picker, since age and constellation are both derived from the
        // one birthday.
        switch (view.getId()) {
            case R.id.layout_age:
            case R.id.layout_constellation:
                showBirthdayPop();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBarColor();

        setContentView(R.layout.activity_modify_birthday);
    }

    @Override
    public void showData(Object tag) {

    }

    @Override
    public void showProfileUpdate(Object tag, RespUpdateProfile bean) {
        // A null tag is ignored and the screen stays open. Otherwise the age is parsed from the
        // userAge string as an int. The session entity gets the birthday reformatted as yyyy-MM-dd
        // and is reloaded from that entity, and the event is posted before finishing.
        if (tag != null) {
            EventModifyProfile modifyProfile = new EventModifyProfile();
            modifyProfile.type = type;
            modifyProfile.age = Integer.parseInt(userAge);
            modifyProfile.constellation = userConstellation;
            UserAccountEntity accountEntity = UserSession.getInstance().loadFromDb();
            accountEntity.setBirthday(TimeUtils.formatDate(birthdayMillis, "yyyy-MM-dd"));
            UserSession.getInstance().loadFromEntity(accountEntity);
            EventBus.getDefault().post(modifyProfile);
            finishActivity();
        }
    }

    private void showBirthdayPop() {
        BirthdayPop pop = new BirthdayPop(fragmentHost, new BasePopup.ViewClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns the chosen time as a Long in the clicked view's tag.
                // Calendar.MONTH is zero-based, hence month + 1: a third-month pick on day 5 gives
                // MONTH 2 and so getZodiacName(3, 5).
                long time = (Long) v.getTag();
                Calendar cal = Calendar.getInstance(Locale.CHINA);
                cal.setTimeInMillis(time);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                userConstellation = AppUtils2.getZodiacName(month + 1, day);
                mTvConstellation.setText(userConstellation);

                // Age, both labels and birthdayMillis update together, so a later save sends a
                // matching set. Nothing goes to the server until the title's extra action.
                userAge = String.valueOf(AppUtils2.getAge(cal.getTime()));
                mTvAge.setText(userAge);
                birthdayMillis = time;
            }
        }, birthdayMillis);
        // Alpha 0 makes the popup background fully transparent. The popup is anchored
        // bottom-centre over contentView, and birthdayMillis above seeds it with the current
        // choice.
        pop.getBackground().setAlpha(0);
        pop.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public android.content.Context getContext4() {
        return fragmentHost;
    }
}
