package cn.com.fendevio.floatwindow;

/**
 * How a floating window may be moved: fixed, free, or free and then slid back to the nearest side.
 */
public class MoveType {
    public static final int fixed = 0;
    public static final int inactive = 1;
    public static final int active = 2;
    public static final int slide = 3;
    public static final int back = 4;
}
