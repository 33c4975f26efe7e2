/*
 * Builds a home-screen style fragment with a clock, a day-of-month badge, the weekday, a battery
 * message and a grid of icon buttons that open other apps or settings through Opener. onCreateView
 * inflates the layout, loads the icons and background with Glide and sends icon taps to the shared
 * onClick switch; onActivityCreated fills the text, registers a battery receiver and starts a
 * clock thread that refreshes time and day each minute. onDestroyView interrupts that thread and
 * unregisters the receiver, closing what onActivityCreated opened.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Calendar;
import java.util.Date;

import mehdi.sakout.fancybuttons.FancyButton;

public class themeNine extends Fragment implements View.OnClickListener {

    ImageView imgTNStar,imgTNTwitter,imgTNGoogle,imgTNFacebook,imgTNSetting,imgTNDialer,imgTNBack;
    TextView txtTNine,txtTNWeather;
    FancyButton btnTNDayD;
    Handler mHandler;
    Thread clock;

    /**
     * Turns each battery broadcast's raw "level" extra into a sentence, e.g. level 42 gives
     * "Battery left in your phone is 42%"; without the extra it reports 0%.
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context arg0, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            txtTNWeather.setText("Battery left in your phone is "+String.valueOf(level)+"%");
        }
    };

    public themeNine() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view =inflater.inflate(R.layout.fragment_theme_nine, container, false);
        imgTNBack=view.findViewById(R.id.imgTNBack);
        imgTNStar=view.findViewById(R.id.imgTNStar);
        imgTNSetting=view.findViewById(R.id.imgTNSetting);
        imgTNDialer=view.findViewById(R.id.imgTNDialer);
        // imgTNNews, btnFSetting and btnFApps stay local; since onClick dispatches on getId(),
        // they need no fields to be handled.
        ImageView imgTNNews=view.findViewById(R.id.imgTNNews);
        imgTNTwitter=view.findViewById(R.id.imgTNTwitter);
        imgTNGoogle=view.findViewById(R.id.imgTNGoogle);
        imgTNFacebook=view.findViewById(R.id.imgTNFacebook);
        FancyButton btnFSetting=view.findViewById(R.id.btnFSetting);
        FancyButton btnFApps=view.findViewById(R.id.btnFApps);


        imgTNStar.setOnClickListener(this);
        imgTNSetting.setOnClickListener(this);
        imgTNDialer.setOnClickListener(this);
        imgTNNews.setOnClickListener(this);
        imgTNTwitter.setOnClickListener(this);
        imgTNGoogle.setOnClickListener(this);
        imgTNFacebook.setOnClickListener(this);
        btnFSetting.setOnClickListener(this);
        btnFApps.setOnClickListener(this);


        // Each image here is loaded with a center crop; imgTNNews gets no Glide load in this
        // method.
        Glide.with(getActivity()).load(R.drawable.peoplecrowed).apply(RequestOptions.centerCropTransform()).into(imgTNBack);

        Glide.with(getActivity()).load(R.drawable.iosstar).apply(RequestOptions.centerCropTransform()).into(imgTNStar);


        Glide.with(getActivity()).load(R.drawable.iossetting).apply(RequestOptions.centerCropTransform()).into(imgTNSetting);

        Glide.with(getActivity()).load(R.drawable.iosdailer).apply(RequestOptions.centerCropTransform()).into(imgTNDialer);

        Glide.with(getActivity()).load(R.drawable.twitterblack).apply(RequestOptions.centerCropTransform()).into(imgTNTwitter);
        Glide.with(getActivity()).load(R.drawable.googleblack).apply(RequestOptions.centerCropTransform()).into(imgTNGoogle);
        Glide.with(getActivity()).load(R.drawable.faeebookblack).apply(RequestOptions.centerCropTransform()).into(imgTNFacebook);



        // The background gets its own listener rather than the shared switch, passing itself to
        // Opener.setImage.
        imgTNBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.setImage(imgTNBack,getActivity());
            }
        });


return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views fetched through the activity rely on the fragment's view being attached;
        // txtTNWeather is assigned before registering so the sticky battery broadcast, delivered
        // right after registration, has a view to write to.
        btnTNDayD = getActivity().findViewById(R.id.btnTNDayD);
        txtTNine = getActivity().findViewById(R.id.txtTNine);
        txtTNWeather = getActivity().findViewById(R.id.txtTNWeather);
        getActivity().registerReceiver(mBatInfoReceiver,new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        TextView txtTNDay = getActivity().findViewById(R.id.txtTNDay);

        Calendar date = Calendar.getInstance();
        // DAY_OF_MONTH runs 1 to 31; it is shown on btnTNDayD once here and then refreshed by each
        // timer update, so after midnight the badge moves, e.g. from 31 to 1, at the first minute
        // tick.
        int day = date.get(Calendar.DAY_OF_MONTH);


        txtTNDay.setText(Time.Day());
        // Sets the initial time, since the first timer update comes at the next minute.
        txtTNine.setText(Time.Time());
        // Created on the main thread so runnables posted by the clock thread run on the UI thread;
        // it must exist before timer() starts that thread.
        mHandler = new Handler();
        timer();
        btnTNDayD.setText(String.valueOf(day));

    }
    /**
     * Loop until interrupted: sleep to the next minute, then post a zero-padded "HH:mm" update to
     * txtTNine and the day of month to btnTNDayD. Other exceptions are swallowed and the loop
     * continues.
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
                                txtTNine.setText(time);
                                btnTNDayD.setText(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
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
    public void onClick(View view) {
        // Dispatches by view ID; imgTNSetting and btnFSetting both open SaveIntents.Settings, the
        // star calls Opener.rateOnPlayStore and btnFApps calls Opener.Apps.
        switch (view.getId())
        {
            case R.id.imgTNStar:
                Opener.rateOnPlayStore(getActivity());
                break;

            case R.id.imgTNTwitter:
                Opener.funOpner(getActivity(),SaveIntents.Twiter);
                break;

            case R.id.imgTNGoogle:
                Opener.funOpner(getActivity(),SaveIntents.Google);
                break;

            case R.id.imgTNFacebook:
                Opener.funOpner(getActivity(),SaveIntents.Facebook);
                break;

            case R.id.imgTNSetting:
                Opener.funOpner(getActivity(),SaveIntents.Settings);
                break;

            case R.id.imgTNNews:
                Opener.funOpner(getActivity(),SaveIntents.News);

                break;
            case R.id.imgTNDialer:
                Opener.funOpner(getActivity(),SaveIntents.Dialer);
                break;
            case R.id.btnFSetting:
                Opener.funOpner(getActivity(),SaveIntents.Settings);
                break;
            case R.id.btnFApps:
                Opener.Apps(getActivity());
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Interrupting wakes the sleeping clock thread into its InterruptedException branch, which
        // returns and ends it; the unregister pairs with registerReceiver in onActivityCreated.
        clock.interrupt();
        getActivity().unregisterReceiver(mBatInfoReceiver);
    }
}
