package com.google.android.gms.common.api;

import android.content.Context;

// Stand-in for Play services' GoogleApi (R8 member names).
public class GoogleApi<O> {
    /**
     * Ignores every argument, unlike Play services' GoogleApi.
     */
    public GoogleApi(Context context, Api<O> api, O options, Settings settings) {
    }

    public <T> v5.e_2<T> c(int method, z4.k_2 call) {
        return null;
    }

    public static class Settings {
        public static final Settings b = new Settings();
    }
}
