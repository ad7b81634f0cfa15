package di;

import com.caltalio.krishe.rental.data.api.ApiInterface;

import orders.repository.ApiOrdersRemoteSource;
import orders.repository.OrdersRemoteSource;

/** Provides the orders' remote source over ApiInterface. */
public final class OrderItemDaoImpl {
  private OrderItemDaoImpl() {
  }

  public static OrdersRemoteSource provideOrdersRemoteSource(ApiInterface apiInterface) {
    return new ApiOrdersRemoteSource(apiInterface);
  }
}
