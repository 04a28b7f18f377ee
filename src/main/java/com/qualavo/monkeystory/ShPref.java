package com.qualavo.monkeystory;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ShPref {
    public static void setDomain(Context context, String domain) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously on the calling thread before returning.
        mPrefs.edit().putString("domain", domain).commit();
    }

    public static String getDomain(Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Empty until setDomain has run once.
        return mPrefs.getString("domain", "");
    }

    public static void setUsersCoins(Context context, int usersCoins) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        mPrefs.edit().putInt("coins", usersCoins).commit();
    }

    public static int getUsersCoins(Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Players with no stored balance start with 10000 coins.
        return mPrefs.getInt("coins", 10000);
    }

}
