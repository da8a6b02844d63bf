package l5;

import ads.appopen.AppOpenAdLoader;

// Stand-in for the ads SDK's app-open load listener (R8 name).
public class gk {
    public gk(AppOpenAdLoader.AppOpenLoadCallback callback, String adUnitId) {
    }
}
