package text;

/**
 * Repeats a string a given number of times (none for 0 or less).
 */
public final class StringRepeater {
    public static String repeat(String s, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(s);
        }
        return sb.toString();
    }
}
