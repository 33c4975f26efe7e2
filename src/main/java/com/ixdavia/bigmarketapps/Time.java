package com.ixdavia.bigmarketapps;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Time {
    public static String Time() {
        Date date = new Date();

        int hours = date.getHours();
        int minutes = date.getMinutes();
        // Returns 24 hour time as HH:mm, for example 9:05 in the evening gives "21:05".
        return String.format("%02d:%02d",hours,minutes);
    }
    /** Milliseconds from now to the start of the next minute, for clocks that tick on the minute. */
    public static long untilNextMinute() {
        return 1000 * (60 - new Date().getSeconds());
    }
    public static String Day(){
        // Locale.ENGLISH keeps weekday names in English whatever the device language is.
        java.text.SimpleDateFormat simpledateformat = new java.text.SimpleDateFormat("EEEE",Locale.ENGLISH);
        java.util.Date date = new java.util.Date(java.lang.System.currentTimeMillis());
        return simpledateformat.format(date);
    }
    public static String date()
    {
        // Day-month-year with zero padding, for example "07-03-2024".
        java.text.SimpleDateFormat simpledateformat = new java.text.SimpleDateFormat("dd-MM-yyyy",Locale.getDefault());
        return simpledateformat.format(new java.util.Date());
    }
}
