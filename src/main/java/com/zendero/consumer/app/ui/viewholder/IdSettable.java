/*
 * Lets a model take its id from a CharSequence and returns itself for chaining.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface IdSettable {
    IdSettable withId(CharSequence id);
}
