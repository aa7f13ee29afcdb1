/*
 * Shared Robolectric setup for the home-screen tests. Each test starts with MyApp's profile fields
 * emptied and a freshly launched HomeActivity in home. The helpers click a home view or tap text
 * in a dialog and then call settle, so each step's requests and UI updates are done before the
 * next assertion.
 */
package com.cc.login;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.spoiled.activity.HomeActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Starts the app on a fresh user, with the address server running.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase {
    HomeActivity home;

    @Before
    public void startApp() throws Exception {
        // MyApp's fields are static and outlive each test's activity, so they are cleared before
        // launch.
        MyApp.name = MyApp.age = MyApp.country = MyApp.addr = "";
        home = (HomeActivity) StartApp.launch();
    }

    /**
     * Runs the main looper on, waiting while a request's progress dialog shows.
     */
    void settle() throws InterruptedException {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog progress = ShadowDialog.getLatestDialog();
        // Replies come back on OkHttp's own thread and are posted to the main looper, so this
        // polls. It waits up to 500 times 10 ms, about 5 s, while the latest dialog is a showing
        // ProgressDialog, idling the looper each time.
        for (int i = 0; i < 500 && progress instanceof ProgressDialog && progress.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void click(int id) throws InterruptedException {
        home.findViewById(id).performClick();
        settle();
    }

    /**
     * Taps the view with the given text in the topmost dialog that shows it.
     */
    void tap(String text) throws InterruptedException {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches from the last shown dialog backwards, so text shown both in a picker and in the
        // dialog beneath it hits the picker.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = find(dialogs.get(i).getWindow().getDecorView(), text);
            if (view != null) {
                view.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("not shown: " + text);
    }

    static View find(View view, String text) {
        // Only shown TextViews, Buttons included, can match, and the first match in depth-first
        // order wins.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
