package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Stand-in for the Glide image loader: Glide.with(context).load(path).apply(options).into(view)
 * decodes the file with BitmapFactory, scaled down to about the view's size, and puts it into the
 * view. The placeholder is shown first and the error drawable when the file cannot be decoded.
 * Decoding runs synchronously on the calling thread.
 */
public class Glide {
    private static final String TAG = "ImageLoader";
    /**
     * Target size in pixels when the view has no size yet.
     */
    private static final int DEFAULT_SIZE = 256;

    private Glide() {
    }

    /**
     * The drawables are read through each view's own context, so the context is not kept.
     */
    public static Glide with(Context context) {
        return new Glide();
    }

    /**
     * Starts a request for the picture at the given file path.
     */
    public RequestBuilder load(String path) {
        return new RequestBuilder(path);
    }

    public class RequestBuilder {
        private final String path;
        private RequestOptions options = new RequestOptions();

        RequestBuilder(String path) {
            this.path = path;
        }

        public RequestBuilder apply(RequestOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        /**
         * Shows the placeholder, decodes the file and shows the picture, or the error drawable.
         */
        public void into(ImageView view) {
            if (options.getPlaceholder() != 0) {
                view.setImageResource(options.getPlaceholder());
            }
            Bitmap bitmap = decode(path, targetWidth(view), targetHeight(view));
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else if (options.getError() != 0) {
                view.setImageResource(options.getError());
            } else {
                view.setImageDrawable(null);
            }
        }
    }

    private static int targetWidth(ImageView view) {
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.width > 0) {
            return params.width;
        }
        return DEFAULT_SIZE;
    }

    private static int targetHeight(ImageView view) {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            return params.height;
        }
        return DEFAULT_SIZE;
    }

    /**
     * Returns null when the path is missing, not a readable file, or not a picture.
     */
    private static Bitmap decode(String path, int width, int height) {
        if (path == null || !new File(path).isFile()) {
            Log.w(TAG, "no such file: " + path);
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            Log.w(TAG, "not a picture: " + path);
            return null;
        }
        // Halve the size while the result stays at least as big as the target.
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= width
                && bounds.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            Log.w(TAG, "cannot decode: " + path);
        }
        return bitmap;
    }
}
