package com.valmevan.Service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.valmevan.Constant;

/**
 * Notification listener that answers a posted notification through its reply action with the
 * selected reply, while auto-reply is on.
 */
public class MsgNotifiService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Read at each notification, so turning auto-reply off takes effect at once.
        if (!Constant.getPreference(this, Constant.Key_AutoReplyOn, Constant.Default_AutoReplyOn)) {
            return;
        }
        Notification.Action[] actions = sbn.getNotification().actions;
        if (actions == null) {
            return;
        }
        for (Notification.Action action : actions) {
            RemoteInput[] remoteInputs = action.getRemoteInputs();
            if (remoteInputs == null || remoteInputs.length == 0) {
                continue;
            }
            String replyMsg = Constant.getPreference(this, Constant.Key_SelectedReplyMsg, Constant.Default_ReplyMsg);
            Bundle results = new Bundle();
            for (RemoteInput remoteInput : remoteInputs) {
                results.putCharSequence(remoteInput.getResultKey(), replyMsg);
            }
            Intent intent = new Intent();
            RemoteInput.addResultsToIntent(remoteInputs, intent, results);
            try {
                action.actionIntent.send(this, 0, intent);
            } catch (PendingIntent.CanceledException e) {
                Log.e("aaaaaa", "reply not sent", e);
            }
            return;
        }
    }

    public void stop_service() {
        // Does nothing on an instance the system never attached.
        stopSelf();
    }
}
