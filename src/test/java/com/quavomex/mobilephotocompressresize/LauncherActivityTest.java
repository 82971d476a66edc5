package com.quavomex.mobilephotocompressresize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.telterio.loginscreen.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Test
    public void firstLaunchShowsTheTermsScreen() {
        Fixtures.phone(false);
        LauncherActivity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals("Terms of Service and Privacy Policy", ((TextView) screen.findViewById(R.id.tc)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.eccessbutton)).getText().length() > 0);
        assertTrue(((TextView) screen.findViewById(R.id.exittext)).getText().length() > 0);
    }
}
