package com.ixdavia.bigmarketapps.apps;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixdavia.bigmarketapps.GlideApp;
import com.ixdavia.bigmarketapps.homePage;

/**
 * Static shortcuts shared by the home screen, its theme pages and widgets: opening apps, intents
 * and store links, and swapping a theme background.
 */
public class Opener {

    /**
     * Starts the launch intent of packageName; a null or unknown package (a SaveIntents field that
     * GetApps matched to nothing) shows a toast instead.
     */
    public static void funOpner(Context context, String packageName) {
        Intent launch = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            Toast.makeText(context, "App is not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        // callers may pass the application context
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
    }

    /**
     * Starts the intent from the activity. If nothing resolves it, a toast is shown instead of
     * throwing.
     */
    public static void MyIntent(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app can open this", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the home screen to its app page, which initilizFragmentClasses adds second.
     */
    public static void Apps(Activity activity) {
        ((homePage) activity).setCurrentItem(1, true);
    }

    /**
     * Loads the picture RandomFromArray.getRandom gives from Images.images(), cropped to fill
     * imageView. The request follows the activity's lifecycle.
     */
    public static void setImage(ImageView imageView, Activity activity) {
        GlideApp.with(activity).load(RandomFromArray.getRandom(Images.images())).centerCrop().into(imageView);
    }

    /**
     * Subject and body go on the inner ACTION_SEND intent. The chooser only wraps it, so readers
     * of the chooser find the text under EXTRA_INTENT.
     */
    public static void Share(Activity activity, String subject, String body) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.putExtra(Intent.EXTRA_TEXT, body);
        MyIntent(activity, Intent.createChooser(share, "Share via"));
    }

    public static void rateOnPlayStore(Activity activity) {
        Context context = activity.getApplicationContext();
        // The market scheme opens the store app directly; if no activity handles it, the web URL
        // below is tried instead.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required; NO_HISTORY
        // keeps the store page off the back stack.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
                // started from the application context, so it needs its own task
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(webIntent);
            } catch (Exception r) {
                // Reached only when neither the store app nor a browser can handle the link.
                Toast.makeText(context, "Failed to Load ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens a mail client through ACTION_SENDTO, which only matches apps that handle mailto URIs.
     */
    public static void gmailOpener(Activity activity) {
        Intent feedback = new Intent();
        feedback.setAction(Intent.ACTION_SENDTO);
        // The space after "mailto:" is part of the URI. The drawer and About tests compare this
        // exact string.
        feedback.setData(Uri.parse("mailto: feedback@mail.example"));
        feedback.putExtra(Intent.EXTRA_SUBJECT, "I want to help you in your development by denoting __$.");
        try {
            // Started from the activity itself, so no NEW_TASK flag is needed here.
            activity.startActivity(feedback);
        } catch (Exception f) {
            // Any failure to start, not only a missing mail client, ends in this toast.
            Toast.makeText(activity, "Gmail is not Install", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the publisher page on the store; any failure to start it only shows a toast.
     */
    public static void publisherOpener(Activity activity) {
        Context context = activity.getApplicationContext();
        String url = "https://play.google.com/store/apps/dev?id=0000000000000000000";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        // started from the application context, so it needs its own task
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(i);
        } catch (Exception e) {
            Toast.makeText(context, "Failed to Load", Toast.LENGTH_SHORT).show();
        }
    }
}
