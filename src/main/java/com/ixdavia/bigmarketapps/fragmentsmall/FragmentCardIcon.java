/*
 * Shows a card of shortcut views and makes each start something through Opener when tapped.
 * onCreateView only inflates the layout; onActivityCreated, which runs after it, then finds the
 * five views and attaches one listener to each. Each listener fetches the activity at click time
 * and passes it to an Opener method, along with a SaveIntents entry or an explicit Intent for
 * SelectTheme.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixdavia.bigmarketapps.R;
import com.ixdavia.bigmarketapps.SaveIntents;
import com.ixdavia.bigmarketapps.SelectTheme;
import com.ixdavia.bigmarketapps.apps.Opener;

public class FragmentCardIcon extends Fragment{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmentcardicons,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the activity rather than the inflated root, so they are
        // found only once this fragment's view is in the activity's tree. If another view in that
        // tree uses the same ID, findViewById returns the first match it reaches instead.
        RelativeLayout rlMessage = getActivity().findViewById(R.id.rlFCardIconMessage);
        ImageView imgMessage = getActivity().findViewById(R.id.imgFCardIconMes);
        ImageView imgTheme = getActivity().findViewById(R.id.imgFCITheme);
        ImageView imgSearch = getActivity().findViewById(R.id.imgFCISearch);
        LinearLayout llApps = getActivity().findViewById(R.id.llFCIApps);
        



        rlMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(), SaveIntents.Messaging);
            }
        });
        imgMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Although this view sits next to the messaging card, it opens the Dialer entry.
                Opener.funOpner(getActivity(), SaveIntents.Dialer);
            }
        });

        imgTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other taps, this one builds an explicit Intent for SelectTheme and
                // hands it to MyIntent instead of passing a SaveIntents entry.
                Opener.MyIntent(getActivity(), new Intent(getActivity(), SelectTheme.class));
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.funOpner(getActivity(), SaveIntents.Settings);
            }
        });
        llApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Opener.Apps(getActivity());
            }
        });
    }
}
