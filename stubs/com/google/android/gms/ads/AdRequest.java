package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request; it carries nothing, since no ad is ever served here.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
