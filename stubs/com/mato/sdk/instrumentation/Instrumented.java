// Stand-in for the Mato SDK instrumentation (com.mato.sdk.instrumentation), which no registry serves: the members this app calls, written from its callers.
package com.mato.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class whose calls were rewritten to go through the wrappers of this package. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Instrumented {
}
