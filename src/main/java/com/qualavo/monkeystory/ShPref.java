/*
 * Static helpers that read and write two values in the app's default shared preferences: a string
 * under "domain" and an int coin count under "coins".
 */
package com.qualavo.monkeystory;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ShPref {
    public static void setDomain(Context context, String domain) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes to storage before returning, blocking the calling thread.
        prefs.edit().putString("domain", domain).commit();
    }

    public static String getDomain(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("domain", "");
    }

    public static void setUsersCoins(Context context, int usersCoins) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putInt("coins", usersCoins).commit();
    }

    public static int getUsersCoins(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With nothing saved yet, a player starts with 10000 coins.
        return prefs.getInt("coins", 10000);
    }

}
