package cn.com.dalbelia.android.browser.ui.poster;

/**
 * Told when every image of a poster / share card has been loaded (or given up on), so the card
 * can be drawn into a bitmap.
 */
public interface ImageLoadedCallback {
    void onAllImageLoaded();
}
