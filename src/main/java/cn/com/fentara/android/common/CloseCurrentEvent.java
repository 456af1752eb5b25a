/*
 * Empty marker type with no fields; its type alone is its meaning.
 */
package cn.com.fentara.android.common;

public class CloseCurrentEvent {

}
