/*
 * Shows an icon-grid home page with a background picture, where each icon opens an app or screen.
 * onCreateView does all the work: it inflates the layout, looks up every icon, makes the fragment
 * their click listener and loads each icon's drawable through Glide. onClick maps each icon's view
 * id to an Opener call, mostly with a SaveIntents entry, and several icons come in pairs that
 * share a target. The background is the exception: its listener is replaced after the others are
 * set, so a tap on it goes to Opener.setImage instead of onClick.
 */
package com.ixdavia.bigmarketapps;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdavia.bigmarketapps.apps.Opener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class themeSixIOS extends Fragment implements View.OnClickListener {

    /**
     * Background image; its tap reaches Opener.setImage, never onClick.
     */
    ImageView imgTSBack;
    ImageView imgTSDailer;
    ImageView imgTSMail;
    ImageView imgTSSetting;
    ImageView imgTSStore;
    ImageView imgTSClock;
    ImageView imgTSMaps;
    /**
     * Each R-prefixed field is a second icon that shares its drawable and its target with an
     * unprefixed one, e.g. imgTSRDailer with imgTSDailer and imgTSREmail with imgTSMail.
     */
    ImageView imgTSRDailer;
    ImageView imgTSRAppStore;
    ImageView imgTSGallary;
    ImageView imgTSWeather;
    ImageView imgTSRSetting;
    ImageView imgTSStar;
    ImageView imgTSCalander;
    ImageView imgTSTV;
    ImageView imgTSGraphic;
    ImageView imgTSCamera;
    ImageView imgTSNews;
    ImageView imgTSREmail;
    ImageView imgTHelath;
    public themeSixIOS() {
    }




    @Override
    public  View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // There is no onActivityCreated here: every view comes from this inflated layout, so all
        // lookups, listeners and loads happen before the view is returned.
        View view = inflater
                .inflate(R.layout.fragment_theme_six_io,
                        container, false);

        imgTSBack     = view.findViewById(R.id.imgTSBack);
        imgTSDailer   = view.findViewById(R.id.imgTSDailer);
        imgTSMail     = view.findViewById(R.id.imgTSMail);
        imgTSSetting  = view.findViewById(R.id.imgTSSetting);
        imgTSStore    = view.findViewById(R.id.imgTSStore);
        imgTSClock     = view.findViewById(R.id.imgTSClock);
        imgTSMaps     = view.findViewById(R.id.imgTSMaps);
        imgTSRAppStore   = view.findViewById(R.id.imgTSRAppStore);
        imgTSGallary  = view.findViewById(R.id.imgTSGallary);
        imgTSWeather  = view.findViewById(R.id.imgTSWeather);
        imgTSRSetting = view.findViewById(R.id.imgTSRSetting);
        imgTSStar      = view.findViewById(R.id.imgTSStar);
        imgTSCalander  = view.findViewById(R.id.imgTSCalander);
        imgTSTV        = view.findViewById(R.id.imgTSTV);
        imgTSGraphic   = view.findViewById(R.id.imgTSGraphic);
        imgTSRDailer   = view.findViewById(R.id.imgTSRDailer);
        imgTSCamera    = view.findViewById(R.id.imgTSCamera);
        imgTHelath    = view.findViewById(R.id.imgTHelath);
        imgTSNews      = view.findViewById(R.id.imgTSNews);
        imgTSREmail    = view.findViewById(R.id.imgTSREmail);


        // Each of the twenty icons gets the fragment as its listener; the background's listener is
        // overwritten further down.
        imgTSBack.setOnClickListener(this);
        imgTSDailer.setOnClickListener(this);
        imgTSMail.setOnClickListener(this);
        imgTSSetting.setOnClickListener(this);
        imgTSStore.setOnClickListener(this);
        imgTSClock.setOnClickListener(this);
        imgTSMaps.setOnClickListener(this);
        imgTSRAppStore.setOnClickListener(this);
        imgTSGallary.setOnClickListener(this);
        imgTSWeather.setOnClickListener(this);
        imgTSRSetting.setOnClickListener(this);
        imgTSCalander.setOnClickListener(this);
        imgTSTV.setOnClickListener(this);
        imgTSGraphic.setOnClickListener(this);
        imgTSRDailer.setOnClickListener(this);
        imgTSCamera.setOnClickListener(this);
        imgTHelath.setOnClickListener(this);
        imgTSNews.setOnClickListener(this);
        imgTSREmail.setOnClickListener(this);
        imgTSStar.setOnClickListener(this);


        // Each load is tied to the activity's lifecycle and centre-crops its drawable to fill the
        // view.
        Glide
                .with(getActivity())
                .load(R.drawable.roadbackground)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSBack);

        // The dialer drawable is loaded again below for imgTSRDailer; the mail, settings and store
        // drawables are likewise reused for their R-prefixed twins.
        Glide
                .with(getActivity())
                .load(R.drawable.iosdailer)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSDailer);

        Glide
                .with(getActivity())
                .load(R.drawable.iosemail)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSMail);

        Glide
                .with(getActivity())
                .load(R.drawable.iossetting)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSSetting);

        Glide
                .with(getActivity())
                .load(R.drawable.iosstore)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSStore);

        Glide
                .with(getActivity())
                .load(R.drawable.iosclock)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSClock);

        Glide
                .with(getActivity())
                .load(R.drawable.iosmaps)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSMaps);

        Glide
                .with(getActivity())
                .load(R.drawable.iosstore)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSRAppStore);

        Glide
                .with(getActivity())
                .load(R.drawable.iosgallary)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSGallary);

        Glide
                .with(getActivity())
                .load(R.drawable.iosweather)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSWeather);

        Glide
                .with(getActivity())
                .load(R.drawable.iossetting)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSRSetting);

        Glide
                .with(getActivity())
                .load(R.drawable.iosstar)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSStar);


        Glide
                .with(getActivity())
                .load(R.drawable.ioscalander)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSCalander);


        Glide
                .with(getActivity())
                .load(R.drawable.iostv)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSTV);

        Glide
                .with(getActivity())
                .load(R.drawable.iosgraphcs)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSGraphic);

        Glide
                .with(getActivity())
                .load(R.drawable.iosdailer)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSRDailer);

        Glide
                .with(getActivity())
                .load(R.drawable.ioscammera)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSCamera);

        Glide
                .with(getActivity())
                .load(R.drawable.ioshealth)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTHelath);

        Glide
                .with(getActivity())
                .load(R.drawable.iosnews)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSNews);

        Glide
                .with(getActivity())
                .load(R.drawable.iosemail)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTSREmail);


        // This replaces the fragment listener set above, because a view holds only one click
        // listener; that is why onClick has no case for imgTSBack.
        imgTSBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.setImage(imgTSBack,getActivity());
            }
        });
        return view;
    }


    @Override
    public void onClick(View v) {
        // Each icon's id picks its action; an id with no case does nothing.
        switch (v.getId()){
            // Both dialer icons open the same SaveIntents.Dialer entry.
            case R.id.imgTSDailer:
                Opener.funOpner(getActivity(),SaveIntents.Dialer);
                break;
            case R.id.imgTSRDailer:
                Opener.funOpner(getActivity(),SaveIntents.Dialer);
                break;
            case R.id.imgTSMaps:
                Opener.funOpner(getActivity(),SaveIntents.Maps);
                break;
            case R.id.imgTSGallary:
                Opener.funOpner(getActivity(),SaveIntents.Gallery);
                break;
            case R.id.imgTSCalander:
                Opener.funOpner(getActivity(),SaveIntents.Calendar);
                break;
            case R.id.imgTSCamera:
                Opener.funOpner(getActivity(),SaveIntents.Camera);
                break;
            // The health icon calls Opener.publisherOpener instead of opening a stored intent.
            case R.id.imgTHelath:
                Opener.publisherOpener(getActivity());
                break;
            case R.id.imgTSNews:
                Opener.funOpner(getActivity(),SaveIntents.News);
                break;
            // Both mail icons open SaveIntents.Messaging.
            case R.id.imgTSREmail:
                Opener.funOpner(getActivity(),SaveIntents.Messaging);
                break;
            // The star icon goes to Opener.rateOnPlayStore rather than to a SaveIntents entry.
            case R.id.imgTSStar:
                Opener.rateOnPlayStore(getActivity());
                break;
            case R.id.imgTSTV:
                    Opener.funOpner(getActivity(),SaveIntents.Youtube);
                break;
            case R.id.imgTSClock:
                    Opener.funOpner(getActivity(),SaveIntents.Clock);
                break;
            case R.id.imgTSMail:
                Opener.funOpner(getActivity(),SaveIntents.Messaging);
                break;
            // Both settings icons open SaveIntents.Settings.
            case R.id.imgTSSetting:
                Opener.funOpner(getActivity(),SaveIntents.Settings);
                break;
            case R.id.imgTSRSetting:
                Opener.funOpner(getActivity(),SaveIntents.Settings);
                break;
            // The graphic icon opens the Music entry.
            case R.id.imgTSGraphic:
                Opener.funOpner(getActivity(),SaveIntents.Music);
                break;
            // The weather icon starts the MoreInstallApps activity through an explicit intent,
            // which is handed to Opener.MyIntent.
            case R.id.imgTSWeather:
                Intent it = new Intent(getContext(), MoreInstallApps.class);
                Opener.MyIntent(getActivity(),it);
                break;
            // Both store icons open SaveIntents.PlayStore.
            case R.id.imgTSStore:
                Opener.funOpner(getActivity(),SaveIntents.PlayStore);
                break;
            case R.id.imgTSRAppStore:
                Opener.funOpner(getActivity(),SaveIntents.PlayStore);
                break;

        }
    }
}
