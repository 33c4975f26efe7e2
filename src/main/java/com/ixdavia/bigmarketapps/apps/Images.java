/*
 * Supplies a fixed list of drawable resource ids, built as a new int array on each call. It has 35
 * entries with one id listed twice, so a uniform pick such as RandomFromArray.getRandom returns
 * that drawable with chance 2/35 instead of 1/35.
 */
package com.ixdavia.bigmarketapps.apps;

import com.ixdavia.bigmarketapps.R;

public class Images {
    public static int[] images(){
        int[] images={R.drawable.peoplecrowed, R.drawable.newtwo, R.drawable.newthree, R.drawable.newfour,
                R.drawable.newfive, R.drawable.newsix, R.drawable.newseven, R.drawable.neweight, R.drawable.newten
                , R.drawable.neweleven, R.drawable.newtweleve, R.drawable.newthirteen, R.drawable.newfifteen,
                R.drawable.newsixteen, R.drawable.landscapeone, R.drawable.grilpink, R.drawable.grildarkone, R.drawable.grilcute,
                R.drawable.griltwocat, R.drawable.grilfour,  R.drawable.obama,
                R.drawable.blackblub, R.drawable.grildarkone, R.drawable.buildingone, R.drawable.gallary,
                R.drawable.gallaryone, R.drawable.gallarytwo,R.drawable.gallarythree,
                R.drawable.kid,R.drawable.themetoback,R.drawable.timebackground,R.drawable.kidwithdoll,R.drawable.kidwriting,R.drawable.weather,
                R.drawable.juicebackground };

        return images;
    }
}
