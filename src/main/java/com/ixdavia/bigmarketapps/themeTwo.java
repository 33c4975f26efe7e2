/*
 * Fragment for a window-style theme with app shortcuts, a date and a clock updated each minute.
 * onCreateView inflates the layout, finds the first group of shortcuts in the inflated view, loads
 * their icons with Glide and sets a background on rlKid. onActivityCreated finds the second group
 * through the activity, fills in the date and time, starts the clock thread and loads the
 * remaining icons. Every shortcut uses this fragment as its click listener, and onClick maps view
 * ids to Opener calls. The clock thread is kept in a field so onDestroyView can interrupt it.
 */
package com.ixdavia.bigmarketapps;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 */
public class themeTwo extends Fragment implements View.OnClickListener {

    ImageView imgCamera, imgFacebook, imgWhatsapp, imgInternt, imgGallary;
    ImageView imgWindowLock, imgWindowWeather, imgWindowMusic, imgWindowPlayStore, imgWindowYoutbe;
    TextView txtWindowDate, txtWindowTime;
    Handler mHandler;
    Thread clock;
    /**
     * ripple holds the view with id rlDailer, which onClick routes to SaveIntents.Dialer.
     */
    RelativeLayout ripple, rlKid;


    public themeTwo() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_theme_two, container, false);

        rlKid = view.findViewById(R.id.rlKid);
        imgCamera = view.findViewById(R.id.imgCamera);
        imgFacebook = view.findViewById(R.id.imgFacebook);
        imgWhatsapp = view.findViewById(R.id.imgWhatsapp);
        imgInternt = view.findViewById(R.id.imgInternt);
        imgGallary = view.findViewById(R.id.imgGallary);
        ripple = view.findViewById(R.id.rlDailer);

        rlKid.setOnClickListener(this);
        imgCamera.setOnClickListener(this);
        imgFacebook.setOnClickListener(this);
        imgWhatsapp.setOnClickListener(this);
        imgInternt.setOnClickListener(this);
        imgGallary.setOnClickListener(this);
        ripple.setOnClickListener(this);


        // Glide.with(this) ties these loads to the fragment's lifecycle rather than the
        // activity's.
        Glide.with(this)
                .load(R.drawable.camera)
                .apply(RequestOptions.centerCropTransform())
                .into(imgCamera);

        Glide.with(this)
                .load(R.drawable.facebook)
                .apply(RequestOptions.centerCropTransform())
                .into(imgFacebook);

        // The whatsapp and internet icons skip center crop and keep the scale type their views
        // already have.
        Glide.with(this)
                .load(R.drawable.whatsapp)
                .into(imgWhatsapp);

        Glide.with(this)
                .load(R.drawable.internetexplorer)
                .into(imgInternt);

        Glide.with(this)
                .load(R.drawable.gallary)
                .apply(RequestOptions.centerCropTransform())
                .into(imgGallary);

        // Loads into a custom target instead of a view because the drawable becomes the background
        // of rlKid, a layout rather than an ImageView.
        Glide.with(this)
                .load(R.drawable.kid)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // View.setBackground exists only from API 16 (Jelly Bean); on older
                        // devices the loaded drawable is dropped and rlKid keeps whatever
                        // background the layout gave it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            rlKid.setBackground(resource);
                        }
                    }
                });


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These come from the activity's view tree, so the fragment's view must be reachable there
        // when onActivityCreated runs.
        imgWindowLock = getActivity().findViewById(R.id.imgWindowLock);
        imgWindowWeather = getActivity().findViewById(R.id.imgWindowWeather);
        imgWindowMusic = getActivity().findViewById(R.id.imgWindowMusic);
        imgWindowPlayStore = getActivity().findViewById(R.id.imgWindowPlayStore);
        imgWindowYoutbe = getActivity().findViewById(R.id.imgWindowYoutube);
        txtWindowTime = getActivity().findViewById(R.id.txtWindowTime);
        txtWindowDate = getActivity().findViewById(R.id.txtWindowDate);

        RelativeLayout rlWindowMessage = getActivity().findViewById(R.id.rlWindowMessage);
        RelativeLayout rlWindowFileManger = getActivity().findViewById(R.id.rlWindowFileManger);


        imgWindowLock.setOnClickListener(this);
        imgWindowWeather.setOnClickListener(this);
        imgWindowMusic.setOnClickListener(this);
        imgWindowPlayStore.setOnClickListener(this);
        imgWindowYoutbe.setOnClickListener(this);
        rlWindowMessage.setOnClickListener(this);
        rlWindowFileManger.setOnClickListener(this);


        // Only Time.date is shown here, without the day name.
        txtWindowDate.setText(Time.date());

        // Shows the time right away, since the timer waits for the minute to turn first.
        txtWindowTime.setText(Time.Time());

        // Created on the main thread before timer starts, so the handler is ready when the thread
        // first posts after its sleep, and those updates run on the UI thread.
        mHandler = new Handler();
        timer();
        // These loads cover the second group of icons; only the play store and video icons are
        // center-cropped.
        GlideApp.with(getActivity())
                .load(R.drawable.vlockwhite)
                .into(imgWindowLock);
        GlideApp.with(getActivity())
                .load(R.drawable.vweatherwhite24dp)
                .into(imgWindowWeather);
        GlideApp.with(getActivity())
                .load(R.drawable.earphones)
                .into(imgWindowMusic);
        GlideApp.with(getActivity())
                .load(R.drawable.playstoretwo)
                .centerCrop()
                .into(imgWindowPlayStore);
        GlideApp.with(getActivity())
                .load(R.drawable.youtubeone)
                .centerCrop()
                .into(imgWindowYoutbe);


    }

    // Refreshes the clock text once a minute
    public void timer() {
        // Runs until onDestroyView interrupts it; each onActivityCreated starts a new one.
        clock = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop exits only through the return in the InterruptedException handler; any
                // other exception is caught and the loop sleeps again.
                for (; ; ) {
                    try {
                        // Sleeps for the milliseconds that Time.untilNextMinute returns, so each
                        // update lands on a minute boundary.
                        Thread.sleep(Time.untilNextMinute());
                        // The text change is posted because only the main thread may update
                        // txtWindowTime.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Date d = new Date();
                                int hours = d.getHours();
                                int mints = d.getMinutes();

                                // "HH:mm", for example 23 hours and 0 minutes gives "23:00".
                                String s = String.format("%02d:%02d", hours, mints);

                                txtWindowTime.setText(s);
                            }
                        });
                    } catch (InterruptedException e) {
                        // An interrupt during sleep ends here. An interrupt that arrives while
                        // posting leaves the flag set, so the next sleep throws at once and
                        // returns.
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
        // Looks up the tapped id. imgGallary and rlKid both open SaveIntents.Gallery, and an
        // unmatched id hits default and does nothing.
        switch (view.getId()) {
            case R.id.rlDailer:
                Opener.funOpner(getActivity(), SaveIntents.Dialer);
                break;
            case R.id.imgCamera:
                Opener.funOpner(getActivity(), SaveIntents.Camera);
                break;
            case R.id.imgFacebook:
                Opener.funOpner(getActivity(), SaveIntents.Facebook);
                break;
            case R.id.imgGallary:
                Opener.funOpner(getActivity(), SaveIntents.Gallery);
                break;
            case R.id.imgInternt:
                Opener.funOpner(getActivity(), SaveIntents.Chrome);
                break;
            case R.id.imgWhatsapp:
                Opener.funOpner(getActivity(), SaveIntents.Whatsup);
                break;
            case R.id.imgWindowLock:
                // The lock and weather shortcuts build explicit intents for LockScreenOne and
                // MoreInstallApps and start them through Opener.MyIntent instead of using
                // SaveIntents.
                Intent oneLock = new Intent(getContext(), LockScreenOne.class);
                Opener.MyIntent(getActivity(), oneLock);
                break;
            case R.id.imgWindowMusic:
                Opener.funOpner(getActivity(), SaveIntents.Music);
                break;
            case R.id.imgWindowPlayStore:
                Opener.funOpner(getActivity(), SaveIntents.PlayStore);
                break;
            case R.id.imgWindowWeather:
                Intent in = new Intent(getContext(), MoreInstallApps.class);
                Opener.MyIntent(getActivity(), in);
                break;
            case R.id.imgWindowYoutube:
                Opener.funOpner(getActivity(), SaveIntents.Youtube);

                break;
            case R.id.rlWindowMessage:
                Opener.funOpner(getActivity(), SaveIntents.Messaging);

                break;
            case R.id.rlWindowFileManger:
                Opener.funOpner(getActivity(), SaveIntents.FileManger);

                break;
            case R.id.rlKid:
                Opener.funOpner(getActivity(), SaveIntents.Gallery);

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the thread from the latest timer call. Each onActivityCreated starts a fresh one,
        // so skipping this would leave earlier threads looping.
        clock.interrupt();
    }
}
