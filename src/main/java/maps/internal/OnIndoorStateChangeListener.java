/*
 * Binder callback interface for two indoor events: a focused building delegate, and a change of
 * levels.
 */
package maps.internal;

import android.os.IInterface;

import binder.IndoorBuildingDelegate;

public interface OnIndoorStateChangeListener extends IInterface {
  void onIndoorBuildingFocused(IndoorBuildingDelegate paramBuilding);
  
  void onIndoorLevelsChanged();
}
