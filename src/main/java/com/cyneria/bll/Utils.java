/*
 * Static helpers for the app's older screens, in nested classes by subject: text, network, device
 * and app info, WCF date and time values, integers, AES-GCM encryption and mail intents. The
 * nested classes share only TAG and the Turkish locale. The only stored state is the
 * per-installation id that OsHelper keeps in shared preferences. Most helpers turn failures into
 * null, "" or 0, while SecurityHelper and safeLongToInt throw.
 */
package com.cyneria.bll;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;

import com.cyneria.ligtv.utils.AppHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Static helpers of the older screens, grouped C#-style by subject.
 */
public class Utils
{
    private static final String TAG = "Utils";

    /**
     * Turkish locale that DateTimeHelper uses for month and day names such as "Ağustos" and
     * "Çarşamba".
     */
    private static final Locale LOCALE_TR = new Locale("tr", "TR");

    /**
     * True only when Google Play services are present and up to date on the device.
     */
    public static boolean checkPlayServices(Activity activity)
    {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        // Any code other than SUCCESS counts as unavailable, even one that an update could
        // resolve; the code is only logged.
        if (resultCode != ConnectionResult.SUCCESS)
        {
            Log.i(TAG, "Play services not available: " + resultCode);
            return false;
        }
        return true;
    }

    public static class StringHelper
    {
        public static boolean IsNullOrWhiteSpace(String string)
        {
            return AppHelper.IsNullOrWhiteSpace(string);
        }

        public static boolean IsValidEmail(String email)
        {
            return !IsNullOrWhiteSpace(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
        }

        /**
         * Turkish letters to their ASCII forms, for ad targeting values, e.g. "beşiktaş" gives
         * "besiktas".
         */
        public static String ConvertString(String text)
        {
            if (text == null)
                return "";

            // The two strings line up by position: each letter in from becomes the letter at the
            // same index in to, so dotless ı gives i and İ gives I. Both strings must keep the
            // same length.
            String from = "çÇğĞıİöÖşŞüÜ";
            String to = "cCgGiIoOsSuU";
            StringBuilder sb = new StringBuilder(text.length());
            for (char c : text.toCharArray())
            {
                int i = from.indexOf(c);
                // Characters not in the table pass through unchanged, so the output is as long as
                // the input.
                sb.append(i < 0 ? c : to.charAt(i));
            }
            return sb.toString();
        }

        /**
         * Cuts the text to maxLength characters and marks the cut with "...". Null gives "".
         */
        public static String Substring(String text, int maxLength)
        {
            if (text == null)
                return "";
            if (text.length() <= maxLength)
                return text;
            // A cut text is maxLength + 3 long, e.g. ("Galatasaray", 6) gives "Galata...". A
            // negative maxLength on a longer text makes substring throw.
            return text.substring(0, maxLength) + "...";
        }

        /**
         * Milliseconds as "m:ss", e.g. 65000 gives "1:05".
         */
        public static String MsToSecondFormated(int ms)
        {
            // Integer division drops the leftover milliseconds, and minutes never wrap into hours:
            // 3725000 gives 3725 seconds, "62:05".
            int seconds = ms / 1000;
            return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        }

        /**
         * Milliseconds as "mm:ss", e.g. 65000 gives "01:05".
         */
        public static String MsToSecondFormatedTwoZeroFormat(int ms)
        {
            int seconds = ms / 1000;
            // Uses the same sums as MsToSecondFormated, but zero-pads the minutes too, e.g. 5000
            // gives "00:05".
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }
    }

    public static class NetworkHelper
    {
        public static boolean isNetworkAvailable(Context context)
        {
            return AppHelper.CheckInternetConnectionExistence(context);
        }

        /**
         * The first IPv4 address of a non-loopback interface, or null.
         */
        public static String getLocalIpAddress()
        {
            try
            {
                for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
                {
                    for (InetAddress address : Collections.list(ni.getInetAddresses()))
                    {
                        // Four address bytes means IPv4, so 16-byte IPv6 addresses are skipped.
                        // The first match in the system's enumeration order wins.
                        if (!address.isLoopbackAddress() && address.getAddress().length == 4)
                            return address.getHostAddress();
                    }
                }
            }
            catch (Exception ex)
            {
                // Any failure while listing interfaces is logged and gives null, the same result
                // as finding nothing.
                Log.e(TAG, "getLocalIpAddress: " + ex.getMessage());
            }
            return null;
        }
    }

    public static class OsHelper
    {
        private static final String PREFS_DEVICE = "shared_preferences_device";
        private static final String PREFS_DEVICE_UNIQUE_ID = "shared_preferences_device_unique_id";

        /**
         * Throws when the package is not found; both callers turn that into a default.
         */
        private static PackageInfo packageInfo(Context c) throws Exception
        {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        }

        public static int AppVersionCode(Context c)
        {
            try
            {
                return packageInfo(c).versionCode;
            }
            catch (Exception ex)
            {
                return 0;
            }
        }

        public static String AppVersionName(Context c)
        {
            try
            {
                return packageInfo(c).versionName;
            }
            catch (Exception ex)
            {
                return "";
            }
        }

        public static String DeviceId(Context c)
        {
            return Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        /**
         * An id made once per installation and kept in the preferences.
         */
        public static String DeviceUniqueId(Context c)
        {
            SharedPreferences settings = c.getSharedPreferences(PREFS_DEVICE, Context.MODE_PRIVATE);
            String id = settings.getString(PREFS_DEVICE_UNIQUE_ID, null);
            // A missing or blank stored value gets a new random UUID, which then stays the same
            // until the app's preferences are cleared.
            if (StringHelper.IsNullOrWhiteSpace(id))
            {
                id = UUID.randomUUID().toString();
                // commit() writes synchronously, so the id is stored before it is returned.
                settings.edit().putString(PREFS_DEVICE_UNIQUE_ID, id).commit();
            }
            return id;
        }

        /**
         * DeviceUniqueId as a JSON object, {"deviceUniqueId":"..."}, to follow a WCF client body.
         */
        public static String WrappedDeviceId(Context c)
        {
            try
            {
                return new JSONObject().put("deviceUniqueId", DeviceUniqueId(c)).toString();
            }
            catch (Exception ex)
            {
                // JSONObject.put declares a checked JSONException, and any failure here gives an
                // empty string.
                return "";
            }
        }

        public static String DeviceManufacturer()
        {
            return Build.MANUFACTURER;
        }

        public static String DeviceModel()
        {
            return Build.MODEL;
        }

        /**
         * Manufacturer and model joined by "-", with every character other than a letter or digit
         * made "-", e.g. "samsung-SM-G950F".
         */
        public static String DeviceManufacturerAndModelUrlFriendly()
        {
            // Each disallowed character becomes its own dash and runs are not merged: "A B+" gives
            // "A-B-".
            return (Build.MANUFACTURER + "-" + Build.MODEL).replaceAll("[^A-Za-z0-9]", "-");
        }

        public static String SdkName()
        {
            return Build.VERSION.RELEASE;
        }

        public static int SdkCode()
        {
            return Build.VERSION.SDK_INT;
        }
    }

    public static class DateTimeHelper
    {
        /**
         * Reads the WCF form "/Date(1400000000000+0300)/": the number is milliseconds since the
         * epoch in UTC, the zone after it only tells where the value was made. Null for a blank,
         * "null" or unreadable value.
         */
        public static Date JsonDateToDate(String jsonDate)
        {
            // The text "null" is treated like a blank value.
            if (StringHelper.IsNullOrWhiteSpace(jsonDate) || jsonDate.equals("null"))
                return null;
            try
            {
                // start points just past '('. The scan begins one character later, so the first
                // character is taken without a check and a leading '-' of a pre-epoch date stays
                // in the number. It stops at the first non-digit, which is the zone sign or ')'.
                // For "/Date(1400000000000+0300)/" start is 6 and the number read is
                // 1400000000000.
                int start = jsonDate.indexOf('(') + 1;
                int end = start + 1;
                while (end < jsonDate.length() && Character.isDigit(jsonDate.charAt(end)))
                    end++;
                return new Date(Long.parseLong(jsonDate.substring(start, end)));
            }
            catch (Exception ex)
            {
                // With no '(' start is 0 and the scan reads from the front; non-numeric text or a
                // number too large for a long throws and gives null.
                return null;
            }
        }

        /**
         * e.g. "12 Ağustos 2015 Çarşamba". Null gives "".
         */
        public static String DateToString(Date date)
        {
            if (date == null)
                return "";
            // Makes a new formatter on each call because SimpleDateFormat is not thread-safe. The
            // date is shown in the device's default time zone.
            return new SimpleDateFormat("d MMMM yyyy EEEE", LOCALE_TR).format(date);
        }

        /**
         * e.g. "12 Ağustos 2015". Null gives "".
         */
        public static String DateToStringWithoutDayName(Date date)
        {
            if (date == null)
                return "";
            return new SimpleDateFormat("d MMMM yyyy", LOCALE_TR).format(date);
        }

        /**
         * Day numbers as in Date.getDay(): 0 = Sunday to 6 = Saturday.
         */
        public static String DayOfWeekToString(int dayOfWeek)
        {
            String[] days = { "Pazar", "Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi" };
            // A number out of range gives "" instead of throwing.
            if (dayOfWeek < 0 || dayOfWeek >= days.length)
                return "";
            return days[dayOfWeek];
        }

        /**
         * A WCF TimeSpan as "HH:mm". It comes as an ISO 8601 duration, e.g. "PT20H5M" gives
         * "20:05", or as "20:05:00".
         */
        public static String TimeSpanToString(String timeSpan)
        {
            if (StringHelper.IsNullOrWhiteSpace(timeSpan))
                return "";
            // The colon form is cut to its first five characters, "HH:mm"; shorter text such as
            // "5:00" is returned as it is.
            if (timeSpan.contains(":"))
                return timeSpan.length() >= 5 ? timeSpan.substring(0, 5) : timeSpan;

            int hours = 0, minutes = 0, number = 0;
            // Digits build a number that the next letter claims: H stores it as hours, M as
            // minutes, and any other letter (P, T, D, S) drops it. Trace of "PT20H5M": "20" then H
            // gives hours 20, "5" then M gives minutes 5, so the result is "20:05". Days and
            // seconds are left out of the result.
            for (char c : timeSpan.toCharArray())
            {
                if (Character.isDigit(c))
                {
                    number = number * 10 + (c - '0');
                    continue;
                }
                if (c == 'H')
                    hours = number;
                else if (c == 'M')
                    minutes = number;
                number = 0;
            }
            return String.format(Locale.US, "%02d:%02d", hours, minutes);
        }
    }

    public static class IntegerHelper
    {
        /**
         * Null when the text is not an integer.
         */
        public static Integer tryParse(String text)
        {
            try
            {
                // trim() lets " 42 " parse. Null text, non-digits and values past the int range
                // all throw and give null.
                return Integer.parseInt(text.trim());
            }
            catch (Exception ex)
            {
                return null;
            }
        }

        public static int safeLongToInt(long l)
        {
            // A value out of range throws instead of wrapping as a plain cast would: 2147483648L
            // would become -2147483648.
            if (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE)
                throw new IllegalArgumentException(l + " cannot be cast to int without changing its value.");
            return (int) l;
        }
    }

    public static class SecurityHelper
    {
        /**
         * AES-GCM with a key made from the SHA-256 of the given key text. The result is Base64
         * (no line breaks) of the random IV followed by the cipher text, so it holds no ';'.
         */
        public static String encrypt(String key, String plain) throws Exception
        {
            // Each call draws a new random 12-byte IV, so the same text encrypts differently each
            // time. GCM must not reuse an IV with the same key.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
            byte[] encrypted = cipher.doFinal(plain.getBytes("UTF-8"));

            // Layout: the IV fills bytes 0-11, then come the cipher text and the 16-byte tag that
            // doFinal appended. "abc" gives 12 + 3 + 16 = 31 bytes, which is 44 Base64 characters.
            byte[] result = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        }

        public static String decrypt(String key, String encrypted) throws Exception
        {
            byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
            // Reads the first 12 bytes back as the IV, matching encrypt's layout; the rest is
            // cipher text plus tag.
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, 12));
            // A wrong key or altered data fails the tag check, so doFinal throws instead of
            // returning wrong text.
            return new String(cipher.doFinal(data, 12, data.length - 12), "UTF-8");
        }

        private static Cipher cipher(int mode, String key, byte[] iv) throws Exception
        {
            // The first 16 of SHA-256's 32 bytes make an AES-128 key. Fixing UTF-8 lets both sides
            // derive the same key whatever the device charset.
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8")), 16);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128-bit tag length matches the 16 tag bytes that encrypt stores.
            cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new GCMParameterSpec(128, iv));
            return cipher;
        }
    }

    public static class IntentHelper
    {
        public static Intent EmailIntent(Context c, String[] to, String subject, String body)
        {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type narrows the app chooser toward mail apps.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, to);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            return intent;
        }
    }
}
