package cn.com.fendevio.floatwindow;

/**
 * Taps on a floating window (a tap that is not a drag).
 */
public interface FloatViewClickListener {

    void onSingleTapFloatWindow();

    void onDoubleTapFloatWindow();
}
