/*
 * Runtime-visible field marker carrying a required selected string and an optional noSelected
 * string, which defaults to empty.
 */
package cn.com.fentara.android.common.widget.wheel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AbIocSelect {
	String selected();

	String noSelected() default "";
}
