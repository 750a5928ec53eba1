/*
 * Adds no members and only gives LifecycleDelegate a separate type name.
 */
package maps.internal;

import com.google.android.gms.dynamic.LifecycleDelegate;

public interface MapFragmentListener extends LifecycleDelegate {}
