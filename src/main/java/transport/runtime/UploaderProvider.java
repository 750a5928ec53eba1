/*
 * Factory that builds a BaseOrderModel from a context and a backend object, both read from
 * injected providers on every get call.
 */
package transport.runtime;

import android.content.Context;

import inject.Provider;
import di.Factory;

public final class UploaderProvider implements Factory {
   private final Provider contextProvider;
   private final Provider backendProvider;

   public UploaderProvider(Provider contextProvider, Provider backendProvider) {
      this.contextProvider = contextProvider;
      this.backendProvider = backendProvider;
   }

   public static UploaderProvider create(Provider contextProvider, Provider backendProvider) {
      return new UploaderProvider(contextProvider, backendProvider);
   }

   /**
    * backend is typed as Object but cast to RewardPageFragment, which RuntimeProvider.get
    * produces; a value of any other type throws ClassCastException here.
    */
   public static BaseOrderModel newInstance(Context context, Object backend) {
      return new BaseOrderModel(context, (RewardPageFragment)backend);
   }

   @Override
   public BaseOrderModel get() {
      return newInstance((Context)this.contextProvider.get(), this.backendProvider.get());
   }
}
