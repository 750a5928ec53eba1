/*
 * Chainable contract setting a text id and an Epoxy bound listener.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface HeaderBuilder {
    HeaderBuilder id(CharSequence charSequence);

    HeaderBuilder onBind(com.airbnb.epoxy.OnModelBoundListener listener);
}
