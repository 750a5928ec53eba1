/*
 * Chainable setters for a point item model's id, label, width and height.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface PointItemModelBuilder {

  PointItemModelBuilder id(CharSequence id);

  PointItemModelBuilder width(int width);

  PointItemModelBuilder label(String label);

  PointItemModelBuilder height(int height);
}
