/*
 * Displays a clock, date, battery percentage with a matching icon and a changeable word over a
 * gallery image, and routes taps on the clock, battery and image areas through Opener.
 * onActivityCreated wires the views, registers a battery receiver and starts a clock thread whose
 * posted updates refresh txtTFourTime each minute; onDestroyView interrupts that thread and
 * unregisters the receiver, so the two calls bracket the live view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavia.bigmarketapps.apps.Opener;
import com.ixdavia.bigmarketapps.model.Words;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

public class themeFour extends Fragment {
    TextView txtTFourTime, txtTFourDate, txtTFourWords,txtTFBattery;
    ImageView imgTFGallary,imgBatteryTFour;

    Handler mHandler;
    Thread clock;
    MaterialRippleLayout llTFCode;
    /**
     * For each battery broadcast, shows the raw "level" extra as text, e.g. "80%", and passes the
     * same level to BatteryImageDecider for imgBatteryTFour; a missing extra counts as 0.
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context arg0, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            txtTFBattery.setText(String.valueOf(level)+"%");
            BatteryImageDecider.setBatteryImage(getContext(),imgBatteryTFour,level);
        }
    };


    public themeFour() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_theme_four, container, false);
        imgTFGallary=view.findViewById(R.id.imgTFGallary);


        // Center-crop load into the gallery view taken from the inflated layout; the same view
        // later gets the Opener.setImage listener in onActivityCreated.
        Glide.with(getActivity()).load(R.drawable.grilfaceone).apply(RequestOptions.centerCropTransform()).into(imgTFGallary);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These lookups go through the activity, so they rely on the fragment's view being
        // attached, which holds by onActivityCreated.
        txtTFourTime = getActivity().findViewById(R.id.txtTFourTime);
        llTFCode = getActivity().findViewById(R.id.llTFCode);
        txtTFourWords = getActivity().findViewById(R.id.txtTFourWords);
        txtTFourDate = getActivity().findViewById(R.id.txtTFourDate);
        txtTFBattery = getActivity().findViewById(R.id.txtTFBattery);
        imgBatteryTFour = getActivity().findViewById(R.id.imgBatteryTFour);
        final LinearLayout llTFClock = getActivity().findViewById(R.id.llTFClock);
        final LinearLayout llTFBattery = getActivity().findViewById(R.id.llTFBattery);

        llTFClock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(),SaveIntents.Clock);
            }
        });

        llTFBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(),SaveIntents.Settings);
            }
        });

        imgTFGallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.setImage(imgTFGallary,getActivity());
            }
        });
        // Registered after txtTFBattery and imgBatteryTFour are assigned, since the sticky battery
        // broadcast reaches the receiver straight after registration.
        getActivity().registerReceiver(mBatInfoReceiver,new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Initial values: the clock text is replaced by the timer only at the next minute, and the
        // word starts at entry 4 of Words.getWords.
        txtTFourDate.setText(Time.Day() + "," + Time.date());
        txtTFourTime.setText(Time.Time());
        txtTFourWords.setText(Words.getWords(getActivity())[4]);



        // Created on the main thread so the clock thread's posted runnables touch txtTFourTime on
        // the UI thread; it must be set before timer() runs.
        mHandler = new Handler();
        timer();

        llTFCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtTFourWords.setText(Words.getWords(getActivity())[Words.randomWordIndex()]);
            }
        });

    }

    /**
     * Waits until the next minute per cycle and then posts an "HH:mm" update to txtTFourTime on the UI thread.
     */
    public void timer() {
        clock = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(Time.untilNextMinute());
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Date d = new Date();
                                int hour = d.getHours();
                                int min = d.getMinutes();
                                String time = String.format("%02d:%02d", hour, min);
                                txtTFourTime.setText(time);
                            }
                        });
                    } catch (InterruptedException e) {
                        // An interrupt from onDestroyView ends the thread; other exceptions are
                        // swallowed and the loop sleeps again.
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
        // Pairs with the timer() start and the registerReceiver call in onActivityCreated.
        clock.interrupt();
        getActivity().unregisterReceiver(mBatInfoReceiver);
    }
}
