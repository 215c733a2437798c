package util;

import android.content.Intent;

/**
 * Small helpers for intents, views and the device. The same class is reached under several package
 * names ({@code sj}, {@code utils}, ...); those extend this one.
 */
public class DeviceUtils {
    protected DeviceUtils() {}

    public static int getIntExtra(Intent intent, String name, int defaultValue) {
        return intent.getIntExtra(name, defaultValue);
    }

    public static String getStringExtra(Intent intent, String name) {
        return intent.getStringExtra(name);
    }
}
