package ads.appopen;

import a4.e_2;
import a4.j_2;
import a4.q_2;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import b5.h_2;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;

import h4.g_2;
import h4.j2_2;
import h4.l0_2;
import h4.p_2;
import h4.r_2;
import h4.s3_2;

import l5.aq;
import l5.cy;
import l5.gk;
import l5.n60;
import l5.ro;
import l5.w60;

/**
 * Base for a loaded app open ad. The static loaders start the request and report through
 * AppOpenLoadCallback. Subclasses supply show, the full-screen callback and the ad info.
 */
public abstract class AppOpenAdLoader {

    /**
     * The inline path below must stay step-for-step the same as case 0 of AdRequestTask, which
     * runs it off this thread.
     */
    public static void loadAppOpenAd(final Context context, final String adUnitId, final e_2 requestConfig, AppOpenLoadCallback callback) {
        h_2.f(context, "Context cannot be null.");
        h_2.f(adUnitId, "adUnitId cannot be null.");
        h_2.c("#008 Must be called on the main UI thread.");
        ro.c(context);
        // Both flags must be true for the load to go to n60.b. If either is false, the request
        // runs inline below.
        if (((Boolean) aq.d.e()).booleanValue()) {
            if (((Boolean) r_2.d.c.a(ro.B8)).booleanValue()) {
                // Mode 0 selects the app open load branch of AdRequestTask.
                final AdRequestTask adRequestTask = new AdRequestTask(context, adUnitId, requestConfig, callback, 0);
                n60.b.execute(adRequestTask);
                // Returning here keeps the request from also running inline.
                return;
            }
        }
        final j2_2 requestData = requestConfig.a;
        final cy adapterCreator = new cy();
        final s3_2 parcelFactory = s3_2.a;
        try {
            final zzq adSize = zzq.y();
            final l0_2 adManager = (l0_2) new g_2(p_2.f.b, context, adSize, adUnitId, adapterCreator).d(context, false);
            // If no manager is built, nothing is sent and callback is never called.
            if (adManager != null) {
                // The listener wrapping callback and adUnitId is attached before B3 is handed the
                // request; keep that order.
                adManager.L0(new gk(callback, adUnitId));
                adManager.B3(parcelFactory.a(context, requestData));
            }
        }
        catch (RemoteException ex) {
            // A RemoteException is only logged, so callback gets no result on this path.
            w60.i("#007 Could not call remote method.", ex);
        }
    }

    public abstract void setFullScreenCallback(j_2 fullScreenContentCallback);

    public abstract void show(Activity activity);

    public abstract q_2 getAdInfo();

    public static abstract class AppOpenLoadCallback extends a4.c_2<AppOpenAdLoader> {
    }

    /**
     * Same as loadAppOpenAd, plus orientation. The background path uses AppOpenLoadTask, which
     * repeats these steps.
     */
    @Deprecated
    public static void loadAppOpenAdWithOrientation(final Context context, final String adUnitId, final e_2 requestConfig, final int orientation, AppOpenLoadCallback callback) {
        h_2.f(context, "Context cannot be null.");
        h_2.f(adUnitId, "adUnitId cannot be null.");
        h_2.c("#008 Must be called on the main UI thread.");
        ro.c(context);
        if (((Boolean) aq.d.e()).booleanValue()) {
            if (((Boolean) r_2.d.c.a(ro.B8)).booleanValue()) {
                n60.b.execute(new AppOpenLoadTask(context, adUnitId, requestConfig, orientation, callback));
                return;
            }
        }
        final j2_2 requestData = requestConfig.a;
        final cy adapterCreator = new cy();
        final s3_2 parcelFactory = s3_2.a;
        try {
            final zzq adSize = zzq.y();
            final l0_2 adManager = (l0_2) new g_2(p_2.f.b, context, adSize, adUnitId, adapterCreator).d(context, false);
            if (adManager != null) {
                // 3 means no explicit orientation was requested
                if (orientation != 3) {
                    adManager.I1(new zzw(orientation));
                }
                adManager.L0(new gk(callback, adUnitId));
                adManager.B3(parcelFactory.a(context, requestData));
            }
        }
        catch (RemoteException ex) {
            w60.i("#007 Could not call remote method.", ex);
        }
    }
}
