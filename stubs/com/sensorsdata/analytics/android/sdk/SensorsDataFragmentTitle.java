// Stand-in for the Sensors Analytics Android SDK (com.sensorsdata.analytics.android.sdk), which no registry serves: the members this app calls, written from its callers.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Page title of a fragment; read at run time by the app (isAnnotationPresent/getAnnotation). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SensorsDataFragmentTitle {

    String title() default "";
}
