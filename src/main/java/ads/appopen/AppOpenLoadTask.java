package ads.appopen;

import a4.e_2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;

import h4.g_2;
import h4.j2_2;
import h4.l0_2;
import h4.p_2;
import h4.s3_2;

import l5.cy;
import l5.gk;
import l5.w60;
import l5.x10;

/**
 * Background form of loadAppOpenAdWithOrientation. Its steps must match the inline path there,
 * including the orientation check.
 */
public final class AppOpenLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final e_2 requestConfig;
    public final int orientation;
    public final AppOpenAdLoader.AppOpenLoadCallback callback;

    @Override
    public final void run() {
        final Context context = this.context;
        final String adUnitId = this.adUnitId;
        final e_2 requestConfig = this.requestConfig;
        final int orientation = this.orientation;
        final AppOpenAdLoader.AppOpenLoadCallback appOpenLoadCallback = this.callback;
        try {
            // requestConfig must be non-null; a NullPointerException here is not caught.
            final j2_2 requestData = requestConfig.a;
            final s3_2 parcelFactory = s3_2.a;
            try {
                final zzq adSize = zzq.y();
                final p_2 clientHolder = p_2.f;
                final l0_2 adManager = (l0_2) new g_2(clientHolder.b, context, adSize, adUnitId, new cy()).d(context, false);
                if (adManager != null) {
                    // Orientation 3 sends no zzw, as in the inline path.
                    if (orientation != 3) {
                        adManager.I1(new zzw(orientation));
                    }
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
    }

    public AppOpenLoadTask(final Context context, final String adUnitId, final e_2 requestConfig, final int orientation, final AppOpenAdLoader.AppOpenLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestConfig = requestConfig;
        this.orientation = orientation;
        this.callback = callback;
    }
}
