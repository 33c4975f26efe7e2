/*
 * Fragment for one home-screen theme that shows a background image, the current date and a clock
 * updated each minute, and turns taps on its shortcut views into launches through Opener.
 * onCreateView inflates the layout and wires the background image. onActivityCreated runs after
 * it: it finds the other views through the activity, makes this fragment their shared click
 * listener, fills in the date and time and starts the clock thread. The thread and the text view
 * it writes to are fields shared by timer and onDestroyView, which interrupts the thread to end
 * it.
 */
package com.ixdavia.bigmarketapps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdavia.bigmarketapps.apps.Opener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * The fragment is the click listener for each shortcut registered in onActivityCreated, so one
 * switch on the view id in onClick routes every tap.
 */
public class themeTen extends Fragment implements View.OnClickListener {
    ImageView imgTTenBack;
    TextView txtTTen;
    /**
     * Created in onActivityCreated on the main thread, so runnables posted from the clock thread
     * run there and may change txtTTen.
     */
    Handler mHandler;
    /**
     * Holds the running clock thread so onDestroyView can interrupt it; it is null until timer
     * runs.
     */
    Thread clock;

    public themeTen() {
        // Required empty public constructor
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_theme_ten, container, false);
        imgTTenBack = view.findViewById(R.id.imgTTenBack);
        // Glide.with(getActivity()) ties this load to the activity's lifecycle, and center crop
        // fills the image view while keeping the aspect ratio.
        Glide.with(getActivity())
                .load(R.drawable.grilcute)
                .apply(RequestOptions.centerCropTransform())
                .into(imgTTenBack);
        imgTTenBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap passes the background view and the activity to Opener.setImage.
                Opener.setImage(imgTTenBack, getActivity());
            }
        });


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These lookups go through the activity rather than the inflated view, so the ids must be
        // reachable from the activity's view tree when this runs.
        TextView tvTTenDate = getActivity().findViewById(R.id.tvTTenDate);

        txtTTen = getActivity().findViewById(R.id.txtTTen);
        FancyButton fbTTenGoogleS = getActivity().findViewById(R.id.btnTTenGoogleS);
        RelativeLayout rlTTDialer = getActivity().findViewById(R.id.rlTTDialer);
        RelativeLayout rlTTLocker = getActivity().findViewById(R.id.rlTTLocker);
        RelativeLayout rkTTTwitter = getActivity().findViewById(R.id.rkTTTwitter);
        RelativeLayout rlTTApps = getActivity().findViewById(R.id.rlTTApps);
        RelativeLayout rlTTGoogle = getActivity().findViewById(R.id.rlTTGoogle);
        RelativeLayout rlTTMessage = getActivity().findViewById(R.id.rlTTMessage);

        fbTTenGoogleS.setOnClickListener(this);
        rlTTDialer.setOnClickListener(this);
        rlTTLocker.setOnClickListener(this);
        rkTTTwitter.setOnClickListener(this);
        rlTTApps.setOnClickListener(this);
        rlTTGoogle.setOnClickListener(this);
        rlTTMessage.setOnClickListener(this);

        RelativeLayout rlTTSetting = getActivity().findViewById(R.id.rlTTSetting);
        RelativeLayout rlTTTime = getActivity().findViewById(R.id.rlTTTime);
        rlTTSetting.setOnClickListener(this);
        rlTTTime.setOnClickListener(this);

        // Builds the date line from Time.Day and Time.date, joined by a comma and a space.
        tvTTenDate.setText(Time.Day() + ", " + Time.date());

        // Shows the time immediately, because the first timer tick only comes at the next minute.
        txtTTen.setText(Time.Time());
        // Must exist before timer starts, because the thread posts to it after its first sleep.
        mHandler = new Handler();
        timer();


    }

    // Refreshes the clock text once a minute
    public void timer() {
        // The thread loops until onDestroyView interrupts it, and starts again on each
        // onActivityCreated.
        clock = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop has no exit condition of its own; the thread leaves only through the
                // return in the InterruptedException handler.
                for (; ; ) {
                    try {
                        // Sleeps to the next minute boundary, so the shown time changes with it.
                        Thread.sleep(Time.untilNextMinute());
                        // Only the main thread may change the text view, so the update is posted
                        // through mHandler instead of being set here.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Date d = new Date();
                                int hours = d.getHours();
                                int mints = d.getMinutes();

                                // Zero-padded 24-hour "HH:mm", for example 9 hours and 5 minutes
                                // gives "09:05".
                                String s = String.format("%02d:%02d", hours, mints);

                                txtTTen.setText(s);
                            }
                        });
                    } catch (InterruptedException e) {
                        // An interrupt during sleep ends the thread here. An interrupt that
                        // arrives while posting leaves the flag set, so the next sleep throws at
                        // once and also ends here. Any other exception is caught below and the
                        // loop sleeps again.
                        return;
                    } catch (Exception e) {
                    }
                }
            }
        });
        clock.start();
    }

    @Override
    public void onClick(View view) {
        // Maps the tapped view id to an Opener call. btnTTenGoogleS and rlTTGoogle both pass
        // SaveIntents.Google, and an id with no case falls to default and does nothing.
        switch (view.getId()) {
            case R.id.btnTTenGoogleS:
                Opener.funOpner(getActivity(), SaveIntents.Google);
                break;
            case R.id.rlTTDialer:
                Opener.funOpner(getActivity(), SaveIntents.Dialer);
                break;
            case R.id.rlTTMessage:
                Opener.funOpner(getActivity(), SaveIntents.Messaging);
                break;
            case R.id.rlTTGoogle:
                Opener.funOpner(getActivity(), SaveIntents.Google);
                break;
            case R.id.rkTTTwitter:
                Opener.funOpner(getActivity(), SaveIntents.Twiter);
                break;
            case R.id.rlTTSetting:
                Opener.funOpner(getActivity(), SaveIntents.Settings);
                break;
            case R.id.rlTTTime:
                Opener.funOpner(getActivity(), SaveIntents.Clock);
                break;
            case R.id.rlTTLocker:
                // The locker shortcut builds an explicit intent for LockScreenOne and hands it to
                // Opener.MyIntent instead of using a SaveIntents entry.
                Intent i = new Intent(getActivity(), LockScreenOne.class);
                Opener.MyIntent(getActivity(), i);
                break;
            case R.id.rlTTApps:
                // Opener.Apps receives only the activity, unlike the funOpner shortcuts.
                Opener.Apps(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the thread from the latest timer call. Each new view starts another thread, so
        // without this the older threads would keep looping and posting.
        clock.interrupt();
    }
}
