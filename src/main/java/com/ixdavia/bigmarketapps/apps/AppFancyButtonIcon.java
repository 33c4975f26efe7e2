/*
 * Shows the list from GetApps.SortAtoZ as a grid of listappfancybuttonicon rows, which the adapter
 * binds as icon-only buttons. It adds search filtering, swipe refresh, tap to launch and long
 * press to open the app details screen. onActivityCreated builds the list and adapter, wires the
 * activity's views and sorts the shared list in place. ModifiedAdapter, run on each resume, clears
 * the two PackageChangeFlags flags and rebuilds the adapter when either was set.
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

public class AppFancyButtonIcon extends Fragment {
    GridView gridAppFancy;
    ArrayList<ModelApps> fancyModelArray;
    AdapterApplication adapterApplication;
    PackageChangeFlags save;
    /**
     * The two flags last read from PackageChangeFlags; each one triggers its own rebuild in
     * ModifiedAdapter.
     */
    boolean[] check = new boolean[2];


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appfancybuttonicon, container, false);
        return view;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These views come from the activity's hierarchy, not from the view returned by
        // onCreateView.
        gridAppFancy = getActivity().findViewById(R.id.gridAppFancy);
        SearchView searchViewFancy = getActivity().findViewById(R.id.searchFancy);

        fancyModelArray = new ArrayList<>();
        GetApps getApps = new GetApps(getActivity());

        // Replaces the empty list created above; this returned list is the object the adapter and
        // the later sort share.
        fancyModelArray = getApps.SortAtoZ();

        // The adapter keeps the very list sorted below, so Collections.sort reorders the grid
        // without a new adapter.
        adapterApplication = new AdapterApplication(fancyModelArray, getActivity(), R.layout.listappfancybuttonicon);
        gridAppFancy.setAdapter(adapterApplication);

        RelativeLayout rlSearch = getActivity().findViewById(R.id.rlSearchFany);
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchViewFancy.onActionViewExpanded();
            }
        });

        final SwipeRefreshLayout swipeRefreshLayout = getActivity().findViewById(R.id.swapetoRefresh);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 2000 ms the spinner stops and this app's launch intent starts with
                // FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an existing instance of
                // the target.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        // Once the screen has been left there is no activity to restart from.
                        if (getActivity() == null) return;
                        Intent intent = getActivity().getBaseContext()
                                .getPackageManager()
                                .getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }, 2000);
            }
        });

        gridAppFancy.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Looks up position i in the adapter's current, possibly filtered, list, reading
                // the field at long-press time.
                ModelApps clickedItem = adapterApplication.arrayListApp.get(i);
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + clickedItem.appMangerName));
                startActivity(intent);
                return true;
            }
        });

        // Tapping the box itself expands it, as does tapping the surrounding rlSearch layout.
        searchViewFancy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchViewFancy.onActionViewExpanded();
            }
        });

        gridAppFancy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ModelApps clickedItem = adapterApplication.arrayListApp.get(i);
                // A null intent means the package was not found or has no launcher activity. Here
                // the grid is only redrawn, while AppCirular restarts the app in that case.
                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(clickedItem.appMangerName);
                if (intent != null) {
                    getActivity().startActivity(intent);
                    searchViewFancy.onActionViewCollapsed();
                } else {
                    adapterApplication.notifyDataSetChanged();
                }
            }
        });

        searchViewFancy.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Filtering runs asynchronously; ValueFiter.publishResults later swaps the
                // adapter's shown list and redraws the grid.
                adapterApplication.getFilter().filter(text);
                return false;
            }
        });

        // Case-sensitive String.compareTo: names starting with a capital come before lower-case
        // ones, so "Zoom" precedes "alarm".
        Collections.sort(fancyModelArray, new Comparator<ModelApps>() {
            @Override
            public int compare(ModelApps m1, ModelApps m2) {
                return m1.appName.compareTo(m2.appName);
            }
        });
        adapterApplication.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first resume after onActivityCreated, so a flag set at startup rebuilds
        // the adapter at once.
        ModifiedAdapter();
    }

    private void ModifiedAdapter() {
        Log.e("Rowan", "Resume is Called");
        save = new PackageChangeFlags(getActivity());
        // Both flags are read before either write. With (true, true), the first branch writes
        // (false, true) and rebuilds, and the second writes (false, false) and rebuilds again.
        check = save.readMode();
        if (check[0]) {
            save.writeMode(false, check[1]);
            GetApps getApps = new GetApps(getActivity());
            // Replaces the adapter with one over a new list; listeners that read
            // adapterApplication when they fire use the new one.
            adapterApplication = new AdapterApplication(getApps.SortAtoZ(), getActivity(), R.layout.listappfancybuttonicon);
            gridAppFancy.setAdapter(adapterApplication);
            adapterApplication.notifyDataSetChanged();
            Log.e("Rowan", "im called");


        }
        if (check[1]) {
            save.writeMode(false, false);
            GetApps getApps = new GetApps(getActivity());
            adapterApplication = new AdapterApplication(getApps.SortAtoZ(), getActivity(), R.layout.listappfancybuttonicon);
            gridAppFancy.setAdapter(adapterApplication);
            adapterApplication.notifyDataSetChanged();
            Log.e("Rowan", "im called");
        }

    }
}
