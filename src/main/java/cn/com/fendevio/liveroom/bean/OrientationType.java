/*
 * getValue returns each constant's fixed code, which does not depend on declaration order, unlike
 * ordinal().
 */
package cn.com.fendevio.liveroom.bean;

/**
 * 默认序号：0  横屏 LANDSCAPE ; 1 竖屏 PORTRAIT
 */
public enum OrientationType {
    LANDSCAPE(0),PORTRAIT(1);
    private final int value;
    OrientationType(int value) {this.value=value;}

    public int getValue() {
        return value;
    }
}
