// Stand-in for Places (com.google.android.libraries.places): a service; the place is the one a test (or the user in the
// stand-in AutocompleteActivity) chooses; not the real library.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** A place: id, name, address, position, viewport. */
public final class Place implements Parcelable {
    public enum Field { ADDRESS, ADDRESS_COMPONENTS, BUSINESS_STATUS, ID, LAT_LNG, NAME, OPENING_HOURS, PHONE_NUMBER,
        PHOTO_METADATAS, PLUS_CODE, PRICE_LEVEL, RATING, TYPES, USER_RATINGS_TOTAL, UTC_OFFSET, VIEWPORT, WEBSITE_URI }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final LatLngBounds viewport;

    private Place(String id, String name, String address, LatLng latLng, LatLngBounds viewport) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.viewport = viewport;
    }

    public static Builder builder() { return new Builder(); }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public LatLng getLatLng() { return latLng; }
    public LatLngBounds getViewport() { return viewport; }

    @Override public String toString() {
        return "Place{id=" + id + ", name=" + name + ", address=" + address + ", latLng=" + latLng + "}";
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeParcelable(latLng, flags);
        dest.writeParcelable(viewport, flags);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override public Place createFromParcel(Parcel in) {
            String id = in.readString();
            String name = in.readString();
            String address = in.readString();
            LatLng latLng = in.readParcelable(LatLng.class.getClassLoader());
            LatLngBounds viewport = in.readParcelable(LatLngBounds.class.getClassLoader());
            return new Place(id, name, address, latLng, viewport);
        }
        @Override public Place[] newArray(int size) { return new Place[size]; }
    };

    public static final class Builder {
        private String id;
        private String name;
        private String address;
        private LatLng latLng;
        private LatLngBounds viewport;

        public Builder setId(String id) { this.id = id; return this; }
        public Builder setName(String name) { this.name = name; return this; }
        public Builder setAddress(String address) { this.address = address; return this; }
        public Builder setLatLng(LatLng latLng) { this.latLng = latLng; return this; }
        public Builder setViewport(LatLngBounds viewport) { this.viewport = viewport; return this; }
        public Place build() { return new Place(id, name, address, latLng, viewport); }
    }
}
