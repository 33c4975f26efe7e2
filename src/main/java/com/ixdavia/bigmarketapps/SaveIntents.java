/*
 * Holds static String slots named after apps and phone functions, which any class can set and read
 * without creating an instance; nothing here assigns them, so each one stays null until some other
 * code writes it.
 */
package com.ixdavia.bigmarketapps;

public class SaveIntents {

    public static String videoPlayer;
    public static String Camera;
    public static String FileManger;

    public static String Chrome;
    public static String Google;
    public static String Facebook;
    public static String Twiter;
    public static String Youtube;
    public static String Music;

    public static String Settings;
    public static String Contacts;
    public static String Gallery;
    public static String PlayStore;
    public static String Dialer;
    public static String Messaging;
    public static String Whatsup;
    public static String Inteagram;
    public static String Email;
    public static String Clock;
    public static String Maps;
    public static String Calendar;
    public static String News;

}
