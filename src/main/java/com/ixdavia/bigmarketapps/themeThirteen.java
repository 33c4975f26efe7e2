/*
 * Fragment for a theme that shows only a background image. onCreateView inflates the layout.
 * onActivityCreated finds the image through the activity, uses Glide to load a center-cropped
 * drawable into it and passes taps on it to Opener.setImage.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * A simple {@link Fragment} subclass.
 */
public class themeThirteen extends Fragment {

    ImageView imgOThemeOne;

    public themeThirteen() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_theme_thirteen, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Found through the activity, so the fragment's view must already be reachable from the
        // activity's view tree when onActivityCreated runs.
        imgOThemeOne = getActivity().findViewById(R.id.imgOThemeOne);
        Glide.with(getActivity())
                .load(R.drawable.juicebackground)
                .apply(RequestOptions.centerCropTransform())
                .into(imgOThemeOne);
        imgOThemeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.setImage(imgOThemeOne, getActivity());
            }
        });
    }
}
