/*
 * Shows a full-screen background image in a fragment and hands taps on it to Opener.setImage. The
 * layout is inflated in onCreateView, while the views are fetched from the host activity in
 * onActivityCreated, so those lookups depend on the fragment's view already being attached to that
 * activity.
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

public class themeFifteen extends Fragment {
    ImageView imgTFifteenBack,rectest;

    public themeFifteen() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_theme_fifteen, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GlideImageLoader glideImageLoader = new GlideImageLoader(getContext());

        // Looked up through the activity rather than the inflated view; this works only once
        // onCreateView's view is in the activity's hierarchy, which holds by onActivityCreated.
        imgTFifteenBack = getActivity().findViewById(R.id.imgTFifteenBack);
        rectest = getActivity().findViewById(R.id.rectest);

        glideImageLoader.CropLoad(R.drawable.buildingone,imgTFifteenBack);

        imgTFifteenBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.setImage(imgTFifteenBack,getActivity());
            }
        });

    }
}
