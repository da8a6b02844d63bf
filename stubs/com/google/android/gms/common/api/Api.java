package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

// Stand-in for Play services' Api (buildClient under its R8 name b).
public class Api<O> {
    /**
     * Ignores its arguments; Play services' Api stores them.
     */
    public Api(String name, AbstractClientBuilder builder, ClientKey key) {
    }

    public interface Client {
    }

    public static class ClientKey {
    }

    public abstract static class AbstractClientBuilder {
        public abstract Client b(Context context, Looper looper, b5.b_2 settings, Object options, z4.c_2 callbacks, z4.i_2 failedListener);
    }
}
