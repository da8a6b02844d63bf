package telemetry.client;

import android.content.Context;
import android.os.Looper;

import b5.k_2;

import com.google.android.gms.common.api.Api;

import z4.i_2;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client b(final Context context, final Looper looper, final b5.b_2 clientSettings, final Object options, final z4.c_2 connectionCallbacks, final i_2 connectionFailedListener) {
        // options must be a k_2, or the cast throws ClassCastException.
        return new TelemetryService(context, looper, clientSettings, (k_2) options, connectionCallbacks, connectionFailedListener);
    }
}
