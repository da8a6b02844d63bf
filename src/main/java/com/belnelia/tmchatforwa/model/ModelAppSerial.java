package com.belnelia.tmchatforwa.model;

/**
 * The app's settings from the config server, kept as JSON in the "app_details" preference.
 */
public class ModelAppSerial {

    private String appPackage;
    private String serialKey;
    private String frequency;
    private String interval;
    private String workMode;
    private String adsStatus;
    private String adsConfig;
    private String url;

    public String getAppPackage() {
        return appPackage;
    }

    public String getSerialKey() {
        return serialKey;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getInterval() {
        return interval;
    }

    public String getWorkMode() {
        return workMode;
    }

    public String getAdsStatus() {
        return adsStatus;
    }

    public String getAdsConfig() {
        return adsConfig;
    }

    public String getUrl() {
        return url;
    }
}
