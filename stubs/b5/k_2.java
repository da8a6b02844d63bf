package b5;

// Stand-in for Play services' TelemetryLoggingOptions (R8 name).
public class k_2 {
    public String n;
}
