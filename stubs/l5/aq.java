package l5;

// Stand-in for the ads SDK's policy flag (R8 name): off.
public class aq {
    public static final aq d = new aq();

    public Object e() {
        return Boolean.FALSE;
    }
}
