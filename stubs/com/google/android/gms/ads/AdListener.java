package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener of full-screen ads. Every event is a no-op to override.
 * Besides the public names, the obfuscated ones that the app's listeners write: a() loaded,
 * d() closed, b() and c() further ad events. Here only onAdFailedToLoad is ever called.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
