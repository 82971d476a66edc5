package com.quavomex.mobilephotocompressresize;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telterio.loginscreen.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * The README's start command: starts the app's launcher screen in Robolectric with the stand-ins in
 * place (storage mounted, its permission granted) and prints what the screen shows. -Dtap="Accept,..." taps views by their text, one after
 * another, following each screen the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.setProperty("firebase.database.file", new File("stubs/firebase-db.json").getAbsolutePath());
        Fixtures.phone(true);
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        print(screen);
        for (String word : System.getProperty("tap", "").split(",")) {
            if (word.isEmpty()) continue;
            View view = find(screen.getWindow().getDecorView(), word);
            System.out.println("== tap \"" + word + "\"" + (view == null ? ": not on this screen" : ""));
            if (view == null) break;
            // The listener may sit on a parent, such as a ripple layout's child.
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
                ShadowLooper.idleMainLooper();
            }
            print(screen);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== screen " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
