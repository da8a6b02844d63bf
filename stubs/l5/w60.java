package l5;

// Stand-in for the ads SDK's logger (R8 name).
public class w60 {
    public static void i(String message, Throwable error) {
    }
}
