package telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import b5.k_2;

import com.google.android.gms.common.Feature;

import z4.i_2;

public final class TelemetryService extends b5.c_2 {
    public final k_2 options;

    public TelemetryService(final Context context, final Looper looper, final b5.b_2 clientSettings, final k_2 options, final z4.c_2 connectionCallbacks, final i_2 connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    @Override
    public final int f() {
        return 203400000;
    }

    @Override
    public final IInterface o(final IBinder binder) {
        // A null binder yields a null service.
        if (binder == null) {
            return null;
        }
        // The descriptor must equal the one returned by w(). A local implementation is reused;
        // otherwise the binder is wrapped in a proxy.
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        IInterface service;
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            service = (TelemetryServiceProxy) queryLocalInterface;
        } else {
            service = new TelemetryServiceProxy(binder);
        }
        return service;
    }

    @Override
    public final Feature[] r() {
        return o5.d_2.b;
    }

    @Override
    public final Bundle t() {
        final k_2 options = this.options;
        final Bundle bundle = new Bundle();
        // "api" is added only when options.n is non-null. Otherwise the bundle is empty.
        final String api = options.n;
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String w() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String x() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean y() {
        return true;
    }
}
