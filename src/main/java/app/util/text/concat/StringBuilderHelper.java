package app.util.text.concat;

public final class StringBuilderHelper {

    /** A StringBuilder holding a, then b, for the caller to append to. */
    public static StringBuilder concat(String a, String b) {
        // A null a or b is appended as the text "null".
        return new StringBuilder().append(a).append(b);
    }
}
