/*
 * Shows a home-screen page with a background picture, the current time, day and date, and a line
 * of text that changes when tapped. Taps on the time, day, date, background and apps button are
 * handed to Opener. onCreateView inflates the layout and loads the background. onActivityCreated
 * then looks up the other views, fills them once and starts timer(). timer() runs a background
 * thread that wakes each minute and posts a refresh through mHandler to the UI thread, and
 * onDestroyView interrupts that thread so its sleep throws and the loop returns.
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
import com.ixdavia.bigmarketapps.model.Words;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

import mehdi.sakout.fancybuttons.FancyButton;

public class themeOne extends Fragment {


    /**
     * Set in onActivityCreated and later rewritten by the clock thread's posted refresh, so they
     * must be found before timer() starts.
     */
    TextView txtTimeTOne;
    FancyButton btnTOAllApps;
    TextView txtDate;
    TextView txtDay;
    ImageView imgThemeOneBac;

    /**
     * Created in onActivityCreated on the UI thread, so the runnables posted to it run there,
     * where views may be changed.
     */
    Handler mHandler;
    /**
     * The refresh thread started by timer(), kept so onDestroyView can interrupt it.
     */
    Thread clock;

    public themeOne() {
    }



    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater
                .inflate(R.layout.fragment_theme_one,
                        container, false);
        imgThemeOneBac = view.findViewById(R.id.imgThemeBack);
        // Glide ties this load to the activity's lifecycle, scales the drawable to fill the view
        // and crops whatever overflows.
        Glide
                .with(getActivity())
                .load(R.drawable.grilpink)
                .apply(RequestOptions.centerCropTransform())
                .into(imgThemeOneBac);
        imgThemeOneBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.setImage(imgThemeOneBac,getActivity());
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By now the fragment's view is attached to the activity, so lookups through the activity
        // also find views inside this fragment's layout.
        btnTOAllApps =  getActivity().findViewById(R.id.btnTOAllApps);
        txtTimeTOne  = getActivity().findViewById(R.id.txtTimeTOne);
        txtDay       = getActivity().findViewById(R.id.txtDay);
        txtDate       = getActivity().findViewById(R.id.txtDate);
        final TextView txtCodeBody = getActivity().findViewById(R.id.txtCodeBody);
        MaterialRippleLayout ripple = getActivity().findViewById(R.id.mlNext);

        txtTimeTOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(),SaveIntents.Clock);

            }
        });
        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date and the day both open the calendar entry, while the time opens the
                // clock.
                Opener.funOpner(getActivity(),SaveIntents.Calendar);
            }
        });
        txtDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(),SaveIntents.Calendar);
            }
        });


        txtDate.setText(Time.date());
        txtDay.setText(Time.Day());
        // Time.Time() gives only the first time text; the later refreshes in timer() format the
        // time themselves.
        txtTimeTOne.setText(Time.Time());
        // Index 2 is shown first, so the array from Words.getWords must hold at least three
        // entries or this line throws.
        txtCodeBody.setText(Words.getWords(getActivity())[2]);
        ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              // The array is fetched again on each tap and indexed by randomWordIndex(), whose
              // result must stay below the array's length.
              txtCodeBody.setText(Words.getWords(getActivity())[Words.randomWordIndex()]);


            }
        });

        mHandler = new Handler();
        // The timer is started after the handler exists and after the first text is set, because
        // its first refresh comes only when the minute turns.
        timer();

        btnTOAllApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.Apps(getActivity());
            }
        });

    }

    public void timer(){

        // The loop runs until it is interrupted; the thread itself only sleeps and posts and never
        // touches a view.
        clock = new Thread(new Runnable() {
            public void run()
            {
                while (true) {
                    try {
                        // Sleeps until the next minute starts, so the shown minute changes with the
                        // real one.
                        Thread.sleep(Time.untilNextMinute());
                        // setText must run on the UI thread, so the update is posted through
                        // mHandler rather than done on this thread.
                        mHandler.post(new Runnable() {
                            public void run()
                            {
                                // Hours and minutes are read when the posted runnable runs, which
                                // can come slightly after the sleep ended.
                                Date currentTime = new Date();

                                int hours = currentTime.getHours();
                                int minutes = currentTime.getMinutes();
                                // Two-digit zero-padded 24-hour time, e.g. 9:05 becomes "09:05".
                                String time = String.format("%02d:%02d",
                                        hours,
                                        minutes
                                );
                                txtTimeTOne.setText(time);
                                txtDate.setText(Time.date());
                                txtDay.setText(Time.Day());
                            }
                        });
                    }
                    catch (InterruptedException e) {
                        // An interrupt from onDestroyView ends the thread here. If it arrives
                        // while the thread is posting rather than sleeping, the flag stays set,
                        // the next sleep throws at once and the thread still stops.
                        return;
                    }
                    catch (Exception e) {}
                }
            }
        });
        clock.start();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the clock thread when the view goes away, so it does not keep waking and posting
        // to views that no longer exist.
        clock.interrupt();
    }
}
