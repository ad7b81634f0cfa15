/*
 * Builds the app's object graph for Hilt across four nested scopes. AppComponent holds
 * application-wide singletons, each created lazily the first time it is asked for.
 * ActivityRetainedComponent caches a retained lifecycle and hands out activity builders.
 * ActivityComponent fills the fields of several activities with freshly built presenter chains,
 * most of them backed by Realm, and it also supplies Hilt's view model factory. ViewModelComponent
 * builds view models by class on request, and each one draws on the same AppComponent singletons.
 * Control flows downward from AppComponentBuilder.build(), through retainedComponentBuilder() and
 * activityComponentBuilder(), to getHiltInternalFactoryFactory(), and each builder requires its
 * one input to be set before build().
 */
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
import com.caltalio.krishe.rental.features.home.ui.HomeInteractor;
import com.caltalio.krishe.rental.features.home.ui.HomePresenter;
import com.caltalio.krishe.rental.features.home.ui.HomeInteractorImpl;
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
import com.caltalio.krishe.rental.features.trips.ui.TripsPresenter;
import com.caltalio.krishe.rental.features.trips.ui.TripsInteractorImpl;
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

import auth.usecase.AuthUseCase;

import com.caltalio.krishe.rental.features.login.ui.LoginViewModelKey;

import orders.repository.OrdersRemoteSource;
import orders.repository.OrdersRepository;

import app.login2.OtpRepository;

import app.recharge.RechargeRepository;

import app.repository.DaySummaryRepository;
import app.repository.FuelStatsRepository;
import app.repository.RealmHolder;
import app.repository.NotificationRepository;
import app.repository.RealmCloser;
import app.repository.ServicingRepository;
import app.repository.TractorsRepository;

import com.caltalio.krishe.rental.features.security.domain.SecurityLocalDataSource;

import tractor.remote.TractorsRemoteDataSource;

import java.util.Map;

import okhttp3.OkHttpClient;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.Collections;

import retrofit2.Retrofit;

/**
 * Root component of the graph; callers see it through its AppConfig base type, which is also what
 * AppComponentBuilder.build() returns.
 */
public final class AppComponent extends AppConfig {
  /**
   * Source of the Application value used by id 3 and the view models, and of the Context value
   * used by id 6, securityRepository() and several activity helpers; it is set once in the
   * constructor.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Passed to every nested provider and builder so that they can read this component's provider
   * fields when their get() runs.
   */
  private final AppComponent appComponent = this;

  /**
   * Each provider field is assigned only in initialize(), and each one wraps a SingletonProvider
   * whose id selects the factory call in SingletonProvider.get().
   */
  private Provider<OkHttpClient> httpClientProvider;

  /**
   * One Retrofit, built on the single OkHttpClient, backs ApiCalls, ApiInterface and AuthApi (ids
   * 1, 9 and 11).
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiCalls> apiCallsProvider;

  private Provider<SecurityRemoteDataSource> securityRemoteDataSourceProvider;

  /**
   * One AppDatabase is shared by both DAO providers (ids 5 and 7) and by
   * ViewModelComponent.ordersRepository().
   */
  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<SecurityAlertsDao> securityAlertsDaoProvider;

  private Provider<GeofenceDetailsDao> geofenceDetailsDaoProvider;

  private Provider<SecurityLocalDataSource> localDataSourceProvider;

  /**
   * One ApiInterface serves the tractors and orders remote sources and the business card and
   * recharge repositories.
   */
  private Provider<ApiInterface> apiInterfaceProvider;

  private Provider<TractorsRemoteDataSource> tractorsRemoteDataSourceProvider;

  private Provider<AuthApi> authApiProvider;

  /**
   * Wrapped by a new AuthUseCase each time LoginViewModel is built, but the OtpRepository itself
   * is created once.
   */
  private Provider<OtpRepository> otpRepositoryProvider;

  private Provider<OrdersRemoteSource> ordersRemoteSourceProvider;

  /**
   * Private, so instances come only from AppComponentBuilder.build(), which has already rejected a
   * missing module.
   */
  private AppComponent(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  /**
   * Entry point used by Hilt_MyApplication; call applicationContextModule(...) on the builder
   * before build().
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Only creates provider wrappers; no singleton is built here. SingletonProvider.get() reads the
   * sibling fields when it is called, not when it is constructed, so the order of assignments
   * below does not matter as long as all are set before any get(). The dependency chains by id
   * are: 3 OkHttpClient, then 2 Retrofit, then 1 ApiCalls, then 0 SecurityRemoteDataSource; 6
   * AppDatabase, then DAOs 5 and 7, then 4 SecurityLocalDataSource; Retrofit, then 9 ApiInterface,
   * then 8 and 12; and Retrofit, then 11 AuthApi, then 10 OtpRepository.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // Wrapping with DoubleCheck.provider caches the first result, so each id below is created at most once per
    // AppComponent.
    this.httpClientProvider = DoubleCheck.provider(new SingletonProvider<OkHttpClient>(appComponent, 3));
    this.retrofitProvider = DoubleCheck.provider(new SingletonProvider<Retrofit>(appComponent, 2));
    this.apiCallsProvider = DoubleCheck.provider(new SingletonProvider<ApiCalls>(appComponent, 1));
    // The first get() here pulls in the whole chain: ApiCalls, which needs Retrofit, which needs
    // OkHttpClient, and each is cached in turn.
    this.securityRemoteDataSourceProvider = DoubleCheck.provider(new SingletonProvider<SecurityRemoteDataSource>(appComponent, 0));
    this.appDatabaseProvider = DoubleCheck.provider(new SingletonProvider<AppDatabase>(appComponent, 6));
    this.securityAlertsDaoProvider = DoubleCheck.provider(new SingletonProvider<SecurityAlertsDao>(appComponent, 5));
    this.geofenceDetailsDaoProvider = DoubleCheck.provider(new SingletonProvider<GeofenceDetailsDao>(appComponent, 7));
    // Asking for the local data source builds the AppDatabase once, then both DAOs from it.
    this.localDataSourceProvider = DoubleCheck.provider(new SingletonProvider<SecurityLocalDataSource>(appComponent, 4));
    this.apiInterfaceProvider = DoubleCheck.provider(new SingletonProvider<ApiInterface>(appComponent, 9));
    this.tractorsRemoteDataSourceProvider = DoubleCheck.provider(new SingletonProvider<TractorsRemoteDataSource>(appComponent, 8));
    this.authApiProvider = DoubleCheck.provider(new SingletonProvider<AuthApi>(appComponent, 11));
    this.otpRepositoryProvider = DoubleCheck.provider(new SingletonProvider<OtpRepository>(appComponent, 10));
    // Needs ApiInterface (id 9), which shares its Retrofit with AuthApi and ApiCalls.
    this.ordersRemoteSourceProvider = DoubleCheck.provider(new SingletonProvider<OrdersRemoteSource>(appComponent, 12));
  }

  /**
   * Each call returns a new builder; every ActivityRetainedComponent built from one shares this
   * AppComponent and therefore its singletons.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedBuilder(appComponent);
  }

  /**
   * Called from Hilt_MyApplication.onCreate(); the body sets nothing on the application.
   */
  @Override
  public void injectMyApplication(MyApplication myApplication) {
  }

  /**
   * Collects the single required module. Each build() call creates a separate AppComponent with
   * its own set of singletons.
   */
  public static final class AppComponentBuilder {
    private ApplicationContextModule applicationContextModule;

    private AppComponentBuilder() {
    }

    /**
     * A null module is rejected here rather than at build().
     */
    public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws if applicationContextModule(...) was never called.
     */
    public AppConfig build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponent(applicationContextModule);
    }
  }

  /** Creates the application-wide singletons, selected by id. */
  private static final class SingletonProvider<T> implements Provider<T> {
    private final AppComponent appComponent;

    /**
     * Fixed at construction. Valid values run from 0 to 12; any other value reaches the default
     * branch and throws AssertionError on get().
     */
    private final int id;

    SingletonProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    /**
     * Does no caching itself; the DoubleCheck wrapper around each instance does that. Each case
     * fetches its dependencies through the owning component's providers, so building one value may
     * build its whole chain on first use. The unchecked cast depends on initialize() pairing each
     * id with the matching type argument; a mismatch would surface as a ClassCastException at the
     * caller.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0:
        return (T) SecurityModule.provideSecurityRemoteDataSource(appComponent.apiCallsProvider.get());

        case 1:
        return (T) ApiModule.provideApi(appComponent.retrofitProvider.get());

        case 2:
        return (T) RetrofitModule.provideRetrofit(appComponent.httpClientProvider.get());

        case 3:
        // provideApplication and provideContext both derive a value from the application context module; the two are
        // not interchangeable at call sites below.
        return (T) AppModule.provideHttpClient(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule));

        case 4:
        // Both DAOs come from the same cached AppDatabase, so the local data source works over one
        // database.
        return (T) SecurityAlertsModule.provideLocalDataSource(appComponent.securityAlertsDaoProvider.get(), appComponent.geofenceDetailsDaoProvider.get());

        case 5: // com.caltalio.krishe.rental.features.security.data.local.daos.SecurityAlertsDao 
        return (T) DatabaseModule.provideSecurityAlertsDao(appComponent.appDatabaseProvider.get());

        case 6:
        return (T) AppDatabaseModule.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));

        case 7: // com.caltalio.krishe.rental.features.security.data.local.daos.GeofenceDetailsDao 
        return (T) DaoModule.provideGeofenceDetailsDao(appComponent.appDatabaseProvider.get());

        case 8:
        return (T) RealtimeApiModule.provideTractorsRemoteDataSource(appComponent.apiInterfaceProvider.get());

        case 9: // com.caltalio.krishe.rental.data.api.ApiInterface 
        return (T) NetworkModule.provideApiInterface(appComponent.retrofitProvider.get());

        case 10:
        return (T) AuthRepositoryModule.provideOtpRepository(appComponent.authApiProvider.get());

        case 11: // com.caltalio.krishe.rental.features.login.data.api.AuthApi 
        return (T) AuthModule.provideAuthApi(appComponent.retrofitProvider.get());

        case 12:
        return (T) OrderItemDaoImpl.provideOrdersRemoteSource(appComponent.apiInterfaceProvider.get());

        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Created on each retainedComponentBuilder() call; it holds the SavedStateHandleHolder only to
   * check that one was supplied.
   */
  private static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponent appComponent;

    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public ActivityRetainedBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      // Rejects null immediately; calling again replaces the holder.
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    /**
     * Throws if savedStateHandleHolder(...) was not called first; nothing here injects a
     * SavedStateHandle, so the holder is not kept by the component.
     */
    @Override
    public ActivityRetainedComponentBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponent(appComponent);
    }

    private ActivityRetainedBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Sits between the app and activity scopes. It owns the cached retained lifecycle and passes
   * both itself and the AppComponent to each ActivityBuilder, so all activities share the app
   * singletons.
   */
  private static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
    private final AppComponent appComponent;

    private final ActivityRetainedComponent activityRetainedComponent = this;

    /**
     * Raw type; getActivityRetainedLifecycle() casts its result, which RetainedProvider id 0
     * supplies.
     */
    private Provider retainedProvider;

    private ActivityRetainedComponent(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached, so getActivityRetainedLifecycle() returns the same object for the life of this retained component.
      this.retainedProvider = DoubleCheck.provider(new RetainedProvider<Object>(appComponent, activityRetainedComponent, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) retainedProvider.get();
    }

    /**
     * Returns a new builder per call; every ActivityComponent it builds refers back to this
     * retained component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityBuilder(appComponent, activityRetainedComponent);
    }

    /**
     * Only id 0 exists, and of its constructor arguments only the id is stored.
     */
    private static final class RetainedProvider<T> implements Provider<T> {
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
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Built for each view model request by ViewModelBuilder, it exposes the class-to-provider map
   * that Hilt's factory looks up. Its providers are not cached, so each get() constructs a new
   * view model and a new repository. The remote sources, DAOs and database still come from
   * AppComponent's cached singletons.
   */
  private static final class ViewModelComponent extends ViewModelComponentBase {
    private final AppComponent appComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    private final ViewModelComponent viewModelComponent = this;

    /**
     * Each field is a ViewModelProvider2 whose id selects the constructor call; the fields are
     * reached only through getHiltViewModelMap().
     */
    private Provider<AddGeofenceViewModel> addGeofenceViewModelProvider;

    private Provider<AddRentalTractorViewModel> addRentalTractorViewModelProvider;

    private Provider<BusinessCardViewModel> businessCardViewModelProvider;

    private Provider<CurfewAlertsViewModel> curfewAlertsViewModelProvider;

    private Provider<GeofenceAlertsViewModel> geofenceAlertsViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<ModifyRentalTractorViewModel> modifyRentalTractorViewModelProvider;

    private Provider<OrdersViewModel> ordersViewModelProvider;

    private Provider<OverSpeedingViewModel> overSpeedingViewModelProvider;

    private Provider<RechargeViewModel> rechargeViewModelProvider;

    private Provider<SecurityViewModel> securityViewModelProvider;

    private ViewModelComponent(AppComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandleParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      initialize(savedStateHandleParam);

    }

    /**
     * Builds a new AuthUseCase on each call around the single OtpRepository; only LoginViewModel
     * (id 5) uses it.
     */
    private AuthUseCase authUseCase() {
      return new AuthUseCase(appComponent.otpRepositoryProvider.get());
    }

    /**
     * Only BusinessCardViewModel uses this, and it shares the app-wide ApiInterface.
     */
    private BusinessCardRepository businessCardRepository() {
      return new BusinessCardRepository(appComponent.apiInterfaceProvider.get());
    }

    /**
     * The order here is free; only each id must match its type argument and its case in
     * ViewModelProvider2.get().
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

    /**
     * Pairs the orders remote source with the shared AppDatabase, so OrdersRepository works
     * against the same database instance the security DAOs come from.
     */
    private OrdersRepository ordersRepository() {
      return new OrdersRepository(appComponent.ordersRemoteSourceProvider.get(), appComponent.appDatabaseProvider.get());
    }

    private RechargeRepository rechargeRepository() {
      return new RechargeRepository(appComponent.apiInterfaceProvider.get());
    }

    /**
     * Called once for each security view model created (ids 0, 3, 4, 8 and 10). Each gets its own
     * repository, built over the same remote and local data sources and the application Context.
     */
    private SecurityRepository securityRepository() {
      return new SecurityRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), appComponent.securityRemoteDataSourceProvider.get(), appComponent.localDataSourceProvider.get());
    }

    /**
     * Used by both tractor view models (ids 1 and 6).
     */
    private TractorsRepository tractorsRepository() {
      return new TractorsRepository(appComponent.tractorsRemoteDataSourceProvider.get());
    }

    /**
     * Rebuilds the map on every call. The keys are fully qualified class names given as strings,
     * and they must name the view model classes exactly or the lookup by Class will miss. The raw
     * Provider casts let typed providers sit in a Provider<ViewModel> map.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<Provider<ViewModel>>of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(11)
          .put("com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add.AddGeofenceViewModel", ((Provider) addGeofenceViewModelProvider))
          .put("com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorViewModel", ((Provider) addRentalTractorViewModelProvider))
          .put("com.caltalio.krishe.rental.features.businessCards.BusinessCardViewModel", ((Provider) businessCardViewModelProvider))
          .put("com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew.CurfewAlertsViewModel", ((Provider) curfewAlertsViewModelProvider))
          .put("com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsViewModel", ((Provider) geofenceAlertsViewModelProvider))
          .put("com.caltalio.krishe.rental.features.login.ui.LoginViewModel", ((Provider) loginViewModelProvider))
          .put("com.caltalio.krishe.rental.features.modify_tractor.ui.ModifyRentalTractorViewModel", ((Provider) modifyRentalTractorViewModelProvider))
          .put("com.caltalio.krishe.rental.features.order.ui.OrdersViewModel", ((Provider) ordersViewModelProvider))
          .put("com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.OverSpeedingViewModel", ((Provider) overSpeedingViewModelProvider))
          .put("com.caltalio.krishe.rental.features.home.ui.RechargeViewModel", ((Provider) rechargeViewModelProvider))
          .put("com.caltalio.krishe.rental.features.security.ui.SecurityViewModel", ((Provider) securityViewModelProvider))
          .build());
    }

    /**
     * Empty, so every view model here is built only from the regular map.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Keeps the owning ViewModelComponent so that repository helpers run there, and keeps the
     * AppComponent for the Application value.
     */
    private static final class ViewModelProvider2<T> implements Provider<T> {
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

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each call constructs a new view model and, through the helper methods, new repositories.
        // For example, two get() calls on id 3 yield two CurfewAlertsViewModel instances with two
        // SecurityRepository objects, but one shared SecurityRemoteDataSource.
        switch (id) {
          case 0: // com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add.AddGeofenceViewModel 
          return (T) new AddGeofenceViewModel(viewModelComponent.securityRepository());

          case 1: // com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorViewModel 
          // The tractor, login and orders view models also receive the Application value from
          // provideApplication, not the provideContext value.
          return (T) new AddRentalTractorViewModel(viewModelComponent.tractorsRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule));

          case 2: // com.caltalio.krishe.rental.features.businessCards.BusinessCardViewModel 
          return (T) new BusinessCardViewModel(viewModelComponent.businessCardRepository());

          case 3: // com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew.CurfewAlertsViewModel 
          return (T) new CurfewAlertsViewModel(viewModelComponent.securityRepository());

          case 4: // com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsViewModel 
          return (T) new GeofenceAlertsViewModel(viewModelComponent.securityRepository());

          case 5: // com.caltalio.krishe.rental.features.login.ui.LoginViewModel 
          return (T) new LoginViewModel(viewModelComponent.authUseCase(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule));

          case 6: // com.caltalio.krishe.rental.features.modify_tractor.ui.ModifyRentalTractorViewModel 
          return (T) new ModifyRentalTractorViewModel(viewModelComponent.tractorsRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule));

          case 7: // com.caltalio.krishe.rental.features.order.ui.OrdersViewModel 
          return (T) new OrdersViewModel(viewModelComponent.ordersRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule));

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
   * One is built per activity. It injects seven activity types by building fresh presenter chains
   * on every inject call, and it supplies the view model factory's key set. Nothing here is
   * cached, so two injections of HomeActivity get two separate presenters and sets of
   * repositories.
   */
  private static final class ActivityComponent extends ActivityComponentBase {
    private final AppComponent appComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    /**
     * The chain runs from FuelStatsRepository to FuelStatsModelImpl to the presenter, and each
     * call starts a new chain with its own provideRealm() call.
     */
    private FuelStatsPresenter<FuelView, FuelStatsModel> fuelStatsPresenter() {
      return new FuelStatsPresenter<FuelView, FuelStatsModel>(fuelStatsModelImpl());
    }

    private FuelStatsRepository fuelStatsRepository() {
      return new FuelStatsRepository(RealmProvider.provideRealm());
    }

    private RealmCloser realmCloser() {
      return new RealmCloser(RealmProvider.provideRealm());
    }

    /**
     * Makes three separate RealmProvider.provideRealm() calls, one each for DaySummaryRepository,
     * RealmCloser and RealmHolder, and also passes the application Context.
     */
    private HomeInteractorImpl homeInteractorImpl() {
      return new HomeInteractorImpl(daySummaryRepository(), realmCloser(), homeRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
    }

    private HomePresenter<HomeView, HomeInteractor> homePresenter() {
      return new HomePresenter<HomeView, HomeInteractor>(homeInteractorImpl());
    }

    /**
     * Each of these private helpers sets fields on the activity through a setter class from the
     * activity's package and returns the same instance.
     */
    private FuelActivity fuelActivity(FuelActivity instance) {
      FuelActivityFactorySetter.setViewModelFactory(instance, fuelStatsPresenter());
      return instance;
    }

    /**
     * HomeActivity receives a presenter whose interactor holds three Realm-backed objects plus the
     * Context; see homeInteractorImpl().
     */
    private HomeActivity homeActivity(HomeActivity instance) {
      HomeActivityProviderBinder.bindProvider(instance, homePresenter());
      return instance;
    }

    /**
     * Two Realm lookups happen here: one inside the presenter's NotificationRepository and one set
     * directly on the activity.
     */
    private NotificationActivity notificationActivity(NotificationActivity instance) {
      NotificationActivityFieldSetter.setPresenter(instance, notificationsPresenter());
      NotificationActivityFieldSetter.setRealm(instance, RealmProvider.provideRealm());
      return instance;
    }

    private RealtimeActivity realtimeActivity(RealtimeActivity instance) {
      RealtimeActivityFactorySetter.setViewModelFactory(instance, realtimePresenter());
      return instance;
    }

    /**
     * The servicing presenter chain runs from repository to model to presenter, like the fuel and
     * notification chains.
     */
    private ServicingActivity servicingActivity(ServicingActivity instance) {
      ServicingFieldInjector.injectLoader(instance, servicingPresenter());
      return instance;
    }

    /**
     * ShareTripActivity and TripsActivity get separate TripsPresenter instances, each with its
     * own DaySummaryRepository.
     */
    private ShareTripActivity shareTripActivity(ShareTripActivity instance) {
      ShareTripActivityFieldInjector.setTripsViewModelHolder(instance, tripsPresenter());
      return instance;
    }

    private TripsActivity tripsActivity(TripsActivity instance) {
      TripsActivityFieldInjector.setTripsViewModelHolder(instance, tripsPresenter());
      return instance;
    }

    /**
     * Wraps a Realm in a RealmHolder; only homeInteractorImpl() uses it.
     */
    private RealmHolder homeRepository() {
      return new RealmHolder(RealmProvider.provideRealm());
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

    /**
     * Needs only the application Context and makes no Realm call.
     */
    private RealtimeInteractorImpl realtimeInteractorImpl() {
      return new RealtimeInteractorImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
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

    private TripsInteractorImpl tripsInteractorImpl() {
      return new TripsInteractorImpl(daySummaryRepository());
    }

    private TripsPresenter<TripsView, TripsInteractor> tripsPresenter() {
      return new TripsPresenter<TripsView, TripsInteractor>(tripsInteractorImpl());
    }

    /**
     * Called by both homeInteractorImpl() and tripsInteractorImpl(); each call makes a new
     * repository with its own provideRealm() call.
     */
    private DaySummaryRepository daySummaryRepository() {
      return new DaySummaryRepository(RealmProvider.provideRealm());
    }

    private FuelStatsModelImpl fuelStatsModelImpl() {
      return new FuelStatsModelImpl(fuelStatsRepository());
    }

    /**
     * Must list the same eleven view models as ViewModelComponent.getHiltViewModelMap().
     */
    public Map<Class<?>, Boolean> getCollectionKeys() {
      // The keys come from per-view-model key helpers rather than literal names. Every value is
      // true and only marks membership.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(11)
          .put(AddGeofenceViewModelKeyProvider.key(), true)
          .put(AddRentalTractorViewModelKey.key(), true)
          .put(BusinessCardViewModelKey.key(), true)
          .put(CurfewAlertsViewModelMapKey.key(), true)
          .put(GeofenceAlertsViewModelKeyProvider.key(), true)
          .put(LoginViewModelKey.key(), true)
          .put(ModifyRentalTractorViewModelKey.getViewModelKey(), true)
          .put(OrdersViewModelKey.getKey(), true)
          .put(OverSpeedingViewModelKeyProvider.key(), true)
          .put(RechargeViewModelKey.key(), true)
          .put(SecurityViewModelMapKey.key(), true)
          .build());
    }

    /**
     * Gives Hilt's default factory the key set and a new ViewModelBuilder tied to this activity's
     * retained component. Each ViewModelComponent is created through that builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getCollectionKeys(), new ViewModelBuilder(appComponent, activityRetainedComponent));
    }

    /**
     * Each of these public inject methods delegates to the matching private helper above.
     */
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
     * The remaining inject methods have empty bodies, so these activities receive no fields from
     * this component.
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

  /**
   * Collects the SavedStateHandle that build() requires; each build() yields a new
   * ViewModelComponent.
   */
  private static final class ViewModelBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private final AppComponent appComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Rejects null but does not keep the lifecycle, so the component built below never receives
     * it.
     */
    @Override
    public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Throws if savedStateHandle(SavedStateHandle) was not called first.
     */
    @Override
    public ViewModelComponentBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponent(appComponent, activityRetainedComponent, savedStateHandle);
    }

    @Override
    public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null; a later call replaces the handle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    private ViewModelBuilder(AppComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }
  }

  /**
   * Carries the app and retained components into each ActivityComponent it builds.
   */
  private static final class ActivityBuilder implements ActivityComponentBuilder {
    private Activity activity;

    private final AppComponent appComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    @Override
    public ActivityBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws if activity(Activity) was not called first; the activity is passed on but not stored by
     * ActivityComponent.
     */
    @Override
    public ActivityComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponent(appComponent, activityRetainedComponent, activity);
    }

    private ActivityBuilder(AppComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }
  }
}
