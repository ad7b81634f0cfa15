package components;

import com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorInjector;
import com.caltalio.krishe.rental.features.add_tractor.ui.AddTractorInjector;
import com.caltalio.krishe.rental.features.businessCards.EditBusinessCardInjector;
import com.caltalio.krishe.rental.features.businessCards.GalleryBusinessCardInjector;
import com.caltalio.krishe.rental.features.fuel.ui.FuelInjector;
import com.caltalio.krishe.rental.features.home.ui.HomeInjector;
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivityInjector;
import com.caltalio.krishe.rental.features.login.ui.activities.OtpVerificationActivityInjector;
import com.caltalio.krishe.rental.features.login.ui.activities.SignupActivityInjector;
import com.caltalio.krishe.rental.features.modify_tractor.ui.ModifyRentalTractorsActivityInjector;
import com.caltalio.krishe.rental.features.notifications.ui.NotificationActivityInjector;
import com.caltalio.krishe.rental.features.order.ui.OrdersActivityInjector;
import com.caltalio.krishe.rental.features.realtime.ui.RealtimeActivityInjector;
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivityInjector;
import com.caltalio.krishe.rental.features.security.ui.SecurityActivityInjector;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew.CurfewAlertsActivityInjector;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add.AddGeofenceInjector;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsInjector;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.map.GeofenceMapInjector;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.OverSpeedingInjector;
import com.caltalio.krishe.rental.features.servicing.ui.ServicingInjector;
import com.caltalio.krishe.rental.features.sharetrip.ui.ShareTripActivityInjector;
import com.caltalio.krishe.rental.features.subscription.ui.SubscriptionRenewActivityInjector;
import com.caltalio.krishe.rental.features.trips.ui.TripsActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity component base: the injector of every entry-point activity and the view model factory
 * entry point.
 */
public abstract class ActivityComponentBase implements ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    GeneratedComponent,
    AddRentalTractorInjector,
    AddTractorInjector,
    EditBusinessCardInjector,
    GalleryBusinessCardInjector,
    FuelInjector,
    HomeInjector,
    LoginActivityInjector,
    OtpVerificationActivityInjector,
    SignupActivityInjector,
    ModifyRentalTractorsActivityInjector,
    NotificationActivityInjector,
    OrdersActivityInjector,
    RealtimeActivityInjector,
    RentalHomeActivityInjector,
    SecurityActivityInjector,
    CurfewAlertsActivityInjector,
    AddGeofenceInjector,
    GeofenceAlertsInjector,
    GeofenceMapInjector,
    OverSpeedingInjector,
    ServicingInjector,
    ShareTripActivityInjector,
    SubscriptionRenewActivityInjector,
    TripsActivityInjector {
}
