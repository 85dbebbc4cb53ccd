package com.elnedex.yuebaobao.ui.activity.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The search screen opened from the home tab: a user found by name and by shown id, the profile a
 * found user opens, and a blank search.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeSearchTest {

    private Application app;
    private RespLogin ann;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        ann = AppTest.login("13800130112");
        String[] fields = new String[12];
        fields[1] = "Annabel";
        AppTest.value(ApiRequests.updateProfile(fields).compose(RxSchedulers.applyIoMainSchedulers()));
        AppTest.login("13800130111");
    }

    @Test
    public void searchFindsAUserByNameAndByIdAndOpensTheirProfile() {
        Activity search = openSearch();

        List<String> byName = search(search, "Anna");
        assertTrue(byName.toString(), byName.contains("Annabel"));
        List<String> byId = search(search, ann.identityId);
        assertTrue(byId.toString(), byId.contains("Annabel"));

        RecyclerView results = search.findViewById(R.id.rcv_result);
        results.getChildAt(0).performClick();
        Intent started = AppTest.nextStarted();
        assertNotNull("no profile opened", started);
        assertEquals(OtherProfileActivityV2.class.getName(), started.getComponent().getClassName());
        assertEquals(ann.userId, started.getStringExtra("userId"));
    }

    @Test
    public void searchFindsARoomByItsChineseName() {
        AppTest.login("13800130112");
        AppTest.value(ChatRoomApi.openChatRoom("", "1", "甜心小屋", "", "0", "", 8, "", "", "1", "")
                .compose(RxSchedulers.applyIoMainSchedulers()));
        AppTest.login("13800130111");
        Activity search = openSearch();

        List<String> found = search(search, "甜心");
        assertTrue(found.toString(), found.contains("【派对】甜心小屋"));
    }

    @Test
    public void blankSearchSendsNothingAndKeepsTheRecommendations() {
        Activity search = openSearch();
        int kept = DaoManager.getIdSearchDao().getAll().size();
        ((EditText) search.findViewById(R.id.et_input)).setText("   ");
        search.findViewById(R.id.tv_search).performClick();
        AppTest.pump(500);
        assertEquals(View.GONE, search.findViewById(R.id.rl_result).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.sv_recommend).getVisibility());
        assertEquals(kept, DaoManager.getIdSearchDao().getAll().size());
    }

    // ---- steps ----

    /** The home tab's search button, and the screen it starts. */
    private Activity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        AppTest.pumpUntil(() -> main.findViewById(R.id.search) != null, 5000);
        main.findViewById(R.id.search).performClick();
        Intent started = AppTest.nextStarted();
        assertEquals(HomeSearchActivityV2.class.getName(), started.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(HomeSearchActivityV2.class, started).setup().get();
        AppTest.pump(1000);
        return search;
    }

    /** Types the text, taps search, and returns the texts of the result list once it shows. */
    private static List<String> search(Activity search, String text) {
        ((EditText) search.findViewById(R.id.et_input)).setText(text);
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView results = search.findViewById(R.id.rcv_result);
        AppTest.pumpUntil(() -> results.isShown() && results.getChildCount() > 0, 5000);
        return AppTest.texts(results);
    }

    @Test
    public void theKeyboardsSendKeySearches() {
        Activity search = openSearch();
        EditText input = search.findViewById(R.id.et_input);
        input.setText("Anna");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView results = search.findViewById(R.id.rcv_result);
        AppTest.pumpUntil(() -> results.isShown() && results.getChildCount() > 0, 5000);
        assertTrue(AppTest.texts(results).toString(), AppTest.texts(results).contains("Annabel"));
    }
}
