// Stand-in for the LuckSiege fork of uCrop (com.yalantis.ucrop), which no registry serves: the members this app calls, written from its callers.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * There is no crop screen: start() crops each image to the initial crop frame (centred, at the
 * requested aspect ratio, no larger than the maximum result size), writes it to the destination
 * and hands the result to the fragment's onActivityResult the way the picture selector reads it.
 */
public class UCrop {
    private static final String TAG = "UCrop";
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private static final String EXTRA_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    private static final String EXTRA_WIDTH = "com.yalantis.ucrop.ImageWidth";
    private static final String EXTRA_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    private static final String EXTRA_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    private static final String EXTRA_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    private static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    private static final int RESULT_ERROR = 96;

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> sources;
    private float aspectX;
    private float aspectY;
    private int maxWidth;
    private int maxHeight;

    private UCrop(Uri source, Uri destination, ArrayList<String> sources) {
        this.source = source;
        this.destination = destination;
        this.sources = sources;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    /** The image is decoded here directly, so the engine is not needed. */
    public void setImageEngine(UCropImageEngine engine) {
    }

    /**
     * Unlike uCrop, which copies the options' bundle into the intent that opens its crop screen,
     * this stub ignores the argument and keeps none of its settings.
     */
    public UCrop withOptions(Options options) {
        return this;
    }

    /**
     * uCrop opens its crop activity here with fragment.startActivityForResult and returns at once.
     * This stub opens nothing and does every crop synchronously on the calling thread, so a large
     * image or many sources block the caller. Only the call to the fragment's onActivityResult is
     * posted to the main looper.
     */
    public void start(Context context, final Fragment fragment, final int requestCode) {
        int resultCode = Activity.RESULT_OK;
        final Intent data = new Intent();
        try {
            if (sources != null && sources.size() > 1) {
                JSONArray results = new JSONArray();
                File dir = destination.getPath() == null ? context.getCacheDir() : new File(destination.getPath()).getParentFile();
                for (int i = 0; i < sources.size(); i++) {
                    String item = sources.get(i);
                    Uri in = item.contains("://") ? Uri.parse(item) : Uri.fromFile(new File(item));
                    Uri out = i == 0 ? destination : Uri.fromFile(new File(dir, "CROP_" + System.currentTimeMillis() + "_" + i + ".jpg"));
                    int[] crop = crop(context, in, out);
                    results.put(new JSONObject().put("outPutPath", out.getPath()).put("imageWidth", crop[0])
                            .put("imageHeight", crop[1]).put("offsetX", crop[2]).put("offsetY", crop[3])
                            .put("aspectRatio", (double) crop[0] / crop[1]));
                }
                data.putExtra(EXTRA_OUTPUT_URI, results.toString());
            } else {
                int[] crop = crop(context, source, destination);
                data.putExtra(EXTRA_OUTPUT_URI, destination).putExtra(EXTRA_WIDTH, crop[0]).putExtra(EXTRA_HEIGHT, crop[1])
                        .putExtra(EXTRA_OFFSET_X, crop[2]).putExtra(EXTRA_OFFSET_Y, crop[3])
                        .putExtra(EXTRA_ASPECT_RATIO, (float) crop[0] / crop[1]);
            }
        } catch (IOException | JSONException | RuntimeException e) {
            Log.e(TAG, "crop failed", e);
            resultCode = RESULT_ERROR;
            data.putExtra(EXTRA_ERROR, e);
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            @SuppressWarnings("deprecation")
            public void run() {
                fragment.onActivityResult(requestCode, code, data);
            }
        });
    }

    /** Returns width, height, x and y offset of the crop in the source image. */
    private int[] crop(Context context, Uri in, Uri out) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream stream = context.getContentResolver().openInputStream(in)) {
            BitmapFactory.decodeStream(stream, null, bounds);
        }
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("cannot decode " + in);
        }
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if (width * aspectY > height * aspectX) {
                cropWidth = Math.round(height * aspectX / aspectY);
            } else {
                cropHeight = Math.round(width * aspectY / aspectX);
            }
        }
        int offsetX = (width - cropWidth) / 2;
        int offsetY = (height - cropHeight) / 2;
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min((float) maxWidth / cropWidth, (float) maxHeight / cropHeight));
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (options.inSampleSize * 2 <= 1f / scale) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded;
        try (InputStream stream = context.getContentResolver().openInputStream(in)) {
            decoded = BitmapFactory.decodeStream(stream, null, options);
        }
        if (decoded == null) {
            throw new IOException("cannot decode " + in);
        }
        float sampled = (float) decoded.getWidth() / width;
        Bitmap cropped = Bitmap.createBitmap(decoded, Math.round(offsetX * sampled), Math.round(offsetY * sampled),
                Math.max(1, Math.min(decoded.getWidth(), Math.round(cropWidth * sampled))),
                Math.max(1, Math.min(decoded.getHeight(), Math.round(cropHeight * sampled))));
        int outWidth = Math.max(1, Math.round(cropWidth * scale));
        int outHeight = Math.max(1, Math.round(cropHeight * scale));
        Bitmap result = Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
        String path = out.getPath() == null ? "" : out.getPath().toLowerCase();
        Bitmap.CompressFormat format = path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream stream = context.getContentResolver().openOutputStream(out)) {
            if (stream == null || !result.compress(format, 90, stream)) {
                throw new IOException("cannot write " + out);
            }
        }
        return new int[]{outWidth, outHeight, offsetX, offsetY};
    }

    /** Look of the crop screen; this stand-in shows none, so the settings are accepted and unused. */
    public static class Options {
        public void isDarkStatusBarBlack(boolean dark) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setCircleDimmedLayer(boolean circle) {
        }

        public void setHideBottomControls(boolean hide) {
        }

        public void setShowCropFrame(boolean show) {
        }

        public void isDragCropImages(boolean drag) {
        }

        public void setShowCropGrid(boolean show) {
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
        }
    }
}
