package com.belnelia.tmchatforwa.fancyappclass;

import java.util.Map;

import serialization.FieldAlias;

public class FancyTextClass {
    /**
     * The map is keyed by single characters. A character with no key is left unchanged.
     */
    @FieldAlias("mappings")
    public Map<String, String> Mappings;

    @FieldAlias("name")
    public String Name;
}
