/*
 * Holds one music track as five strings. Its size and duration stay text and are never parsed into
 * numbers.
 */
package com.ixdavia.bigmarketapps.model;

public class ModelMusic {
    public String musicName, musicURL, musicImage, musicSize, musicDuration;

    public ModelMusic(String musicName, String musicURL, String musicImage, String musicSize, String musicDuration) {
        this.musicName = musicName;
        this.musicURL = musicURL;
        this.musicImage = musicImage;
        this.musicSize = musicSize;
        this.musicDuration = musicDuration;
    }
}
