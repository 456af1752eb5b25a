/*
 * Extends the transformation contract with a switch permitting length-changing transformations.
 */
package cn.com.fentara.android.common.widget.switchbutton;

public interface TransformationMethodCompat2 extends TransformationMethodCompat {
    void setLengthChangesAllowed(boolean allowLengthChanges);
}
