/*
 * Holds one process-wide pair of reactive string preferences, the telephone and the current
 * authentication code, backed by the default SharedPreferences. The enum constant is built once,
 * the first time the class is used, and the static getters hand out its fields.
 */
package com.wz66.app.wzjcy.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.wz66.app.wzjcy.App;

public enum  PreferenceSingleton {
    /**
     * App.getContext() must already return a usable context when this class is first touched, or
     * building the instance fails.
     */
    INSTANCE(App.getContext());

    private static final String PREFS_TELEPHONE = "telephone";
    private static final String PREFS_CURRENT_AUTHENTICATION_CODE = "current_authentication_code";

    Preference<String> telephonePreference;
    Preference<String> currentAuthenticationCodePreference;

    PreferenceSingleton(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        RxSharedPreferences rxSharedPreferences = RxSharedPreferences.create(sharedPreferences);
        // A default of null means a key that was never stored reads as null.
        telephonePreference = rxSharedPreferences.getString(PREFS_TELEPHONE, null);
        currentAuthenticationCodePreference = rxSharedPreferences.getString(PREFS_CURRENT_AUTHENTICATION_CODE, null);
    }

    public static Preference<String> getTelephonePreference() {
        return INSTANCE.telephonePreference;
    }

    public static Preference<String> getCurrentAuthenticationCodePreference() {
        return INSTANCE.currentAuthenticationCodePreference;
    }
}
