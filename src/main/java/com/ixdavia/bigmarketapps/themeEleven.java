/*
 * Theme fragment that shows a background image, a clock updated each minute and a day-and-date
 * line; tapping the time or the date opens the clock app. onCreateView only loads the background.
 * The text views are found and filled in onActivityCreated, which then starts a minute thread like
 * the other themes, posting through mHandler. onDestroyView interrupts that thread; this theme
 * registers no receiver.
 */
package com.ixdavia.bigmarketapps;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

public class themeEleven extends Fragment {

    ImageView imgTEleBack;
    TextView tvTEleTime,txtTElevenDate;
    /**
     * Bound to the main thread in onActivityCreated, where timer is first called.
     */
    Handler mHandler;
    Thread clock;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_theme_eleven, container, false);
        imgTEleBack=view.findViewById(R.id.imgTEleBack);


        // Glide center-crops the bundled drawable into the background; tapping it passes the view
        // to Opener.setImage.
        Glide.with(getActivity()).load(R.drawable.kidwriting).apply(RequestOptions.centerCropTransform()).into(imgTEleBack);

        imgTEleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.setImage(imgTEleBack,getActivity());
            }
        });

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Looked up in the activity's whole view tree rather than this fragment's view, so the
        // first view in the activity with each id is the one used.
        tvTEleTime=getActivity().findViewById(R.id.tvTEleTime);
        txtTElevenDate=getActivity().findViewById(R.id.txtTElevenDate);

        // Both lines are filled once here because the thread's first update waits until the next
        // minute begins.
        txtTElevenDate.setText(Time.Day()+" "+Time.date());

        txtTElevenDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Clock);
            }
        });
        tvTEleTime.setText(Time.Time());
        mHandler = new Handler();
        timer();

        tvTEleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Clock);
            }
        });

    }

    /**
     * Same minute loop as the other themes, also updating the date line; every call adds another
     * thread that runs until onDestroyView interrupts it.
     */
    public void timer(){

        clock = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(Time.untilNextMinute());
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Date date = new Date();
                                int hour = date.getHours();
                                int min = date.getMinutes();

                                String time = String.format("%02d:%02d", hour, min);
                                tvTEleTime.setText(time);
                                // Refreshing the date on every tick makes the date line change
                                // with the first update after midnight.
                                txtTElevenDate.setText(Time.Day()+" "+Time.date());


                            }
                        });
                    } catch (InterruptedException e) {
                        // An interrupt from onDestroyView ends the sleep here and the thread
                        // returns; other exceptions are ignored and the loop continues.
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
        // Wakes the clock thread from its sleep so it returns; a runnable it had already posted
        // can still run once.
        clock.interrupt();
    }
}
