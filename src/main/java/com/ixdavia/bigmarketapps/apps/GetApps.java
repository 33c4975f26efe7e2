/*
 * Builds the list of launcher apps on the device and records which packages look like common app
 * types. The constructor queries the activities that answer ACTION_MAIN with CATEGORY_LAUNCHER,
 * wraps each in a ModelApps and passes its label and package name to Macher. Macher writes
 * matching package names into static SaveIntents fields that other classes read. SortAtoZ sorts
 * that same list and returns it, so all the querying happens at construction time.
 */
package com.ixdavia.bigmarketapps.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.ixdavia.bigmarketapps.SaveIntents;
import com.ixdavia.bigmarketapps.model.ModelApps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetApps {
        ArrayList<ModelApps> installApp;


    private Context context;
    public GetApps(Context context){
        this.context=context;
        installApp=new ArrayList<>();//array of applications


        Intent i = new Intent(Intent.ACTION_MAIN, null);//intent browsing
        i.addCategory(Intent.CATEGORY_LAUNCHER);

        // Flags 0 returns one entry per matching activity, so an app with two launcher activities
        // yields two ModelApps.
        List<ResolveInfo> listApp = context.getPackageManager().queryIntentActivities(i, 0);
        for (ResolveInfo ri : listApp) {
            // loadLabel and loadIcon fall back to the application's label and icon when the
            // activity sets none.
            String appName = ri.activityInfo.loadLabel(context.getPackageManager()).toString();
            String pName = ri.activityInfo.packageName;
            Drawable icon= ri.activityInfo.loadIcon(context.getPackageManager());
            // Runs for each activity in query order, so when several apps match one keyword the
            // last one scanned keeps that SaveIntents field.
            Macher(appName,pName);



            if(!installApp.contains(ri)){
                installApp.add(new ModelApps(appName,pName,icon,null));//passing data into model

            }
        }

    }

    /**
     * name is the package name. The checks are independent ifs, so one app can fill several
     * fields: a label like "Google Play Store" sets both PlayStore and Google. Label checks use
     * the lowercased label; some also test the lowercased package name.
     */
    private void Macher(String appName, String name) {
        if (appName.toLowerCase().contains("dialer")){
            SaveIntents.Dialer=name;
        }
        // A label with "phone" also sets Dialer, so whichever dialer or phone app is scanned last
        // is kept.
        if (appName.toLowerCase().contains("phone")){
            SaveIntents.Dialer=name;
        }
        if(appName.toLowerCase().contains("gallery")){
            SaveIntents.Gallery=name;
        }
        if (appName.toLowerCase().contains("calendar")){
            SaveIntents.Calendar=name;
        }
        if (appName.toLowerCase().contains("messaging")){
            SaveIntents.Messaging=name;
        }
        // The second test here looks at the package name, not the label.
        if (appName.toLowerCase().contains("sms")||name.toLowerCase().contains("message")){
            SaveIntents.Messaging=name;
        }
        if (appName.toLowerCase().contains("camera")){
            SaveIntents.Camera=name;
        }
        if (appName.toLowerCase().contains("music")||appName.toLowerCase().contains("play music")||appName.toLowerCase().contains("music player")){
            SaveIntents.Music=name;
        }
        if (appName.toLowerCase().contains("file manager")||name.toLowerCase().contains("filemanager")||appName.toLowerCase().contains("es file explorer")){
            SaveIntents.FileManger=name;
        }
        if (appName.toLowerCase().contains("play store")||name.toLowerCase().contains("playstore")||appName.toLowerCase().contains("market")){
            SaveIntents.PlayStore=name;
        }
        if (appName.toLowerCase().contains("youtube")||name.toLowerCase().contains("youtube")){
            SaveIntents.Youtube=name;
        }
        if (appName.toLowerCase().contains("chrome")||name.toLowerCase().contains("chrome")||appName.toLowerCase().contains("internet")||appName.toLowerCase().contains("browser")){
            SaveIntents.Chrome=name;
        }
        if (appName.toLowerCase().contains("whatsapp")||name.toLowerCase().contains("whatsapp")){
            SaveIntents.Whatsup=name;
        }
        if (appName.toLowerCase().contains("twitter")||name.toLowerCase().contains("twitter")){
            SaveIntents.Twiter=name;
        }
        if (appName.toLowerCase().contains("facebook")||name.toLowerCase().contains("facebook")){
            SaveIntents.Facebook=name;
        }
        if (appName.toLowerCase().contains("clock")||name.toLowerCase().contains("clock")||appName.toLowerCase().contains("alarm")){
            SaveIntents.Clock=name;
        }
        // Matches any label containing "settings", such as "Google Settings", so the last such app
        // scanned wins.
        if (appName.toLowerCase().contains("settings")){
            SaveIntents.Settings=name;
        }
        if (appName.toLowerCase().contains("instagram")||name.toLowerCase().contains("instagram")){
            SaveIntents.Inteagram=name;
        }
        if (appName.toLowerCase().contains("google")){
            SaveIntents.Google=name;
        }
        if (appName.toLowerCase().contains("videos")||appName.toLowerCase().contains("mx player")){
            SaveIntents.videoPlayer=name;
        }
        if (appName.toLowerCase().contains("gmail")||name.toLowerCase().contains("gamil")||appName.toLowerCase().contains("email")){
            SaveIntents.Email=name;
        }
        if (appName.toLowerCase().contains("news")||name.toLowerCase().contains("news")){
            SaveIntents.News=name;
        }
        if (appName.toLowerCase().contains("contacts")||name.toLowerCase().contains("contacts")){
            SaveIntents.Contacts=name;
        }
        if (appName.toLowerCase().contains("maps")){
            SaveIntents.Maps=name;
        }


    }

    /**
     * Sorts the list in place by appName (case-sensitive) and returns it; callers share the same
     * list object.
     */
    public ArrayList<ModelApps> SortAtoZ(){
        // ModelApps orders itself by appName.
        Collections.sort(installApp);
        return installApp;
    }


}
