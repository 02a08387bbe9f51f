package app.recorder.util;

import java.util.Locale;

/**
 * Duration text from milliseconds.
 */
public class TimeFormatter {

    /**
     * Flags: withHours "h:mm:ss", withMinutes "m:ss", withMillis adds ".SSS", zeroPad gives the
     * leading field two digits. (ms, false, true, false, true) gives "00:05" for 5000.
     */
    public static String format(int ms, boolean withHours, boolean withMinutes, boolean withMillis, boolean zeroPad) {
        int total = ms / 1000;
        String lead = zeroPad ? "%02d" : "%d";
        String text;
        if (withHours) {
            text = String.format(Locale.US, lead + ":%02d:%02d", total / 3600, total / 60 % 60, total % 60);
        } else if (withMinutes) {
            text = String.format(Locale.US, lead + ":%02d", total / 60, total % 60);
        } else {
            text = String.format(Locale.US, lead, total);
        }
        if (withMillis) {
            text += String.format(Locale.US, ".%03d", ms % 1000);
        }
        return text;
    }
}
