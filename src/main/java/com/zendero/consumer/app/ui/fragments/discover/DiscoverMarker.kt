/*
 * Declares an empty interface with no members for types to implement as a marker.
 */
package com.zendero.consumer.app.ui.fragments.discover

interface DiscoverMarker
