// Stand-in for Glide's request chain (with, load, options, into): no cache; reads the url off the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Glide {
    private String url;
    private int placeholder;
    private int error;

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    /**
     * Nothing is cached, so the strategy changes nothing.
     */
    public Glide diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public Glide placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public Glide error(int resId) {
        error = resId;
        return this;
    }

    /**
     * Shows the placeholder (none clears the view), then the image, or the error image if one
     * was given and the url can't be read. A later request into the same view wins.
     */
    public void into(ImageView view) {
        view.setImageResource(placeholder);
        view.setTag(this);
        new Thread(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                bitmap = null;
            }
            Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (view.getTag() != this) {
                    return;
                }
                if (result != null) {
                    view.setImageBitmap(result);
                } else if (error != 0) {
                    view.setImageResource(error);
                }
            });
        }).start();
    }
}
