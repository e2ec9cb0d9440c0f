/*
 * Static helper for closing a Closeable during cleanup without affecting the caller's control
 * flow.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.util;

import java.io.Closeable;
import java.io.IOException;

public class StreamCloser {
    /**
     * Closes quietly; null is allowed.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is swallowed; a RuntimeException thrown by close still reaches the
            // caller.
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
