/*
 * Fragment for a theme that shows a background, a row of icon shortcuts, a clock, a battery level
 * and a word that changes when tapped. onCreateView inflates the layout, loads each image view
 * with Glide, wires the shortcut taps to Opener and registers a battery receiver.
 * onActivityCreated then finds the text views through the activity, sets the first time and word
 * and starts the clock thread. onDestroyView undoes both by interrupting the thread and
 * unregistering the receiver, so the two lifecycle steps must stay paired.
 */
package com.ixdavia.bigmarketapps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdavia.bigmarketapps.apps.Opener;
import com.ixdavia.bigmarketapps.model.Words;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

public class themeThree extends Fragment {

    MaterialRippleLayout rpTThreeWords;
    /**
     * txtBatteryTThree is written by mBatInfoReceiver and txtTThreeTime by the posted clock
     * updates; both are assigned in onActivityCreated.
     */
    TextView txtTThreeWords, txtTThreeTime, txtBatteryTThree;
    /**
     * Bound to the main thread's looper because it is created in onActivityCreated, so clock
     * updates posted to it run on the UI thread.
     */
    Handler mHandler;
    Thread clock;

    ImageView imgThemeThreeB;
    ImageView imgTTCamera, imgTTKid, imgTTApps, imgTTGallary, imgTTWeather, imgTTCodes;
    /**
     * Reads the "level" extra, with 0 when the intent lacks it, and shows it as text; a level of
     * 57, for example, shows "Battery 57%".
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            txtBatteryTThree.setText("Battery " + String.valueOf(level) + "%");
        }
    };


    public themeThree() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_theme_three, container, false);
        imgThemeThreeB = view.findViewById(R.id.imgThemeThreeB);
        imgTTCamera = view.findViewById(R.id.imgTTCamera);
        imgTTKid = view.findViewById(R.id.imgTTKid);
        imgTTApps = view.findViewById(R.id.imgTTApps);
        imgTTGallary = view.findViewById(R.id.imgTTGallary);
        imgTTWeather = view.findViewById(R.id.imgTTWeather);
        imgTTCodes = view.findViewById(R.id.imgTTCodes);
        // Battery-changed is a sticky broadcast, so the receiver gets the current level right
        // after registering. It is registered on each onCreateView call and
        // unregistered in onDestroyView.
        getActivity().registerReceiver(this.mBatInfoReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Each shortcut has its own anonymous listener that passes the activity and a SaveIntents
        // entry to Opener.funOpner.
        imgTTCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Camera);
            }
        });
        imgTTWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Settings);
            }
        });
        imgTTGallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Gallery);
            }
        });
        imgTTApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opener.Apps takes only the activity, unlike the funOpner shortcuts.
                Opener.Apps(getActivity());
            }
        });
        imgTTKid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Clock);
            }
        });


        // Glide.with(getActivity()) binds each of these loads to the activity's lifecycle, and
        // center crop fills each view while keeping the aspect ratio.
        Glide.with(getActivity())
                .load(R.drawable.themethree)
                .apply(RequestOptions.centerCropTransform())
                .into(imgThemeThreeB);

        Glide.with(getActivity())
                .load(R.drawable.camera)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTTCamera);

        Glide.with(getActivity())
                .load(R.drawable.gallary)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTTKid);


        Glide.with(getActivity())
                .load(R.drawable.appstoretwo)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTTApps);

        Glide.with(getActivity())
                .load(R.drawable.gallarytwo)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTTGallary);

        Glide.with(getActivity())
                .load(R.drawable.weather)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTTWeather);

        Glide.with(getActivity())
                .load(R.drawable.themetoback)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTTCodes);


        imgThemeThreeB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.setImage(imgThemeThreeB, getActivity());
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtTThreeTime = getActivity().findViewById(R.id.txtTThreeTime);
        txtTThreeWords = getActivity().findViewById(R.id.txtTThreeWords);
        rpTThreeWords = getActivity().findViewById(R.id.rpTThreeWords);
        txtBatteryTThree = getActivity().findViewById(R.id.txtBatteryTThree);

        txtTThreeTime.setText(Time.Time());
        // Starts at entry 2 of the Words.getWords array, so that array needs at least three
        // entries.
        txtTThreeWords.setText(Words.getWords(getActivity())[2]);
        rpTThreeWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index comes from Words.randomWordIndex and must be a valid position in the
                // same array, which is fetched again on each tap.
                int index = Words.randomWordIndex();
                txtTThreeWords.setText(Words.getWords(getActivity())[index]);
            }
        });

        // Must be set before timer, since the thread posts to it after its first sleep.
        mHandler = new Handler();
        timer();


    }


    // Refreshes the clock text once a minute
    public void timer() {
        // Runs until onDestroyView interrupts it, and is started again on each
        // onActivityCreated.
        clock = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop leaves only through the return in the InterruptedException handler; any
                // other exception is caught and the loop sleeps again.
                for (; ; ) {
                    try {
                        // Waits for the next minute before the first update, so the initial text comes from
                        // Time.Time above.
                        Thread.sleep(Time.untilNextMinute());
                        // The update is posted because only the main thread may change
                        // txtTThreeTime.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Date d = new Date();
                                int hours = d.getHours();
                                int mints = d.getMinutes();

                                // Formats as "HH:mm", for example 14 hours and 7 minutes gives
                                // "14:07".
                                String s = String.format("%02d:%02d", hours, mints);

                                txtTThreeTime.setText(s);
                            }
                        });
                    } catch (InterruptedException e) {
                        // An interrupt during sleep ends up here. An interrupt that arrives while
                        // posting keeps the flag set, so the next sleep throws straight away and
                        // also returns.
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
        // Ends the thread from the latest timer call before the view goes away; the next
        // onActivityCreated starts a new one.
        clock.interrupt();
        // Pairs with the registration in onCreateView and must get the same receiver instance that
        // was registered there.
        getActivity().unregisterReceiver(mBatInfoReceiver);
    }
}
