package geometry;

import static org.junit.Assert.*;

import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.GeofenceRadiusZoom;
import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Farm-patch geometry used by the trips screen (split/modify a patch, AreaAdapter) and the geofence
 * zoom of the add-geofence screen. Pure functions: no Android runtime needed.
 */
public class GeometryTest {

    // About 100 m x 100 m near the equator (0.0009 degrees ~ 100.2 m).
    private static final List<LatLng> SQUARE = Arrays.asList(
            new LatLng(0.0, 0.0), new LatLng(0.0, 0.0009),
            new LatLng(0.0009, 0.0009), new LatLng(0.0009, 0.0));

    @Test
    public void areaOfSmallSquareIsAboutOneHectare() {
        double area = AreaCalculator.INSTANCE.computeArea(SQUARE);
        // 100.08 m * 100.08 m = 10016 m^2
        assertEquals(10016.0, area, 30.0);
    }

    @Test
    public void areaDoesNotDependOnWindingOrder() {
        List<LatLng> reversed = Arrays.asList(SQUARE.get(3), SQUARE.get(2), SQUARE.get(1), SQUARE.get(0));
        assertEquals(AreaCalculator.INSTANCE.computeArea(SQUARE), AreaCalculator.INSTANCE.computeArea(reversed), 1e-6);
    }

    @Test
    public void degeneratePathsHaveNoArea() {
        assertEquals(0.0, AreaCalculator.INSTANCE.computeArea(SQUARE.subList(0, 2)), 0.0);
    }

    @Test
    public void containmentInsideOutsideAndTooFewPoints() {
        assertTrue(PolygonContainment.INSTANCE.containsLocation(new LatLng(0.00045, 0.00045), SQUARE, true));
        assertFalse(PolygonContainment.INSTANCE.containsLocation(new LatLng(0.002, 0.00045), SQUARE, true));
        assertFalse(PolygonContainment.INSTANCE.containsLocation(new LatLng(0.00045, -0.0001), SQUARE, false));
        assertFalse(PolygonContainment.INSTANCE.containsLocation(new LatLng(0.0001, 0.0001), SQUARE.subList(0, 2), true));
    }

    @Test
    public void geofenceZoomHalvesPerDoubling() {
        assertEquals(16f, GeofenceRadiusZoom.Companion.zoomLevelForRadius(0.5), 1e-4f);
        assertEquals(15f, GeofenceRadiusZoom.Companion.zoomLevelForRadius(1.0), 1e-4f);
        assertEquals(13f, GeofenceRadiusZoom.Companion.zoomLevelForRadius(4.0), 1e-4f);
    }
}
