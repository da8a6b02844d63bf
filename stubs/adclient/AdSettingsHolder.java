package adclient;

// Stand-in for the ads SDK's server-settings holder: every setting is off.
public class AdSettingsHolder {
    public static final AdSettingsHolder instance = new AdSettingsHolder();
    public final Settings settings = new Settings();

    public static class Settings {
        public Object get(Object key) {
            return Boolean.FALSE;
        }
    }
}
