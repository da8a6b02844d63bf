package adclient;

// Stand-in for the ads SDK's settings callback bound to the settings manager.
public class SettingsCallbackAdapter {
    public SettingsCallbackAdapter(MobileAdsSettingManager manager) {
    }
}
