/*
 * Fragment that shows the fragment_theme_home layout. It inflates the layout with attachToRoot
 * false, so the fragment manager, not the inflater, adds the view to the container.
 */
package com.ixdavia.bigmarketapps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ThemeHome extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_theme_home, container, false);
    }
}
