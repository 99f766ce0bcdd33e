package com.calnovo.baseapplication.entitlements.validation;

import com.calnovo.services.model.response.AccessTypeDto;

import app.paywall.subscription.domain.model.SubscriptionType;

/** Subscription type and access type switch mappings. */
public final class SubscriptionAccessSwitchMapping {
  /**
   * Array 0 covers SubscriptionType and array 1 covers AccessTypeDto. Constants added later read 0
   * until they are mapped here.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[SubscriptionType.values().length];
  public static final int[] $EnumSwitchMapping$1;

  static {
    $EnumSwitchMapping$0[SubscriptionType.BUNDLE_SUBSCRIPTION.ordinal()] = 1;
    $EnumSwitchMapping$0[SubscriptionType.CLASSIC_SUBSCRIPTION.ordinal()] = 2;
    $EnumSwitchMapping$0[SubscriptionType.TIME_SUBSCRIPTION.ordinal()] = 3;
    // Sized by AccessTypeDto, not SubscriptionType, because it serves a separate switch.
    $EnumSwitchMapping$1 = new int[AccessTypeDto.values().length];
    $EnumSwitchMapping$1[AccessTypeDto.ENTITLEMENT.ordinal()] = 1;
    $EnumSwitchMapping$1[AccessTypeDto.NO_ACCESS.ordinal()] = 2;
    $EnumSwitchMapping$1[AccessTypeDto.CHECKOUT.ordinal()] = 3;
  }
}
