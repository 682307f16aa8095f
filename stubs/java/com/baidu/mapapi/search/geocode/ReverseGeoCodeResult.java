// Stand-in for Baidu Map SDK's ReverseGeoCodeResult: the address found for a point. No search
// service is served here, so results are empty: error RESULT_NOT_FOUND and null getters.
package com.baidu.mapapi.search.geocode;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Only these four values and the error are kept and parcelled; the SDK's result also has a POI
 * list, business circle and city code.
 */
public class ReverseGeoCodeResult extends SearchResult implements Parcelable {
    private String address;
    private String sematicDescription;
    private LatLng location;
    private AddressComponent addressDetail;

    /** Province, city and district of an address. */
    public static class AddressComponent {
        /**
         * Only province, city and district here; the SDK's AddressComponent also has street and
         * street number.
         */
        public String province;
        public String city;
        public String district;
    }

    public ReverseGeoCodeResult() {
    }

    public String getAddress() {
        return address;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    public LatLng getLocation() {
        return location;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(error == null ? -1 : error.ordinal());
        dest.writeString(address);
        dest.writeString(sematicDescription);
        dest.writeParcelable(location, flags);
        dest.writeInt(addressDetail == null ? 0 : 1);
        if (addressDetail != null) {
            dest.writeString(addressDetail.province);
            dest.writeString(addressDetail.city);
            dest.writeString(addressDetail.district);
        }
    }

    public static final Creator<ReverseGeoCodeResult> CREATOR = new Creator<ReverseGeoCodeResult>() {
        @Override
        public ReverseGeoCodeResult createFromParcel(Parcel in) {
            ReverseGeoCodeResult r = new ReverseGeoCodeResult();
            int e = in.readInt();
            r.error = e < 0 ? null : ERRORNO.values()[e];
            r.address = in.readString();
            r.sematicDescription = in.readString();
            r.location = in.readParcelable(LatLng.class.getClassLoader());
            if (in.readInt() == 1) {
                r.addressDetail = new AddressComponent();
                r.addressDetail.province = in.readString();
                r.addressDetail.city = in.readString();
                r.addressDetail.district = in.readString();
            }
            return r;
        }

        @Override
        public ReverseGeoCodeResult[] newArray(int size) {
            return new ReverseGeoCodeResult[size];
        }
    };
}
