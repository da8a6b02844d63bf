package b5;

// Stand-in for Play services' TelemetryLoggingClient (R8 name).
public interface j_2 {
}
