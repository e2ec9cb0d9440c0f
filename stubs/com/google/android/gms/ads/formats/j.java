package com.google.android.gms.ads.formats;

/**
 * Stand-in for the ad SDK's obfuscated native ad: its headline and body text. The SDK would make
 * these; here no ad is ever served.
 */
public abstract class j {
    public abstract String getHeadline();

    public abstract String getBody();

    /**
     * Told when a native ad has loaded.
     */
    public interface a {
        void a(j ad);
    }
}
