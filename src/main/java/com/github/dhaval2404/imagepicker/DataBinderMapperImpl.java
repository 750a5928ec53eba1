/*
 * Extends j_2 with a mapper whose a() returns a one-element list holding the base-adapters
 * DataBinderMapperImpl.
 */
package com.github.dhaval2404.imagepicker;

import android.util.SparseIntArray;

import androidx.databinding.j_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends j_2 {
  /**
   * Created with capacity 0 and never filled here, so the map stays empty.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(0);

  @Override
  public List a() {
    ArrayList result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
