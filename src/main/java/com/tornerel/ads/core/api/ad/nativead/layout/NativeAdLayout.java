/*
 * Keeps a layout resource id and its interactive area, and inflate builds the root view from that
 * id. getRootView returns null until inflate has been called. copy makes a new layout with the
 * same id and area but no root view, so each copy can be inflated on its own.
 */
package com.tornerel.ads.core.api.ad.nativead.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * The app's layout for a native ad: a layout resource and its clickable area.
 */
public class NativeAdLayout {
    public final int layoutId;
    public InteractiveArea interactiveArea;
    public View rootView;

    public NativeAdLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Loads the image off the UI thread and sets it on the view when it arrives.
     */
    public static void loadImage(final String url, final ImageView imageView) {
        // A null or empty url, or a null view, returns without starting a thread.
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        // Views may only be changed on the main thread, so the result is posted through a
        // main-looper Handler while the download runs on its own thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The stream is closed when the block ends, and any failure is printed with the
                // view left as it was.
                try (InputStream in = new URL(url).openStream()) {
                    // If the bytes cannot be decoded this is null, and that null is still posted
                    // to the view.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void inflate(Context context) {
        // With a null parent, the layout-params attributes of the resource's root are not applied
        // until the view is added somewhere.
        rootView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public View getRootView() {
        return rootView;
    }

    public InteractiveArea getInteractiveArea() {
        return interactiveArea;
    }

    public void setInteractiveArea(InteractiveArea interactiveArea) {
        this.interactiveArea = interactiveArea;
    }

    public NativeAdLayout copy() {
        NativeAdLayout layout = new NativeAdLayout(layoutId);
        // The area object is shared rather than copied, which is enough because its areas field is
        // final.
        layout.interactiveArea = interactiveArea;
        return layout;
    }
}
