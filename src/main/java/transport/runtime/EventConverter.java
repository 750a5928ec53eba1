/*
 * Interface with two conversions: one turns an i_2 event into another i_2, and the other turns an
 * Event into an AvailableZoneFragment.
 */
package transport.runtime;

public interface EventConverter {
   com.google.android.datatransport.runtime.i_2 normalizeEvent(com.google.android.datatransport.runtime.i_2 event);

   AvailableZoneFragment convertEvent(Event event);
}
