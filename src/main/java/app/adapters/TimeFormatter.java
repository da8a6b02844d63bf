/*
 * Formats a millisecond timestamp as HH:mm in the default time zone, so 9:05 pm gives 21:05; on
 * API 24 and up the same instant passes through an ICU Calendar first.
 */
package app.adapters;

import android.icu.util.Calendar;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {

    public static CharSequence formatTime(long time) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date(time);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);

            date = calendar.getTime();
            timeFormat = new SimpleDateFormat("HH:mm");
        }

        return timeFormat.format(date);
    }
}
