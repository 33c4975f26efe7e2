/*
 * A mutable record for one app entry: a name, a manager name, an icon and an extra drawable,
 * sortable by name.
 */
package com.ixdavia.bigmarketapps.model;

import android.graphics.drawable.Drawable;

public class ModelApps implements Comparable<ModelApps> {
    public String appName;
    public String appMangerName;
    public Drawable appIcon;
    public Drawable appExtra;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppMangerName() {
        return appMangerName;
    }

    public void setAppMangerName(String appMangerName) {
        this.appMangerName = appMangerName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public Drawable getAppExtra() {
        return appExtra;
    }

    public void setAppExtra(Drawable appExtra) {
        this.appExtra = appExtra;
    }

    public ModelApps(String appName, String appMangerName, Drawable appIcon, Drawable appExtra) {
        this.appName = appName;
        this.appMangerName = appMangerName;
        this.appIcon = appIcon;
        this.appExtra = appExtra;
    }

    /**
     * The empty constructor leaves every field null, and compareTo then throws until appName is
     * set.
     */
    public ModelApps() {

    }

    @Override
    public int compareTo(ModelApps modelApps) {
        // String.compareTo is case-sensitive and uppercase letters sort before lowercase ones, so
        // "Zoom" sorts before "alarm".
        return    this.appName.compareTo(modelApps.appName);
    }
}
