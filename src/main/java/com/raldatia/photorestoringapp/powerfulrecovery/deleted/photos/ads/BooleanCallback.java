package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

/**
 * Receives true after a shown ad closes, and false when none was ready.
 */
public interface BooleanCallback {
    void onResult(boolean result);
}
