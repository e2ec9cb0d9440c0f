/*
 * Single-method callback that signals an operation has finished.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.callbacks;

public interface SimpleCallback {
    void onFinished();
}
