package cn.com.fentara.android.bbs.common.widget.dragwidget;

/**
 * Same thing as {@link cn.com.fentara.android.common.widget.dragwidget.DraggableAdapter}: this package's name for it (layouts and bbs code use this one).
 */
public interface DraggableAdapter extends cn.com.fentara.android.common.widget.dragwidget.DraggableAdapter {
}
