package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's video controller; only its callback type is used.
 */
public final class VideoController {
    private VideoController() {
    }

    /**
     * Video events of a native ad; onVideoEnd is a no-op to override.
     */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
