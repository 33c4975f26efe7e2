/*
 * Shows three round icons and makes each one pass its Music, Twiter or Messaging SaveIntents entry
 * to Opener.funOpner on tap. onActivityCreated finds the views through the activity, attaches the
 * listeners, then has Glide load each drawable into its view.
 */
package com.ixdavia.bigmarketapps.fragmentsmall;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdavia.bigmarketapps.GlideApp;
import com.ixdavia.bigmarketapps.GlideImageLoader;
import com.ixdavia.bigmarketapps.R;
import com.ixdavia.bigmarketapps.SaveIntents;
import com.ixdavia.bigmarketapps.apps.Opener;

public class FragmentThreeIcon extends Fragment{

    ImageView fThreeIconMusic, fThreeIconTwitter, fThreeIconMessage;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmentthreeicon,container,false);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        new GlideImageLoader(getActivity());

        fThreeIconMusic = getActivity().findViewById(R.id.fThreeIconMusic);
        fThreeIconTwitter = getActivity().findViewById(R.id.fThreeIconTwitter);
        // The field name differs from its ID, fThreeIconMessages; the lookup must use the ID as
        // the layout defines it.
        fThreeIconMessage = getActivity().findViewById(R.id.fThreeIconMessages);

        // Each listener fetches the activity when tapped rather than holding a reference from
        // setup.
        fThreeIconMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(), SaveIntents.Music);
            }
        });
        fThreeIconTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(), SaveIntents.Twiter);
            }
        });
        fThreeIconMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(), SaveIntents.Messaging);
            }
        });

        // GlideApp.with(getActivity()) ties each request to the activity's lifecycle, so loads
        // follow the activity rather than this fragment.
        GlideApp.with(getActivity())
                .load(R.drawable.musiccirculer)
                .into(fThreeIconMusic);

        // These are the same drawables FragmentGridIcon uses for these three actions.
        GlideApp.with(getActivity())
                .load(R.drawable.twittercircule)
                .into(fThreeIconTwitter);

        GlideApp.with(getActivity())
                .load(R.drawable.messageciruleryellow)
                .into(fThreeIconMessage);


    }
}
