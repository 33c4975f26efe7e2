package com.ixdavia.bigmarketapps.fragmentsmall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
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

/**
 * Fragment showing the day and date, the time and the battery level; the time is refreshed once a
 * minute.
 */
public class fragmentDateTimeWeather extends Fragment {
    TextView fragmentDateCom,fragmentDateTime,fragmentDateBattery;
    Handler mHandler ;
    Thread clock;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmenttimedateweather, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentDateCom = getActivity().findViewById(R.id.fragmentDateCom);
        fragmentDateTime = getActivity().findViewById(R.id.fragmentDateTime);
        fragmentDateBattery = getActivity().findViewById(R.id.fragmentDateBattery);
        // The receiver is registered on the activity and unregistered in onDestroyView.
        getActivity().registerReceiver(this.mBatInfoReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        fragmentDateCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Clock);
            }
        });

        fragmentDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Clock);
            }
        });
        fragmentDateBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Settings);


            }
        });

        // The text is set once at once so the fields are not blank until the first timer tick,
        // which comes at the next minute.
        fragmentDateCom.setText(Time.Day()+","+Time.date());
        fragmentDateTime.setText(Time.Time());





        // Created on the main thread, so work posted through it runs on the UI thread and may
        // touch the views.
        mHandler = new android.os.Handler();
        timer();

    }

    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            // Falls back to 0 when the intent has no level extra, so the label then reads "0%
            // Battery".
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            fragmentDateBattery.setText(String.valueOf(level)+"% "+"Battery");

        }
    };

    /**
     * Starts a background thread that sleeps to the next minute and then posts a UI update,
     * until onDestroyView interrupts it; each call starts another thread.
     */
    public void timer (){
        clock = new Thread(new Runnable() {
            @Override
            public void run() {
                // Keep ticking even if an iteration fails
                while(true) {
                    try {
                        // Ticks are aligned to the minute boundary, so the clock follows the
                        // system time.
                        Thread.sleep(Time.untilNextMinute());

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                Date date = new Date();
                                int hours = date.getHours();
                                int minutes = date.getMinutes();
                                // Hours and minutes are zero-padded, so 9:05 shows as "09:05".
                                String currentTime = String.format("%02d:%02d", hours, minutes);
                                fragmentDateTime.setText(currentTime);
                                fragmentDateCom.setText(Time.Day()+","+Time.date());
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clock.interrupt();
        getActivity().unregisterReceiver(mBatInfoReceiver);
    }
}
