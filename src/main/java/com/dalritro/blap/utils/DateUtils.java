package com.dalritro.blap.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * A time stamp in milliseconds, as text, to "yyyy-MM-dd HH:mm" in the device's time zone.
     */
    public static String getStrTime11(String time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(time)));
    }
}
