// Stand-in for the GifView library (com.ant.liao), which no registry serves: the members this app calls, written from its callers.
package com.ant.liao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Plays a GIF with android.graphics.Movie, scaled to the show dimension when one is set. */
@SuppressWarnings("deprecation")
public class GifView extends View {
    /** How the view shows the image while it decodes; the Movie decodes the whole stream at once. */
    public enum GifImageType {
        COVER
    }

    private Movie movie;
    private long startTime;
    private int showWidth;
    private int showHeight;
    private GifImageType imageType = GifImageType.COVER;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGifImageType(GifImageType type) {
        imageType = type;
    }

    public void setShowDimension(int width, int height) {
        showWidth = width;
        showHeight = height;
        requestLayout();
    }

    /** Decodes the GIF from the stream and closes it. */
    public void setGifImage(InputStream inputStream) {
        if (inputStream == null) {
            return;
        }
        try (InputStream in = new BufferedInputStream(inputStream, 16 * 1024)) {
            movie = Movie.decodeStream(in);
        } catch (IOException e) {
            movie = null;
        }
        startTime = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = showWidth > 0 ? showWidth : movie != null ? movie.width() : 0;
        int height = showHeight > 0 ? showHeight : movie != null ? movie.height() : 0;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        int duration = movie.duration();
        movie.setTime(duration > 0 ? (int) ((now - startTime) % duration) : 0);
        float scale = Math.min((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        canvas.save();
        canvas.translate((getWidth() - movie.width() * scale) / 2, (getHeight() - movie.height() * scale) / 2);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (duration > 0) {
            postInvalidateOnAnimation();
        }
    }
}
