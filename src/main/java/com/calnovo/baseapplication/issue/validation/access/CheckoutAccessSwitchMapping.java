/*
 * Numbers AccessTypeDto CHECKOUT 1 and NO_ACCESS 2 by ordinal; any other access type, such as
 * ENTITLEMENT, reads 0.
 */
package com.calnovo.baseapplication.issue.validation.access;

import com.calnovo.services.model.response.AccessTypeDto;

public final class CheckoutAccessSwitchMapping {
  public static final int[] $EnumSwitchMapping$0 = new int[AccessTypeDto.values().length];

  static {
    $EnumSwitchMapping$0[AccessTypeDto.CHECKOUT.ordinal()] = 1;
    $EnumSwitchMapping$0[AccessTypeDto.NO_ACCESS.ordinal()] = 2;
  }
}
