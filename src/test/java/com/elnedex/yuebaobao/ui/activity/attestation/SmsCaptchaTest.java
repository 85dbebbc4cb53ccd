package com.elnedex.yuebaobao.ui.activity.attestation;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Asking a phone's SMS code too often: the code is sent only after the slider puzzle is solved;
 * a wrong slide is refused and a new puzzle shown, the right one sends the code, which binds.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SmsCaptchaTest {

    private static final String PHONE = "13800131131";
    private static final String NEW_PHONE = "13800131132";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        AppTest.login(PHONE);
    }

    @Test
    public void puzzleAfterTooManyCodesPassesOnlyTheRightSlide() throws Exception {
        FragmentActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, new Intent(app, BindPhoneActivity.class)).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(NEW_PHONE);
        // Three asks pass without a puzzle. Clearing the codes after each one makes the next wait
        // see only the next send.
        for (int i = 0; i < 3; i++) {
            bind.findViewById(R.id.tv_get_validate).performClick();
            AppTest.pumpUntil(() -> AppTest.issuedCode(NEW_PHONE) != null, 5000);
            assertNotNull(AppTest.issuedCode(NEW_PHONE));
            clearCodes();
        }
        // The fourth ask must bring up the puzzle, not a code.
        bind.findViewById(R.id.tv_get_validate).performClick();
        AppTest.pumpUntil(() -> captcha(bind) != null, 5000);
        DialogFragment dialog = captcha(bind);
        assertNotNull("the fourth ask showed no puzzle", dialog);
        // No code is issued while the puzzle is open.
        assertNull("a code was sent without the puzzle", AppTest.issuedCode(NEW_PHONE));

        // a slide that stops well short of the piece's place
        float place = place();
        // Stay 0.3 from the place and inside 0..1. For example, a place of 0.7 gives 0.4 and a
        // place of 0.2 gives 0.5.
        slide(dialog, place > 0.5f ? place - 0.3f : place + 0.3f);
        AppTest.pumpUntil(() -> "验证失败，请重新验证".equals(AppTest.lastToast()), 5000);
        assertEquals("验证失败，请重新验证", AppTest.lastToast());
        assertNull(AppTest.issuedCode(NEW_PHONE));
        // a new puzzle is shown in its place
        AppTest.pumpUntil(() -> puzzles().containsKey(String.valueOf(AppTest.field(dialog, "token"))), 5000);

        // The place is read again because the new puzzle has its own.
        slide(dialog, place());
        AppTest.pumpUntil(() -> AppTest.issuedCode(NEW_PHONE) != null, 5000);
        // Let the success toast show and the dialog close.
        AppTest.pump(200);
        assertEquals("验证成功", AppTest.lastToast());
        assertNull("the puzzle stayed open", captcha(bind));

        ((EditText) bind.findViewById(R.id.et_validate_code)).setText(AppTest.issuedCode(NEW_PHONE));
        bind.findViewById(R.id.bindPhoneBtn).performClick();
        AppTest.pumpUntil(bind::isFinishing, 5000);
        assertEquals("绑定手机号成功", AppTest.lastToast());
    }

    private static DialogFragment captcha(FragmentActivity a) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("captcha");
        // Only a showing dialog counts; a fragment whose dialog is closed gives null.
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }

    /** Drags the slider's thumb from its start to this fraction of the track, with a hand's small wobble. */
    private static void slide(DialogFragment dialog, float to) {
        SeekBar bar = dialog.getDialog().findViewById(R.id.seekBar);
        // With zero width the slider is not laid out, and every target would land at the start.
        assertTrue("the slider has no width", bar.getWidth() > 0);
        float left = bar.getPaddingLeft();
        // The track leaves out the padding. For example, width 300 with padding 20 and 20 gives a
        // track of 260, so to = 0.5 puts x at 20 + 130 = 150.
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, left, y, 0));
        // Five moves 30 ms apart reach the target in equal steps, with y alternating by one pixel.
        for (int i = 1; i <= 5; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, left + track * to * i / 5, y + (i % 2), 0));
        }
        // Release exactly on the target, 200 ms after the press.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, left + track * to, y, 0));
    }

    /** Where the piece belongs, as the picture shows it (the stand-in keeps it with the token). */
    private static float place() {
        Map<String, String[]> p = puzzles();
        // Exactly one stored puzzle, so the place is the one the dialog shows.
        assertEquals(1, p.size());
        // Index 1 of the stored entry is read as the place, a fraction of the track.
        return Float.parseFloat(p.values().iterator().next()[1]);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String[]> puzzles() {
        return (Map<String, String[]>) store("puzzles");
    }

    @SuppressWarnings("unchecked")
    private static void clearCodes() {
        // Held on the Store class object, the same monitor store() takes for reads.
        synchronized (storeClass()) {
            ((Map<String, String>) store("smsCodes")).clear();
        }
    }

    private static Class<?> storeClass() {
        try {
            // Looked up by name when the test runs. If it cannot be loaded, the test fails with
            // AssertionError.
            return Class.forName("backend.Store");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Object store(String name) {
        try {
            Field f = storeClass().getDeclaredField(name);
            f.setAccessible(true);
            synchronized (storeClass()) {
                // get(null) reads the field as a static.
                return f.get(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
