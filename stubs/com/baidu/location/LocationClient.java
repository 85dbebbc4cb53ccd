// Stand-in for the Baidu location SDK (com.baidu.location): reports one fix, taken from the system
// properties baidu.location.latitude / .longitude (and optional .city, .province, .district),
// else from Android's last known location; with neither, a failed fix (TypeServerError).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(this::deliver);
    }

    public void requestLocation() {
        handler.post(this::deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void deliver() {
        if (!started) return;
        BDLocation location = locate();
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
    }

    /**
     * Coordinates come back as read, whatever coorType the option names, unlike the Baidu SDK,
     * which returns them in that coordinate type.
     */
    private BDLocation locate() {
        BDLocation location = new BDLocation();
        String lat = System.getProperty("baidu.location.latitude");
        String lng = System.getProperty("baidu.location.longitude");
        if (lat != null && lng != null) {
            try {
                location.setLatitude(Double.parseDouble(lat));
                location.setLongitude(Double.parseDouble(lng));
                location.setLocType(BDLocation.TypeNetWorkLocation);
            } catch (NumberFormatException e) {
                return location;
            }
        } else {
            Location last = lastKnown();
            if (last == null) return location;
            location.setLatitude(last.getLatitude());
            location.setLongitude(last.getLongitude());
            location.setLocType(LocationManager.GPS_PROVIDER.equals(last.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        }
        if (option.needAddress) {
            location.setAddress(new Address(System.getProperty("baidu.location.country"),
                    System.getProperty("baidu.location.province"), System.getProperty("baidu.location.city"),
                    System.getProperty("baidu.location.district"), System.getProperty("baidu.location.street")));
        }
        return location;
    }

    private Location lastKnown() {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) return null;
            Location best = null;
            for (String p : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            return best;
        } catch (SecurityException e) {
            return null;
        }
    }
}
