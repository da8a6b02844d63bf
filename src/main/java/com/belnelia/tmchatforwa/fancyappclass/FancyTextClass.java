/*
 * Holds one style parsed by Gson: a name and a map from each plain character to its styled form.
 */
package com.belnelia.tmchatforwa.fancyappclass;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class FancyTextClass {
    @SerializedName("mappings")
    public Map<String, String> Mappings;

    @SerializedName("name")
    public String Name;
}
