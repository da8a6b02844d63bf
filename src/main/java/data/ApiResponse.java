package data;

import com.belnelia.tmchatforwa.model.ModelAppSerial;

/**
 * The config server's answer: the app's settings and its ads settings.
 */
public class ApiResponse {

    private ModelAppSerial appSerial;
    private Object ads;

    public ModelAppSerial getAppSerial() {
        return appSerial;
    }

    public Object getAds() {
        return ads;
    }
}
