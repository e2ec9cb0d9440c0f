package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common;

import java.util.Locale;

/**
 * MIME type of a file, told by its extension.
 */
public class MimeTypes {
    public final String mimeType;

    private MimeTypes(String mimeType) {
        this.mimeType = mimeType;
    }

    public static MimeTypes getFileType(String path) {
        // Takes the text after the last dot, so "a/photo.JPG" gives "jpg" and "image/jpeg". With
        // no dot, lastIndexOf gives -1, the whole path is used, and the result falls to the
        // default. Locale.US keeps lowercasing independent of the device language.
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        switch (extension) {
            case "jpg":
            case "jpeg":
                return new MimeTypes("image/jpeg");
            case "png":
                return new MimeTypes("image/png");
            case "gif":
                return new MimeTypes("image/gif");
            case "bmp":
                return new MimeTypes("image/bmp");
            case "webp":
                return new MimeTypes("image/webp");
            default:
                // Also reached for an empty extension, for example a path ending in ".".
                return new MimeTypes("*/*");
        }
    }
}
