/*
 * Binder entry interface that initializes the map backend and hands out the camera update factory,
 * the bitmap descriptor factory and new map view delegates. Each context argument arrives wrapped
 * as an IObjectWrapper.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapbinder.BitmapDescriptorFactoryDelegate;

public interface MapFactoryDelegate extends IInterface {
   CameraUpdateDelegate getCameraUpdateFactory() throws RemoteException;

   BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() throws RemoteException;

   MapViewDelegate newMapViewDelegate(com.google.android.gms.dynamic.IObjectWrapper context) throws RemoteException;

   void initialize(com.google.android.gms.dynamic.IObjectWrapper context, int version) throws RemoteException;

   int getRendererVersion() throws RemoteException;

   /**
    * Takes the same argument types as initialize, so the compiler does not catch a call to the
    * wrong one.
    */
   void initializeLegacy(com.google.android.gms.dynamic.IObjectWrapper context, int version) throws RemoteException;
}
