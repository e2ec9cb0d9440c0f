/*
 * Shared constants: a folder name under primary external storage, its full path and the tag Logger
 * writes under.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.constants;

import android.os.Environment;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.RecoveryApplication;

public class StorageConstants {
    public static String folderName = "/DeletedPhotosRecovery/";
    /**
     * Computed once at class initialization, so later changes to folderName do not update
     * rootPath.
     */
    public static final String rootPath = Environment.getExternalStorageDirectory() + StorageConstants.folderName;
    public static String tag = RecoveryApplication.class.getSimpleName();
}
