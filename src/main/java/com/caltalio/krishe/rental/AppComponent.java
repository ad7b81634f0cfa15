package com.caltalio.krishe.rental;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.caltalio.krishe.rental.data.api.ApiInterface;
import com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorActivity;
import com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorViewModel;
import com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorViewModelKey;
import com.caltalio.krishe.rental.features.add_tractor.ui.AddTractorActivity;
import com.caltalio.krishe.rental.features.businessCards.BusinessCardViewModel;
import com.caltalio.krishe.rental.features.businessCards.BusinessCardViewModelKey;
import com.caltalio.krishe.rental.features.businessCards.EditBusinessCardActivity;
import com.caltalio.krishe.rental.features.businessCards.GalleryBusinessCardActivity;
import com.caltalio.krishe.rental.features.fuel.ui.FuelActivity;
import com.caltalio.krishe.rental.features.fuel.ui.FuelActivityFactorySetter;
import com.caltalio.krishe.rental.features.fuel.ui.FuelStatsModel;
import com.caltalio.krishe.rental.features.fuel.ui.FuelStatsModelImpl;
import com.caltalio.krishe.rental.features.fuel.ui.FuelStatsPresenter;
import com.caltalio.krishe.rental.features.fuel.ui.FuelView;
import com.caltalio.krishe.rental.features.home.ui.HomeActivity;
import com.caltalio.krishe.rental.features.home.ui.HomeActivityProviderBinder;
import com.caltalio.krishe.rental.features.home.ui.HomePresenter;
import com.caltalio.krishe.rental.features.home.ui.HomePresenter2;
import com.caltalio.krishe.rental.features.home.ui.HomePresenterImpl;
import com.caltalio.krishe.rental.features.home.ui.HomeView;
import com.caltalio.krishe.rental.features.home.ui.RechargeViewModel;
import com.caltalio.krishe.rental.features.home.ui.RechargeViewModelKey;
import com.caltalio.krishe.rental.features.login.data.api.AuthApi;
import com.caltalio.krishe.rental.features.login.ui.LoginViewModel;
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity;
import com.caltalio.krishe.rental.features.login.ui.activities.OtpVerificationActivity;
import com.caltalio.krishe.rental.features.login.ui.activities.SignupActivity;
import com.caltalio.krishe.rental.features.modify_tractor.ui.ModifyRentalTractorViewModel;
import com.caltalio.krishe.rental.features.modify_tractor.ui.ModifyRentalTractorViewModelKey;
import com.caltalio.krishe.rental.features.modify_tractor.ui.ModifyRentalTractorsActivity;
import com.caltalio.krishe.rental.features.notifications.ui.NotificationActivity;
import com.caltalio.krishe.rental.features.notifications.ui.NotificationActivityFieldSetter;
import com.caltalio.krishe.rental.features.notifications.ui.NotificationPresenter;
import com.caltalio.krishe.rental.features.notifications.ui.NotificationsModel;
import com.caltalio.krishe.rental.features.notifications.ui.NotificationsModelImpl;
import com.caltalio.krishe.rental.features.notifications.ui.NotificationsView;
import com.caltalio.krishe.rental.features.order.ui.OrdersActivity;
import com.caltalio.krishe.rental.features.order.ui.OrdersViewModel;
import com.caltalio.krishe.rental.features.order.ui.OrdersViewModelKey;
import com.caltalio.krishe.rental.features.realtime.ui.RealtimeActivity;
import com.caltalio.krishe.rental.features.realtime.ui.RealtimeActivityFactorySetter;
import com.caltalio.krishe.rental.features.realtime.ui.RealtimeInteractor;
import com.caltalio.krishe.rental.features.realtime.ui.RealtimeInteractorImpl;
import com.caltalio.krishe.rental.features.realtime.ui.RealtimeMvpView;
import com.caltalio.krishe.rental.features.realtime.ui.RealtimePresenter;
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity;
import com.caltalio.krishe.rental.features.security.data.SecurityRepository;
import com.caltalio.krishe.rental.features.security.data.local.daos.GeofenceDetailsDao;
import com.caltalio.krishe.rental.features.security.data.local.daos.SecurityAlertsDao;
import com.caltalio.krishe.rental.features.security.data.remote.ApiCalls;
import com.caltalio.krishe.rental.features.security.domain.SecurityRemoteDataSource;
import com.caltalio.krishe.rental.features.security.ui.SecurityActivity;
import com.caltalio.krishe.rental.features.security.ui.SecurityViewModel;
import com.caltalio.krishe.rental.features.security.ui.SecurityViewModelMapKey;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew.CurfewAlertsActivity;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew.CurfewAlertsViewModel;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew.CurfewAlertsViewModelMapKey;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add.AddGeofenceActivity;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add.AddGeofenceViewModel;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add.AddGeofenceViewModelKeyProvider;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsActivity;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsViewModel;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsViewModelKeyProvider;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.map.GeofenceMapActivity;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.OverSpeedingActivity;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.OverSpeedingViewModel;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.OverSpeedingViewModelKeyProvider;
import com.caltalio.krishe.rental.features.servicing.ui.ServicingActivity;
import com.caltalio.krishe.rental.features.servicing.ui.ServicingFieldInjector;
import com.caltalio.krishe.rental.features.servicing.ui.ServicingModel;
import com.caltalio.krishe.rental.features.servicing.ui.ServicingModelImpl;
import com.caltalio.krishe.rental.features.servicing.ui.ServicingPresenter;
import com.caltalio.krishe.rental.features.servicing.ui.ServicingView;
import com.caltalio.krishe.rental.features.sharetrip.ui.ShareTripActivity;
import com.caltalio.krishe.rental.features.sharetrip.ui.ShareTripActivityFieldInjector;
import com.caltalio.krishe.rental.features.subscription.ui.SubscriptionRenewActivity;
import com.caltalio.krishe.rental.features.trips.ui.TripsActivity;
import com.caltalio.krishe.rental.features.trips.ui.TripsActivityFieldInjector;
import com.caltalio.krishe.rental.features.trips.ui.TripsInteractor;
import com.caltalio.krishe.rental.features.trips.ui.TripsPresenter2;
import com.caltalio.krishe.rental.features.trips.ui.TripsPresenterImpl;
import com.caltalio.krishe.rental.features.trips.ui.TripsView;

import app.businesscards.repository.BusinessCardRepository;

import components.ActivityComponentBase;
import components.ActivityRetainedComponentBase;
import components.AppConfig;
import components.ViewModelComponentBase;

import di.ApiModule;
import di.AppDatabaseModule;
import di.AppModule;
import di.AuthModule;
import di.AuthRepositoryModule;
import di.DaoModule;
import di.DatabaseModule;
import di.NetworkModule;
import di.OrderItemDaoImpl;
import di.RealmProvider;
import di.RealtimeApiModule;
import di.RetrofitModule;
import di.SecurityAlertsModule;
import di.SecurityModule;

import login.LoginRepository;

import loginkey.LoginViewModelKey;

import orders.repository.OrdersRemoteSource;
import orders.repository.OrdersRepository;

import app.login2.OtpRepository;

import app.recharge.RechargeRepository;

import app.repository.DaySummaryRepository;
import app.repository.FuelStatsRepository;
import repository.HomeRepository;
import app.repository.NotificationRepository;
import app.repository.RealmCloser;
import app.repository.ServicingRepository;
import app.repository.TractorsRepository;

import security.SecurityLocalDataSource;

import tractors.TractorsRemoteDataSource;

import java.util.Map;
import java.util.Set;

import kl.a0_2;

import mc.y_2;

import nm.u_2;

/**
 * Dagger-style graph for the whole application; singletons live here and shorter-lived components
 * reach them through this instance.
 */
public final class AppComponent extends AppConfig {
  private final ni.a applicationContextModule;

  private final AppComponent appComponent = this;

  private fk.a<a0_2> httpClientProvider;

  private fk.a<u_2> retrofitProvider;

  private fk.a<ApiCalls> apiCallsProvider;

  private fk.a<SecurityRemoteDataSource> securityRemoteDataSourceProvider;

  private fk.a<AppDatabase> appDatabaseProvider;

  private fk.a<SecurityAlertsDao> securityAlertsDaoProvider;

  private fk.a<GeofenceDetailsDao> geofenceDetailsDaoProvider;

  private fk.a<SecurityLocalDataSource> localDataSourceProvider;

  private fk.a<ApiInterface> apiInterfaceProvider;

  private fk.a<TractorsRemoteDataSource> tractorsRemoteDataSourceProvider;

  private fk.a<AuthApi> authApiProvider;

  private fk.a<OtpRepository> otpRepositoryProvider;

  private fk.a<OrdersRemoteSource> ordersRemoteSourceProvider;

  private AppComponent(ni.a applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Order of assignment does not matter: each SingletonProvider reads sibling fields only when
   * get() is called, by which time all are set.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ni.a applicationContextModuleParam) {
    // Wrapping with pi.a.a caches the first result, so each id below is created at most once per
    // AppComponent.
    this.httpClientProvider = pi.a.a(new SingletonProvider<a0_2>(appComponent, 3));
    this.retrofitProvider = pi.a.a(new SingletonProvider<u_2>(appComponent, 2));
    this.apiCallsProvider = pi.a.a(new SingletonProvider<ApiCalls>(appComponent, 1));
    this.securityRemoteDataSourceProvider = pi.a.a(new SingletonProvider<SecurityRemoteDataSource>(appComponent, 0));
    this.appDatabaseProvider = pi.a.a(new SingletonProvider<AppDatabase>(appComponent, 6));
    this.securityAlertsDaoProvider = pi.a.a(new SingletonProvider<SecurityAlertsDao>(appComponent, 5));
    this.geofenceDetailsDaoProvider = pi.a.a(new SingletonProvider<GeofenceDetailsDao>(appComponent, 7));
    this.localDataSourceProvider = pi.a.a(new SingletonProvider<SecurityLocalDataSource>(appComponent, 4));
    this.apiInterfaceProvider = pi.a.a(new SingletonProvider<ApiInterface>(appComponent, 9));
    this.tractorsRemoteDataSourceProvider = pi.a.a(new SingletonProvider<TractorsRemoteDataSource>(appComponent, 8));
    this.authApiProvider = pi.a.a(new SingletonProvider<AuthApi>(appComponent, 11));
    this.otpRepositoryProvider = pi.a.a(new SingletonProvider<OtpRepository>(appComponent, 10));
    this.ordersRemoteSourceProvider = pi.a.a(new SingletonProvider<OrdersRemoteSource>(appComponent, 12));
  }

  @Override
  public li.b_2 b() {
    return new ActivityRetainedBuilder(appComponent);
  }

  @Override
  public void injectMyApplication(MyApplication myApplication) {
  }

  public static final class AppComponentBuilder {
    private ni.a applicationContextModule;

    private AppComponentBuilder() {
    }

    /**
     * Null is rejected here rather than at build time, so the builder never holds a null module
     * once set.
     */
    public AppComponentBuilder applicationContextModule(ni.a applicationContextModule) {
      this.applicationContextModule = pi.b_2.b(applicationContextModule);
      return this;
    }

    /**
     * Throws if applicationContextModule was never supplied; build() may be called more than once
     * and yields a new graph each time.
     */
    public AppConfig build() {
      pi.b_2.a(applicationContextModule, ni.a.class);
      return new AppComponent(applicationContextModule);
    }
  }

  /** Creates the application-wide singletons, selected by id. */
  private static final class SingletonProvider<T> implements fk.a<T> {
    private final AppComponent appComponent;

    private final int id;

    SingletonProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Dependencies chain by id, for example 0 needs 1, 1 needs 2, 2 needs 3, so asking for 0
      // first builds the HTTP client, then Retrofit, then ApiCalls.
      switch (id) {
        case 0:
        return (T) SecurityModule.provideSecurityRemoteDataSource(appComponent.apiCallsProvider.get());

        case 1:
        return (T) ApiModule.provideApi(appComponent.retrofitProvider.get());

        case 2:
        return (T) RetrofitModule.provideRetrofit(appComponent.httpClientProvider.get());

        case 3:
        // ni.b_2.a and ni.c.a both derive a value from the application context module; the two are
        // not interchangeable at call sites below.
        return (T) AppModule.provideHttpClient(ni.b_2.a(appComponent.applicationContextModule));

        case 4:
        return (T) SecurityAlertsModule.provideLocalDataSource(appComponent.securityAlertsDaoProvider.get(), appComponent.geofenceDetailsDaoProvider.get());

        // Cases 5 and 7 share the single cached AppDatabase from id 6, so both DAOs see the same
        // database instance.
        case 5: // com.caltalio.krishe.rental.features.security.data.local.daos.SecurityAlertsDao 
        return (T) DatabaseModule.provideSecurityAlertsDao(appComponent.appDatabaseProvider.get());

        case 6:
        return (T) AppDatabaseModule.provideAppDatabase(ni.c.a(appComponent.applicationContextModule));

        case 7: // com.caltalio.krishe.rental.features.security.data.local.daos.GeofenceDetailsDao 
        return (T) DaoModule.provideGeofenceDetailsDao(appComponent.appDatabaseProvider.get());

        case 8:
        return (T) RealtimeApiModule.provideTractorsRemoteDataSource(appComponent.apiInterfaceProvider.get());

        // ApiInterface and AuthApi are both built on the same cached Retrofit from id 2.
        case 9: // com.caltalio.krishe.rental.data.api.ApiInterface 
        return (T) NetworkModule.provideApiInterface(appComponent.retrofitProvider.get());

        case 10:
        return (T) AuthRepositoryModule.provideOtpRepository(appComponent.authApiProvider.get());

        case 11: // com.caltalio.krishe.rental.features.login.data.api.AuthApi 
        return (T) AuthModule.provideAuthApi(appComponent.retrofitProvider.get());

        case 12:
        return (T) OrderItemDaoImpl.provideOrdersRemoteSource(appComponent.apiInterfaceProvider.get());

        // Reached only if a provider is constructed with an id not listed above.
        default: throw new AssertionError(id);
      }
    }
  }

  private static final class ActivityRetainedBuilder implements li.b_2 {
    private final AppComponent appComponent;

    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedComponent(appComponent);
    }

    private ActivityRetainedBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * One per retained activity scope; it outlives configuration changes of the activities it
   * serves.
   */
  private static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
    private final AppComponent appComponent;

    private final ActivityRetainedComponent activityRetainedComponent = this;

    private fk.a retainedProvider;

    private ActivityRetainedComponent(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached, so a() returns the same object for the life of this retained component.
      this.retainedProvider = pi.a.a(new RetainedProvider<Object>(appComponent, activityRetainedComponent, 0));
    }

    @Override
    public ii.a a() {
      return (ii.a) retainedProvider.get();
    }

    @Override
    public li.a b() {
      return new ActivityBuilder(appComponent, activityRetainedComponent);
    }

    /**
     * The component arguments are accepted but unused; only id decides the result.
     */
    private static final class RetainedProvider<T> implements fk.a<T> {
      private final int id;

      RetainedProvider(AppComponent appComponent,
          ActivityRetainedComponent activityRetainedComponent, int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) dagger.hilt.android.internal.managers.c.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Created per ViewModel; the SavedStateHandle is required by the builder but not kept by this
   * component.
   */
  private static final class ViewModelComponent extends ViewModelComponentBase {
    private final AppComponent appComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    private final ViewModelComponent viewModelComponent = this;

    private fk.a<AddGeofenceViewModel> addGeofenceViewModelProvider;

    private fk.a<AddRentalTractorViewModel> addRentalTractorViewModelProvider;

    private fk.a<BusinessCardViewModel> businessCardViewModelProvider;

    private fk.a<CurfewAlertsViewModel> curfewAlertsViewModelProvider;

    private fk.a<GeofenceAlertsViewModel> geofenceAlertsViewModelProvider;

    private fk.a<LoginViewModel> loginViewModelProvider;

    private fk.a<ModifyRentalTractorViewModel> modifyRentalTractorViewModelProvider;

    private fk.a<OrdersViewModel> ordersViewModelProvider;

    private fk.a<OverSpeedingViewModel> overSpeedingViewModelProvider;

    private fk.a<RechargeViewModel> rechargeViewModelProvider;

    private fk.a<SecurityViewModel> securityViewModelProvider;

    private ViewModelComponent(AppComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandleParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      initialize(savedStateHandleParam);

    }

    /**
     * The repository helpers here build a fresh instance on every call; only their dependencies
     * taken from appComponent are shared singletons.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(appComponent.otpRepositoryProvider.get());
    }

    private BusinessCardRepository businessCardRepository() {
      return new BusinessCardRepository(appComponent.apiInterfaceProvider.get());
    }

    /**
     * These providers are not cached, so every get() constructs a new view model.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.addGeofenceViewModelProvider = new ViewModelProvider2<AddGeofenceViewModel>(appComponent, activityRetainedComponent, viewModelComponent, 0);
      this.addRentalTractorViewModelProvider = new ViewModelProvider2<AddRentalTractorViewModel>(appComponent, activityRetainedComponent, viewModelComponent, 1);
      this.businessCardViewModelProvider = new ViewModelProvider2<BusinessCardViewModel>(appComponent, activityRetainedComponent, viewModelComponent, 2);
      this.curfewAlertsViewModelProvider = new ViewModelProvider2<CurfewAlertsViewModel>(appComponent, activityRetainedComponent, viewModelComponent, 3);
      this.geofenceAlertsViewModelProvider = new ViewModelProvider2<GeofenceAlertsViewModel>(appComponent, activityRetainedComponent, viewModelComponent, 4);
      this.loginViewModelProvider = new ViewModelProvider2<LoginViewModel>(appComponent, activityRetainedComponent, viewModelComponent, 5);
      this.modifyRentalTractorViewModelProvider = new ViewModelProvider2<ModifyRentalTractorViewModel>(appComponent, activityRetainedComponent, viewModelComponent, 6);
      this.ordersViewModelProvider = new ViewModelProvider2<OrdersViewModel>(appComponent, activityRetainedComponent, viewModelComponent, 7);
      this.overSpeedingViewModelProvider = new ViewModelProvider2<OverSpeedingViewModel>(appComponent, activityRetainedComponent, viewModelComponent, 8);
      this.rechargeViewModelProvider = new ViewModelProvider2<RechargeViewModel>(appComponent, activityRetainedComponent, viewModelComponent, 9);
      this.securityViewModelProvider = new ViewModelProvider2<SecurityViewModel>(appComponent, activityRetainedComponent, viewModelComponent, 10);
    }

    private OrdersRepository ordersRepository() {
      return new OrdersRepository(appComponent.ordersRemoteSourceProvider.get(), appComponent.appDatabaseProvider.get());
    }

    private RechargeRepository rechargeRepository() {
      return new RechargeRepository(appComponent.apiInterfaceProvider.get());
    }

    private SecurityRepository securityRepository() {
      return new SecurityRepository(ni.c.a(appComponent.applicationContextModule), appComponent.securityRemoteDataSourceProvider.get(), appComponent.localDataSourceProvider.get());
    }

    private TractorsRepository tractorsRepository() {
      return new TractorsRepository(appComponent.tractorsRemoteDataSourceProvider.get());
    }

    /**
     * Keys are fully qualified class names and must match the set returned by
     * ActivityComponent.getCollectionKeys(); the capacity 11 equals the number of entries.
     */
    @Override
    public Map<String, fk.a<ViewModel>> a() {
      return mc.w_2.<String, fk.a<ViewModel>>b(11)
          .d("com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add.AddGeofenceViewModel", ((fk.a) addGeofenceViewModelProvider))
          .d("com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorViewModel", ((fk.a) addRentalTractorViewModelProvider))
          .d("com.caltalio.krishe.rental.features.businessCards.BusinessCardViewModel", ((fk.a) businessCardViewModelProvider))
          .d("com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew.CurfewAlertsViewModel", ((fk.a) curfewAlertsViewModelProvider))
          .d("com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsViewModel", ((fk.a) geofenceAlertsViewModelProvider))
          .d("com.caltalio.krishe.rental.features.login.ui.LoginViewModel", ((fk.a) loginViewModelProvider))
          .d("com.caltalio.krishe.rental.features.modify_tractor.ui.ModifyRentalTractorViewModel", ((fk.a) modifyRentalTractorViewModelProvider))
          .d("com.caltalio.krishe.rental.features.order.ui.OrdersViewModel", ((fk.a) ordersViewModelProvider))
          .d("com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.OverSpeedingViewModel", ((fk.a) overSpeedingViewModelProvider))
          .d("com.caltalio.krishe.rental.features.home.ui.RechargeViewModel", ((fk.a) rechargeViewModelProvider))
          .d("com.caltalio.krishe.rental.features.security.ui.SecurityViewModel", ((fk.a) securityViewModelProvider))
          .a();
    }

    private static final class ViewModelProvider2<T> implements fk.a<T> {
      private final AppComponent appComponent;

      private final ViewModelComponent viewModelComponent;

      private final int id;

      ViewModelProvider2(AppComponent appComponent,
          ActivityRetainedComponent activityRetainedComponent,
          ViewModelComponent viewModelComponent, int id) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      /**
       * Ids match those assigned in initialize(); any other id throws AssertionError.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add.AddGeofenceViewModel 
          return (T) new AddGeofenceViewModel(viewModelComponent.securityRepository());

          case 1: // com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorViewModel 
          return (T) new AddRentalTractorViewModel(viewModelComponent.tractorsRepository(), ni.b_2.a(appComponent.applicationContextModule));

          case 2: // com.caltalio.krishe.rental.features.businessCards.BusinessCardViewModel 
          return (T) new BusinessCardViewModel(viewModelComponent.businessCardRepository());

          case 3: // com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew.CurfewAlertsViewModel 
          return (T) new CurfewAlertsViewModel(viewModelComponent.securityRepository());

          case 4: // com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsViewModel 
          return (T) new GeofenceAlertsViewModel(viewModelComponent.securityRepository());

          case 5: // com.caltalio.krishe.rental.features.login.ui.LoginViewModel 
          return (T) new LoginViewModel(viewModelComponent.loginRepository(), ni.b_2.a(appComponent.applicationContextModule));

          case 6: // com.caltalio.krishe.rental.features.modify_tractor.ui.ModifyRentalTractorViewModel 
          return (T) new ModifyRentalTractorViewModel(viewModelComponent.tractorsRepository(), ni.b_2.a(appComponent.applicationContextModule));

          case 7: // com.caltalio.krishe.rental.features.order.ui.OrdersViewModel 
          return (T) new OrdersViewModel(viewModelComponent.ordersRepository(), ni.b_2.a(appComponent.applicationContextModule));

          case 8: // com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.OverSpeedingViewModel 
          return (T) new OverSpeedingViewModel(viewModelComponent.securityRepository());

          case 9: // com.caltalio.krishe.rental.features.home.ui.RechargeViewModel 
          return (T) new RechargeViewModel(viewModelComponent.rechargeRepository());

          case 10: // com.caltalio.krishe.rental.features.security.ui.SecurityViewModel 
          return (T) new SecurityViewModel(viewModelComponent.securityRepository());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One per activity; presenters and repositories here are built anew on each injection and not
   * shared between activities.
   */
  private static final class ActivityComponent extends ActivityComponentBase {
    private final AppComponent appComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    private FuelStatsPresenter<FuelView, FuelStatsModel> fuelStatsPresenter() {
      return new FuelStatsPresenter<FuelView, FuelStatsModel>(fuelStatsModelImpl());
    }

    private FuelStatsRepository fuelStatsRepository() {
      // Each repository calls RealmProvider.provideRealm() itself, so one presenter graph can hold
      // several Realm references.
      return new FuelStatsRepository(RealmProvider.provideRealm());
    }

    private RealmCloser realmCloser() {
      return new RealmCloser(RealmProvider.provideRealm());
    }

    private HomePresenterImpl homePresenterImpl() {
      return new HomePresenterImpl(daySummaryRepository(), realmCloser(), homeRepository(), ni.c.a(appComponent.applicationContextModule));
    }

    private HomePresenter2<HomeView, HomePresenter> homePresenter2() {
      return new HomePresenter2<HomeView, HomePresenter>(homePresenterImpl());
    }

    private FuelActivity fuelActivity(FuelActivity instance) {
      FuelActivityFactorySetter.setViewModelFactory(instance, fuelStatsPresenter());
      return instance;
    }

    private HomeActivity homeActivity(HomeActivity instance) {
      HomeActivityProviderBinder.injectLoader(instance, homePresenter2());
      return instance;
    }

    private NotificationActivity notificationActivity(NotificationActivity instance) {
      NotificationActivityFieldSetter.setPresenter(instance, notificationsPresenter());
      NotificationActivityFieldSetter.setRealm(instance, RealmProvider.provideRealm());
      return instance;
    }

    private RealtimeActivity realtimeActivity(RealtimeActivity instance) {
      RealtimeActivityFactorySetter.setViewModelFactory(instance, realtimePresenter());
      return instance;
    }

    private ServicingActivity servicingActivity(ServicingActivity instance) {
      ServicingFieldInjector.injectLoader(instance, servicingPresenter());
      return instance;
    }

    /**
     * ShareTripActivity and TripsActivity get separate TripsPresenter2 instances, each with its
     * own DaySummaryRepository.
     */
    private ShareTripActivity shareTripActivity(ShareTripActivity instance) {
      ShareTripActivityFieldInjector.setTripsViewModelHolder(instance, tripsPresenter2());
      return instance;
    }

    private TripsActivity tripsActivity(TripsActivity instance) {
      TripsActivityFieldInjector.setTripsViewModelHolder(instance, tripsPresenter2());
      return instance;
    }

    private HomeRepository homeRepository() {
      return new HomeRepository(RealmProvider.provideRealm());
    }

    private NotificationsModelImpl notificationsModelImpl() {
      return new NotificationsModelImpl(notificationRepository());
    }

    private NotificationPresenter<NotificationsView, NotificationsModel> notificationsPresenter() {
      return new NotificationPresenter<NotificationsView, NotificationsModel>(notificationsModelImpl());
    }

    private NotificationRepository notificationRepository() {
      return new NotificationRepository(RealmProvider.provideRealm());
    }

    private RealtimeInteractorImpl realtimeInteractorImpl() {
      return new RealtimeInteractorImpl(ni.c.a(appComponent.applicationContextModule));
    }

    private RealtimePresenter<RealtimeMvpView, RealtimeInteractor> realtimePresenter() {
      return new RealtimePresenter<RealtimeMvpView, RealtimeInteractor>(realtimeInteractorImpl());
    }

    private ServicingModelImpl servicingModelImpl() {
      return new ServicingModelImpl(servicingRepository());
    }

    private ServicingPresenter<ServicingView, ServicingModel> servicingPresenter() {
      return new ServicingPresenter<ServicingView, ServicingModel>(servicingModelImpl());
    }

    private ServicingRepository servicingRepository() {
      return new ServicingRepository(RealmProvider.provideRealm());
    }

    private TripsPresenterImpl tripsPresenterImpl() {
      return new TripsPresenterImpl(daySummaryRepository());
    }

    private TripsPresenter2<TripsView, TripsInteractor> tripsPresenter2() {
      return new TripsPresenter2<TripsView, TripsInteractor>(tripsPresenterImpl());
    }

    private DaySummaryRepository daySummaryRepository() {
      return new DaySummaryRepository(RealmProvider.provideRealm());
    }

    private FuelStatsModelImpl fuelStatsModelImpl() {
      return new FuelStatsModelImpl(fuelStatsRepository());
    }

    /**
     * Must list the same eleven view models as ViewModelComponent.a(); six are passed directly and
     * the remaining five in the trailing array.
     */
    public Set<String> getCollectionKeys() {
      return y_2.y(AddGeofenceViewModelKeyProvider.key(), AddRentalTractorViewModelKey.key(), BusinessCardViewModelKey.key(), CurfewAlertsViewModelMapKey.key(), GeofenceAlertsViewModelKeyProvider.key(), LoginViewModelKey.key(),
          new String[]{ModifyRentalTractorViewModelKey.key(), OrdersViewModelKey.key(), OverSpeedingViewModelKeyProvider.key(), RechargeViewModelKey.key(), SecurityViewModelMapKey.key()});
    }

    @Override
    public mi.a.b_2 c() {
      // Pairs the allowed keys with a builder so view models can be created per SavedStateHandle.
      return mi.b_2.a(getCollectionKeys(), new ViewModelBuilder(appComponent, activityRetainedComponent));
    }

    @Override
    public void injectServicingActivity(ServicingActivity servicingActivity) {
      servicingActivity(servicingActivity);
    }

    @Override
    public void injectFuelActivity(FuelActivity fuelActivity) {
      fuelActivity(fuelActivity);
    }

    @Override
    public void injectNotificationActivity(NotificationActivity notificationActivity) {
      notificationActivity(notificationActivity);
    }

    @Override
    public void injectRealtimeActivity(RealtimeActivity realtimeActivity) {
      realtimeActivity(realtimeActivity);
    }

    @Override
    public void injectTripsActivity(TripsActivity tripsActivity) {
      tripsActivity(tripsActivity);
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      homeActivity(homeActivity);
    }

    @Override
    public void injectShareTripActivity(ShareTripActivity shareTripActivity) {
      shareTripActivity(shareTripActivity);
    }

    private ActivityComponent(AppComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Activities below have nothing to inject, so these methods are empty.
     */
    @Override
    public void injectAddRentalTractorActivity(AddRentalTractorActivity activity) {
    }

    @Override
    public void injectGalleryBusinessCardActivity(GalleryBusinessCardActivity activity) {
    }

    @Override
    public void injectSignupActivity(SignupActivity activity) {
    }

    @Override
    public void injectModifyRentalTractorsActivity(ModifyRentalTractorsActivity activity) {
    }

    @Override
    public void injectSubscriptionRenewActivity(SubscriptionRenewActivity activity) {
    }

    @Override
    public void injectEditBusinessCardActivity(EditBusinessCardActivity activity) {
    }

    @Override
    public void injectAddGeofenceActivity(AddGeofenceActivity activity) {
    }

    @Override
    public void injectOtpVerificationActivity(OtpVerificationActivity activity) {
    }

    @Override
    public void injectGeofenceMapActivity(GeofenceMapActivity activity) {
    }

    @Override
    public void injectGeofenceAlertsActivity(GeofenceAlertsActivity activity) {
    }

    @Override
    public void injectRentalHomeActivity(RentalHomeActivity activity) {
    }

    @Override
    public void injectSecurityActivity(SecurityActivity activity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
    }

    @Override
    public void injectOrdersActivity(OrdersActivity activity) {
    }

    @Override
    public void injectOverSpeedingActivity(OverSpeedingActivity activity) {
    }

    @Override
    public void injectCurfewAlertsActivity(CurfewAlertsActivity activity) {
    }

    @Override
    public void injectAddTractorActivity(AddTractorActivity activity) {
    }
  }

  private static final class ViewModelBuilder implements li.c {
    private SavedStateHandle savedStateHandle;

    private final AppComponent appComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Throws if a(SavedStateHandle) was not called first.
     */
    @Override
    public ViewModelComponentBase build() {
      pi.b_2.a(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponent(appComponent, activityRetainedComponent, savedStateHandle);
    }

    @Override
    public ViewModelBuilder a(SavedStateHandle handle) {
      this.savedStateHandle = pi.b_2.b(handle);
      return this;
    }

    private ViewModelBuilder(AppComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }
  }

  private static final class ActivityBuilder implements li.a {
    private Activity activity;

    private final AppComponent appComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    @Override
    public ActivityBuilder a(Activity activity) {
      this.activity = pi.b_2.b(activity);
      return this;
    }

    /**
     * Throws if a(Activity) was not called first; the activity is passed on but not stored by
     * ActivityComponent.
     */
    @Override
    public ActivityComponentBase build() {
      pi.b_2.a(activity, Activity.class);
      return new ActivityComponent(appComponent, activityRetainedComponent, activity);
    }

    private ActivityBuilder(AppComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }
  }
}
