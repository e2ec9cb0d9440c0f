/*
 * Callback for FileScanner scans: onFileFound once per accepted image name, onStart once results
 * are ready.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.callbacks;

public interface ScanListener {
    void onFileFound(String fileName);

    void onStart();
}
