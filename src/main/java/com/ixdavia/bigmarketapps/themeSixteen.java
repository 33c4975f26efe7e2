/*
 * Shows a page with a single background picture that is handed to Opener.setImage when tapped.
 * onCreateView only inflates the layout. onActivityCreated then finds the image through the
 * activity, loads the drawable with GlideImageLoader.CropLoad and sets the click listener.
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

public class themeSixteen extends Fragment {

    ImageView imgTSixteenBack ;
    public themeSixteen() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_theme_sixteen,
                        container,false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new loader is built on each call, bound to this fragment's context.
        GlideImageLoader glideImageLoader = new GlideImageLoader(getContext());
        // The lookup goes through the activity, which works because the fragment's view is
        // attached by now.
        imgTSixteenBack = getActivity().findViewById(R.id.imgTSixteenBack);

        glideImageLoader.CropLoad(R.drawable.buildingcity,imgTSixteenBack);
        imgTSixteenBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.setImage(imgTSixteenBack,getActivity());
            }
        });

    }
}
