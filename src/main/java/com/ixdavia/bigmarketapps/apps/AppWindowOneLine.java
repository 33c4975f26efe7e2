/*
 * Shows installed apps in a searchable grid using the one-line window item layout, and keeps the
 * loaded list in the OneLine field. onActivityCreated fills OneLine from GetApps, attaches an
 * AdapterApplication, and wires the long-press, tap, search and swipe handlers. Tapping an app
 * that has no launch intent rebuilds the adapter from OneLine. onResume reads two flags through
 * PackageChangeFlags and, when either is set, rebuilds the adapter from a freshly read list
 * instead.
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
import android.widget.RelativeLayout;

import com.ixdavia.bigmarketapps.R;
import com.ixdavia.bigmarketapps.model.ModelApps;
import com.ixdavia.bigmarketapps.PackageChangeFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AppWindowOneLine extends Fragment {
    GridView gridAppWindowOneL;
    AdapterApplication adapterApplication;
    /**
     * Holds the list loaded and sorted in onActivityCreated. The tap fallback rebuilds from it,
     * while ModifiedAdapter reads a new list and leaves this one unchanged.
     */
    ArrayList<ModelApps>OneLine;
    PackageChangeFlags save;
    /**
     * Holds the two flags from readMode; each resume overwrites it.
     */
    boolean check[] =new boolean[2];
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.appwindowoneline,container,false);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gridAppWindowOneL =getActivity().findViewById(R.id.gridAppWindowOneL);
        // This empty list is replaced on the next line by the result of SortAtoZ.
        OneLine=new ArrayList<>();
        GetApps getApps=new GetApps(getActivity());
        OneLine=getApps.SortAtoZ();
        adapterApplication=new AdapterApplication(OneLine,getActivity(),R.layout.listappwindowsoneline);
        final SearchView searchWOneL=getActivity().findViewById(R.id.searchWOneL);

        gridAppWindowOneL.setAdapter(adapterApplication);
        // Long-press opens the system app-details screen for the package. Returning true consumes
        // the event, so no tap follows.
        gridAppWindowOneL.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ModelApps element = adapterApplication.arrayListApp.get(position);
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + element.appMangerName));

                startActivity(intent);
                return true;
            }
        });


        // Tapping anywhere in this layout expands the search box, not just tapping the SearchView
        // itself.
        RelativeLayout rl=getActivity().findViewById(R.id.rlSearchOneWindow);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchWOneL.onActionViewExpanded();
            }
        });



        final SwipeRefreshLayout swapetoRefresh=getActivity().findViewById(R.id.swapetoRefresh);
        swapetoRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // After 2000 ms only the spinner is hidden; nothing is reloaded.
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
        gridAppWindowOneL.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ModelApps element = adapterApplication.arrayListApp.get(position);
                // This is null when the package has no launchable activity, for example when the
                // app is no longer installed.
                Intent i = getActivity().getPackageManager()
                        .getLaunchIntentForPackage(element.appMangerName);

                if (i != null) {
                    getActivity().startActivity(i);
                    // Collapses the search box after the app has been started.
                    searchWOneL.onActionViewCollapsed();


                    }
                    else{

                        // The new adapter is set on the grid, so later searches filter what it shows.
                        adapterApplication=new AdapterApplication(OneLine,getActivity(),R.layout.listappwindowsoneline);
                        gridAppWindowOneL.setAdapter(adapterApplication);
                        adapterApplication.notifyDataSetChanged();
                    }


                }

        });

        searchWOneL.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the adapter in the field, which is the one the grid shows.
                adapterApplication.getFilter().filter(newText);
                return false;
            }
        });

        // Tapping the SearchView itself also expands it for typing.
        searchWOneL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchWOneL.onActionViewExpanded();
            }
        });

        // Sorts OneLine in place using case-sensitive String.compareTo, so "Zoom" comes before
        // "alarm". The tap fallback later reuses this sorted list, and the notify call below
        // redraws the grid.
        Collections.sort(OneLine, new Comparator<ModelApps>() {
            public int compare(ModelApps v1, ModelApps v2) {
                return v1.appName.compareTo(v2.appName);
            }
        });
        adapterApplication.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this runs right after onActivityCreated, so flags set earlier
        // immediately rebuild the new adapter.
        ModifiedAdapter();
    }

    private void ModifiedAdapter()
    {
        Log.e("Adnan","Resume is Called");
        save=new PackageChangeFlags(getActivity());
        // check is overwritten with a fresh read on every resume.
        check=save.readMode();

        if(check[0])
        {
            // Writes the first flag as cleared and the second unchanged. With {true,false} only
            // this branch runs; with {true,true} both branches run, and each rebuilds the adapter.
            save.writeMode(false,check[1]);
            GetApps getApps=new GetApps(getActivity());
            ArrayList<ModelApps> modelApps=getApps.SortAtoZ();
            // Builds from a new GetApps list rather than OneLine, so OneLine still holds the list
            // from onActivityCreated.
            adapterApplication=new AdapterApplication(modelApps,getActivity(),R.layout.listappwindowsoneline);
            gridAppWindowOneL.setAdapter(adapterApplication);
            adapterApplication.notifyDataSetChanged();
            Log.e("Adnan","im called");
        }


        if(check[1])
        {
            // The first flag stays cleared: it was either unset or cleared by the first branch.
            save.writeMode(false,false);
            GetApps getApps=new GetApps(getActivity());
            ArrayList<ModelApps> modelApps=getApps.SortAtoZ();
            adapterApplication=new AdapterApplication(modelApps,getActivity(),R.layout.listappwindowsoneline);
            gridAppWindowOneL.setAdapter(adapterApplication);
            adapterApplication.notifyDataSetChanged();
            Log.e("Adnan","im called");
        }


    }
}
