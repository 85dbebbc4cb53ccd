/*
 * A runtime-visible marker for classes that carries an integer priority, which can be read by
 * reflection; it is -1 when not given.
 */
package com.elnedex.yuebaobao.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Priority {

    int value() default -1;

}
