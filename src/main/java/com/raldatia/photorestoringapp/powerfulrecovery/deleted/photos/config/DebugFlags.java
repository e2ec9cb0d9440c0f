/*
 * Global mutable switches: logEnabled gates Logger output, and both start off.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.config;

public class DebugFlags {
    public static boolean logEnabled = false;
    public static boolean debugEnabled = false;
}
