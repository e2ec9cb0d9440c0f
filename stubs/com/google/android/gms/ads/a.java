package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's obfuscated base of ad listeners (used for native ads): a(int) the
 * load failed, e() the ad closed. Both are no-ops to override.
 */
public abstract class a {
    public void a(int errorCode) {
    }

    public void e() {
    }
}
