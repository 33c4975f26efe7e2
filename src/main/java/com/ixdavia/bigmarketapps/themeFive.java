/*
 * Drives a home-screen style fragment showing day, date, a clock, a battery line and a tappable
 * word, plus buttons that launch other apps through Opener. onCreateView inflates the layout and
 * loads the background; onActivityCreated finds the remaining views, registers a battery receiver,
 * fills in the initial text and starts a background clock thread. The thread and the receiver
 * write into text fields set up in onActivityCreated and run until onDestroyView, which interrupts
 * the thread and unregisters the receiver. Button taps go through the single onClick switch on
 * view IDs.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdavia.bigmarketapps.apps.Opener;
import com.ixdavia.bigmarketapps.model.Words;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

import mehdi.sakout.fancybuttons.FancyButton;

public class themeFive extends Fragment implements View.OnClickListener{
    ImageView imgTFBack,linebig;
    TextView tvTFWCondtion;
    FancyButton btnFancyDialer,btnFancyLock,btnFancyTwiter,btnFancyIntergram,btnFancyGoogle,btnApps;
    TextView tvTFTime;
    Handler mHandler;
    Thread clock;
    RelativeLayout ripleApps;
    /**
     * Writes the raw "level" extra of each battery broadcast into tvTFWCondtion, so a broadcast
     * with level 57 shows "57% Battery Left in Phone"; a missing extra shows 0.
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context arg0, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            tvTFWCondtion.setText(String.valueOf(level)+"% Battery Left in Phone");
        }
    };





    public themeFive() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_theme_five, container, false);
        imgTFBack=view.findViewById(R.id.imgTFBack);
          linebig=view.findViewById(R.id.linebig);
        // Center-crop load of the background drawable; this view comes from the inflated layout,
        // unlike the views found in onActivityCreated.
        Glide.with(getActivity()).load(R.drawable.grildarkone).apply(RequestOptions.centerCropTransform()).into(imgTFBack);


        imgTFBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.setImage(imgTFBack,getActivity());
            }
        });
return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

       // From here on, views are found through the activity, which works because the fragment's
       // view is attached by onActivityCreated; tvTFCode is final so the click listener below can
       // capture it.
       final TextView tvTFCode = getActivity().findViewById(R.id.tvTFCode);
        TextView tvTFDay = getActivity().findViewById(R.id.tvTFDay);
        TextView tvTFDate = getActivity().findViewById(R.id.tvTFDate);
        tvTFTime = getActivity().findViewById(R.id.tvTFTime);
        tvTFWCondtion = getActivity().findViewById(R.id.tvTFWCondtion);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
        // right after registering; tvTFWCondtion is assigned above so it is ready for that first
        // delivery. This registration is matched by the unregister in onDestroyView.
        getActivity().registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));


        MaterialRippleLayout  llTFCode = getActivity().findViewById(R.id.llTFCodeFive);
        btnFancyDialer = getActivity().findViewById(R.id.btnFancyDialer);
        btnFancyLock = getActivity().findViewById(R.id.btnFancyLock);
        btnFancyTwiter = getActivity().findViewById(R.id.btnFancyTwiter);
        btnFancyIntergram = getActivity().findViewById(R.id.btnFancyIntergram);
        btnFancyGoogle = getActivity().findViewById(R.id.btnFancyGoogle);
        btnApps = getActivity().findViewById(R.id.btnApps);
        ripleApps = getActivity().findViewById(R.id.ripleApps);

        btnFancyDialer.setOnClickListener(this);
        btnFancyLock.setOnClickListener(this);
        btnFancyTwiter.setOnClickListener(this);
        btnFancyIntergram.setOnClickListener(this);
        btnFancyGoogle.setOnClickListener(this);
        btnApps.setOnClickListener(this);
        ripleApps.setOnClickListener(this);




        tvTFDay.setText(Time.Day());
        tvTFDate.setText(Time.date());
        // Starts on entry 1 of the Words.getWords array; tapping llTFCode replaces it with the
        // entry at Words.randomWordIndex().
        tvTFCode.setText(Words.getWords(getActivity())[1]);
        // Sets the initial time, since the timer's first update only arrives at the next minute.
        tvTFTime.setText(Time.Time());



       // Words Changer
        llTFCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTFCode.setText(Words.getWords(getActivity())[Words.randomWordIndex()]);
            }
        });



        // Handler() binds to the looper of the calling thread, here the main thread, so runnables
        // posted by the clock thread update tvTFTime on the UI thread; it must exist before
        // timer() starts the thread.
        mHandler = new Handler();
        timer();

    }

    /**
     * Background loop that waits for the next minute and then posts a clock update to the UI thread.
     */
    public void timer() {
        clock = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // Sleeps to the start of the next minute, so each refresh lands as the minute turns.
                        Thread.sleep(Time.untilNextMinute());
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Date d =new Date();
                                int hour = d.getHours();
                                int min = d.getMinutes();
                                // Formats as a zero-padded 24-hour time, e.g. hour 9 and minute 5
                                // become "09:05".
                                String time = String.format("%02d:%02d",hour,min);
                                tvTFTime.setText(time);
                            }
                        });
                    } catch (InterruptedException e) {
                        // An interrupt, sent from onDestroyView, ends the loop and the thread; any
                        // other exception is ignored and the next cycle begins.
                        return;
                    } catch (Exception e) {
                    }
                }
            }
        });
        clock.start();

    }

    @Override
    public void onClick(View view) {
        // btnApps and ripleApps both call Opener.Apps; the lock button builds an explicit
        // LockScreenOne intent, while the others pass a SaveIntents value to Opener.funOpner.
        switch (view.getId())
        {
            case R.id.btnFancyDialer:
                Opener.funOpner(getActivity(),SaveIntents.Dialer);
                break;
            case R.id.btnFancyLock:
                Intent intentL = new Intent(getActivity(),LockScreenOne.class);
                Opener.MyIntent(getActivity(),intentL);
                break;
            case R.id.btnFancyTwiter:
                Opener.funOpner(getActivity(),SaveIntents.Twiter);
                break;
            case R.id.btnFancyIntergram:
                Opener.funOpner(getActivity(),SaveIntents.Inteagram);
                break;
            case R.id.btnFancyGoogle:
                Opener.funOpner(getActivity(),SaveIntents.Google);
                break;
            case R.id.btnApps:
                Opener.Apps(getActivity());
                break;
            case R.id.ripleApps:
                Opener.Apps(getActivity());
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the clock thread and releases the receiver registered in onActivityCreated, so
        // neither keeps writing into views of the destroyed layout.
        clock.interrupt();
        getActivity().unregisterReceiver(mBatInfoReceiver);
    }
}
