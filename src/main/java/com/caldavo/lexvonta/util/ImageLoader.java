package com.caldavo.lexvonta.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

// Loads pictures into views or bitmaps with Glide.
public class ImageLoader {

    public interface ImageLoadCallback {
        default void onLoaded(Bitmap bitmap) {
        }

        default void onBitmapLoaded(Bitmap bitmap) {
        }

        default void onFailed() {
        }

        default void onLoadFailed() {
        }
    }

    // the universal-image-loader that the start configures
    public static com.nostra13.universalimageloader.core.ImageLoader getInstance() {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    public static void load(Context context, ImageView view, String url) {
        load(context, view, url, 0);
    }

    public static void load(Context context, ImageView view, String url, int placeholder) {
        if (context == null || view == null) return;
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        if (placeholder != 0) builder = builder.placeholder(placeholder).error(placeholder);
        builder.into(view);
    }

    public static void loadImage(Context context, ImageView view, String url, int placeholder) {
        load(context, view, url, placeholder);
    }

    public static void display(Context context, ImageView view, String url, int placeholder) {
        load(context, view, url, placeholder);
    }

    public static void loadGif(Context context, ImageView view, String url, int placeholder) {
        if (context == null || view == null) return;
        Glide.with(context).asGif().load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void load(Context context, String url, final ImageLoadCallback callback) {
        if (context == null) return;
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onLoaded(resource);
                callback.onBitmapLoaded(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFailed();
                callback.onLoadFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
