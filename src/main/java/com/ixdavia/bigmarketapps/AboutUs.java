package com.ixdavia.bigmarketapps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Screen with rate, feedback and more-apps links, plus a card that closes it.
 */
public class AboutUs extends AppCompatActivity {

    TextView me;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

backAbout.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        finish();
    }
});


    }



public void rateOnPlayStore()
{

    // The market scheme opens the store app directly; if no activity handles it, the web URL below
    // is tried instead.
    Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required; NO_HISTORY
    // keeps the store page off the back stack.
    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
            Intent.FLAG_ACTIVITY_NEW_TASK |
            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    try {
        getApplicationContext().startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {

        try{
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
            // started from the application context, so it needs its own task
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(webIntent);
        }catch(Exception r)
        {
            // Reached only when neither the store app nor a browser can handle the link.
            Toast.makeText(getApplicationContext(), "Failed to Load ", Toast.LENGTH_SHORT).show();

        }
    }
}


    /**
     * Opens a mail client through ACTION_SENDTO, which only matches apps that handle mailto URIs.
     */
    public void gmailOpener()

    {
        Intent feedback=new Intent();
        feedback.setAction(Intent.ACTION_SENDTO);
        feedback.setData(Uri.parse("mailto: feedback@mail.example"));
        feedback.putExtra(Intent.EXTRA_SUBJECT,"I want to help you in your development by denoting __$.");
        try {
            // Started from the activity itself, so no NEW_TASK flag is needed here.
            startActivity(feedback);
        }catch (Exception f)
        {
            Toast.makeText(this, "Gmail is not Install", Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Opens the publisher page on the store; any failure to start it only shows a toast.
     */
    public void publisherOpener()
    {
        String url = "https://play.google.com/store/apps/dev?id=0000000000000000000";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        // started from the application context, so it needs its own task
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getApplicationContext().startActivity(i);
        }catch (Exception e)
        {
            Toast.makeText(getApplicationContext(), "Failed to Load", Toast.LENGTH_SHORT).show();

        }
    }



}
