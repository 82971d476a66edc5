/*
 * Checks the first-run terms screen and that accepting it is remembered. The terms text holds two
 * clickable spans: the first shows the EULA dialog, and the second opens the privacy-policy
 * address through ACTION_VIEW. Exiting finishes the screen and starts nothing, and the next launch
 * still shows the terms. Accepting finishes the screen and opens the menu, and any later launch
 * finishes at once and goes straight to the menu.
 */
package com.quavomex.mobilephotocompressresize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.fenneno.bankmanager.MenuScreen;
import com.telterio.loginscreen.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Test
    public void termsScreenUntilAcceptedThenStraightToTheMenu() {
        // Storage permissions are not granted for this screen.
        Fixtures.phone(false);
        System.clearProperty("firebase.database.file");
        LauncherActivity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TextView tc = screen.findViewById(R.id.tc);
        assertEquals("Terms of Service and Privacy Policy", tc.getText().toString());
        // The spans are taken in text order: index 0 covers the terms wording and index 1 the
        // policy wording.
        ClickableSpan[] spans = ((Spanned) tc.getText()).getSpans(0, tc.length(), ClickableSpan.class);

        spans[0].onClick(tc);
        ShadowLooper.idleMainLooper();
        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(eula.isShowing());
        // The dialog's title must come from the EULA title string resource.
        assertEquals(screen.getString(R.string.eula_title), shadowOf(eula).getTitle().toString());

        spans[1].onClick(tc);
        Intent policy = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The browser intent's data must equal the privacy_policy_url string resource exactly.
        assertEquals(screen.getString(R.string.privacy_policy_url), policy.getDataString());

        screen.findViewById(R.id.exittext).performClick();
        assertTrue(screen.isFinishing());
        // Exit starts no other screen, so the queue is empty.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A launch after exiting still shows the terms, because exiting does not count as
        // accepting.
        screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.eccessbutton).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(MenuScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // After acceptance, a new launcher instance finishes during setup and starts the menu
        // without waiting for input.
        screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(MenuScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
