package com.calnovo.baseapplication.entitlements.validation;

import com.calnovo.services.model.response.AccessTypeDto;

import app.issue.details.SubscriptionKind;

/** Subscription type and access type switch mappings. */
public final class SubscriptionAccessSwitchMapping {
  /**
   * Array 0 covers SubscriptionKind and array 1 covers AccessTypeDto. Constants added later read 0
   * until they are mapped here.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[SubscriptionKind.values().length];
  public static final int[] $EnumSwitchMapping$1;

  static {
    $EnumSwitchMapping$0[SubscriptionKind.BUNDLE_SUBSCRIPTION.ordinal()] = 1;
    $EnumSwitchMapping$0[SubscriptionKind.CLASSIC_SUBSCRIPTION.ordinal()] = 2;
    $EnumSwitchMapping$0[SubscriptionKind.TIME_SUBSCRIPTION.ordinal()] = 3;
    // Sized by AccessTypeDto, not SubscriptionKind, because it serves a separate switch.
    $EnumSwitchMapping$1 = new int[AccessTypeDto.values().length];
    $EnumSwitchMapping$1[AccessTypeDto.ENTITLEMENT.ordinal()] = 1;
    $EnumSwitchMapping$1[AccessTypeDto.NO_ACCESS.ordinal()] = 2;
    $EnumSwitchMapping$1[AccessTypeDto.CHECKOUT.ordinal()] = 3;
  }
}
