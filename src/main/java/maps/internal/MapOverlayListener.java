/*
 * Empty binder interface that declares nothing beyond what IInterface provides.
 */
package maps.internal;

import android.os.IInterface;

public interface MapOverlayListener extends IInterface {}
