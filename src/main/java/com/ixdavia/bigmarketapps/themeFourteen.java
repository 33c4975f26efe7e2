/*
 * Shows a single background image in a fragment and passes taps on it to Opener.setImage. The
 * layout is inflated in onCreateView, and onActivityCreated finds the image through the host
 * activity, loads a drawable into it with a Glide center crop and attaches the listener.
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

public class themeFourteen extends Fragment {

    ImageView fTOTBack;

    public themeFourteen() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_theme_fourteen, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Found through the activity, which works once the fragment's view is attached, as it is
        // by onActivityCreated.
        fTOTBack =getActivity().findViewById(R.id.fTOTBack);
        Glide.with(getActivity()).load(R.drawable.kidwriting).apply(RequestOptions.centerCropTransform()).into(fTOTBack);

        fTOTBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.setImage(fTOTBack,getActivity());
            }
        });
    }
}
