/*
 * Application class that holds one shared bug text in a static field and offers static helpers
 * that load images into views with Glide.
 */
package com.base.mclibrary.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class McApp extends MultiDexApplication {
    private static String bug;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * A null URL becomes an empty string before reaching Glide; this overload delegates with no
     * listener, so it gets the same centerCrop, no-animation options.
     */
    public static void setImage(Context context, String imgUrl, ImageView imageView) {
        if (imgUrl == null) imgUrl = "";
        setImage(context, imgUrl, imageView, null);
    }

    public static void setImage(Context context, String imgUrl, ImageView imageView, RequestListener<Drawable> listener) {
        if (imgUrl == null) imgUrl = "";
        Glide.with(context).load(imgUrl).apply(McApp.getBaseOptions()).listener(listener).into(imageView);
    }

    /**
     * Builds a new options object on each call, so a caller may change the result without
     * affecting other callers.
     */
    public static RequestOptions getBaseOptions() {
        return new RequestOptions()
                .centerCrop()
                .dontAnimate();
    }

    /**
     * Same null handling as setImage but without the base options, so Glide's defaults apply.
     */
    public static void setImageUnPlaceholder(Context context, String imgUrl, ImageView imageView) {
        if (imgUrl == null) imgUrl = "";
        Glide.with(context)
                .load(imgUrl)
                .into(imageView);
    }

    public static void setImage(Context context, byte[] imgBytes, ImageView imageView) {
        Glide.with(context).load(imgBytes).into(imageView);
    }

    public static void setImage(Context context, int res, ImageView imageView) {
        Glide.with(context).load(res).into(imageView);
    }

    public static void setBug(String bug) {
        McApp.bug = bug;
    }

    public static String getbug() {
        return bug;
    }
}
