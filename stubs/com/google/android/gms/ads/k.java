package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's obfuscated video controller; only its callback type is used.
 */
public final class k {
    private k() {
    }

    /**
     * Video events of a native ad; d() (the video ended) is a no-op to override.
     */
    public abstract static class a {
        public void d() {
        }
    }
}
