/*
 * A single constant tag string for log messages.
 */
package app.image.loader.core;

public final class LogTags {
    public static final String TAG = "ImageLoader";
}
