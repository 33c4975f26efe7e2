/*
 * Home-screen theme fragment that shows a background image, a clock updated each minute and the
 * battery level, and opens apps through Opener when its tiles are tapped. onCreateView wires the
 * tile listeners and registers a battery receiver on the activity. It then starts a clock thread
 * that posts updates to the main thread through mHandler. onDestroyView interrupts that thread and
 * unregisters the receiver, so each onCreateView must be matched by an onDestroyView.
 */
package com.ixdavia.bigmarketapps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdavia.bigmarketapps.apps.Opener;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

public class themeEight extends Fragment implements View.OnClickListener {

    ImageView imgTEBack, imgTEWeatIcon;
    TextView tvTEWeatherCon, txtTEightTime;
    MaterialRippleLayout mImgTEGoogle;
    /**
     * Made on the main thread in onCreateView, so runnables the clock thread posts through it
     * update views on that thread.
     */
    Handler mHandler;
    /**
     * The thread started by timer, kept so that onDestroyView can interrupt it.
     */
    Thread clock;

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering this receiver delivers the
     * current battery state at once, and the text is filled without waiting for a change. level
     * falls back to 0 if the extra is missing; a level of 57 shows "Battery Left 57%".
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            int level = intent.getIntExtra("level", 0);


            tvTEWeatherCon.setText("Battery Left " + String.valueOf(level) + "%");
            BatteryImageDecider.setBatteryImage(getContext(),
                    imgTEWeatIcon, level);

        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_theme_eight, container, false);
        imgTEBack = view.findViewById(R.id.imgTEBack);
        txtTEightTime = view.findViewById(R.id.txtTEightTime);
        mImgTEGoogle = view.findViewById(R.id.mImgTEGoogle);
        imgTEWeatIcon = view.findViewById(R.id.imgTEWeatIcon);
        tvTEWeatherCon = view.findViewById(R.id.tvTEWeatherCon);


        RelativeLayout rlTEDialer = view.findViewById(R.id.rlTEDialer);
        RelativeLayout rlTELock = view.findViewById(R.id.rlTELock);
        RelativeLayout rlTETwiter = view.findViewById(R.id.rlTETwiter);
        RelativeLayout rlTEApps = view.findViewById(R.id.rlTEApps);
        RelativeLayout rlTEGoogleIcon = view.findViewById(R.id.rlTEGoogleIcon);
        RelativeLayout rlTEMessage = view.findViewById(R.id.rlTEMessage);
        RelativeLayout rlTESetting = view.findViewById(R.id.rlTESetting);
        RelativeLayout rlTEBatterTime = view.findViewById(R.id.rlTEBatterTime);


        rlTEDialer.setOnClickListener(this);
        rlTELock.setOnClickListener(this);
        rlTETwiter.setOnClickListener(this);
        rlTEApps.setOnClickListener(this);
        rlTEGoogleIcon.setOnClickListener(this);
        rlTEMessage.setOnClickListener(this);
        rlTESetting.setOnClickListener(this);
        rlTEBatterTime.setOnClickListener(this);

        // Registered against the activity on every onCreateView; onDestroyView unregisters it.
        getActivity().registerReceiver(this.mBatInfoReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // The time is set once here because the timer thread waits for the next minute before its
        // first update.
        txtTEightTime.setText(Time.Time());
        // A Handler built with no arguments binds to the current thread's Looper, which here is
        // the main thread.
        mHandler = new Handler();
        timer();


        // Glide decodes the bundled drawable off the main thread and center-crops it into
        // imgTEBack.
        Glide.with(getActivity()).load(R.drawable.obama).apply(RequestOptions.centerCropTransform()).into(imgTEBack);

        imgTEBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.setImage(imgTEBack, getActivity());
            }
        });

        return view;
    }

    /**
     * Redraws the clock each minute on the main thread through mHandler. The loop ends when
     * onDestroyView interrupts it, and each call starts another thread.
     */
    public void timer() {

        // Only InterruptedException leaves the loop; any other exception is swallowed and the loop
        // waits for the next minute. An interrupt that lands outside the sleep sets the thread's
        // flag, so the next sleep throws at once and the thread still ends.
        clock = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // The sleep ends as the minute turns, so the shown time changes with it.
                        Thread.sleep(Time.untilNextMinute());
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Date date = new Date();
                                // Date reports hours and minutes in the device's default time
                                // zone.
                                int hour = date.getHours();
                                int min = date.getMinutes();

                                // 24-hour "HH:mm" with zero padding, e.g. 9:05 shows as "09:05".
                                String time = String.format("%02d:%02d", hour, min);
                                txtTEightTime.setText(time);


                            }
                        });
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {

                    }
                }
            }
        });
        clock.start();


    }

    /**
     * Dispatches by view id for the eight tiles registered in onCreateView. The lock tile passes
     * Opener an explicit intent for LockScreenOne, and the apps tile calls Opener.Apps. The other
     * tiles name a SaveIntents target.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlTEDialer: {
                Opener.funOpner(getActivity(), SaveIntents.Dialer);
                break;
            }

            case R.id.rlTELock: {
                Opener.MyIntent(getActivity(), new Intent(getActivity(), LockScreenOne.class));
                break;
            }
            case R.id.rlTETwiter: {
                Opener.funOpner(getActivity(), SaveIntents.Twiter);
                break;
            }

            case R.id.rlTEApps: {
                Opener.Apps(getActivity());
                break;
            }
            case R.id.rlTEGoogleIcon: {
                Opener.funOpner(getActivity(), SaveIntents.Google);
                break;
            }
            case R.id.rlTEMessage: {
                Opener.funOpner(getActivity(), SaveIntents.Messaging);
                break;
            }

            case R.id.rlTESetting: {
                Opener.funOpner(getActivity(), SaveIntents.Settings);
                break;
            }

            case R.id.rlTEBatterTime: {
                Opener.funOpner(getActivity(), SaveIntents.Clock);
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The interrupt wakes the sleeping clock thread so it returns. The receiver is
        // unregistered from the same activity it was registered on. Unregistering a receiver that
        // is not registered throws IllegalArgumentException, so this relies on onCreateView having
        // registered it.
        clock.interrupt();
        getActivity().unregisterReceiver(mBatInfoReceiver);
    }
}
