/*
 * Shows four image tiles and a quote text. onActivityCreated finds the views through the activity,
 * shows quote 1, crop-loads a drawable into each tile and sets the click listeners. The apps tile
 * calls Opener.Apps, the photos and camera tiles pass SaveIntents values to Opener.funOpner, and
 * tapping the ripple layout swaps in a random quote from Words.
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
import android.widget.TextView;

import com.ixdavia.bigmarketapps.GlideImageLoader;
import com.ixdavia.bigmarketapps.R;
import com.ixdavia.bigmarketapps.SaveIntents;
import com.ixdavia.bigmarketapps.apps.Opener;
import com.ixdavia.bigmarketapps.model.Words;
import com.balysv.materialripple.MaterialRippleLayout;

public class fragmenttiles extends Fragment {
    /**
     * These fields are assigned only in onActivityCreated.
     */
    ImageView fragmentTileApps,fragmentTilePhotos,fragmentTileCodes,fragmentTileCamera;
    TextView texFTileWords;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmenttiles, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GlideImageLoader glideImageLoader = new GlideImageLoader(getActivity());

        // Ids are looked up in the activity's view tree, which holds this fragment's layout once
        // onActivityCreated runs.
        fragmentTileApps = getActivity().findViewById(R.id.fragmentTileApps);
        fragmentTilePhotos = getActivity().findViewById(R.id.fragmentTilePhotos);
        fragmentTileCodes = getActivity().findViewById(R.id.fragmentTileCodes);
        fragmentTileCamera = getActivity().findViewById(R.id.fragmentTileCamera);
        texFTileWords = getActivity().findViewById(R.id.texFTileWords);
        MaterialRippleLayout fragmentTileMCodes = getActivity().findViewById(R.id.fragmentTileMCodes);
        // Index 1 is a fixed pick, so the quotes array needs at least two entries or this throws
        // ArrayIndexOutOfBoundsException.
        texFTileWords.setText(Words.getWords(getActivity())[1]);
        // Taps on the ripple layout around the codes tile change the quote; the codes image itself
        // gets no listener here.
        fragmentTileMCodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Java evaluates the array expression before the index, so getWords fills Words'
                // shared array before randomWordIndex reads its length.
                texFTileWords.setText(Words.getWords(getActivity())[Words.randomWordIndex()]);
            }
        });

        glideImageLoader.CropLoad(R.drawable.appstoretwo,fragmentTileApps);
        glideImageLoader.CropLoad(R.drawable.gallaryone,fragmentTilePhotos);
        glideImageLoader.CropLoad(R.drawable.griloncar,fragmentTileCodes);
        glideImageLoader.CropLoad(R.drawable.camera,fragmentTileCamera);

        fragmentTileApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.Apps(getActivity());
            }
        });

        fragmentTilePhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Gallery);

            }
        });

        fragmentTileCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Opener.funOpner(getActivity(), SaveIntents.Camera);
            }
        });

    }
}
