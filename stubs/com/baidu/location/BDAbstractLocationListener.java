// Stand-in for the Baidu location SDK (com.baidu.location): reports one fix, taken from the system
// properties baidu.location.latitude / .longitude (and optional .city, .province, .district),
// else from Android's last known location; with neither, a failed fix (TypeServerError).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
