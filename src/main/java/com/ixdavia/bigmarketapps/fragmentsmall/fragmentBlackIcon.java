/*
 * Shows five round black icons and hands each tap to Opener. onCreateView inflates the layout,
 * then onActivityCreated finds the icons through the activity, sets a click listener on each and
 * has GlideImageLoader crop-load a drawable into each. Four icons pass a SaveIntents value to
 * Opener.funOpner, and the cursor icon calls Opener.publisherOpener instead.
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

import com.ixdavia.bigmarketapps.GlideImageLoader;
import com.ixdavia.bigmarketapps.R;
import com.ixdavia.bigmarketapps.SaveIntents;
import com.ixdavia.bigmarketapps.apps.Opener;

public class fragmentBlackIcon extends Fragment {
    /**
     * These fields are null until onActivityCreated assigns them, so nothing may use them before
     * that callback.
     */
    private ImageView imgFragBIconD,imgFragBIconC,imgFragBIconSetting, imgFragBIconM, imgFragBIconWhats;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragmentblackicon, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new loader is built on every onActivityCreated call and bound to the current activity.
        GlideImageLoader glideImageLoader = new GlideImageLoader(getActivity());
        // The lookups search the whole activity view tree, which already holds this fragment's
        // layout by now; an id it lacks gives null, and the setOnClickListener call below would
        // then throw.
        imgFragBIconD = getActivity().findViewById(R.id.imgFragBIconD);
        imgFragBIconC = getActivity().findViewById(R.id.imgFragBIconC);
        imgFragBIconM = getActivity().findViewById(R.id.imgFragBIconM);
        imgFragBIconWhats = getActivity().findViewById(R.id.imgFragBIconWhats);
        imgFragBIconSetting = getActivity().findViewById(R.id.imgFragBIconSetting);
        imgFragBIconD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is read when the tap happens, not when the listener is set.
                Opener.funOpner(getActivity(), SaveIntents.Dialer);

            }
        });

        imgFragBIconC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Clock);

            }
        });

        imgFragBIconM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the one icon that calls publisherOpener and passes no SaveIntents value.
                Opener.publisherOpener(getActivity());

            }
        });

        imgFragBIconSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Settings);


            }
        });

        imgFragBIconWhats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Messaging);

            }
        });
        // Icons are loaded after the listeners are set.
        glideImageLoader.CropLoad(R.drawable.phoneblackround,imgFragBIconD);
        glideImageLoader.CropLoad(R.drawable.clockblackround,imgFragBIconC);
        glideImageLoader.CropLoad(R.drawable.cursorblackround,imgFragBIconM);
        glideImageLoader.CropLoad(R.drawable.messageblackround,imgFragBIconWhats);
        glideImageLoader.CropLoad(R.drawable.settingblackround,imgFragBIconSetting);
    }
}
