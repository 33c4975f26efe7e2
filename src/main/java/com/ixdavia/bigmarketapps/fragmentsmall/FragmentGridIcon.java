/*
 * Shows a grid of ten round icons, loads each icon's image, and routes every tap through one
 * onClick. onActivityCreated finds the views through the activity, registers this fragment as the
 * listener on all ten, then passes each drawable and its view to a single GlideImageLoader.
 * onClick picks the action from the tapped view's ID. Most icons hand a SaveIntents entry to
 * Opener.funOpner, the menu icon calls Opener.Apps, and two start AboutUs or SelectTheme by
 * explicit Intent.
 */
package com.ixdavia.bigmarketapps.fragmentsmall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdavia.bigmarketapps.AboutUs;
import com.ixdavia.bigmarketapps.GlideImageLoader;
import com.ixdavia.bigmarketapps.R;
import com.ixdavia.bigmarketapps.SaveIntents;
import com.ixdavia.bigmarketapps.SelectTheme;
import com.ixdavia.bigmarketapps.apps.Opener;

/**
 * Implementing the listener on the fragment lets one switch serve every icon instead of one
 * anonymous class per view.
 */
public class FragmentGridIcon extends Fragment implements View.OnClickListener
{
    /**
     * Each field pairs with an R.id of the same name. The switch in onClick must be kept in step
     * when an icon is added or renamed.
     */
    ImageView fGridIconFB, fGridIconMessage, fGridIconMenu, fGridIconTwitter,
            fGridIconIntegram, fGridIconPhone, fGridIconGoogle, fGridIconMusic,
            fGridIconByCupCoffie, fGridIconTheme;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmentgridicon,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // One loader is built and reused for all ten images.
        GlideImageLoader Loader = new GlideImageLoader(getActivity());

        // Lookups go through the activity, so these IDs must be unique across its whole view tree,
        // not just within this fragment's layout.
        fGridIconFB             = getActivity().findViewById(R.id.fGridIconFB);
        fGridIconMessage        = getActivity().findViewById(R.id.fGridIconMessage);
        fGridIconMenu           = getActivity().findViewById(R.id.fGridIconMenu);
        fGridIconTwitter        = getActivity().findViewById(R.id.fGridIconTwitter);
        fGridIconIntegram       = getActivity().findViewById(R.id.fGridIconIntegram);
        fGridIconPhone          = getActivity().findViewById(R.id.fGridIconPhone);
        fGridIconGoogle         = getActivity().findViewById(R.id.fGridIconGoogle);
        fGridIconMusic          = getActivity().findViewById(R.id.fGridIconMusic);
        fGridIconByCupCoffie    = getActivity().findViewById(R.id.fGridIconByCupCoffie);
        fGridIconTheme          = getActivity().findViewById(R.id.fGridIconTheme);


        fGridIconFB         .setOnClickListener(this);
        fGridIconMessage    .setOnClickListener(this);
        fGridIconMenu       .setOnClickListener(this);
        fGridIconTwitter    .setOnClickListener(this);
        fGridIconIntegram   .setOnClickListener(this);
        fGridIconPhone      .setOnClickListener(this);
        fGridIconGoogle     .setOnClickListener(this);
        fGridIconMusic      .setOnClickListener(this);
        fGridIconByCupCoffie.setOnClickListener(this);
        fGridIconTheme      .setOnClickListener(this);

        // Each call pairs a drawable with the view whose case in onClick sets its action. A
        // swapped drawable would show one icon but launch another icon's target.
        Loader.SampleLoad(R.drawable.facebookcircule, fGridIconFB);
        Loader.SampleLoad(R.drawable.messageciruleryellow, fGridIconMessage);
        Loader.SampleLoad(R.drawable.menucirulerpink, fGridIconMenu);
        Loader.SampleLoad(R.drawable.twittercircule, fGridIconTwitter);
        Loader.SampleLoad(R.drawable.socialnstagramcircle, fGridIconIntegram);
        Loader.SampleLoad(R.drawable.callcirculer, fGridIconPhone);
        Loader.SampleLoad(R.drawable.googlecircler, fGridIconGoogle);
        Loader.SampleLoad(R.drawable.musiccirculer, fGridIconMusic);
        Loader.SampleLoad(R.drawable.buycoffee,fGridIconByCupCoffie);
        Loader.SampleLoad(R.drawable.themecirculer, fGridIconTheme);
    }

    @Override
    public void onClick(View v) {
        // Case labels must be compile-time constants, so this switch relies on R.id fields being
        // final. A view whose ID is not listed here does nothing when tapped.
        switch (v.getId()){
            case R.id.fGridIconFB:
                Opener.funOpner(getActivity(), SaveIntents.Facebook);
                break;
            case R.id.fGridIconMessage:
                Opener.funOpner(getActivity(), SaveIntents.Messaging);
                break;
            case R.id.fGridIconMenu:
                // The menu icon is the only one in the grid that calls Opener.Apps.
                Opener.Apps(getActivity());
                break;
            case R.id.fGridIconTwitter:
                Opener.funOpner(getActivity(), SaveIntents.Twiter);
                break;
            case R.id.fGridIconIntegram:
                Opener.funOpner(getActivity(), SaveIntents.Inteagram);
                break;
            case R.id.fGridIconPhone:
                Opener.funOpner(getActivity(), SaveIntents.Dialer);
                break;
            case R.id.fGridIconGoogle:
                Opener.funOpner(getActivity(), SaveIntents.Google);
                break;
            case R.id.fGridIconMusic:
                Opener.funOpner(getActivity(), SaveIntents.Music);
                break;
            case R.id.fGridIconByCupCoffie:
                // These two build explicit Intents for AboutUs and SelectTheme and pass them to
                // Opener.MyIntent rather than funOpner.
                Opener.MyIntent(getActivity(),new Intent(getActivity(), AboutUs.class));
                break;
            case R.id.fGridIconTheme:
                Opener.MyIntent(getActivity(),new Intent(getActivity(), SelectTheme.class));
                break;
        }
    }
}
