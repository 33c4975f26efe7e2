/*
 * Shows installed apps in a searchable grid with the window-color item layout, plus a clock in
 * txtWCTime. onActivityCreated sets the clock text and starts a background thread that posts an
 * HH:mm text to the main thread at each new minute. It then loads and sorts the app list and wires
 * the search, long-press, tap and swipe handlers. The clock thread runs until onDestroyView
 * interrupts it. onResume rebuilds the adapter from a fresh list when either flag read through
 * PackageChangeFlags is set, and a swipe restarts the app's launch activity after two seconds.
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
import android.widget.TextView;

import com.ixdavia.bigmarketapps.R;
import com.ixdavia.bigmarketapps.Time;
import com.ixdavia.bigmarketapps.model.ModelApps;
import com.ixdavia.bigmarketapps.PackageChangeFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class AppsWindowColors extends Fragment {
    private GridView listWindowApp;
    private SearchView searchView;
    AdapterApplication adapterApplication;
    RelativeLayout rlClickSearch;
    TextView txtWCTime;
    PackageChangeFlags save;
    /**
     * Holds the two flags from readMode; every resume replaces it.
     */
    boolean check[] =new boolean[2];
    /**
     * Created in onActivityCreated on the main thread, so runnables the clock thread posts through
     * it run on that thread.
     */
    Handler mHandler;
    /**
     * The clock thread; onDestroyView interrupts it to end its loop.
     */
    Thread clock;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.appwindowcolrs,container,false);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        searchView=getActivity().findViewById(R.id.searchView);
        listWindowApp =getActivity().findViewById(R.id.listViewAppWindowColor);
        rlClickSearch=getActivity().findViewById(R.id.rlClickSearch);

        final ArrayList<ModelApps>appWindowColor=new ArrayList<>();

        GetApps getApps=new GetApps(getActivity());
        ArrayList<ModelApps>modelApps=getApps.SortAtoZ();

        txtWCTime=getActivity().findViewById(R.id.txtWCTime);
        // Shows the time right away, because the timer below first updates it only at the next
        // minute.
        txtWCTime.setText(Time.Time());


        // The handler must exist before timer() starts the thread that posts through it.
        mHandler = new Handler();
        timer();


        // The adapter is built before the sort below. All later lookups and filtering go through
        // this field.
        adapterApplication=new AdapterApplication(modelApps,getActivity(),R.layout.listappwindowcolor);
        listWindowApp.setAdapter(adapterApplication);

        // Uses case-sensitive String.compareTo order, so "Zoom" comes before "alarm".
        Collections.sort(modelApps, new Comparator<ModelApps>() {
            public int compare(ModelApps v1, ModelApps v2) {
                return v1.appName.compareTo(v2.appName);
            }
        });




        // Tapping the surrounding layout expands the search box.
        rlClickSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Each change in the text filters whichever adapter is currently in the field.
                adapterApplication.getFilter().filter(newText);
                return false;
            }
        });



        // Long-press opens the system app-details screen for the package. Returning true consumes
        // the event, so no tap follows.
        listWindowApp.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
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

        // After 2000 ms this hides the spinner and then starts the app's own launch activity.
        swapetoRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swapetoRefresh.setRefreshing(false);
                        // Once the screen has been left there is no activity to restart from.
                        if (getActivity() == null) return;

                        Intent mStartActivity = getActivity().getBaseContext().getPackageManager()
                                .getLaunchIntentForPackage( getActivity().getBaseContext().getPackageName() );

                        // With FLAG_ACTIVITY_CLEAR_TOP, if that activity is already in the task,
                        // the activities above it are closed rather than a new copy being stacked
                        // on top.
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mStartActivity);

                    }
                },2000);
            }
        });

        listWindowApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ModelApps element2 = adapterApplication.arrayListApp.get(position);
                // This is null when the package has no launchable activity.
                Intent p = getActivity().getPackageManager()

                        .getLaunchIntentForPackage(element2.appMangerName);
                if (p != null) {

                    getActivity().startActivity(p);
                    searchView.onActionViewCollapsed();
                } else {
                    // Without a launch intent, the apps are read again and a new adapter replaces
                    // the old one. The grid then shows the list as GetApps returns it now.
                    GetApps getApps2=new GetApps(getActivity());
                    ArrayList<ModelApps> appArrayList2=getApps2.SortAtoZ();
                    adapterApplication=new AdapterApplication(appArrayList2,getActivity(),R.layout.listappwindowcolor);
                    listWindowApp.setAdapter(adapterApplication);
                    adapterApplication.notifyDataSetChanged();

                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // On first display this runs right after onActivityCreated, so a flag that is already set
        // rebuilds the new adapter at once.
        ModifiedAdapter();
    }
    private void ModifiedAdapter()
    {
        Log.e("Adnan","Resume is Called");
        save=new PackageChangeFlags(getActivity());
        check=save.readMode();

        if(check[0])
        {
            // Clears only the first flag and keeps the second as read. With {true,true}, both
            // branches run, and each one rebuilds the adapter.
            save.writeMode(false,check[1]);
            GetApps getApps=new GetApps(getActivity());
            ArrayList<ModelApps>modelApps=getApps.SortAtoZ();
            adapterApplication=new AdapterApplication(modelApps,getActivity(),R.layout.listappwindowcolor);
            listWindowApp.setAdapter(adapterApplication);
            adapterApplication.notifyDataSetChanged();
            Log.e("Adnan","im called");
        }


        if(check[1])
        {
            // Both flags are written as cleared, since the first was either unset or has just been
            // cleared above.
            save.writeMode(false,false);
            GetApps getApps=new GetApps(getActivity());
            ArrayList<ModelApps>modelApps=getApps.SortAtoZ();
            adapterApplication=new AdapterApplication(modelApps,getActivity(),R.layout.listappwindowcolor);
            listWindowApp.setAdapter(adapterApplication);
            adapterApplication.notifyDataSetChanged();
            Log.e("Adnan","im called");
        }


    }

    /**
     * Starts a thread that loops until onDestroyView interrupts it, posting a clock update to the
     * main thread as each minute starts.
     */
    public void timer()
    {
        clock = new Thread(new Runnable() {
            public void run() {
                // Loops until interrupted; the InterruptedException handler is the only way out.
                for (;;) {
                    try {
                        // The first update only comes at the next minute, so onActivityCreated
                        // sets the time first.
                        Thread.sleep(Time.untilNextMinute()); // Waiting for the next minute
                        // Posts to the main thread, because txtWCTime may only be changed there.
                        mHandler.post(new Runnable() {

                            public void run() {
                                // Getting the System Time and showing it
                                // in txtWCTime
                                Date date = new Date();
                                String pattern = "%02d:%02d";

                                // Zero-padded hours and minutes, e.g. 9:05 gives "09:05".
                                String s1 = String.format(pattern,
                                        date.getHours(), date.getMinutes());
                                txtWCTime.setText(s1);

                            }
                        });
                    } catch (InterruptedException e) {
                        // An interrupt during sleep ends the thread. An interrupt between sleeps
                        // leaves the flag set, so the next sleep throws at once and the thread
                        // still ends.
                        return;
                    } catch (Exception e) {
                    }
                }
            }
        });

        clock.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the clock thread; without this, the loop would keep posting updates for a view that
        // has been destroyed.
        clock.interrupt();
    }
}
