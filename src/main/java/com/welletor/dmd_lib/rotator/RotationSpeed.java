package com.welletor.dmd_lib.rotator;

/**
 * setRotationSpeed maps each constant to seconds per turn with a switch, so the order of these
 * constants does not matter there.
 */
public enum RotationSpeed {
  VRkitSpeed20s,
  VRkitSpeed40s,
  VRkitSpeed60s,
  VRkitSpeed10s
}
