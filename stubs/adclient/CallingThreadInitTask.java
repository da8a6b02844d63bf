package adclient;

import android.content.Context;

// Stand-in for the ads SDK's secondary-executor initialization task.
public class CallingThreadInitTask implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;

    public CallingThreadInitTask(MobileAdsSettingManager manager, Context context, int mode) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
