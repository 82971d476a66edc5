/*
 * Reads and writes a few app settings in one private SharedPreferences file: boolean flags under
 * caller keys, update and rate counters, the time of the last server read, and a cached ads JSON
 * text. Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background, so a read straight after a write sees the new value.
 */
package com.telterio.loginscreen;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenneno.utility.JsonParsing;

import org.json.JSONObject;

/**
 * Small settings kept in one SharedPreferences file.
 */
public class Saveboolean {

    /**
     * Every method goes through this one name, so all keys share one file and a caller's boolean
     * key can collide with fixed keys such as update_count.
     */
    private static final String PREF_NAME = "photocompress_pref";

    private static SharedPreferences pref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getbooleandata(Context context, String key) {
        // Keys never saved read as false.
        return pref(context).getBoolean(key, false);
    }

    public static void savebooleandata(Context context, String key, boolean value) {
        pref(context).edit().putBoolean(key, value).apply();
    }

    public static int get_update_count(Context context) {
        return pref(context).getInt("update_count", 0);
    }

    public static void saveUpdateCount(Context context, int count) {
        pref(context).edit().putInt("update_count", count).apply();
    }

    public static int get_rate_count(Context context) {
        return pref(context).getInt("rate_count", 0);
    }

    public static void saveRatecount(Context context, int count) {
        pref(context).edit().putInt("rate_count", count).apply();
    }

    /**
     * Time of the last server read in milliseconds, 0 when it never happened.
     */
    public static long getLastServerCall(Context context) {
        return pref(context).getLong("last_server_call", 0);
    }

    public static void saveLastServerCall(Context context, long time) {
        pref(context).edit().putLong("last_server_call", time).apply();
    }

    public static void Save_AdsJson(Context context, JSONObject json) {
        // Stored as text from toString; the getter hands back that text, not a parsed object.
        pref(context).edit().putString("ads_json", json.toString()).apply();
    }

    /**
     * Until a config has been saved, the default from assets/add.txt is handed on (null if that
     * does not parse).
     */
    public static String get_AdsJson(Context context) {
        String data = pref(context).getString("ads_json", null);
        if (data == null) {
            // The bundled default is not written to preferences here, so the asset is parsed again
            // on each call until a config is saved.
            JSONObject json = JsonParsing.parser_json_From_assect(context);
            if (json != null) {
                data = json.toString();
            }
        }
        return data;
    }
}
