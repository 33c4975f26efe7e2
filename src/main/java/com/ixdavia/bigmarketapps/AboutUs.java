/*
 * Shows an about screen whose three rows hand off to static Opener helpers for rating the app,
 * sending feedback and listing the publisher's other apps, while a back card closes the screen
 * with finish(). Each click listener forwards to a public wrapper method, and that method passes
 * this activity to Opener as the context.
 */
package com.ixdavia.bigmarketapps;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavia.bigmarketapps.apps.Opener;

public class AboutUs extends AppCompatActivity {

    TextView me;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup below returns null.
        setContentView(R.layout.activity_about_us);
        me=findViewById(R.id.me);
         LinearLayout rateUsLayout=findViewById(R.id.rateUs);
        LinearLayout feedbackLayout=findViewById(R.id.feedback);
        LinearLayout moreAppsLayout=findViewById(R.id.moreApps);
        CardView backAbout=findViewById(R.id.backAbout);
        moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publisherOpener();
            }
        });

rateUsLayout.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        rateOnPlayStore();
    }
});

feedbackLayout.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        gmailOpener();
    }
});

// finish() closes only this activity and returns to whatever screen started it.
backAbout.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        finish();
    }
});


    }



public void rateOnPlayStore()
{
    Opener.rateOnPlayStore(this);
}

    public void gmailOpener()
    {
        Opener.gmailOpener(this);
    }

    public void publisherOpener()
    {
        Opener.publisherOpener(this);
    }

}
