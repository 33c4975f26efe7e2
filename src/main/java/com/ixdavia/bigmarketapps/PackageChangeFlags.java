/*
 * Stores two boolean flags, "intall" and "delete", in a private SharedPreferences file. writeMode
 * saves both at once with a synchronous commit. readMode returns them as a two-element array,
 * install first, and each flag is false until written.
 */
package com.ixdavia.bigmarketapps;

import android.content.Context;
import android.content.SharedPreferences;

public class PackageChangeFlags {

    SharedPreferences read;
    SharedPreferences.Editor write;

    public PackageChangeFlags(Context context) {

        read=context.getSharedPreferences("com.ixdavia.bigMarget.intall",Context.MODE_PRIVATE);
        write=read.edit();
    }

    public void writeMode(boolean intall,boolean delete){

        write.putBoolean("intall",intall);
        write.putBoolean("delete",delete);
        write.commit();

    }

    public boolean[] readMode(){
        boolean isInstall =read.getBoolean("intall",false);
        boolean isDelete =read.getBoolean("delete",false);

        return new boolean[]{isInstall,isDelete};
    }
}
