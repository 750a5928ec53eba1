/*
 * Binder interface that mirrors a map view's lifecycle (create, start, resume, pause, stop,
 * restart, save state, low memory, destroy) and adds setup with GoogleMapOptions. getMapAsync
 * registers a callback that is later handed a GoogleMapDelegate.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapViewDelegate extends IInterface {
   void onStart() throws RemoteException;

   void onPause() throws RemoteException;

   void onResume() throws RemoteException;

   /**
    * Pass an OnMapReadyCallbackStub subclass; its dispatcher resolves the map binder before it
    * calls onMapReady.
    */
   void getMapAsync(OnMapReadyCallback callback) throws RemoteException;

   /**
    * inflater and container share the IObjectWrapper type, so swapping them still compiles.
    */
   com.google.android.gms.dynamic.IObjectWrapper onCreateView(com.google.android.gms.dynamic.IObjectWrapper inflater, com.google.android.gms.dynamic.IObjectWrapper container, Bundle savedInstanceState) throws RemoteException;

   void onSaveInstanceState(Bundle outState) throws RemoteException;

   void onCreate(Bundle savedInstanceState) throws RemoteException;

   void onStop() throws RemoteException;

   void onDestroy() throws RemoteException;

   void onLowMemory() throws RemoteException;

   /**
    * The context is wrapped, while options and saved state travel as platform types.
    */
   void initialize(com.google.android.gms.dynamic.IObjectWrapper context, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException;

   void onRestart() throws RemoteException;
}
