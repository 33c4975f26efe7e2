/*
 * Holds one app entry: its name, a description, a Play Store link and an int icon id.
 */
package com.ixdavia.bigmarketapps.model;

public class ModelMoreInstallApps {
    public String AppName;
    public String Description;
    public String LinkPlayStore;
    public int Icon;

    public ModelMoreInstallApps(String appName, String description, String linkPlayStore, int icon) {
        AppName = appName;
        Description = description;
        LinkPlayStore = linkPlayStore;
        Icon = icon;
    }
}
