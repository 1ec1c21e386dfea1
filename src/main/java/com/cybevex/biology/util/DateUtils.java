/*
 * Parses timestamps in a fixed ISO-style pattern with milliseconds and renders the gap between two
 * dates as a short English phrase. The UTC parser shares one static formatter and sets its time
 * zone on every call.
 */
package com.cybevex.biology.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * The pattern has no zone field, so the zone comes from the formatter's setting, not from the
     * text.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());

    public static Date parseUtcDate(String stringDate) {
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        return parseDate(stringDate, DATE_FORMAT);
    }

    /**
     * Returns null instead of throwing when the text does not fit the format.
     */
    public static Date parseDate(String stringDate, DateFormat dateFormat) {
        Date date = null;
        try {
            date = dateFormat.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date now() {
        return new Date();
    }

    /**
     * Measures date minus addFrom and reports only the largest whole unit: 90 minutes gives "1
     * hour ago" and 45 seconds gives "45 seconds ago". A gap under one second, or a negative gap,
     * stays "Just now".
     */
    public static String timeAgo(Date date, Date addFrom) {
        String time = "Just now";
        long seconds = (((date.getTime() - addFrom.getTime()) / 1000) % 60);
        long minutes = (((date.getTime() - addFrom.getTime()) / (1000 * 60)) % 60);
        long hours = ((date.getTime() - addFrom.getTime()) / (1000 * 60 * 60));
        int days = (int) ((date.getTime() - addFrom.getTime()) / (1000 * 60 * 60 * 24));
        if (days >= 1) {
            time = days + " " + ((days > 1) ? "days" : "day") + " ago";
        } else if (hours >= 1) {
            time = hours + " " + ((hours > 1) ? "hours" : "hour") + " ago";
        } else if (minutes >= 1) {
            time = minutes + " " + ((minutes > 1) ? "mins" : "min") + " ago";
        } else if (seconds >= 1) {
            time = seconds + " " + ((seconds > 1) ? "seconds" : "second") + " ago";
        }
        return time;
    }
}
