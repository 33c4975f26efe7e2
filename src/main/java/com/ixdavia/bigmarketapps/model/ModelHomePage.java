package com.ixdavia.bigmarketapps.model;

/**
 * Holds a theme name with the resource id of its preview image.
 */
public class ModelHomePage {
    public String themeName;
    public int imageView;

    public ModelHomePage(int imageView, String themeName) {
        this.imageView = imageView;
        this.themeName = themeName;
    }
}
