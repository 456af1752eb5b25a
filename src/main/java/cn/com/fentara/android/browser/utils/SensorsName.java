/*
 * Field annotation kept at runtime so reflection can read its single string value.
 */
package cn.com.fentara.android.browser.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SensorsName {
    String value();
}
