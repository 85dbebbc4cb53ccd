// Stand-in for the Baidu location SDK (com.baidu.location): reports one fix, taken from the system
// properties baidu.location.latitude / .longitude (and optional .city, .province, .district),
// else from Android's last known location; with neither, a failed fix (TypeServerError).
package com.baidu.location;

public class Address {
    public final String country;
    public final String province;
    public final String city;
    public final String district;
    public final String street;
    public final String address;

    public Address(String country, String province, String city, String district, String street) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{country, province, city, district, street}) if (s != null) sb.append(s);
        this.address = sb.toString();
    }
}
