package com.welletor.dmd_lib.rotator;

/**
 * The ordinal of each constant is passed to Core.setReducedShots, so new constants must go at
 * the end.
 */
public enum ReductionMode {
  Normal_0_40,
  Reduced_0_20,
  Reduced_0_10,
  Reduced_0_07,
  Extended_0_60,
  Extended_0_65,
  Extended_0_70,
  Extended_0_75,
  Extended_0_80
}
