/*
 * Wraps Android SharedPreferences to keep the chosen theme indexes and an app-selection string
 * across launches. The constructor opens four private preference files and editors. Every read and
 * write method, however, goes through readHomePageTheme and writeHomePageTheme, so all four values
 * live as separate keys in the HomePageTheme file. Writes use commit, which saves to disk before
 * returning.
 */
package com.ixdavia.bigmarketapps;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefences {
    SharedPreferences readHomePageTheme;
    SharedPreferences.Editor writeHomePageTheme;

    SharedPreferences readSecondPageTheme;
    SharedPreferences.Editor writeSecondPageTheme;

    SharedPreferences readAppView;
    SharedPreferences.Editor writeAppView;

    SharedPreferences readSelectionApps;
    SharedPreferences.Editor writeSelectionApps;



    public SharedPrefences(Context context) {
        readHomePageTheme = context.getSharedPreferences("HomePageTheme", Context.MODE_PRIVATE);
        writeHomePageTheme = readHomePageTheme.edit();

        readAppView = context.getSharedPreferences("AppView", Context.MODE_PRIVATE);
        writeAppView = readHomePageTheme.edit();

        readSecondPageTheme = context.getSharedPreferences("SecondPageTheme", Context.MODE_PRIVATE);
        writeSecondPageTheme = readHomePageTheme.edit();

        readSelectionApps = context.getSharedPreferences("SelectionApps", Context.MODE_PRIVATE);
        writeSelectionApps = readSelectionApps.edit();
    }

    public void funWriteAppView(int i) {
        writeHomePageTheme.putInt("AppView", i);
        writeHomePageTheme.commit();
    }

    /**
     * Gives 0 when AppView was never written.
     */
    public int funReadAppView() {
        return readHomePageTheme.getInt("AppView",0);
    }

    public void funWriteHomePageTheme(int i) {
        writeHomePageTheme.putInt("HomeTheme", i);
        writeHomePageTheme.commit();
    }

    /**
     * Falls back to 8 when HomeTheme has never been stored, so callers always receive an index.
     */
    public int funReadHomePageTheme() {
        return readHomePageTheme.getInt("HomeTheme",8);
    }

    public void funWriteSecondPageTheme(int i) {
        writeHomePageTheme.putInt("SecondTheme", i);
        writeHomePageTheme.commit();
    }

    /**
     * Falls back to 13 when SecondTheme has never been stored.
     */
    public int funReadSecondPageTheme() {
        return readHomePageTheme.getInt("SecondTheme",13);
    }

    public void funWriteSelectionApps(String i) {
        writeHomePageTheme.putString("SelectionApps", i);
        writeHomePageTheme.commit();
    }

    /**
     * A missing value comes back as the four-letter text "null", not a Java null, so callers must
     * compare against that string.
     */
    public String funReadSelectionApps() {
        return readHomePageTheme.getString("SelectionApps","null");
    }

}
