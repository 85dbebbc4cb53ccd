package com.elnedex.yuebaobao.ui.activity.attestation;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.bean.resp.RespUserDetail;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.bean.Image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user's profile on the screen the first login opens: avatar (picked and cropped),
 * nickname and gender, saved at the backend, then the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginSetInfoTest {

    private static final String PHONE = "13800131111";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        // Each test starts logged in, because the screen saves the profile for the current user.
        AppTest.login(PHONE);
    }

    @Test
    public void newUserFillsProfileAndReachesMain() throws Exception {
        Activity info = open();

        // each missing field is refused in the order the screen checks them
        info.findViewById(R.id.btn_commit).performClick();
        // The avatar is checked first, then the nickname, then its format.
        AppTest.pump(100);
        assertEquals("请设置头像", AppTest.lastToast());
        pickAvatar(info);
        ((EditText) info.findViewById(R.id.et_nick)).setText("  ");
        // A nickname of spaces only counts as missing.
        info.findViewById(R.id.btn_commit).performClick();
        AppTest.pump(100);
        assertEquals("请设置昵称", AppTest.lastToast());
        ((EditText) info.findViewById(R.id.et_nick)).setText("小&雨");
        // The "&" makes the format check refuse the nickname.
        info.findViewById(R.id.btn_commit).performClick();
        AppTest.pump(100);
        assertEquals("昵称格式错误", AppTest.lastToast());
        assertFalse(info.isFinishing());

        ((EditText) info.findViewById(R.id.et_nick)).setText("小雨");
        // This choice is read back below as sex "2".
        info.findViewById(R.id.cb_girl).performClick();
        AppTest.pump(100);
        info.findViewById(R.id.btn_commit).performClick();
        // Saving is asynchronous. The screen finishes once the backend accepts the profile, and
        // the longer wait leaves room for the avatar upload.
        AppTest.pumpUntil(info::isFinishing, 8000);
        assertTrue("the profile was not saved: " + AppTest.lastToast(), info.isFinishing());
        assertNotNull("saving did not open the main screen", AppTest.started(MainActivity.class));

        // Read the profile back from the backend, not from the screen.
        RespUserDetail held = AppTest.value(ApiRequests.getUserDetail());
        assertEquals("小雨", held.nickName);
        assertEquals("2", held.sex);
        assertFalse(held.headImg == null || held.headImg.isEmpty());
    }

    /** The screen as the SMS login opens it for a profile that needs filling. */
    private Activity open() {
        // Robolectric only records a started activity. Each screen here is taken from the queue
        // and built by hand.
        ActivityNavigator.openLoginSetInfo(app, false, true, null, 2, null, "phone");
        Intent intent = AppTest.started(LoginSetInfoActivity.class);
        assertNotNull(intent);
        Activity info = Robolectric.buildActivity(LoginSetInfoActivity.class, intent).setup().get();
        AppTest.pump(200);
        return info;
    }

    /** Taps the avatar, picks a picture in the picker and accepts the crop. */
    private void pickAvatar(Activity info) throws Exception {
        // With both permissions granted, the click opens the picker and no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        info.findViewById(R.id.civ_headimg).performClick();
        AppTest.pump(100);
        ShadowActivity shadow = shadowOf(info);
        Intent picker = AppTest.started(MultiImageSelectorActivity.class);
        assertNotNull("the avatar did not open the picker", picker);
        ArrayList<Image> picked = new ArrayList<>();
        // A real 120x90 PNG file, so the crop screen has a picture to load.
        picked.add(new Image(AppTest.png("me.png", 120, 90).getPath(), "me.png", System.currentTimeMillis()));
        // "select_result" is the key the picker returns its picks under.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", picked));
        AppTest.pump(100);

        Intent cropIntent = AppTest.started(UCropActivity.class);
        assertNotNull("the picked picture was not cropped", cropIntent);
        Activity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        // Click the confirm button among the touchables; the crop screen then finishes with its
        // result.
        for (android.view.View v : crop.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        assertTrue(crop.isFinishing());
        // Hand the crop result back to the profile screen, as the system would.
        shadow.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        AppTest.pump(200);
    }
}
