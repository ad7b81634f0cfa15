package com.caltalio.krishe.rental.features.subscription.ui;

/**
 * Injection entry point for SubscriptionRenewActivity, reached through the component cast in its Hilt base.
 */
public interface SubscriptionRenewActivityInjector {
  void injectSubscriptionRenewActivity(SubscriptionRenewActivity injectedObject);
}
