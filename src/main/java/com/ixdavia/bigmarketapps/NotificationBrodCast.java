package com.ixdavia.bigmarketapps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Records package install and removal events as two flags through PackageChangeFlags.writeMode, index 0 for
 * removal and index 1 for addition.
 */
public class NotificationBrodCast extends BroadcastReceiver {
    PackageChangeFlags save ;
    boolean []check = new boolean[2];
    @Override
    public void onReceive(Context context, Intent intent) {
        save = new PackageChangeFlags(context);
        check = save.readMode();
        if(intent.getAction().equalsIgnoreCase(Intent.ACTION_PACKAGE_REMOVED)){
            check = save.readMode();
            // Sets only the removal flag and carries the stored addition flag over unchanged.
            save.writeMode(true,check[1]);
        }
        if(intent.getAction().equalsIgnoreCase(Intent.ACTION_PACKAGE_ADDED)){
            check = save.readMode();
            save.writeMode(check[0],true);
        }
    }

}
