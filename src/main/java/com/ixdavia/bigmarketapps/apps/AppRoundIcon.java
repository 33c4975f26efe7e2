/*
 * Shows installed apps in a searchable grid. onActivityCreated loads the list from GetApps, wraps
 * it in an AdapterApplication with the round-icon item layout, and wires the tap, long-press,
 * search and swipe handlers. A tap launches the app, a long-press opens its system settings page,
 * and typed text goes to the adapter's filter. onResume runs after onActivityCreated and rebuilds
 * the adapter from a fresh list when either stored flag is set.
 */
package com.ixdavia.bigmarketapps.apps;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixdavia.bigmarketapps.R;
import com.ixdavia.bigmarketapps.model.ModelApps;
import com.ixdavia.bigmarketapps.PackageChangeFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Grid of installed apps using the round-icon row layout, kept in step with flags read through
 * PackageChangeFlags on every resume.
 */
public class AppRoundIcon extends Fragment {
    GridView gridAppRound;
    AdapterApplication adapterApplication;
    PackageChangeFlags save;
    /**
     * Holds the two flags returned by readMode; each resume replaces this initial array.
     */
    boolean check[] =new boolean[2];

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.approundicon,container,false);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        gridAppRound =getActivity().findViewById(R.id.gridAppRound);
        final SearchView searchappRound=getActivity().findViewById(R.id.searchappRound);
        final ArrayList<ModelApps>AppRoundIconArrey=new ArrayList<>();
        GetApps getApps=new GetApps(getActivity());
        ArrayList<ModelApps> modelApps=getApps.SortAtoZ();


        adapterApplication=new AdapterApplication(modelApps,getActivity(),R.layout.listapproundicon);
        gridAppRound.setAdapter(adapterApplication);

        // Opens the Android app-details settings screen for the pressed package. Returning true
        // consumes the press, so no tap is delivered after it.
        gridAppRound.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks the item up in the adapter held in the field, not in the local modelApps,
                // because onResume may have replaced that adapter.
                ModelApps element = adapterApplication.arrayListApp.get(position);
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + element.appMangerName));

                startActivity(intent);
                return true;
            }
        });

         final SwipeRefreshLayout swapetoRefresh=getActivity().findViewById(R.id.swapetoRefresh);
        swapetoRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // After 2000 ms this only hides the spinner; the app list is not reloaded here.
        swapetoRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swapetoRefresh.setRefreshing(false);
                    }
                },2000);
            }
        });
        gridAppRound.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ModelApps element = adapterApplication.arrayListApp.get(position);
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity, for example after the app has been uninstalled.
                Intent i = getActivity().getPackageManager()
                        .getLaunchIntentForPackage(element.appMangerName);

                if (i != null) {

                    getActivity().startActivity(i);
                    // Collapses the search box once the app has been launched.
                    searchappRound.onActionViewCollapsed();
                }
                else{
                    // Without a launch intent, the grid is only redrawn from the same list.
                    adapterApplication.notifyDataSetChanged();
                }


            }
        });
        searchappRound.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke runs the adapter's Filter. Returning false leaves the default
                // handling to SearchView.
                adapterApplication.getFilter().filter(newText);
                return false;
            }
        });

        searchappRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchappRound.onActionViewExpanded();
            }
        });


        // Sorts by appName with String.compareTo, which is case-sensitive: "Zoom" sorts before
        // "alarm" because uppercase letters come first. notifyDataSetChanged then redraws the grid
        // in the new order.
        Collections.sort(modelApps, new Comparator<ModelApps>() {
            public int compare(ModelApps v1, ModelApps v2) {
                return v1.appName.compareTo(v2.appName);
            }
        });
        adapterApplication.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        // On first display this also follows onActivityCreated, so a flag that is already set
        // rebuilds the adapter built moments before.
        super.onResume();
        ModifiedAdapter();
    }
    /**
     * Rebuilds the adapter when either flag in PackageChangeFlags is set, then clears that flag so the next
     * resume skips the reload.
     */
    private void ModifiedAdapter()
    {
        Log.e("Adnan","Resume is Called");
        // The flags are read fresh from PackageChangeFlags on every call instead of being kept
        // between resumes.
        save=new PackageChangeFlags(getActivity());
        check=save.readMode();

        if(check[0])
        {
            // Clears only the first flag and stores the second as it was read. For flags
            // {true,true}, this branch writes (false,true) and reloads, then the next branch
            // writes (false,false) and reloads again.
            save.writeMode(false,check[1]);
            GetApps getApps=new GetApps(getActivity());
            ArrayList<ModelApps>modelApps=getApps.SortAtoZ();
            // Setting a new adapter on the grid means the search and click listeners, which go
            // through the field, use it from now on.
            adapterApplication=new AdapterApplication(modelApps,getActivity(),R.layout.listapproundicon);
            gridAppRound.setAdapter(adapterApplication);
            adapterApplication.notifyDataSetChanged();
            Log.e("Adnan","im called");
        }


        if(check[1])
        {
            // The first flag is written as cleared too: either it was never set or the first branch
            // has just cleared it.
            save.writeMode(false,false);
            GetApps getApps=new GetApps(getActivity());
            ArrayList<ModelApps>modelApps=getApps.SortAtoZ();
            adapterApplication=new AdapterApplication(modelApps,getActivity(),R.layout.listapproundicon);
            gridAppRound.setAdapter(adapterApplication);
            adapterApplication.notifyDataSetChanged();
            Log.e("Adnan","im called");
        }


    }
}
