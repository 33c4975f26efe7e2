/*
 * Shows every launcher app in a grid inside a fragment, with search, pull-to-refresh and a row of
 * shortcut icons. onCreateView only inflates the layout. onActivityCreated then finds the views
 * through the host activity, fills the grid from GetApps and wires the listeners. A tap launches
 * an app, a long press opens its system details page, and typing filters the adapter. On each
 * resume, ModifiedAdapter reads two stored flags from PackageChangeFlags and, when either is set,
 * clears it and rebuilds the grid adapter.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixdavia.bigmarketapps.R;
import com.ixdavia.bigmarketapps.SaveIntents;
import com.ixdavia.bigmarketapps.model.ModelApps;
import com.ixdavia.bigmarketapps.PackageChangeFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AppsWindows extends Fragment {
    private GridView listWindowApp;
    private ImageView imgFragBIconD,imgFragBIconC,imgFragBIconM,imgFragBIconWhats,imgFragBIconSetting;
    RelativeLayout rlClickSearch;
    /**
     * Holds the two flags last returned by readMode; index 0 and index 1 each trigger a grid
     * rebuild in ModifiedAdapter.
     */
    boolean[] check=new boolean[2];
    PackageChangeFlags save;
    private SearchView searchView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.appswindows, container,false);



        return view;

    }
    /**
     * Replaced whenever the grid is rebuilt; the listeners read this field when they fire, so they
     * always see the current adapter.
     */
    AdapterApplication adapterApplication;
    @SuppressLint("ResourceAsColor")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These lookups search the activity's view hierarchy, which contains the layout inflated
        // in onCreateView once the fragment is attached.
        listWindowApp=getActivity().findViewById(R.id.listWindowApps);
        searchView=getActivity().findViewById(R.id.searchViewWindow);
        rlClickSearch=getActivity().findViewById(R.id.rlName);

        GetApps getApps=new GetApps(getActivity());

        // GetApps does the package query in its constructor; SortAtoZ only sorts and returns the
        // list it built.
        ArrayList<ModelApps> list=getApps.SortAtoZ();

        adapterApplication=new AdapterApplication(list,getActivity(),R.layout.listappwindows);
        listWindowApp.setAdapter(adapterApplication);
        final SwipeRefreshLayout swapetoRefresh=getActivity().findViewById(R.id.swapetoRefresh);
        // These arguments are color resource ids, which setColorSchemeResources resolves.
        swapetoRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Refresh reloads nothing: the spinner shows for 2000 ms and is then turned off.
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
        rlClickSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the name bar opens the search field as if its action view had been
                // expanded.
                searchView.onActionViewExpanded();
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke filters the adapter; returning false leaves the SearchView's
                // default handling in place.
                adapterApplication.getFilter().filter(newText);
                return false;
            }
        });

        // String.compareTo is case-sensitive, so uppercase labels sort before lowercase ones, e.g.
        // "Zoom" before "apple"; the adapter is notified afterwards so the grid redraws.
        Collections.sort(list, new Comparator<ModelApps>() {
            @Override
            public int compare(ModelApps first, ModelApps second) {
                return first.appName.compareTo(second.appName);
            }
        });
        adapterApplication.notifyDataSetChanged();


        listWindowApp.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
               ModelApps applications=null;
                applications=adapterApplication.arrayListApp.get(i);
                Intent intent = new Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS );
                // The package: URI picks which app's details page the settings screen opens.
                intent.setData(Uri.parse("package:" + applications.appMangerName));
                startActivity(intent);
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });
        listWindowApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                ModelApps applications=null;

                applications=adapterApplication.arrayListApp.get(i);
                Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(applications.appMangerName);
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity, for example after it was uninstalled.
                if (launchIntent != null) {
                    getActivity().startActivity(launchIntent);//null pointer check in case package name was not found
                    // Closes the search field once the app has been started.
                    searchView.onActionViewCollapsed();
                }else {

                    // When the app cannot be launched, the grid is rebuilt from a fresh package
                    // query, using the one-line item layout instead of the usual one.
                    GetApps getApps1 = new GetApps(getActivity());
                    adapterApplication = new AdapterApplication(getApps1.SortAtoZ(), getActivity(), R.layout.listappwindowsoneline);
                    listWindowApp.setAdapter(adapterApplication);
                    adapterApplication.notifyDataSetChanged();

                }

            }
        });
        imgFragBIconD=getActivity().findViewById(R.id.imgFragBIconD);
        imgFragBIconC=getActivity().findViewById(R.id.imgFragBIconC);
        imgFragBIconM=getActivity().findViewById(R.id.imgFragBIconM);
        imgFragBIconWhats=getActivity().findViewById(R.id.imgFragBIconWhats);
        imgFragBIconSetting=getActivity().findViewById(R.id.imgFragBIconSetting);
        // Each shortcut opens the package held in the SaveIntents field named in its call, which
        // GetApps fills while scanning labels; the pairing is set here, e.g. imgFragBIconWhats
        // opens Gallery and imgFragBIconSetting opens PlayStore.
        imgFragBIconD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Dialer);
            }
        });
        imgFragBIconC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Messaging);
            }
        });
        imgFragBIconM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Settings);

            }
        });
        imgFragBIconWhats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Gallery);

            }
        });
        imgFragBIconSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.PlayStore);

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onActivityCreated, so flags set
        // while the fragment was away are acted on when it returns.
        ModifiedAdapter();

    }

    /**
     * Both flags are read into check before either is cleared, so with {true, true} the first
     * block writes (false, true), the second writes (false, false), and the grid is rebuilt twice.
     */
    private void ModifiedAdapter() {
        Log.e("Adnan","Resume is Called");


        save=new PackageChangeFlags(getActivity());
        check=save.readMode();
        if (check[0]){
            // Clears only the first flag and keeps the second as it was read.
            save.writeMode(false,check[1]);

            GetApps getApps1=new GetApps(getActivity());
            adapterApplication=new AdapterApplication(getApps1.SortAtoZ(),getActivity(),R.layout.listappwindows);
            listWindowApp.setAdapter(adapterApplication);
            adapterApplication.notifyDataSetChanged();

            Log.e("Adnan","im called");
        }
        if (check[1]){

            save.writeMode(false,false);


            GetApps getApps1=new GetApps(getActivity());
            adapterApplication=new AdapterApplication(getApps1.SortAtoZ(),getActivity(),R.layout.listappwindows);
            listWindowApp.setAdapter(adapterApplication);
            adapterApplication.notifyDataSetChanged();
            Log.e("Adnan","im called");

        }
    }
}
