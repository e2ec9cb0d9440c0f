package com.bumptech.glide.request;

/**
 * Stand-in for the image loader's request options: which drawable to show while a picture loads
 * and which one to show when it cannot be decoded. A 0 id means none.
 */
public class RequestOptions {
    private int placeholder;
    private int error;

    /**
     * Sets the placeholder drawable shown while loading.
     */
    public RequestOptions placeholder(int placeholderResId) {
        this.placeholder = placeholderResId;
        return this;
    }

    /**
     * Sets the drawable shown when the file cannot be decoded.
     */
    public RequestOptions error(int errorResId) {
        this.error = errorResId;
        return this;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getError() {
        return error;
    }
}
