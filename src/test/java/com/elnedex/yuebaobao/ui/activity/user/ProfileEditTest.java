package com.elnedex.yuebaobao.ui.activity.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.ciciyy.cc.R;

import com.elnedex.calendar.wheelview.WheelView;
import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.net.bean.resp.RespUserDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Editing the own profile from its screen: birthday, height and weight, interests, profession,
 * dating purposes, each through its editor, then seen on the profile.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileEditTest {

    /**
     * The number logged in before each test; the birthday check logs in with it again.
     */
    private static final String PHONE = "13800130601";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        AppTest.login(PHONE);
    }

    @Test
    public void editedFieldsShowOnTheProfile() {
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, new Intent(app, UserDetailActivity.class)).setup().get();
        // Under the paused looper the detail load only completes while pumped, so wait up to 5 s
        // for it before tapping edit.
        AppTest.pumpUntil(() -> AppTest.field(detail, "userDetail") != null, 5000);
        detail.findViewById(R.id.iv_edit).performClick();
        Intent toEdit = AppTest.nextStarted();
        assertEquals(ModifyProfileActivity.class.getName(), toEdit.getComponent().getClassName());
        Activity edit = Robolectric.buildActivity(ModifyProfileActivity.class, toEdit).setup().get();
        // Lets the editor's loading and posted work run before its rows are read.
        AppTest.pump(500);
        assertEquals("完善资料 3/10", AppTest.text(edit, R.id.perfect)); // the name, the age and one to start, of 10

        // birthday: the picker's first year (18 years ago), its month and day wheels moved on
        Activity birthday = open(edit, R.id.v_age, ModifyBirthdayActivity.class);
        birthday.findViewById(R.id.layout_age).performClick();
        AppTest.pump(100);
        // The date picker is a PopupWindow; the latest one is the one this click opened.
        View pop = latestPopup().getContentView();
        ((WheelView) pop.findViewById(R.id.hour)).setCurrentItem(2);
        ((WheelView) pop.findViewById(R.id.mins)).setCurrentItem(20);
        pop.findViewById(R.id.btn_datetime_sure).performClick();
        AppTest.pump(500);
        AppTest.tap(birthday.getWindow().getDecorView(), "保存");
        AppTest.pumpUntil(birthday::isFinishing, 5000);
        assertTrue(UserSession.getInstance().loadFromDb().getBirthday().endsWith("-03-21"));
        assertTrue(AppTest.texts(edit).contains("白羊座"));
        // logged in again, the page opens at the stored date: 保存 unchanged keeps it
        AppTest.login(PHONE);
        birthday = open(edit, R.id.v_age, ModifyBirthdayActivity.class);
        AppTest.tap(birthday.getWindow().getDecorView(), "保存");
        AppTest.pumpUntil(birthday::isFinishing, 5000);
        assertTrue(UserSession.getInstance().loadFromDb().getBirthday().endsWith("-03-21"));

        Activity stature = open(edit, R.id.v_stature_weight, ModifyStatureWeightActivity.class);
        stature.findViewById(R.id.layout_stature).performClick();
        AppTest.pump(100);
        pop = latestPopup().getContentView();
        ((WheelView) pop.findViewById(R.id.v_stature)).setCurrentItem(30);
        ((WheelView) pop.findViewById(R.id.v_weight)).setCurrentItem(25);
        pop.findViewById(R.id.btn_datetime_sure).performClick();
        AppTest.pump(500);
        save(stature);

        Activity interest = open(edit, R.id.v_interest, SelectInterestActivity.class);
        AdapterView<?> grid = interest.findViewById(R.id.gv);
        // Items 0 and 2 become "唱歌 / 游戏", in that order.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 0);
        save(interest);

        Activity profession = open(edit, R.id.v_profession, SelectProfessionActivity.class);
        ((AdapterView<?>) profession.findViewById(R.id.lv)).performItemClick(null, 4, 0);
        save(profession);

        // the first purpose the stand-in offers comes chosen; a third one added to it
        Activity purpose = open(edit, R.id.v_dating_purpose, SelectDatingPurposeActivity.class);
        ((AdapterView<?>) purpose.findViewById(R.id.lv)).performItemClick(null, 2, 0);
        save(purpose);

        // Reads what the server holds, not what the editor shows.
        RespUserDetail held = AppTest.value(ApiRequests.getUserDetail());
        assertEquals("170", held.stature);
        assertEquals("55", held.weight);
        assertEquals("唱歌 / 游戏", held.interest);
        assertEquals("程序员", held.profession);
        assertEquals("白羊座", held.constellation);
        assertEquals("找玩伴/找对象", held.datingPurpose);

        // A new profile screen, so its texts come from a load made after every save.
        UserDetailActivity again = Robolectric.buildActivity(UserDetailActivity.class, new Intent(app, UserDetailActivity.class)).setup().get();
        AppTest.pump(1500);
        List<String> shown = AppTest.texts(again);
        for (String s : new String[]{"170cm/55kg", "唱歌 / 游戏", "程序员", "白羊座", "找玩伴/找对象"}) {
            // Matched against the joined texts, so a value inside a longer view text still counts.
            assertTrue(s + " not in " + shown, shown.toString().contains(s));
        }
    }

    @Test
    public void blankNicknameIsRefused() {
        Intent intent = new Intent(app, ModifyInputActivity.class).putExtra("type", UserInfoField.NICK).putExtra("content", "old");
        Activity edit = Robolectric.buildActivity(ModifyInputActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_input)).setText("   ");
        edit.findViewById(R.id.tv_extra).performClick();
        AppTest.pump(300);
        assertEquals("请填写资料后，在进行保存~", AppTest.lastToast());
        // Still open means the refusal kept the page and saved nothing.
        assertFalse(edit.isFinishing());
    }

    private PopupWindow latestPopup() {
        return org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
    }

    /** Clicks the profile row and opens the editor it starts. */
    private <A extends Activity> A open(Activity edit, int row, Class<A> cls) {
        edit.findViewById(row).performClick();
        // Takes the intent the row started; a null here means the row opened nothing.
        Intent started = AppTest.nextStarted();
        assertNotNull("nothing opened for " + cls.getSimpleName(), started);
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    /** Taps the title's save and waits until the editor closes. */
    private static void save(Activity editor) {
        // Lets the preceding clicks' posted work settle before save is tapped.
        AppTest.pump(100);
        editor.findViewById(R.id.tv_extra).performClick();
        AppTest.pumpUntil(editor::isFinishing, 5000);
        // Checked again after the wait, with the last toast showing why the editor stayed open.
        assertTrue(editor.getClass().getSimpleName() + " did not save: " + AppTest.lastToast(), editor.isFinishing());
    }
}
