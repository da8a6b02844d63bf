package telemetry.client;

import android.content.Context;

import b5.j_2;
import b5.k_2;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryClient extends GoogleApi<k_2> implements j_2 {
    public static final Api<k_2> telemetryApi;

    static {
        // The ClientKey ties TelemetryClientBuilder to this Api.
        telemetryApi = new Api<>("ClientTelemetry.API", new TelemetryClientBuilder(), new Api.ClientKey());
    }

    public TelemetryClient(final Context context, final k_2 options) {
        super(context, telemetryApi, options, GoogleApi.Settings.b);
    }

    /**
     * Returns a task that completes with null once TelemetryRequest.b has sent telemetryData. The
     * call declares o5.d_2.a as its required feature.
     */
    public final v5.e_2<Void> d(final TelemetryData telemetryData) {
        final z4.k_2.a_2 builder = new z4.k_2.a_2();
        builder.c = new Feature[]{o5.d_2.a};
        builder.b = false;
        builder.a = new TelemetryRequest(telemetryData);
        return this.c(2, builder.a());
    }
}
