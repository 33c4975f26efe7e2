/*
 * Shows the time, date and day plus a battery line, and keeps them current while the view lives.
 * onActivityCreated finds the text views through the activity, registers a battery receiver with
 * the activity, and wires taps on the date and day to Calendar and on the time to Clock. It then
 * fills the texts once and starts the clock thread, which posts a refresh to mHandler each minute.
 * onDestroyView interrupts that thread and unregisters the receiver, so each start must stay
 * matched with its stop.
 */
package com.ixdavia.bigmarketapps.fragmentsmall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdavia.bigmarketapps.R;
import com.ixdavia.bigmarketapps.SaveIntents;
import com.ixdavia.bigmarketapps.Time;
import com.ixdavia.bigmarketapps.apps.Opener;

import java.util.Date;

public class FragmentTimeButton extends Fragment {

    TextView fTimeTwoMonthD, fTimeTwoYear, fTimeTwoWeather, txtTFragTime;
    Handler mHandler;
    Thread clock;
    /**
     * Writes the battery level into fTimeTwoWeather on each battery broadcast. If the intent lacks
     * a level extra, 0 is shown; level 57 gives "Phone have 57% Battery Left".
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            fTimeTwoWeather.setText("Phone have " + String.valueOf(level) + "% Battery Left");
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmenttimetwos,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fTimeTwoMonthD = getActivity().findViewById(R.id.fTimeTwoMonthD);
        fTimeTwoYear = getActivity().findViewById(R.id.fTimeTwoYear);
        txtTFragTime = getActivity().findViewById(R.id.txtTFragTime);
        fTimeTwoWeather = getActivity().findViewById(R.id.fTimeTwoWeather);

        // Battery changes are a sticky broadcast, so the receiver gets the current level soon
        // after registering, not only on the next change.
        getActivity().registerReceiver(this.mBatInfoReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        fTimeTwoMonthD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(), SaveIntents.Calendar);
            }
        });
        fTimeTwoYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(), SaveIntents.Calendar);
            }
        });
        txtTFragTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(), SaveIntents.Clock);
            }
        });

        fTimeTwoMonthD.setText(Time.date());
        fTimeTwoYear.setText(Time.Day());
        txtTFragTime.setText(Time.Time());
        // It must be created before timer, on the main thread, so posted refreshes run where views
        // may be changed.
        mHandler = new Handler();
        timer();
    }

    public void timer(){
        clock = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true){
                    try {
                        // Refreshes as each minute starts.
                        Thread.sleep(Time.untilNextMinute());
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the clock when the post runs; hours 14 and minutes 7
                                // format as 14:07.
                                Date date = new Date();
                                int hours = date.getHours();
                                int minutes = date.getMinutes();
                                String timeString = String.format("%02d:%02d",
                                        hours, minutes);
                                txtTFragTime.setText(timeString);
                                fTimeTwoMonthD.setText(Time.date());
                                fTimeTwoYear.setText(Time.Day());
                            }
                        });
                    } catch (InterruptedException e) {
                        // Ends the thread when onDestroyView interrupts it; any other exception is
                        // dropped and the loop continues.
                        return;
                    }catch (Exception ignored){}
                }
            }
        });
        clock.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clock.interrupt();
        // Pairs with the registerReceiver call in onActivityCreated. Both go through the activity,
        // because the receiver was registered there rather than on a fragment context.
        getActivity().unregisterReceiver(mBatInfoReceiver);
    }
}
