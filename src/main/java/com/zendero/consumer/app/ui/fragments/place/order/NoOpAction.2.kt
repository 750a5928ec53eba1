/*
 * Empty action lambda; calling it has no effect.
 */
package com.zendero.consumer.app.ui.fragments.place.order

private val NoOpAction: ()->Unit = {

}
