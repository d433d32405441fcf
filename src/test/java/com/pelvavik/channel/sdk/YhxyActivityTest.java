/*
 * Drives YhxyActivity under Robolectric. Clicking btnTy saves agree = 1 in the userAgreement
 * preferences, starts the permissions activity in the app's own package and finishes. A later
 * start with agree already set to 1 goes on at once. btnJj exits with status 0 and saves nothing.
 * Each of the four linked titles in yhxyTxt opens the overlay with its own title and text, until
 * btnClose hides it again.
 */
package com.pelvavik.channel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import com.sg.userAgreement.R;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YhxyActivityTest {

    /**
     * setup runs create, start and resume, so the activity's views and its check of the saved
     * choice are in place.
     */
    private static YhxyActivity start() {
        return Robolectric.buildActivity(YhxyActivity.class).setup().get();
    }

    /**
     * This is the preferences file where the choice is stored. A missing key is read as 0.
     */
    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("userAgreement", Context.MODE_PRIVATE);
    }

    private static void assertWentOn(YhxyActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // The next activity must be that class in the app's own package, and this activity must be
        // finishing.
        assertEquals("com.sg.game.statistics.RequestPermissionsActivity", next.getComponent().getClassName());
        assertEquals(a.getPackageName(), next.getComponent().getPackageName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void agreeingSavesTheChoiceAndGoesOn() {
        YhxyActivity a = start();
        assertFalse(a.isFinishing());
        assertEquals(0, prefs(a).getInt("agree", 0));
        a.findViewById(R.id.btnTy).performClick();
        assertEquals(1, prefs(a).getInt("agree", 0));
        assertWentOn(a);
    }

    @Test
    public void aStartAfterAgreeingGoesStraightOn() {
        // Saved with commit through the application context before the activity is built, so the
        // activity sees it during setup.
        prefs(RuntimeEnvironment.getApplication())
                .edit().putInt("agree", 1).commit();
        assertWentOn(start());
    }

    @Test
    @SuppressWarnings("removal") // System.exit is caught through a SecurityManager
    public void rejectingExitsWithoutSaving() {
        YhxyActivity a = start();
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything else, so only the exit is stopped. checkExit turns
        // System.exit into an exception that carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            a.findViewById(R.id.btnJj).performClick();
            // Reaching this line means the click did not call System.exit.
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so that later tests run without this security manager.
            System.setSecurityManager(old);
        }
        // Nothing is saved, and no next activity is started.
        assertEquals(0, prefs(a).getInt("agree", 0));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void eachLinkedTitleOpensItsDocumentAndCloseHidesIt() {
        YhxyActivity a = start();
        TextView text = a.findViewById(R.id.yhxyTxt);
        View overlay = a.findViewById(R.id.xyfl);
        TextView title = a.findViewById(R.id.xytitle);
        TextView body = a.findViewById(R.id.xyTxt);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        Spanned s = (Spanned) text.getText();
        // Each row holds the linked text in yhxyTxt, the title the overlay must show, and the text
        // its body must start with.
        String[][] links = {
            {"《用户协议》", "用户服务协议", "用户协议（占位文本）"},
            {"《隐私政策》", "隐私政策", "隐私政策（占位文本）"},
            {"《儿童隐私保护声明》", "儿童隐私保护规则", "儿童隐私保护声明（占位文本）"},
            {"《应用权限声明》", "软件隐私权限说明", "应用权限声明（占位文本）"},
        };
        for (String[] l : links) {
            int at = s.toString().indexOf(l[0]);
            // There must be exactly one ClickableSpan at the title's first character, covering the
            // title and no more. For example, a 6-character title found at 10 spans 10 to 16.
            ClickableSpan[] spans = s.getSpans(at, at + 1, ClickableSpan.class);
            assertEquals(l[0], 1, spans.length);
            assertEquals(at, s.getSpanStart(spans[0]));
            assertEquals(at + l[0].length(), s.getSpanEnd(spans[0]));
            // The span is clicked as the TextView would do it. Close then hides the overlay before
            // the next row.
            spans[0].onClick(text);
            assertEquals(View.VISIBLE, overlay.getVisibility());
            assertEquals(l[1], title.getText().toString());
            assertTrue(body.getText().toString(), body.getText().toString().startsWith(l[2]));
            a.findViewById(R.id.btnClose).performClick();
            assertEquals(View.INVISIBLE, overlay.getVisibility());
        }
    }
}
