/*
 * Stand-in for the ads SDK (stubs/): there is no ad network here, so no ad ever loads,
 * isLoaded() is false and the screens open without one.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
