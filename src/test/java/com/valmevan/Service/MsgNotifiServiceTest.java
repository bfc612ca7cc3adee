/*
 * Builds a notification whose action sends a broadcast PendingIntent and hands it directly to
 * onNotificationPosted on a service created by Robolectric, with no system binding. It then checks
 * the broadcasts recorded by the shadow application to see whether a reply went out and what text
 * it carried. The AutoReplyOn and SelectedReplyMsg preferences set through Constant decide the
 * outcome. One test switches auto-reply off through MainActivity's switch to show that the service
 * reads the stored value.
 */
package com.valmevan.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.valmevan.Constant;
import com.valmevan.MainActivity;
import com.valmevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MsgNotifiServiceTest {
    /**
     * This action marks the reply broadcast, so sentReplies can pick it out from other broadcasts
     * the app sends.
     */
    private static final String REPLY = "com.example.chat.REPLY";
    private final Application app = RuntimeEnvironment.getApplication();
    private final MsgNotifiService service = Robolectric.buildService(MsgNotifiService.class).create().get();

    private void post(boolean withReplyAction) {
        // The intent is mutable because send adds the reply results as fill-in extras, and an
        // immutable PendingIntent would drop them.
        PendingIntent replyIntent = PendingIntent.getBroadcast(app, 0, new Intent(REPLY), PendingIntent.FLAG_MUTABLE);
        Notification.Action.Builder action = new Notification.Action.Builder(null, "Reply", replyIntent);
        // Without a RemoteInput the action is still attached, but the service skips it and sends
        // nothing.
        if (withReplyAction) {
            // The service fills this result key with the reply text, and the test reads the reply
            // back under it.
            action.addRemoteInput(new RemoteInput.Builder("reply_text").build());
        }
        Notification notification = new Notification.Builder(app, "messages")
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentText("Are you there?")
                .addAction(action.build())
                .build();
        // The service reads only the notification's actions from this object, so the other
        // arguments do not affect the result.
        service.onNotificationPosted(new StatusBarNotification("com.example.chat", "com.example.chat", 1, null,
                0, 0, notification, Process.myUserHandle(), null, 0));
    }

    private List<Intent> sentReplies() {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> REPLY.equals(intent.getAction())).toList();
    }

    @Test
    public void answersWithSelectedReplyWhileAutoReplyIsOn() {
        Constant.setPreference(app, Constant.Key_AutoReplyOn, true);
        Constant.setPreference(app, Constant.Key_SelectedReplyMsg, "In a meeting.");
        post(true);

        List<Intent> sent = sentReplies();
        assertEquals(1, sent.size());
        // getResultsFromIntent reads back the bundle that RemoteInput.addResultsToIntent stored in
        // the sent intent.
        assertEquals("In a meeting.", RemoteInput.getResultsFromIntent(sent.get(0)).getCharSequence("reply_text").toString());
    }

    @Test
    public void sendsNothingAfterAutoReplyIsTurnedOffInTheApp() {
        // With both values stored, the activity opens with the switch on, so the single click
        // turns auto-reply off.
        Constant.setPreference(app, Constant.Key_PermissionAllow, true);
        Constant.setPreference(app, Constant.Key_AutoReplyOn, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.autoreplyon).performClick();
        post(true);

        // Confirms that the click stored false before the notification arrived.
        assertFalse(Constant.getPreference(app, Constant.Key_AutoReplyOn, true));
        assertTrue(sentReplies().isEmpty());
    }

    @Test
    public void sendsNothingWithoutReplyAction() {
        Constant.setPreference(app, Constant.Key_AutoReplyOn, true);
        post(false);
        // The only action has no RemoteInput, so no REPLY broadcast may appear.
        assertTrue(sentReplies().isEmpty());
    }
}
