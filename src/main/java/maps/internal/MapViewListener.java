/*
 * Declares nothing of its own and only renames LifecycleDelegate as a distinct type.
 */
package maps.internal;

import com.google.android.gms.dynamic.LifecycleDelegate;

public interface MapViewListener extends LifecycleDelegate {}
