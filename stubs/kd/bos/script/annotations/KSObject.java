/*
 * Stands in for the host platform's annotation KSObject: exposes a type to scripts, under name when one is given.
 */
package kd.bos.script.annotations;

public @interface KSObject {
    String name() default "";
}
