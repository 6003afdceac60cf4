/*
 * Stand-in for GrowingIO's Android SDK (com.growingio.android.sdk.instrumentation.Instrumented),
 * which no registry serves: the marker its build plugin puts on instrumented classes and methods.
 */
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class or method whose events are reported to {@code VdsAgent}. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Instrumented {
}
