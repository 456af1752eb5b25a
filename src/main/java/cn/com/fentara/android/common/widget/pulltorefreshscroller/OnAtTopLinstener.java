/*
 * A callback with a single no-argument method that returns a boolean.
 */
package cn.com.fentara.android.common.widget.pulltorefreshscroller;

public interface OnAtTopLinstener {
    boolean onAtTop();
}
