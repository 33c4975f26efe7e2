/*
 * Shows a card with the current time and date, plus a row of shortcut buttons, and keeps the time
 * and date current while the view lives. onActivityCreated finds the views through the activity,
 * wires each one to an Opener call, fills the two text views once, creates a Handler and starts
 * the clock thread. The thread posts a refresh to that Handler at each minute. onDestroyView
 * interrupts the thread, so timer must have run before the view is destroyed.
 */
package com.ixdavia.bigmarketapps.fragmentsmall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdavia.bigmarketapps.AboutUs;
import com.ixdavia.bigmarketapps.MoreInstallApps;
import com.ixdavia.bigmarketapps.R;
import com.ixdavia.bigmarketapps.SaveIntents;
import com.ixdavia.bigmarketapps.Time;
import com.ixdavia.bigmarketapps.apps.Opener;
import com.balysv.materialripple.MaterialRippleLayout;

import java.util.Date;

public class FragmentCardTimePBar extends Fragment {

    /**
     * These are found in onActivityCreated and used only for wiring; the click handlers do not
     * read them again.
     */
    MaterialRippleLayout fTimepBarPlaystor, fTimepBarWifi, fTimepBarMoreApps, fTimepBarRateUs, fTimepBarContacts,
            fTimepBarSettings, fTimepBarCamera, fTimepBarVideoPlayer, fTimepBarByCofee, fTimepBarApps;
    TextView txtFBarDate;
    TextView fTOTCardtBTime;
    /**
     * It is created in onActivityCreated on the main thread, so it is bound to the main looper and
     * runs posted updates where views may be touched.
     */
    Handler mHandler;
    /**
     * Held so onDestroyView can interrupt the thread; only the thread most recently started by
     * timer is kept here.
     */
    Thread clock;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmentcardtimepbars, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        fTimepBarPlaystor = getActivity().findViewById(R.id.fTimepBarPlaystor);
        fTimepBarWifi = getActivity().findViewById(R.id.fTimepBarWifi);
        fTimepBarMoreApps = getActivity().findViewById(R.id.fTimepBarMoreApps);
        fTimepBarRateUs = getActivity().findViewById(R.id.fTimepBarRateUs);
        fTimepBarContacts = getActivity().findViewById(R.id.fTimepBarContacts);
        fTimepBarSettings = getActivity().findViewById(R.id.fTimepBarSettings);
        fTimepBarCamera = getActivity().findViewById(R.id.fTimepBarCamera);
        fTimepBarVideoPlayer = getActivity().findViewById(R.id.fTimepBarVideoPlayer);
        fTimepBarByCofee = getActivity().findViewById(R.id.fTimepBarByCofee);
        fTimepBarApps = getActivity().findViewById(R.id.fTimepBarApps);
        // Kept local because only its listener needs it. It calls publisherOpener, whereas
        // fTimepBarMoreApps opens the MoreInstallApps screen.
        RelativeLayout rlMoreApps = getActivity().findViewById(R.id.rlMoreApps);


        rlMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.publisherOpener(getActivity());
            }
        });
        fTimepBarPlaystor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(), SaveIntents.PlayStore);

            }
        });
        fTimepBarWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wi-Fi settings are opened with the platform Settings.ACTION_WIFI_SETTINGS action
                // directly, not through a SaveIntents entry.
                Opener.MyIntent(getActivity(), new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        fTimepBarMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.MyIntent(getActivity(), new Intent(getActivity(), MoreInstallApps.class));
            }
        });
        fTimepBarRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.rateOnPlayStore(getActivity());
            }
        });
        fTimepBarContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(), SaveIntents.Contacts);
            }
        });
        fTimepBarSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(), SaveIntents.Settings);
            }
        });
        fTimepBarCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(), SaveIntents.Camera);
            }
        });
        fTimepBarVideoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(), SaveIntents.videoPlayer);
            }
        });
        fTimepBarByCofee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.MyIntent(getActivity(), new Intent(getActivity(), AboutUs.class));
            }
        });

        fTimepBarApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.Apps(getActivity());
            }
        });

        txtFBarDate = getActivity().findViewById(R.id.txtFBarDate);
        fTOTCardtBTime = getActivity().findViewById(R.id.fTOTCardtBTime);
        // Text is set immediately so the card is not blank until the first timer tick, which comes
        // at the next minute.
        txtFBarDate.setText(Time.date());
        fTOTCardtBTime.setText(Time.Time());

        // Tapping the date goes to the Calendar entry, and tapping the time goes to Clock.
        txtFBarDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(), SaveIntents.Calendar);
            }
        });
        fTOTCardtBTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(), SaveIntents.Clock);
            }
        });

        // The Handler must exist before timer runs, because the thread posts to mHandler after its
        // first sleep.
        mHandler = new Handler();
        timer();
    }

    /**
     * Starts a background thread that sleeps to the next minute and then posts a UI update, over
     * and over until onDestroyView interrupts it. Every call starts one more thread.
     */
    public void timer(){
        clock = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop's only exit is the InterruptedException catch below.
                while (true){
                    try {
                        // Ticks come at the start of each minute, so the shown minute follows the
                        // clock.
                        Thread.sleep(Time.untilNextMinute());
                        // The background thread only sleeps; setText calls are posted so they run
                        // on the Handler's main thread, as Android requires for views.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The time is read when the post runs. For example, hours 9 and
                                // minutes 5 format as 09:05, and getHours gives 0 to 23, so the
                                // text is in 24-hour form.
                                Date date = new Date();
                                int hours = date.getHours();
                                int minutes = date.getMinutes();

                                String timeString = String.format("%02d:%02d",
                                        hours, minutes);
                                fTOTCardtBTime.setText(timeString);
                                txtFBarDate.setText(Time.date());
                            }
                        });
                    } catch (InterruptedException e) {
                        // This is reached when onDestroyView interrupts during the sleep. If the
                        // interrupt lands while posting instead, the flag stays set and the next
                        // sleep throws at once, so the thread still ends.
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
        // The loop has no other exit, so this interrupt is what ends the clock thread, by way of
        // the InterruptedException path.
        clock.interrupt();
    }
}
