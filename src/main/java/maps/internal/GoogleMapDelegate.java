/*
 * Binder interface for one map instance, used to read UI settings, move or animate the camera, add
 * markers, set padding, register listeners, get a projection and toggle traffic. A client gets an
 * instance through OnMapReadyCallback.onMapReady after asking a MapViewDelegate for the map.
 * Camera updates built by CameraUpdateDelegate are passed back in as IObjectWrapper values. Every
 * method declares RemoteException because each call may cross a process boundary.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.MarkerOptions;

import mapbinder.MarkerDelegate;

public interface GoogleMapDelegate extends IInterface {
   /**
    * The returned handle exposes setEnabled; UiSettingsDelegateProxy implements it by sending one
    * boolean as transaction 3.
    */
   BooleanListener getUiSettings() throws RemoteException;

   /**
    * Both camera calls take the same IObjectWrapper argument type, so passing an update to the other
    * one still compiles.
    */
   void moveCamera(com.google.android.gms.dynamic.IObjectWrapper update) throws RemoteException;

   void animateCamera(com.google.android.gms.dynamic.IObjectWrapper update) throws RemoteException;

   /**
    * The returned MarkerDelegate has the same type that the marker click and drag callbacks
    * receive later.
    */
   MarkerDelegate addMarker(MarkerOptions options) throws RemoteException;

   void setOnMapLoadedCallback(OnCameraChangeListener listener) throws RemoteException;

   /**
    * All four arguments are ints in left, top, right, bottom order, so swapped values still
    * compile.
    */
   void setPadding(int left, int top, int right, int bottom) throws RemoteException;

   void setOnMyLocationChangeListener(OnInfoWindowCloseListener listener) throws RemoteException;

   /**
    * An OnMarkerClickListenerStub subclass fits here, and the boolean it returns is written back
    * to the caller.
    */
   void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

   /**
    * An OnMarkerDragListenerStub subclass fits here; transaction codes 1, 2 and 3 reach its drag
    * start, drag and drag end methods.
    */
   void setOnMarkerDragListener(OnMarkerDragListener listener) throws RemoteException;

   void setOnInfoWindowClickListener(OnCameraMoveStartedListener listener) throws RemoteException;

   void setInfoWindowAdapter(OnCameraMoveCanceledListener listener) throws RemoteException;

   /**
    * The projection converts LatLng values to wrapped screen points and back.
    */
   ProjectionDelegate getProjection() throws RemoteException;

   void setOnMapClickListener(LatLngCallback listener) throws RemoteException;

   void setOnMapLongClickListener(OnInfoWindowLongClickListener listener) throws RemoteException;

   void setOnCameraMoveStartedListener(OnMyLocationChangeListener listener) throws RemoteException;

   void setOnCameraMoveListener(OnPoiClickListener listener) throws RemoteException;

   void setOnCameraMoveCanceledListener(OnInfoWindowClickListener listener) throws RemoteException;

   void setOnCameraIdleListener(OnIndoorStateChangeListener listener) throws RemoteException;

   /**
    * An OnMyLocationButtonClickListenerStub subclass fits here because it implements
    * MyLocationButtonListener.
    */
   void setOnMyLocationButtonClickListener(MyLocationButtonListener listener) throws RemoteException;

   void setOnCircleDragListener(OnCircleDragListener listener) throws RemoteException;

   void setOnPolygonClickListener(OnGroundOverlayClickListener listener) throws RemoteException;

   void setOnPolylineClickListener(OnCircleClickListener listener) throws RemoteException;

   void setOnInfoWindowLongClickListener(OnMyLocationClickListener listener) throws RemoteException;

   void setOnCircleClickListener(OnMapClickListener listener) throws RemoteException;

   void setOnGroundOverlayClickListener(OnPolylineClickListener listener) throws RemoteException;

   void setOnPoiClickListener(OnPolygonClickListener listener) throws RemoteException;

   void setOnIndoorStateChangeListener(OnCameraMoveListener listener) throws RemoteException;

   void setTrafficEnabled(boolean enabled) throws RemoteException;
}
