package telemetry.client;

import android.os.IBinder;
import android.os.IInterface;

// Stand-in for Play services' IClientTelemetryService binder proxy.
public class TelemetryServiceProxy extends o5.a_2 implements IInterface {
    public TelemetryServiceProxy(IBinder binder) {
        super(binder);
    }
}
