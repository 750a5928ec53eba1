/*
 * Holds the Status result emitted by location availability checks.
 */
package com.zendero.consumer.app.data.repositories

data class LocationStatus(val status: Status)
