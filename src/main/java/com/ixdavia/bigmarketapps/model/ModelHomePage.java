/*
 * Pairs a theme name with an int image id for a home page entry.
 */
package com.ixdavia.bigmarketapps.model;

public class ModelHomePage {
    public String themeName;
    public int imageId;

    /**
     * The image id comes first here, unlike the field order above.
     */
    public ModelHomePage(int imageId, String themeName) {
        this.imageId = imageId;
        this.themeName = themeName;
    }
}
