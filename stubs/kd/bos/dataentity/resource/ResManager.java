/*
 * Stands in for the host platform's class ResManager: looks up a localized text by key and
 * project. The default language's resource is the text itself, so this stand-in gives the text,
 * formatted with the args when there are any.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String key, String project, Object... args) {
        return args.length == 0 ? text : String.format(text, args);
    }
}
