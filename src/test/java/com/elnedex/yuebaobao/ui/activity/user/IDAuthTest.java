package com.elnedex.yuebaobao.ui.activity.user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.AdapterView;
import android.widget.EditText;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.ui.activity.image.ImageShowActivity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Random;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.bean.Image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The real-name check: name and ID number typed on their input screens, the three ID photos
 * picked, submitted after the confirmation; the backend holds it and the profile editor then
 * locks the gender.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IDAuthTest {

    private static final String PHONE = "13800131121";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        AppTest.login(PHONE);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void realNameSubmittedAndGenderLocked() throws Exception {
        // opened from a screen, as the chat-room request and the web pages do
        ActivityNavigator.openIdAuth(Robolectric.buildActivity(Activity.class).setup().get());
        Activity auth = Robolectric.buildActivity(IDAuthActivity.class, AppTest.started(IDAuthActivity.class)).setup().get();
        AppTest.pump(300);

        auth.findViewById(R.id.btn_commit).performClick();
        AppTest.pump(100);
        assertEquals("请输入你的姓名", AppTest.lastToast());

        type(auth, R.id.layout_name, "张三");
        // a malformed number is refused on its input screen
        Activity id = input(auth, R.id.layout_id, "12345");
        assertEquals("请输入正确的身份证号码", AppTest.lastToast());
        assertFalse(id.isFinishing());
        type(auth, R.id.layout_id, "11010519491231002X");
        auth.findViewById(R.id.btn_commit).performClick();
        AppTest.pump(100);
        assertEquals("请上传身份证正面照", AppTest.lastToast());

        pick(auth, R.id.iv_id_photo, "front.png");
        pick(auth, R.id.riv_behind_image, "back.png");
        pick(auth, R.id.iv_person_photo, "hand.png");
        auth.findViewById(R.id.btn_commit).performClick();
        AppTest.pump(100);
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppTest.click(confirm.getWindow().getDecorView(), "确认提交");
        AppTest.pumpUntil(auth::isFinishing, 10000);
        assertEquals("提交成功", AppTest.lastToast());
        assertTrue(auth.isFinishing());
        assertEquals("张三", held("realName"));
        assertEquals("11010519491231002X", held("identityCode"));

        Activity edit = Robolectric.buildActivity(ModifyProfileActivity.class, new Intent(app, ModifyProfileActivity.class)).setup().get();
        AppTest.pump(500);
        assertFalse("gender still editable while the check is pending", edit.findViewById(R.id.v_gender).isEnabled());
    }

    @Test
    public void aSetPhotoMenusFirstEntryPreviewsIt() throws Exception {
        Activity auth = Robolectric.buildActivity(IDAuthActivity.class, new Intent(app, IDAuthActivity.class)).setup().get();
        AppTest.pump(300);
        pick(auth, R.id.iv_id_photo, "front.png");

        // tapped again, the photo offers 预览大图 then 修改图片: the first shows the photo large
        auth.findViewById(R.id.iv_id_photo).performClick();
        AppTest.pump(100);
        AdapterView<?> menu = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        assertEquals("预览大图", menu.getItemAtPosition(0));
        AppTest.drain();
        menu.performItemClick(null, 0, 0);
        AppTest.pump(100);
        Intent shown = AppTest.nextStarted();
        assertNotNull("nothing opened", shown);
        assertEquals(ImageShowActivity.class.getName(), shown.getComponent().getClassName());
    }

    @Test
    public void aPhotoOverTwoMegabytesIsCompressed() throws Exception {
        Activity auth = Robolectric.buildActivity(IDAuthActivity.class, new Intent(app, IDAuthActivity.class)).setup().get();
        AppTest.pump(300);
        // a 1500x1000 photo of noise, some 6 MB as a PNG
        int[] noise = new int[1500 * 1000];
        Random random = new Random(1);
        for (int i = 0; i < noise.length; i++) noise[i] = 0xff000000 | random.nextInt(0x1000000);
        File big = new File(app.getCacheDir(), "front.png");
        try (FileOutputStream out = new FileOutputStream(big)) {
            Bitmap.createBitmap(noise, 1500, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(big.length() > 2097152L);
        pick(auth, R.id.iv_id_photo, big);

        // the photo kept for the upload, as its preview shows it, is a smaller copy
        auth.findViewById(R.id.iv_id_photo).performClick();
        AppTest.pump(100);
        AdapterView<?> menu = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        AppTest.drain();
        menu.performItemClick(null, 0, 0);
        AppTest.pump(100);
        File kept = new File(AppTest.nextStarted().getStringExtra("IMAGE"));
        assertTrue("uploaded as picked: " + kept.length() + " bytes", kept.length() < 2097152L);
    }

    /** Taps the row, types the text on the input screen it opens, saves, and hands the result back. */
    private void type(Activity auth, int row, String text) {
        Activity in = input(auth, row, text);
        assertTrue(in.isFinishing());
        shadowOf(auth).receiveResult(in.getIntent(), shadowOf(in).getResultCode(), shadowOf(in).getResultIntent());
        AppTest.pump(100);
    }

    private Activity input(Activity auth, int row, String text) {
        auth.findViewById(row).performClick();
        AppTest.pump(100);
        Intent intent = AppTest.started(InputSingleActivity.class);
        assertNotNull(intent);
        Activity in = Robolectric.buildActivity(InputSingleActivity.class, intent).setup().get();
        ((EditText) in.findViewById(R.id.et_input)).setText(text);
        AppTest.clickText(in.getWindow().getDecorView(), "保存");
        AppTest.pump(100);
        return in;
    }

    /** Taps the photo, and the picker answers with a picture. */
    private void pick(Activity auth, int photo, String name) throws Exception {
        pick(auth, photo, AppTest.png(name, 160, 100));
    }

    private void pick(Activity auth, int photo, File f) throws Exception {
        auth.findViewById(photo).performClick();
        AppTest.pump(100);
        Intent picker = AppTest.started(MultiImageSelectorActivity.class);
        assertNotNull("no picker for " + f.getName(), picker);
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(f.getPath(), f.getName(), System.currentTimeMillis()));
        shadowOf(auth).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", picked));
        AppTest.pump(100);
    }

    /** A profile field the backend stand-in holds for PHONE's user. */
    private static String held(String key) throws Exception {
        Object u = AppTest.storedUser(PHONE);
        Method str = u.getClass().getDeclaredMethod("str", String.class);
        str.setAccessible(true);
        return (String) str.invoke(u, key);
    }
}
