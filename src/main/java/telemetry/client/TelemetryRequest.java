package telemetry.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

import l5.h70;
import l5.hc0;

import v5.f_2;

import z4.j_2;

// Serves two roles: a remote telemetry call and a web view load listener
public final class TelemetryRequest implements j_2, hc0 {

    /**
     * Holds TelemetryData when used as the remote call (b) and h70 when used as the load listener
     * (g). Each role casts it, so mixing them throws ClassCastException.
     */
    public final Object telemetryData;

    public TelemetryRequest(final Object telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void b(final Object clientObject, final Object sourceObject) throws RemoteException {
        final TelemetryData telemetryData = (TelemetryData) this.telemetryData;
        final b5.a_2 client = (TelemetryService) clientObject;
        final f_2 taskSource = (f_2) sourceObject;
        final o5.a_2 service = (TelemetryServiceProxy) client.v();
        final Parcel data = service.a();
        o5.c_2.b(data, telemetryData);
        try {
            // Transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) is a one-way call, so no reply
            // parcel is passed.
            service.n.transact(1, data, null, 1);
        }
        finally {
            // The parcel is recycled even when transact throws.
            data.recycle();
        }
        // The task completes with null only after transact returns. A RemoteException skips this.
        taskSource.a.m(null);
    }

    @Override
    public final void g(final boolean loaded) {
        final h70 result = (h70) this.telemetryData;
        if (loaded) {
            result.a(null);
            return;
        }
        result.c(new Exception("Ad Web View failed to load."));
    }
}
