/*
 * A lazily created, process-wide helper that reports whether the device location mode is anything
 * other than off.
 */
package app.util;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationSettings {

    private static LocationSettings instance = null;
    private Context context;
    private LocationManager mLocationManager;
    private LocationSettings(Context context) {
        this.context = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationSettings getInstance(Context context ){
        if (instance == null) {
            // Keeps the application context so the singleton holds no Activity. Once the instance
            // exists, the context argument of later calls is ignored.
            instance = new LocationSettings(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isLocationEnabled(){
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;

        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            // a missing setting counts as location off
        }

        // Any non-off mode, whatever its accuracy level, counts as enabled.
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;

    }
}
