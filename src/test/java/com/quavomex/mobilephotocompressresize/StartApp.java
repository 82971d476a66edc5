package com.quavomex.mobilephotocompressresize;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.loginscreen.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app's launcher screen in Robolectric with the stand-ins in
 * place (storage mounted, its permission granted) and prints what the screen shows. -Dphotos=DIR
 * copies DIR's folders of pictures into external storage. -Dtap="Accept,..." taps, one after
 * another, a view, list item, popup menu item or link by its text, or a view by "#id"; "#id=text"
 * types text into a field. As on a phone, each screen the app opens goes on top, and a screen that
 * closes returns to the one below with its result. After each step the app runs until its
 * background work is done, then the top screen, its dialog or popup menu, the latest toast and
 * each intent that leaves the app are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** The open screens, the top one first. */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** The intent each screen was started with for a result. */
    private final Map<Activity, Intent> requests = new HashMap<>();
    /** The threads that ran before the app did. */
    private final Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
    private Toast toastShown;

    @Test
    public void start() throws InterruptedException, IOException {
        System.setProperty("firebase.database.file", new File("stubs/firebase-db.json").getAbsolutePath());
        File storage = Fixtures.phone(true);
        String photos = System.getProperty("photos");
        if (photos != null) copy(new File(photos), storage);
        screens.push(Robolectric.buildActivity(LauncherActivity.class).setup());
        settle();
        print();
        for (String word : System.getProperty("tap", "").split(",")) {
            if (word.isEmpty()) continue;
            Runnable tap = find(word);
            System.out.println("== tap \"" + word + "\"" + (tap == null ? ": not on this screen" : ""));
            if (tap == null) break;
            tap.run();
            settle();
            if (screens.isEmpty()) {
                System.out.println("== the app has closed");
                break;
            }
            print();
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

    /**
     * Runs the phone until the app is still: the main looper idle, no thread of the app's working or
     * waiting for its time, and no screen left to open or to close (three minutes at most).
     */
    private void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 180_000;
        for (int still = 0; still < 2 && !screens.isEmpty(); ) {
            ShadowLooper.idleMainLooper();
            boolean moved = open() | close();
            Thread.sleep(50);
            still = moved || busy() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : still + 1;
            if (System.currentTimeMillis() > end) {
                System.out.println("== still busy after three minutes");
                return;
            }
        }
    }

    /**
     * A thread the app started (not the JVM's own) that runs, or waits for a time, and is not an
     * idle pool worker.
     */
    private boolean busy() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (before.contains(thread.getKey()) || thread.getKey().getState() == Thread.State.WAITING
                    || thread.getKey().getThreadGroup() != Thread.currentThread().getThreadGroup()) continue;
            if (Arrays.stream(thread.getValue()).noneMatch(frame -> frame.getMethodName().equals("getTask"))) return true;
        }
        return false;
    }

    /** Puts each screen the app started on top; prints each intent that leaves the app. */
    private boolean open() {
        boolean opened = false;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(screens.peek().get()).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent() == null) {
                System.out.println("== leaves the app: " + describe(next.intent, "    "));
                continue;
            }
            ActivityController<? extends Activity> below = screens.peek();
            below.pause().stop();
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(classOf(next.intent), next.intent).setup();
            if (next.requestCode >= 0) requests.put(screen.get(), next.intent);
            screens.push(screen);
            opened = true;
        }
        return opened;
    }

    /**
     * Takes away each screen that has finished. When it was the top one, the screen below comes
     * back and, if it asked for the result, receives the result code and data.
     */
    private boolean close() {
        boolean closed = false;
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            Activity activity = screen.get();
            if (!activity.isFinishing()) continue;
            boolean top = screens.peek() == screen;
            screens.remove(screen);
            (top ? screen.pause().stop() : screen).destroy();
            closed = true;
            if (!top || screens.isEmpty()) continue;
            ActivityController<? extends Activity> below = screens.peek().restart();
            Intent request = requests.remove(activity);
            if (request != null) {
                shadowOf(below.get()).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            below.resume();
        }
        return closed;
    }

    private static String describe(Intent intent, String indent) {
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) text.append(' ').append(intent.getData());
        if (intent.getType() != null) text.append(' ').append(intent.getType());
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? Collections.<String>emptySet() : extras.keySet()) {
            Object value = extras.get(key);
            text.append('\n').append(indent).append(key).append(" = ")
                    .append(value instanceof Intent ? describe((Intent) value, indent + "    ") : value);
        }
        return text.toString();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog showing over the screens, or null. */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The popup menu showing, or null. */
    private static PopupMenu popup() {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        return popup != null && shadowOf(popup).isShowing() ? popup : null;
    }

    private void print() {
        Activity screen = screens.peek().get();
        System.out.println("== screen " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
        if (dialog() != null) {
            System.out.println("== dialog over it");
            print(dialog().getWindow().getDecorView(), "  ");
        }
        if (popup() != null) {
            System.out.println("== popup menu");
            Menu menu = popup().getMenu();
            for (int i = 0; i < menu.size(); i++) System.out.println("  " + menu.getItem(i).getTitle());
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != toastShown) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            toastShown = toast;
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

    /**
     * What a tap on word does: a popup menu item's listener, typing into "#id=text", or a tap on
     * the shown view with that id or text, or on a link whose text holds the word; null when
     * nothing here answers to it.
     */
    private Runnable find(String word) {
        PopupMenu popup = popup();
        for (int i = 0; popup != null && i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (word.equals(item.getTitle().toString())) return () -> {
                popup.dismiss();
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
            };
        }
        Activity screen = screens.peek().get();
        View root = (dialog() != null ? dialog().getWindow() : screen.getWindow()).getDecorView();
        if (!word.startsWith("#")) {
            View view = find(root, word);
            return view == null ? link(root, word) : tap(view);
        }
        String[] typed = word.substring(1).split("=", 2);
        View view = root.findViewById(screen.getResources().getIdentifier(typed[0], "id", screen.getPackageName()));
        if (view == null || !view.isShown()) return null;
        return typed.length == 1 ? tap(view) : () -> ((TextView) view).setText(typed[1]);
    }

    /** A tap on the view: its own click listener or a parent's, or its list's item click. */
    private static Runnable tap(View view) {
        for (View at = view; at.getParent() instanceof View; at = (View) at.getParent()) {
            if (at.hasOnClickListeners()) return at::performClick;
            if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                View item = at;
                return () -> list.performItemClick(item, position, list.getItemIdAtPosition(position));
            }
        }
        return view::performClick;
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

    /** A tap on the link, in a text shown, whose words hold text. */
    private static Runnable link(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned shown = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : shown.getSpans(0, shown.length(), ClickableSpan.class)) {
                if (shown.subSequence(shown.getSpanStart(span), shown.getSpanEnd(span)).toString().contains(text)) {
                    return () -> span.onClick(view);
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Runnable found = link(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
