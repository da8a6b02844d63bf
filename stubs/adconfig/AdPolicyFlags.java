package adconfig;

import java.util.function.Supplier;

// Stand-in for the ads SDK's start-up policy flags: both off, so the SDK initializes on the calling thread.
public class AdPolicyFlags {
    public static final Supplier<Boolean> initOnBackground = () -> Boolean.FALSE;
    public static final Supplier<Boolean> initOnSecondary = () -> Boolean.FALSE;
}
