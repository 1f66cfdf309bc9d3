/*
 * Reads and writes a private SharedPreferences file named app_prefs through App.instance, so it
 * works only after App.onCreate has set that field. Writes use apply, which updates memory at once
 * and writes to disk in the background.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.App;

/**
 * The app's saved settings, kept in SharedPreferences.
 */
public class AppPrefs {

    private static final int DEFAULT_AD_FREQUENCY = 3;

    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** The saved country code, "" until one is saved. */
    public static String getCountryCode() {
        return prefs().getString("country_code", "");
    }

    public static void saveCountryCode(String code) {
        prefs().edit().putString("country_code", code).apply();
    }

    public static void saveCountryName(String name) {
        prefs().edit().putString("country_name", name).apply();
    }

    /** How many taps pass between two interstitials. */
    public static int getAdFrequency() {
        // Falls back to 3 when no frequency has been saved.
        return prefs().getInt("ad_frequency", DEFAULT_AD_FREQUENCY);
    }
}
