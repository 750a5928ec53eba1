/*
 * Dependency-injection factory that builds a RewardPageFragment from a Context and two
 * SelectedDate values taken from injected providers. The constructor and create only store the
 * three providers. Each get call reads all three providers and passes the values to newInstance,
 * so every call builds a new object.
 */
package transport.runtime;

import android.content.Context;

import inject.Provider;
import di.Factory;
import time.SelectedDate;

public final class RuntimeProvider implements Factory {
   private final Provider contextProvider;
   private final Provider wallClockProvider;
   private final Provider monotonicClockProvider;

   public RuntimeProvider(Provider contextProvider, Provider wallClockProvider, Provider monotonicClockProvider) {
      this.contextProvider = contextProvider;
      this.wallClockProvider = wallClockProvider;
      this.monotonicClockProvider = monotonicClockProvider;
   }

   public static RuntimeProvider create(Provider contextProvider, Provider wallClockProvider, Provider monotonicClockProvider) {
      return new RuntimeProvider(contextProvider, wallClockProvider, monotonicClockProvider);
   }

   /**
    * This static path builds the same object without providers, for example when the caller
    * already has the three values.
    */
   public static RewardPageFragment newInstance(Context context, SelectedDate wallClock, SelectedDate monotonicClock) {
      return new RewardPageFragment(context, wallClock, monotonicClock);
   }

   @Override
   public RewardPageFragment get() {
      // The providers are read in context, then wall clock, then monotonic clock order, matching
      // the constructor's parameters.
      return newInstance((Context)this.contextProvider.get(), (SelectedDate)this.wallClockProvider.get(), (SelectedDate)this.monotonicClockProvider.get());
   }
}
