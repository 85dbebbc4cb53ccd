package com.elnedex.yuebaobao.ui.activity.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.ui.adapter.PhotoGridAdapter;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile photos: added in the profile editor's grid (picker and cropper answered, the file sent
 * through the app's OSS uploader to the stand-in) and shown on the own profile.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfilePhotoTest {

    private static final String PHONE = "13800130911";

    private Application app;
    private RespLogin me;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        me = AppTest.login(PHONE);
    }

    @Test
    public void addedPhotoShowsOnTheProfile() throws Exception {
        UserDetailActivity profile = openProfile();
        assertEquals(1, ((ViewPager) profile.findViewById(R.id.vp_photos)).getAdapter().getCount());
        ModifyProfileActivity editor = openEditor(profile);

        // the head photo, then the "add" tile
        PhotoGridAdapter adapter = (PhotoGridAdapter) ((RecyclerView) editor.findViewById(R.id.rcv)).getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertTrue(adapter.isAddButton(1));
        pickAndCrop(editor, 1);
        AppTest.pumpUntil(() -> "上传成功".equals(AppTest.lastToast()), 10_000);
        assertEquals("上传成功", AppTest.lastToast());

        // the grid: head, the new photo, "add" again; the stand-in holds the photo
        assertEquals(3, adapter.getItemCount());
        RespAppInit.PhotoItem added = adapter.getPhoto(1);
        assertEquals("1", added.imgState);
        assertTrue(storedPhotos(me.userId).contains(added.imgPath));

        // the profile shows the head and the new photo
        UserDetailActivity again = openProfile();
        assertEquals(2, ((ViewPager) again.findViewById(R.id.vp_photos)).getAdapter().getCount());
        @SuppressWarnings("unchecked")
        List<RespAppInit.PhotoItem> items = (List<RespAppInit.PhotoItem>) AppTest.field(again, "photoItems");
        assertEquals(added.imgPath, items.get(1).imgPath);

        // under the photos, one dot a page shows inside the indicator
        android.view.ViewGroup dots = AppTest.laidOut(again).findViewById(R.id.v_indicator);
        assertEquals(android.view.View.VISIBLE, dots.getVisibility());
        for (int i = 0; i < 2; i++) {
            android.view.View dot = dots.getChildAt(i);
            assertTrue(dot.getTop() + ".." + dot.getBottom(), dot.getTop() >= 0 && dot.getBottom() <= dots.getHeight());
        }
    }

    @Test
    public void headTileReplacesTheHeadPhoto() throws Exception {
        ModifyProfileActivity editor = openEditor(openProfile());
        PhotoGridAdapter adapter = (PhotoGridAdapter) ((RecyclerView) editor.findViewById(R.id.rcv)).getAdapter();
        pickAndCrop(editor, 0);
        AppTest.pumpUntil(() -> "更新成功".equals(AppTest.lastToast()), 10_000);
        assertEquals("更新成功", AppTest.lastToast());

        // still one head photo and the "add" tile; the stand-in's head is the new file
        assertEquals(2, adapter.getItemCount());
        String head = adapter.getPhoto(0).imgPath;
        assertTrue(head != null && !head.isEmpty() && !head.equals(me.headImg));
        com.elnedex.yuebaobao.net.bean.resp.RespUserDetail detail =
                (com.elnedex.yuebaobao.net.bean.resp.RespUserDetail) AppTest.field(openProfile(), "userDetail");
        assertTrue(detail.photoWalls, detail.photoWalls.startsWith("{") && detail.photoWalls.contains(head));
        assertEquals(1, detail.photoWalls.split("\\|").length);
    }

    private ModifyProfileActivity openEditor(UserDetailActivity profile) {
        profile.findViewById(R.id.iv_edit).performClick();
        Intent edit = AppTest.nextStarted();
        assertEquals(ModifyProfileActivity.class.getName(), edit.getComponent().getClassName());
        ModifyProfileActivity editor = Robolectric.buildActivity(ModifyProfileActivity.class, edit).setup().get();
        AppTest.pump(500);
        return editor;
    }

    /** Taps the grid's tile, answers the picker with a picture and the cropper with its crop. */
    private void pickAndCrop(ModifyProfileActivity editor, int tile) throws Exception {
        RecyclerView grid = editor.findViewById(R.id.rcv);
        grid.findViewHolderForAdapterPosition(tile).itemView.performClick();
        AppTest.pump(300);
        ShadowActivity shadow = shadowOf(editor);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertNotNull("no picker", pick);
        File picked = AppTest.png("picked.png", 32, 32);
        ArrayList<Image> chosen = new ArrayList<>();
        chosen.add(new Image(picked.getPath(), picked.getName(), System.currentTimeMillis()));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", chosen));
        AppTest.pump(300);

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertNotNull("no cropper", crop);
        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        copy(picked, new File(out.getPath()));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
    }

    private UserDetailActivity openProfile() {
        // the intent ActivityNavigator.openUserDetail builds (the "mine" tab's avatar)
        UserDetailActivity a = Robolectric.buildActivity(UserDetailActivity.class, new Intent(app, UserDetailActivity.class)).setup().get();
        AppTest.pumpUntil(() -> AppTest.field(a, "userDetail") != null, 5000);
        AppTest.pump(300);
        return a;
    }

    /** The photos the stand-in keeps for this user. */
    private static String storedPhotos(String userId) throws Exception {
        Class<?> store = Class.forName("backend.Store");
        java.lang.reflect.Field users = store.getDeclaredField("users");
        users.setAccessible(true);
        synchronized (store) {
            Object u = ((java.util.Map<?, ?>) users.get(null)).get(userId);
            java.lang.reflect.Field photos = u.getClass().getDeclaredField("photos");
            photos.setAccessible(true);
            return photos.get(u).toString();
        }
    }

    private static void copy(File from, File to) throws Exception {
        to.getParentFile().mkdirs();
        java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
}
