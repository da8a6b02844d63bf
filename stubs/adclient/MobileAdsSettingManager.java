package adclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import adconfig.AdEventListener;
import adinit.AdLoadCallback;

// Stand-in for the ads SDK's MobileAds settings manager: no SDK here, initialize() just completes the waiting callbacks.
public class MobileAdsSettingManager {

    private static MobileAdsSettingManager instance;

    public final Object stateLock = new Object();
    public final Object clientLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<AdLoadCallback> listeners = new ArrayList<>();
    public final Client client = new Client();

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public Object getStatus() {
        return null;
    }

    public void ensureClient(Context context) {
    }

    public void initialize(Context context) {
        synchronized (stateLock) {
            initialized = true;
            initializing = false;
            for (AdLoadCallback listener : listeners) {
                listener.onComplete(null);
            }
            listeners.clear();
        }
    }

    public static class Client {
        public void setSettingsCallback(SettingsCallbackAdapter callback) throws RemoteException {
        }

        public void setEventListener(AdEventListener listener) {
        }
    }
}
