package com.zendero.consumer.app;

/**
 * Integer IDs of the app's style and theme resources. The fields are mutable statics, and the
 * private constructor blocks instances.
 */
public final class R$style {
  public static int Animation_WindowFade = 2132017161;
  
  public static int AppTheme = 2132017162;
  
  public static int AppTheme_ContentLoadingProgress = 2132017163;
  
  public static int BaseAppTheme = 2132017384;
  
  public static int BottomDialogSheet = 2132017386;
  
  public static int CustomTabText = 2132017398;
  
  public static int TabLayout_Theme = 2132017469;
  
  public static int TranAppTheme = 2132017702;
  
  public static int scrollbar_shape_style = 2132017945;
  
  public static int withoutActionBarAndAnimationScreenDialog = 2132017952;
  
  private R$style() {}
}
