/*
 * Draws an android.graphics.Movie scaled to fit the view, centred, and looped on the uptime clock.
 * mMovieStart holds the uptime at which frame time 0 would have played. onDraw derives
 * mCurrentAnimationTime from it and, while not paused, schedules the next frame, giving one redraw
 * per animation frame. setMovieTime and setPaused shift mMovieStart so that play continues from
 * mCurrentAnimationTime.
 */
package cn.com.fentara.android.common.widget.tanmu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a GIF (android.graphics.Movie) in the danmaku header; it can be paused and set to a given
 * frame time.
 */
@SuppressWarnings("deprecation")
public class GifView extends View {

    private Movie mMovie;
    /**
     * The value 0 means playback has not started; the next onDraw sets it to the current uptime.
     */
    private long mMovieStart;
    private int mCurrentAnimationTime;
    private volatile boolean mPaused;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Plays the GIF in the given raw resource.
     */
    public void setMovieResource(int movieResId) {
        InputStream in = getResources().openRawResource(movieResId);
        try {
            // If decoding gives null, onMeasure reports 0x0 and onDraw draws nothing.
            mMovie = Movie.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        // Resetting makes the new movie start from frame 0 on its first draw.
        mMovieStart = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Shows the frame at the given time (ms) and plays on from there.
     */
    public void setMovieTime(int time) {
        mCurrentAnimationTime = Math.max(0, time);
        // For example, time 500 at uptime 10000 gives a start of 9500, so a draw at 10016 shows
        // frame 516.
        mMovieStart = SystemClock.uptimeMillis() - mCurrentAnimationTime;
        invalidate();
    }

    public void setPaused(boolean paused) {
        this.mPaused = paused;
        // Playback goes on from the frame where it was paused.
        if (!paused) {
            mMovieStart = SystemClock.uptimeMillis() - mCurrentAnimationTime;
        }
        invalidate();
    }

    public boolean isPaused() {
        return mPaused;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mMovie != null ? mMovie.width() : 0;
        int height = mMovie != null ? mMovie.height() : 0;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
            return;
        }
        if (!mPaused) {
            long now = SystemClock.uptimeMillis();
            if (mMovieStart == 0) {
                mMovieStart = now;
            }
            int duration = mMovie.duration();
            // The modulo loops the movie. A duration of 0 holds frame 0.
            mCurrentAnimationTime = duration > 0 ? (int) ((now - mMovieStart) % duration) : 0;
        }
        mMovie.setTime(mCurrentAnimationTime);
        // The uniform scale fits the whole movie. A 200x100 view with a 100x100 movie gives scale
        // 1 and a 50 px left offset.
        float scale = Math.min((float) getWidth() / mMovie.width(), (float) getHeight() / mMovie.height());
        canvas.save();
        canvas.translate((getWidth() - mMovie.width() * scale) / 2, (getHeight() - mMovie.height() * scale) / 2);
        canvas.scale(scale, scale);
        mMovie.draw(canvas, 0, 0);
        canvas.restore();
        if (!mPaused) {
            // The redraw loop runs only while playing; setPaused(false) invalidates to start it
            // again.
            postInvalidateOnAnimation();
        }
    }
}
