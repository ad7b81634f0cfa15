package di;

import io.realm.Realm;

/** Provides the default Realm of the current thread; each call opens its own reference. */
public final class RealmProvider {
  private RealmProvider() {
  }

  public static Realm provideRealm() {
    return Realm.getDefaultInstance();
  }
}
