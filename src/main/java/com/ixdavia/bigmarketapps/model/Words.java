/*
 * Loads the quotes string array from resources and picks random indexes into it.
 */
package com.ixdavia.bigmarketapps.model;

import android.content.Context;

import com.ixdavia.bigmarketapps.R;

import java.util.Random;

public class Words {
    /**
     * Set by getWords and read by randomWordIndex, so getWords must run first.
     */
    static String[] some_array ;
    public static String[] getWords(Context context){
         some_array = context.getResources().getStringArray(R.array.qoutes);
         return some_array;
     }

     public static int randomWordIndex(){
         Random generator = new Random();
         // If the array is empty, nextInt(0) throws IllegalArgumentException.
         return generator.nextInt(some_array.length);
     }
}
