/*
 * Shows a home-screen page with a background picture, a live time, day and date, and four panels
 * that open the dialer, a lock screen, settings and the app list. onCreateView inflates the
 * layout, finds the panels and loads the background. onActivityCreated finds the text views, fills
 * them, makes the fragment itself the click listener and starts timer(). The timer thread wakes
 * each minute and posts its refresh to the UI thread through mHandler. All clicks except the
 * background's go through the single onClick switch, and onDestroyView interrupts the timer thread
 * to stop it.
 */
package com.ixdavia.bigmarketapps;

import android.content.Intent;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

public class themeSeven extends Fragment implements View.OnClickListener{

    TextView tvTSETime;
    TextView tvTSEDay;
    TextView tvTSEDate;
    /**
     * The panels are found from the inflated view in onCreateView but get their listeners only in
     * onActivityCreated.
     */
    RelativeLayout rlTSDailer;
    RelativeLayout rlTSLock;
    RelativeLayout rlTSSetting;
    RelativeLayout rlTSApps;
    ImageView imgTSEBack;

    /**
     * The timer thread posts its refreshes here; because it is created on the UI thread, they run
     * there.
     */
    Handler mHandler;
    Thread clock;
    public themeSeven() {
    }


    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState)
    {
        View view = inflater
                .inflate(R.layout.fragment_theme_seven,
                        container, false);
        imgTSEBack    = view.findViewById(R.id.imgTSEBack);
        rlTSDailer    = view.findViewById(R.id.rlTSDailer);
        rlTSLock      = view.findViewById(R.id.rlTSLock);
        rlTSSetting   = view.findViewById(R.id.rlTSSetting);
        rlTSApps      = view.findViewById(R.id.rlTSApps);

        // The load is tied to the activity's lifecycle and centre-crops the drawable to fill the
        // view.
        Glide
                .with(getActivity())
                .load(R.drawable.themethree)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSEBack);
        imgTSEBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.setImage(imgTSEBack,getActivity());
            }
        });


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Found through the activity, which by this point holds this fragment's attached view.
        tvTSETime     = getActivity().findViewById(R.id.tvTSETime);
        tvTSEDay      = getActivity().findViewById(R.id.tvTSEDay);
        tvTSEDate     = getActivity().findViewById(R.id.tvTSEDate);
        // Texts are filled at once because the timer's first update comes only at the next minute.
        tvTSEDay.setText(Time.Day());
        tvTSEDate.setText(Time.date());
        tvTSETime.setText(Time.Time());
        // Must exist before timer() below, because the timer thread posts to it as soon as its
        // first sleep ends.
        mHandler = new Handler();
        // All seven views share this one listener, and onClick picks the action by view id.
        rlTSSetting.setOnClickListener(this);
        rlTSLock.setOnClickListener(this);
        rlTSApps.setOnClickListener(this);
        rlTSDailer.setOnClickListener(this);
        tvTSETime.setOnClickListener(this);
        tvTSEDay.setOnClickListener(this);
        tvTSEDate.setOnClickListener(this);
        timer();

    }
    public void timer(){

        clock = new Thread(new Runnable() {
            public void run()
            {
                while (true) {
                    try {
                        // Each refresh comes as the clock's minute turns.
                        Thread.sleep(Time.untilNextMinute());
                        // Views may only be changed on the UI thread, so the refresh is posted
                        // rather than run on this thread.
                        mHandler.post(new Runnable() {
                            public void run()
                            {
                                Date currentTime = new Date();
                                int hours = currentTime.getHours();
                                int minutes = currentTime.getMinutes();
                                // Gives the zero-padded 24-hour form, e.g. 0:30 becomes "00:30".
                                String time = String.format("%02d:%02d",
                                        hours,
                                        minutes
                                );
                                tvTSETime.setText(time);
                                tvTSEDay.setText(Time.Day());
                                tvTSEDate.setText(Time.date());
                            }
                        });
                    }
                    catch (InterruptedException e) {
                        // An interrupt from onDestroyView ends the loop and with it the thread.
                        return;
                    }
                    catch (Exception e) {}
                }
            }
        });
        clock.start();

    }

    @Override
    public void onClick(View v) {
        // An id with no case falls through the switch and does nothing.
        switch (v.getId()){
            case R.id.rlTSSetting:
                Opener.funOpner(getActivity(),SaveIntents.Settings);
                break;
            case R.id.rlTSApps:
                Opener.Apps(getActivity());
                break;
            case R.id.rlTSDailer:
                Opener.funOpner(getActivity(),SaveIntents.Dialer);
                break;
            case R.id.rlTSLock:
                // The lock panel starts LockScreenOne through an explicit intent rather than a
                // stored SaveIntents entry.
                Opener.MyIntent(getActivity(),new Intent(getActivity(),LockScreenOne.class));
                break;
            case R.id.tvTSETime:
                Opener.funOpner(getActivity(),SaveIntents.Clock);
                break;
            // The day and the date open the clock here, the same as the time.
            case R.id.tvTSEDay:
                Opener.funOpner(getActivity(),SaveIntents.Clock);
                break;
            case R.id.tvTSEDate:
                Opener.funOpner(getActivity(),SaveIntents.Clock);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the thread would keep waking every minute and posting to views that no
        // longer exist.
        clock.interrupt();
    }
}
