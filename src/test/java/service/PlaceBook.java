package service;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The phone's geocoding service for these tests: the places a test lists, found by position (nearest first) or by a
 * part of their address line.
 */
@Implements(Geocoder.class)
public class PlaceBook {
  private static final List<Address> places = new ArrayList<>();

  static void add(String line, double latitude, double longitude) {
    Address a = new Address(Locale.ENGLISH);
    a.setAddressLine(0, line);
    a.setLatitude(latitude);
    a.setLongitude(longitude);
    places.add(a);
  }

  @Resetter
  public static void reset() {
    places.clear();
  }

  @Implementation
  protected static boolean isPresent() {
    return true;
  }

  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
    List<Address> out = new ArrayList<>(places);
    out.sort((a, b) -> Double.compare(
        Math.hypot(a.getLatitude() - latitude, a.getLongitude() - longitude),
        Math.hypot(b.getLatitude() - latitude, b.getLongitude() - longitude)));
    return out.subList(0, Math.min(maxResults, out.size()));
  }

  @Implementation
  protected List<Address> getFromLocationName(String name, int maxResults) {
    List<Address> out = new ArrayList<>();
    for (Address a : places) {
      if (a.getAddressLine(0).toLowerCase(Locale.ENGLISH).contains(name.toLowerCase(Locale.ENGLISH)) && out.size() < maxResults) out.add(a);
    }
    return out;
  }
}
