package cn.com.fentara.android.community.data;

/**
 * The callback behind {@link JavaCallback}: a Java interface, so Kotlin sees its argument as a
 * platform type. Implementations may take the value as nullable or not, and callers may pass null
 * for "no result".
 */
public interface JavaCallbackInterface<T> {
    void call(T t);
}
