/*
 * Checks app start-up and MyApp's background flag, using the HomeActivity that HomeTestBase
 * launches before each test.
 */
package com.cc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cc.spoiled.activity.HomeActivity;
import com.cougar.sugarmomma.hookupapps.R;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class AppTest extends HomeTestBase {

    @Test
    public void startCreatesMyAppThenOpensHome() {
        // Start-up must have stored the application as MyApp.context and configured TUIKit before
        // home opened.
        assertSame(RuntimeEnvironment.getApplication(), MyApp.context);
        assertNotNull(TUIKit.getConfigs().getSdkConfig());
        assertSame(home, HomeActivity.instance);
        assertEquals("Continue", text(R.id.home_continue));
    }

    /**
     * The rule works in real time: a stop within 3 s of the last start is an activity switch.
     */
    @Test
    public void onlyAStopThreeSecondsAfterTheLastStartReportsBackground() throws Exception {
        // Set to true first, so the next assert shows that starting another activity clears it.
        MyApp.isShow = true;
        ActivityController<HomeActivity> switched = Robolectric.buildActivity(HomeActivity.class).setup();
        assertFalse(MyApp.isShow);
        Thread.sleep(100);
        switched.pause().stop();
        assertFalse(MyApp.isShow);
        ActivityController<HomeActivity> left = Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits past the 3 s window, so this stop counts as leaving the app rather than switching
        // activities.
        Thread.sleep(3000);
        left.pause().stop();
        assertTrue(MyApp.isShow);
        MyApp.setIsShow();
        assertFalse(MyApp.isShow);
    }
}
