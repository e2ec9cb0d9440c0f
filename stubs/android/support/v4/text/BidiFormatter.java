/*
 * Stand-in for the support library's BidiFormatter, over the framework's BidiFormatter.
 */
package android.support.v4.text;

public final class BidiFormatter {
    private static final BidiFormatter INSTANCE = new BidiFormatter();

    private BidiFormatter() {
    }

    public static BidiFormatter getInstance() {
        return INSTANCE;
    }

    public String unicodeWrap(String str) {
        return android.text.BidiFormatter.getInstance().unicodeWrap(str);
    }
}
