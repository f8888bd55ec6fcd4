package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the image loader's request manager: decodes an image Uri through the
 * ContentResolver, scales it to the requested size and sets it on an ImageView.
 */
public class j {

    private final Context context;

    public j(Context context) {
        this.context = context;
    }

    public Request a(Uri uri) {
        return new Request(uri);
    }

    public class Request {
        private final Uri uri;
        private int width;
        private int height;

        Request(Uri uri) {
            this.uri = uri;
        }

        /** Target size in pixels. */
        public Request a(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public void a(ImageView view) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    view.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
                }
            } catch (IOException e) {
                Log.w("j", "can't load " + uri, e);
            }
        }
    }
}
