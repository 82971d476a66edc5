package com.quavomex.mobilephotocompressresize;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The README's start command: starts the app's launcher screen in Robolectric with the stand-ins in
 * place (storage mounted, its permission granted) and prints what the screen shows. -Dphotos=DIR
 * copies DIR's folders of pictures into external storage. -Dtap="Accept,..." taps views by their
 * text (or "#id" by id name), one after another, following each screen the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws InterruptedException, IOException {
        System.setProperty("firebase.database.file", new File("stubs/firebase-db.json").getAbsolutePath());
        File storage = Fixtures.phone(true);
        String photos = System.getProperty("photos");
        if (photos != null) copy(new File(photos), storage);
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle();
        print(screen);
        for (String word : System.getProperty("tap", "").split(",")) {
            if (word.isEmpty()) continue;
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = (dialog != null && dialog.isShowing() ? dialog.getWindow() : screen.getWindow()).getDecorView();
            View view = word.startsWith("#") ? root.findViewById(screen.getResources().getIdentifier(word.substring(1), "id", screen.getPackageName()))
                    : find(root, word);
            System.out.println("== tap \"" + word + "\"" + (view == null ? ": not on this screen" : ""));
            if (view == null) break;
            // The listener may sit on a parent, such as a ripple layout's child.
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
            settle();
            // The screen the tap opened is the first one started; others (an ad's loading screen) are named.
            Intent next = null;
            for (Intent started; (started = Shadows.shadowOf(screen).getNextStartedActivity()) != null; next = started) {
                if (next != null) System.out.println("(also opened " + next.getComponent().getShortClassName() + ")");
            }
            if (next != null && next.getComponent() != null) {
                screen = (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
                settle();
            }
            print(screen);
        }
    }

    /** The phone's photos: the folders of -Dphotos are copied into external storage. */
    private static void copy(File from, File to) throws IOException {
        to.mkdirs();
        for (File file : from.listFiles()) {
            if (file.isDirectory()) copy(file, new File(to, file.getName()));
            else Files.copy(file.toPath(), new File(to, file.getName()).toPath());
        }
    }

    /** Lets the screen's background loading finish and its results reach the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog over it");
            print(dialog.getWindow().getDecorView(), "  ");
        }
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
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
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
