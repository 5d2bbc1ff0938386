/*
 * Stands in for the host platform's annotation SdkModule: describes an SDK module and the packages it includes.
 */
package kd.sdk.annotation;

public @interface SdkModule {
    String cloud();

    String app();

    String name();

    String desc();

    String[] includePackages();
}
