/*
 * Throws a NullPointerException with no message when the given object is null, and otherwise does
 * nothing.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.util;

public class Preconditions {
    public static void requireNonNull(Object object) {
        if (object == null) {
            throw new NullPointerException();
        }
    }
}
