package ads.appopen;

import a4.e_2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzq;

import h4.g_2;
import h4.j2_2;
import h4.l0_2;
import h4.p_2;
import h4.s3_2;

import l5.cy;
import l5.gk;
import l5.t10;
import l5.w60;
import l5.x10;

/**
 * One Runnable for two jobs, chosen by mode. Mode 0 needs a String ad unit and an
 * AppOpenLoadCallback. Any other mode needs an AdFormat and a q4.b_2. Other types fail with
 * ClassCastException in run.
 */
public final class AdRequestTask implements Runnable {

    // 0 loads an app open ad, any other value generates query info
    public final int mode;
    public final Object adUnitOrFormat;
    public final Object callback;

    public final Context context;
    public final e_2 requestConfig;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final Context context = this.context;
                final String adUnitId = (String) this.adUnitOrFormat;
                final e_2 requestConfig = this.requestConfig;
                final AppOpenAdLoader.AppOpenLoadCallback appOpenLoadCallback = (AppOpenAdLoader.AppOpenLoadCallback) this.callback;
                try {
                    // requestConfig must be non-null in mode 0, because nothing here catches the
                    // NullPointerException.
                    final j2_2 requestData = requestConfig.a;
                    final s3_2 parcelFactory = s3_2.a;
                    try {
                        final zzq adSize = zzq.y();
                        final p_2 clientHolder = p_2.f;
                        final l0_2 adManager = (l0_2) new g_2(clientHolder.b, context, adSize, adUnitId, new cy()).d(context, false);
                        if (adManager != null) {
                            adManager.L0(new gk(appOpenLoadCallback, adUnitId));
                            adManager.B3(parcelFactory.a(context, requestData));
                        }
                    }
                    catch (RemoteException ex) {
                        w60.i("#007 Could not call remote method.", ex);
                    }
                }
                catch (IllegalStateException ex2) {
                    x10.b(context).a(ex2, "AppOpenAd.load");
                }
                break;
            }
            default: {
                final Context context2 = this.context;
                final AdFormat adFormat = (AdFormat) this.adUnitOrFormat;
                final e_2 requestConfig2 = this.requestConfig;
                final q4.b_2 queryCallback = (q4.b_2) this.callback;
                // Here a null requestConfig is allowed and passes null to t10.
                new t10(context2, adFormat, (requestConfig2 == null) ? null : requestConfig2.a).b(queryCallback);
            }
        }
    }

    /**
     * mode comes last in the arguments but is stored first. Callers pass 0 for an app open load.
     */
    public AdRequestTask(final Context context, final Object adUnitOrFormat, final e_2 requestConfig, final Object callback, final int mode) {
        this.mode = mode;
        this.context = context;
        this.adUnitOrFormat = adUnitOrFormat;
        this.requestConfig = requestConfig;
        this.callback = callback;
    }
}
