/*
 * Fragment for a theme with one tappable background, where onCreateView only inflates the layout.
 * onActivityCreated finds the image through the activity, has GlideImageLoader crop-load a
 * drawable into it and sends taps to Opener.setImage.
 */
package com.ixdavia.bigmarketapps;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdavia.bigmarketapps.apps.Opener;

public class themeTweleve extends Fragment {

    ImageView imgTTweBack;
    ImageView testanim;


    public themeTweleve() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_theme_tweleve, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new loader is built on each call, with the activity as its context; CropLoad takes the
        // drawable id and the target view.
        GlideImageLoader imageLoader = new GlideImageLoader(getActivity());

        imgTTweBack = getActivity().findViewById(R.id.imgTTweBack);
        imageLoader.CropLoad(R.drawable.grilfour,
                imgTTweBack);
        imgTTweBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.setImage(imgTTweBack, getActivity());
            }


        });


    }
}
