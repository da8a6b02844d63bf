// Stand-in for com.github.joielechong:countrycodepicker's CountryCodePicker (JitPack only): a spinner of countries and calling codes from libphonenumber.
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeSet;

public class CountryCodePicker extends Spinner {
    private final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    private final ArrayList<String> regions = new ArrayList<>(new TreeSet<>(util.getSupportedRegions()));

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        ArrayList<String> items = new ArrayList<>();
        for (String region : regions) {
            items.add(region + " +" + util.getCountryCodeForRegion(region));
        }
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, items));
        // Starts on the phone's own country, like the library.
        setSelection(Math.max(0, regions.indexOf(Locale.getDefault().getCountry())));
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + util.getCountryCodeForRegion(regions.get(getSelectedItemPosition()));
    }
}
