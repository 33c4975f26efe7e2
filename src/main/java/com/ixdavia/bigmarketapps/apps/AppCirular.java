/*
 * Fragment that shows the app list from GetApps.SortAtoZ in a grid of listappcirculare rows and
 * wires the activity's search box, button, swipe refresh and item clicks to it. onActivityCreated
 * builds the list and adapter, then sorts that same list in place and refreshes. Search text feeds
 * the adapter's filter, and both click handlers read the adapter's shown list, so positions match
 * the visible grid. On every resume, ModifiedAdapter reads two flags from PackageChangeFlags,
 * clears them and rebuilds the adapter from a new GetApps list when either was set.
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
import android.support.design.widget.FloatingActionButton;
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

public class AppCirular extends Fragment {
    GridView gridAppCirular;
    ArrayList<ModelApps> modelApps;
    AdapterApplication adapterApplication;
    GetApps getApps;
    PackageChangeFlags save;
    /**
     * Holds the two flags last read from PackageChangeFlags. Index 0 and index 1 are each handled
     * in their own branch of ModifiedAdapter.
     */
    boolean[] check = new boolean[2];

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appcirulare, container, false);
        return view;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        save = new PackageChangeFlags(getActivity());
        // PackageChangeFlags.readMode returns two flags. onResume checks them to decide whether the app list
        // must be rebuilt.
        check = save.readMode();

        // The views are looked up in the activity's hierarchy, not in the view returned by
        // onCreateView, so they must exist there by the time this method runs.
        SearchView searchView = getActivity().findViewById(R.id.search);
        FloatingActionButton fabBtn = getActivity().findViewById(R.id.appfab);
        gridAppCirular = getActivity().findViewById(R.id.gridAppCirular);

        SwipeRefreshLayout swipeRefreshLayout = getActivity().findViewById(R.id.swapetoRefresh);

        getApps = new GetApps(getActivity());

        modelApps = new ArrayList<>();
        // The empty list created above is replaced at once by the list SortAtoZ returns; that
        // object is the one handed to the adapter.
        modelApps = getApps.SortAtoZ();

        RelativeLayout rlSearch = getActivity().findViewById(R.id.rlSearch);
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.onActionViewExpanded();
            }
        });

        // The adapter keeps this same list object, so the in-place sort further down reorders what
        // the grid shows without a new adapter.
        adapterApplication = new AdapterApplication(modelApps, getActivity(), R.layout.listappcirculare);
        gridAppCirular.setAdapter(adapterApplication);


        fabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the search box: a shown box is hidden, and a hidden one is made visible
                // and expanded so it takes input.
                if (searchView.isShown()) {
                    searchView.setVisibility(View.GONE);
                } else {
                    searchView.setVisibility(View.VISIBLE);
                    searchView.onActionViewExpanded();
                }
            }
        });

        gridAppCirular.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i is looked up in the adapter's current, possibly filtered, list, read
                // from the field at click time.
                ModelApps clickedItem = adapterApplication.arrayListApp.get(i);
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI selects which app's details screen the settings action opens.
                intent.setData(Uri.parse("package:" + clickedItem.appMangerName));
                searchView.onActionViewCollapsed();
                startActivity(intent);
                return true;
            }
        });

        gridAppCirular.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final ModelApps clickedItem = adapterApplication.arrayListApp.get(i);
                // getLaunchIntentForPackage returns null when the package is not found or has no
                // launcher activity. In that case this app's own launch intent is started with
                // FLAG_ACTIVITY_CLEAR_TOP instead.
                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(clickedItem.appMangerName);
                if (intent != null) {
                    getActivity().startActivity(intent);
                    searchView.onActionViewCollapsed();
                } else {
                    Intent launch = getActivity().getBaseContext().getPackageManager().getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
                    launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(launch);
                }
            }
        });

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner shows for 2000 ms. Then this app's launch intent is started with
                // FLAG_ACTIVITY_CLEAR_TOP, which closes the activities above an existing instance
                // of the target activity.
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

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Each text change starts an asynchronous filter whose result arrives later
                // through ValueFiter.publishResults. Returning false leaves default handling to
                // the SearchView.
                adapterApplication.getFilter().filter(text);
                return false;
            }
        });

        // String.compareTo orders by character code, so it is case-sensitive: "Zoom" sorts before
        // "alarm" because 'Z' (90) is below 'a' (97).
        Collections.sort(modelApps, new Comparator<ModelApps>() {
            @Override
            public int compare(ModelApps o1, ModelApps o2) {
                return o1.appName.compareTo(o2.appName);
            }
        });
        adapterApplication.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onActivityCreated, so a flag
        // already set at startup causes an extra rebuild.
        ModifiedAdapter();
    }

    private void ModifiedAdapter() {
        Log.e("Rowan", "Resume is Called");
        save = new PackageChangeFlags(getActivity());
        // check is read once, before either write, so the second test sees the original second
        // flag. With flags (true, true), the first branch writes (false, true) and rebuilds, then
        // the second writes (false, false) and rebuilds again. With (true, false), only the first
        // branch runs, and both flags end false.
        check = save.readMode();
        if (check[0]) {
            save.writeMode(false, check[1]);
            GetApps getApps = new GetApps(getActivity());
            // A new adapter over a new list replaces the old one. The click and search listeners
            // read the field when they fire, so they switch to it.
            adapterApplication = new AdapterApplication(getApps.SortAtoZ(), getActivity(), R.layout.listappcirculare);
            gridAppCirular.setAdapter(adapterApplication);
            adapterApplication.notifyDataSetChanged();
            Log.e("Rowan", "im called");


        }
        if (check[1]) {
            save.writeMode(false, false);
            GetApps getApps = new GetApps(getActivity());
            adapterApplication = new AdapterApplication(getApps.SortAtoZ(), getActivity(), R.layout.listappcirculare);
            gridAppCirular.setAdapter(adapterApplication);
            adapterApplication.notifyDataSetChanged();
            Log.e("Rowan", "im called");
        }

    }
}
