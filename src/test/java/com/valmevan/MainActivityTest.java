/*
 * Drives MainActivity through its switch, the trip to the notification-listener settings screen
 * and its reply list. The tests check the switch state, the values stored through Constant, and
 * which services and activities the app started. Robolectric gives each test a fresh application,
 * so preferences set in one test do not carry into the next. Tests that need a running state
 * record the permission and switch preferences before launch, or simulate the settings result
 * after a click.
 */
package com.valmevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.provider.Settings;
import android.widget.ImageView;

import com.valmevan.Service.MsgNotifiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read from the same resource the app uses, so the assertions follow the array instead of
     * fixed texts.
     */
    private final String[] replies = app.getResources().getStringArray(R.array.replymsg_array);

    /**
     * The activity is run up to resumed, so anything it applies from preferences on start is
     * already on screen.
     */
    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The getPreference reads default to false, so a key that was never written fails the checks.
     * getNextStartedService removes the oldest recorded service start, so a second call looks at a
     * later start.
     */
    private void assertAutoReplyRunning(MainActivity activity) {
        assertTrue(activity.mainBinding.autoreplyon.isChecked());
        assertTrue(Constant.getPreference(app, Constant.Key_PermissionAllow, false));
        assertTrue(Constant.getPreference(app, Constant.Key_AutoReplyOn, false));
        // The list must hold exactly one row per entry in the resource array.
        assertEquals(replies.length, activity.mainBinding.rlyReplytext.getAdapter().getItemCount());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MsgNotifiService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void firstOpenShowsSwitchOffAndDefaultReplyOnly() {
        MainActivity activity = launch();
        assertFalse(activity.mainBinding.autoreplyon.isChecked());
        assertEquals(Constant.Default_ReplyMsg, activity.mainBinding.txtSelectedMsg.getText().toString());
        // Without a recorded permission the list gets no adapter at all, not an empty one.
        assertNull(activity.mainBinding.rlyReplytext.getAdapter());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void openWithPermissionAndAutoReplyOnShowsListAndStartsService() {
        Constant.setPreference(app, Constant.Key_PermissionAllow, true);
        Constant.setPreference(app, Constant.Key_AutoReplyOn, true);
        assertAutoReplyRunning(launch());
    }

    @Test
    public void switchOffAndOnWithPermissionRecordedStartsServiceAgain() {
        Constant.setPreference(app, Constant.Key_PermissionAllow, true);
        Constant.setPreference(app, Constant.Key_AutoReplyOn, true);
        MainActivity activity = launch();
        // Drops the service start made during launch, so the check at the end passes only if
        // switching back on started the service again.
        shadowOf(app).clearStartedServices();
        activity.mainBinding.autoreplyon.performClick();
        activity.mainBinding.autoreplyon.performClick();

        assertAutoReplyRunning(activity);
        // With permission already recorded, switching on must not send the user to the settings
        // screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void switchOnWithoutPermissionOpensListenerSettingsWithGuide() {
        MainActivity activity = launch();
        activity.mainBinding.autoreplyon.performClick();

        // The switch preference is stored as on at the click, before access has been granted.
        assertTrue(Constant.getPreference(app, Constant.Key_AutoReplyOn, false));
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        // This is the value of Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.intent.getAction());
        assertEquals(404, settings.requestCode);
        // The guide toast uses a custom view whose gifImg background is a looping two-frame
        // animation.
        ImageView gifImg = ShadowToast.getLatestToast().getView().findViewById(R.id.gifImg);
        AnimationDrawable animation = (AnimationDrawable) gifImg.getBackground();
        assertEquals(2, animation.getNumberOfFrames());
        assertFalse(animation.isOneShot());
    }

    @Test
    public void returnFromSettingsWithAccessTurnsAutoReplyOn() {
        MainActivity activity = launch();
        activity.mainBinding.autoreplyon.performClick();
        // This grants access the way the system records it: the secure setting lists enabled
        // listener components as package/class.
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                "com.valmevan/com.valmevan.Service.MsgNotifiService");
        ShadowActivity shadow = shadowOf(activity);
        // Replays the settings screen's result into the activity for the intent it started.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertAutoReplyRunning(activity);
    }

    @Test
    public void returnFromSettingsWithoutAccessTurnsSwitchOff() {
        MainActivity activity = launch();
        activity.mainBinding.autoreplyon.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The setting is not written here, so the activity returns from settings without access.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertFalse(activity.mainBinding.autoreplyon.isChecked());
        // These reads default to true, so they pass only if false was actually stored, not merely
        // left unset.
        assertFalse(Constant.getPreference(app, Constant.Key_PermissionAllow, true));
        assertFalse(Constant.getPreference(app, Constant.Key_AutoReplyOn, true));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void tappedReplyBecomesSelectedAndStaysAfterRestart() {
        Constant.setPreference(app, Constant.Key_PermissionAllow, true);
        MainActivity activity = launch();
        // Child 1 is the second row, so the array needs at least two replies. The row exists as a
        // child only because setup() laid the list out.
        activity.mainBinding.rlyReplytext.getChildAt(1).performClick();

        assertEquals(replies[1], activity.mainBinding.txtSelectedMsg.getText().toString());
        // A second launch builds a new activity that reads the selection back from preferences,
        // which shows it was persisted.
        assertEquals(replies[1], launch().mainBinding.txtSelectedMsg.getText().toString());
    }
}
