/*
 * Stand-in for the support library's BidiFormatter (obfuscated android.support.v4.g.a), over the
 * framework's BidiFormatter.
 */
package android.support.v4.g;

import android.text.BidiFormatter;

public final class a {
    private static final a INSTANCE = new a();

    private a() {
    }

    /** The instance. */
    public static a a() {
        return INSTANCE;
    }

    /** Wraps the text for its direction. */
    public String a(String str) {
        return BidiFormatter.getInstance().unicodeWrap(str);
    }
}
