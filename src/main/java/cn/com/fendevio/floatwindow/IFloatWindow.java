package cn.com.fendevio.floatwindow;

import android.view.View;

/**
 * A floating window built by {@link FloatWindow}.
 */
public interface IFloatWindow {

    void show();

    void hide();

    boolean isShowing();

    int getX();

    int getY();

    void updateX(int x);

    void updateY(int y);

    View getView();
}
