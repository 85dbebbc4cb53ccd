// Stand-in for the Baidu location SDK (com.baidu.location): reports one fix, taken from the system
// properties baidu.location.latitude / .longitude (and optional .city, .province, .district),
// else from Android's last known location; with neither, a failed fix (TypeServerError).
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private double latitude;
    private double longitude;
    private Address address;

    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public Address getAddress() { return address; }
    public void setAddress(Address address) { this.address = address; }
    public String getCity() { return address == null ? null : address.city; }
}
