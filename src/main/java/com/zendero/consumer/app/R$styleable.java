package com.zendero.consumer.app;

/**
 * Each int[] lists attribute IDs in ascending order, the order the styled-attribute lookup
 * expects. Each int field after it is the position of one attribute in that array, used to index
 * the TypedArray that obtainStyledAttributes returns.
 */
public final class R$styleable {
  public static int[] CSAttrs = new int[] { 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921 };
  
  public static int CSAttrs_cs_circle = 0;
  
  public static int CSAttrs_cs_clip = 1;
  
  public static int CSAttrs_cs_clip_background = 2;
  
  public static int CSAttrs_cs_clip_bottom = 3;
  
  public static int CSAttrs_cs_clip_left = 4;
  
  public static int CSAttrs_cs_clip_right = 5;
  
  public static int CSAttrs_cs_clip_top = 6;
  
  public static int CSAttrs_cs_corner = 7;
  
  public static int CSAttrs_cs_corner_bottom_left = 8;
  
  public static int CSAttrs_cs_corner_bottom_right = 9;
  
  public static int CSAttrs_cs_corner_overlay = 10;
  
  public static int CSAttrs_cs_corner_overlay_color = 11;
  
  public static int CSAttrs_cs_corner_top_left = 12;
  
  public static int CSAttrs_cs_corner_top_right = 13;
  
  public static int CSAttrs_cs_shadow_color = 14;
  
  public static int CSAttrs_cs_shadow_size = 15;
  
  public static int CSAttrs_cs_shadow_size_bottom = 16;
  
  public static int CSAttrs_cs_shadow_size_left = 17;
  
  public static int CSAttrs_cs_shadow_size_right = 18;
  
  /**
   * cs_shadow_size_top is index 19, the last slot of the 20-element array. A new attribute needs
   * its ID inserted in sorted order, and every index after it shifted by one.
   */
  public static int CSAttrs_cs_shadow_size_top = 19;
  
  /**
   * CSLayout holds the same 20 IDs in the same order as CSAttrs, so CSLayout_ and CSAttrs_ indexes
   * are interchangeable. Editing one array without the other breaks that.
   */
  public static int[] CSLayout = new int[] { 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921 };
  
  public static int CSLayout_cs_circle = 0;
  
  public static int CSLayout_cs_clip = 1;
  
  public static int CSLayout_cs_clip_background = 2;
  
  public static int CSLayout_cs_clip_bottom = 3;
  
  public static int CSLayout_cs_clip_left = 4;
  
  public static int CSLayout_cs_clip_right = 5;
  
  public static int CSLayout_cs_clip_top = 6;
  
  public static int CSLayout_cs_corner = 7;
  
  public static int CSLayout_cs_corner_bottom_left = 8;
  
  public static int CSLayout_cs_corner_bottom_right = 9;
  
  public static int CSLayout_cs_corner_overlay = 10;
  
  public static int CSLayout_cs_corner_overlay_color = 11;
  
  public static int CSLayout_cs_corner_top_left = 12;
  
  public static int CSLayout_cs_corner_top_right = 13;
  
  public static int CSLayout_cs_shadow_color = 14;
  
  public static int CSLayout_cs_shadow_size = 15;
  
  public static int CSLayout_cs_shadow_size_bottom = 16;
  
  public static int CSLayout_cs_shadow_size_left = 17;
  
  public static int CSLayout_cs_shadow_size_right = 18;
  
  public static int CSLayout_cs_shadow_size_top = 19;
  
  public static int[] ColorfulRingProgressView = new int[] { 2130968673, 2130969042, 2130969043, 2130969577, 2130969779, 2130969796 };
  
  public static int ColorfulRingProgressView_bgColor = 0;
  
  public static int ColorfulRingProgressView_fgColorEnd = 1;
  
  public static int ColorfulRingProgressView_fgColorStart = 2;
  
  public static int ColorfulRingProgressView_percent = 3;
  
  public static int ColorfulRingProgressView_startAngle = 4;
  
  public static int ColorfulRingProgressView_strokeWidth = 5;
  
  public static int[] NumberPicker = new int[] { 2130968935, 2130969068, 2130969447, 2130969461, 2130969962, 2130969967 };
  
  public static int NumberPicker_custom_layout = 0;
  
  public static int NumberPicker_focusable = 1;
  
  public static int NumberPicker_max = 2;
  
  public static int NumberPicker_min = 3;
  
  public static int NumberPicker_unit = 4;
  
  public static int NumberPicker_value = 5;
  
  public static int[] RoundedHorizontalProgress = new int[] { 2130968645, 2130969145, 2130969622 };
  
  public static int RoundedHorizontalProgress_backgroundColor = 0;
  
  public static int RoundedHorizontalProgress_isRounded = 1;
  
  public static int RoundedHorizontalProgress_progressColor = 2;
  
  /**
   * This array shares the bgColor, percent and startAngle IDs with ColorfulRingProgressView, yet
   * percent sits at index 2 here and 3 there. Indexes from one view cannot be used with the
   * other's TypedArray.
   */
  public static int[] SectorProgressView = new int[] { 2130968673, 2130969041, 2130969577, 2130969779 };
  
  public static int SectorProgressView_bgColor = 0;
  
  public static int SectorProgressView_fgColor = 1;
  
  public static int SectorProgressView_percent = 2;
  
  public static int SectorProgressView_startAngle = 3;
  
  private R$styleable() {}
}
