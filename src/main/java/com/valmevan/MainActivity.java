/*
 * Main screen that lets the user switch auto-reply on or off and choose the reply text. On start
 * it reads the saved permission flag and switch state from Constant, sets the switch, and only if
 * permission is recorded fills the list of ready-made replies and possibly starts
 * MsgNotifiService. Turning the switch on without permission opens the system
 * notification-listener settings (request 404) and shows a guiding toast. onActivityResult then
 * checks the system setting and saves the outcome. Picking a row saves its text in the adapter,
 * then msg_Click refreshes the label here.
 */
package com.valmevan;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmevan.Service.MsgNotifiService;
import com.valmevan.databinding.ActivityMainBinding;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements Callback_Msg {
    ActivityMainBinding mainBinding;
    /**
     * Copies of the saved flags. is_Allow_Permission changes only in onActivityResult, and
     * is_AutoReplyOn only at creation.
     */
    boolean is_Allow_Permission, is_AutoReplyOn;
    Toast toast;
    View toastView;
    AnimationDrawable animation;
    ArrayList<ReplyDataList> replyMsg_array;
    ReplyDataADapter replyDataADapter;
    LinearLayoutManager mLayoutManager;
    MsgNotifiService msgNotifiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());

        // This instance is used only for its class when starting the service and for
        // stop_service() when the switch is turned off.
        msgNotifiService = new MsgNotifiService();
        is_Allow_Permission = Constant.getPreference(this, Constant.Key_PermissionAllow, Constant.Default_PermissionAllow);
        is_AutoReplyOn = Constant.getPreference(this, Constant.Key_AutoReplyOn, Constant.Default_AutoReplyOn);
        Log.e("aaaaaa", "is_Allow_Permission===" + is_Allow_Permission);
        Log.e("aaaaaa", "is_AutoReplyOn===" + is_AutoReplyOn);

        // The switch is set before its listener is attached, so restoring the saved state does not
        // write preferences or start or stop anything.
        if (is_AutoReplyOn) {
            mainBinding.autoreplyon.setChecked(true);
        } else {
            mainBinding.autoreplyon.setChecked(false);
        }
        mainBinding.autoreplyon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The new switch state is saved first, whatever happens with permission
                // afterwards.
                Constant.setPreference(MainActivity.this, Constant.Key_AutoReplyOn, isChecked);
                if (isChecked) {
                    Log.e("aaaaaa", "ifffff===" + isChecked);
                    // Opens notification-listener settings only while permission is not recorded;
                    // once it is, the service is started here.
                    getUsagePermission();
                    // When permission is still missing, the service is not started here.
                    // onActivityResult starts it once access is confirmed.
                    if (is_Allow_Permission) {
                        startService();
                    }
                } else {
                    Log.e("aaaaaa", "else===" + isChecked);
                    msgNotifiService.stop_service();
                }
            }
        });

        // Without recorded permission, neither branch runs, so the list gets no adapter and stays
        // empty. With permission but auto-reply off, the list is shown and the service is not
        // started.
        if (is_Allow_Permission && is_AutoReplyOn) {
            setUpRecyclerView();
            startService();
        } else if (is_Allow_Permission) {
            setUpRecyclerView();
        }


        // Shows the saved reply, or Default_ReplyMsg if none has been picked yet.
        mainBinding.txtSelectedMsg.setText(Constant.getPreference(MainActivity.this, Constant.Key_SelectedReplyMsg, Constant.Default_ReplyMsg));
    }


    /**
     * Does nothing once permission is recorded. Otherwise it opens the settings screen and shows a
     * toast over it with a looping two-frame animation, each frame lasting 4000 ms.
     */
    private void getUsagePermission() {
        if (!is_Allow_Permission) {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            startActivityForResult(intent, 404);

            toastView = getLayoutInflater().inflate(R.layout.activity_main_toast, findViewById(R.id.relativeLayout1));
            ImageView gifImg = toastView.findViewById(R.id.gifImg);
            animation = new AnimationDrawable();
            Resources resources = getResources();
            animation.addFrame(resources.getDrawable(R.drawable.screenoffcaller), 4000);
            animation.addFrame(resources.getDrawable(R.drawable.screenoncaller), 4000);
            animation.setOneShot(false); // Make it loop
            gifImg.setBackgroundDrawable(animation);
            animation.start();
            // The loop body runs exactly once (i = 0).
            for (int i = 0; i < 1; i++) {
                toast = new Toast(getApplicationContext());
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 0);
                toast.setView(toastView);
                toast.show();
            }

        }
    }

    /**
     * Checks whether the system's list of enabled notification listeners contains this app's
     * package name as a substring. A null setting counts as not granted.
     */
    private boolean isAccessGranted() {
        String notification = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        String pkName = getPackageName();
        return notification != null && notification.contains(pkName);
    }

    /**
     * For request 404 the result code is ignored. Access is checked against the live system
     * setting instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        switch (requestCode) {
            case 404:
                if (!isAccessGranted()) {
                    // If the switch was on, this change fires its listener with false, which saves
                    // the off state and calls stop_service().
                    mainBinding.autoreplyon.setChecked(false);
                    Constant.setPreference(this, Constant.Key_PermissionAllow, false);
                    Constant.setPreference(this, Constant.Key_AutoReplyOn, false);
                } else {
                    // After the user turned the switch on, it is usually already checked, so this
                    // normally does not fire the listener again. The flags and the list are then
                    // set up here directly.
                    mainBinding.autoreplyon.setChecked(true);
                    is_Allow_Permission = true;
                    Constant.setPreference(this, Constant.Key_PermissionAllow, true);
                    Constant.setPreference(this, Constant.Key_AutoReplyOn, true);
                    setUpRecyclerView();
                    startService();
                }

                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;

        }
    }

    /**
     * A new adapter and layout manager are created on every call, so calling this again replaces
     * the list instead of adding to it.
     */
    private void setUpRecyclerView() {
        replyDataADapter = new ReplyDataADapter(this, this);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mainBinding.rlyReplytext.setLayoutManager(mLayoutManager);
        mainBinding.rlyReplytext.setItemAnimator(new DefaultItemAnimator());
        mainBinding.rlyReplytext.setAdapter(replyDataADapter);
        getData();
    }

    /**
     * Wraps each string of the replymsg_array resource in a ReplyDataList, in resource order, and
     * passes the list to the adapter.
     */
    public void getData() {
        replyMsg_array = new ArrayList<>();
        String[] arrReplymsg = getResources().getStringArray(R.array.replymsg_array);
        for (int i = 0; i < arrReplymsg.length; i++) {
            replyMsg_array.add(new ReplyDataList(arrReplymsg[i]));
        }

        updatedata();
    }

    public void updatedata() {
        // An empty array leaves the adapter with whatever list it held, which is empty for a new
        // adapter.
        if (replyMsg_array.size() > 0) {
            replyDataADapter.UpdateRecycler(replyMsg_array);
        }
    }

    /**
     * Called by the adapter after it saves the tapped message, so reading the preference here
     * returns that new text.
     */
    @Override
    public void msg_Click() {

        mainBinding.txtSelectedMsg.setText(Constant.getPreference(MainActivity.this, Constant.Key_SelectedReplyMsg, Constant.Default_ReplyMsg));
    }

    /**
     * Starts MsgNotifiService through an explicit intent built from its class.
     */
    public void startService() {
        startService(new Intent(this, msgNotifiService.getClass()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
