/*
 * Picks one of four battery drawables from a charge level and loads it into the given view with
 * GlideApp.
 */
package com.ixdavia.bigmarketapps;

import android.content.Context;
import android.widget.ImageView;

public class BatteryImageDecider {

    public static void setBatteryImage(Context context,ImageView imageView,int batteryPower)
    {
        // The bands are 1–30, 31–60, 61–80 and 81 and up, so 45 gives batteryhalf, and 0 or less
        // loads nothing.
        if(batteryPower>0&&batteryPower<=30)
        {
            GlideApp.with(context).load(R.drawable.batteryempty).into(imageView);
        }
        if(batteryPower>=31&&batteryPower<=60)
        {
            GlideApp.with(context).load(R.drawable.batteryhalf).into(imageView);
        }
        if(batteryPower>=61&&batteryPower<=80)
        {
            GlideApp.with(context).load(R.drawable.batterylessfull).into(imageView);
        }
        if(batteryPower>=81)
        {
            GlideApp.with(context).load(R.drawable.batteryfull).into(imageView);
        }
    }

}
