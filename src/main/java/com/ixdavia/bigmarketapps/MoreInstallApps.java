/*
 * Lists a fixed set of other apps, each with an icon, a name, a description and an install button
 * that opens its store page. onCreate fills the activity's list with five hard-coded entries, then
 * hands that same list to a private adapter that builds each row and wires its button. The list is
 * built once, before the adapter is attached, and nothing changes it afterwards.
 */
package com.ixdavia.bigmarketapps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdavia.bigmarketapps.model.ModelMoreInstallApps;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class MoreInstallApps extends AppCompatActivity {
    ListView listMoreInstall;
    /**
     * Shared by reference with the adapter, so the rows shown are exactly the entries
     * funAddItemToList put here.
     */
    private ArrayList<ModelMoreInstallApps> arrayListUper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_install_apps);
        arrayListUper=new ArrayList<>();
        ListView listView=findViewById(R.id.listMoreInstall);
        // The list is filled before the adapter is set, so it already holds all five entries when
        // rows are first requested.
        funAddItemToList();
        listView.setAdapter(new InstallAdapter(arrayListUper));
    }

    /**
     * An inner, non-static class, so it can use the activity's inflater, context and
     * startActivity.
     */
    private class InstallAdapter extends BaseAdapter {
        ArrayList<ModelMoreInstallApps>arrayListBelow;
        public InstallAdapter(ArrayList<ModelMoreInstallApps> arrayListBelow)
        {
            this.arrayListBelow=arrayListBelow;
        }

        @Override
        public int getCount() {
            return arrayListBelow.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated for each position, ignoring the recycled view, so each row
            // gets its own listener. Passing null as the parent means the layout params of the
            // row's root are not applied.
            View v=getLayoutInflater().inflate(R.layout.listmoreinstallapps,null,false);
            ImageView imgInstallApp=v.findViewById(R.id.imgInstallApp);
            TextView txtInstallApp=v.findViewById(R.id.txtInstallApp);
            TextView txtinstallAppDesc=v.findViewById(R.id.txtinstallAppDesc);
            final FancyButton btnInstallApps=v.findViewById(R.id.btnInstallApps);

         // Declared final so the click listener below can capture this entry and open its own
         // link.
         final    ModelMoreInstallApps app=arrayListBelow.get(i);
            GlideApp.with(getApplicationContext()).load(app.Icon).into(imgInstallApp);
            txtInstallApp.setText(app.AppName);
            txtinstallAppDesc.setText(app.Description);

            btnInstallApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The link is opened with ACTION_VIEW, which lets the platform choose a store
                    // app or a browser to handle it.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW
                                , Uri.parse(app.LinkPlayStore)));
                    }catch(Exception r)
                    {
                        // startActivity throws when nothing can handle the link, and this catch
                        // shows a long toast in place of a crash.
                        Toast.makeText(getApplicationContext(), "Failed to load", Toast.LENGTH_LONG).show();

                    }
                }
            });

            return v;
        }
    }


    /**
     * Adds the entries in display order, with the arguments as name, description, store link and
     * icon resource. A \n in a name splits it over two lines in the row.
     */
    private void funAddItemToList()
    {
        arrayListUper.add(new ModelMoreInstallApps(
                "All Black\n Wallpaper Offline",
                "All Black Wallpaper is an offline black wallpaper app that provides you free HD wallpaper,4k Wallpaper, and Background in a beautiful offline app. No other app provides such a beautiful offline AMOLED wallpaper."
                ,"https://play.google.com/store/apps/details?id=com.example.allblackwallpaper",R.drawable.blackwallpaper
                ));
        arrayListUper.add(new ModelMoreInstallApps(
                "Pakistan Street\n Views",
                "This application provides you the best Street views. We adding a lot of cities, to enjoy and explore Pakistan."
                ,"https://play.google.com/store/apps/details?id=com.example.streetview"
                ,R.drawable.streetview
        ));
        arrayListUper.add(new ModelMoreInstallApps(
                "Tube Launcher",
                "Tube Launcher is a stylish launcher, with built-in video player (Local) and Themes; Easy, highly customization, modern, powerful launcher! Best launcher for 2019."
                ,"https://play.google.com/store/apps/details?id=com.example.tubelauncher"
                ,R.drawable.tubelauncher
        ));
        arrayListUper.add(new ModelMoreInstallApps(
                "Color Wallpaper\n Maker",
                "Make solid color Wallpaper is an offline application which consists of a color maker and also 70+ built-in wallpaper that makes your phone look great. we provide you full-color HD wallpaper offline."
                ,"https://play.google.com/store/apps/details?id=com.example.colorwallpaper"
                ,R.drawable.colorwallpaper
        ));
        arrayListUper.add(new ModelMoreInstallApps(
                "Tube Video\n Player",
                "Tube video player is a stylish youtube like video player.This is app is not a online video streaming app but we add the videos from your internal and external storage and giving a look as youtube application."
                ,"https://play.google.com/store/apps/details?id=com.example.tubevideoplayer"
                ,R.drawable.tubeplayer
        ));
    }
}
