/*
 * Stores the app's settings in one private SharedPreferences file named by SharedPref, with the
 * keys and fallback values the screens use. Writes go through apply(), which updates the in-memory
 * copy at once and saves to disk in the background, so a read straight after a write already sees
 * the new value. Each key is meant to be read back with the same type it was written with.
 */
package com.valmevan;

import android.content.Context;
import android.content.SharedPreferences;

public class Constant {
    public static String SharedPref = "pref_AutoReply";

    public static final String Key_PermissionAllow = "allow_permission";
    public static final Boolean Default_PermissionAllow = false;
    public static final String Key_AutoReplyOn = "auto_reply_on";
    /**
     * Tied to Default_PermissionAllow, so auto-reply starts off (false) until the user turns it
     * on.
     */
    public static final Boolean Default_AutoReplyOn = Default_PermissionAllow;
    public static final String Key_SelectedReplyMsg = "selected_replymsg";
    public static final String Default_ReplyMsg = "Busy, talk to you later.";

    /**
     * Each call opens its own editor and commits one key, so writing two keys means two separate
     * apply() calls.
     */
    public static void setPreference(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences(SharedPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }


    public static String getPreference(Context context, String key, String default_value) {
        SharedPreferences pref = context.getSharedPreferences(SharedPref, Context.MODE_PRIVATE);
        return pref.getString(key, default_value);
    }

    public static void setPreference(Context context, String key, Boolean value) {
        SharedPreferences pref = context.getSharedPreferences(SharedPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }


    /**
     * The Boolean default is unboxed when passed to getBoolean.
     */
    public static boolean getPreference(Context context, String key, Boolean default_value) {
        SharedPreferences pref = context.getSharedPreferences(SharedPref, Context.MODE_PRIVATE);
        return pref.getBoolean(key, default_value);
    }

}
