/*
 * Room entity holding a user id, API token and its expiry, plus an optional auxiliary token stored
 * in columns prefixed at_.
 */
package com.zendero.consumer.app.data.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

/**
 * The id defaults to 1, so rows built without an explicit id share one primary key.
 */
@Entity
data class Authentication(
  @ColumnInfo @PrimaryKey val id: Long = 1,
  @ColumnInfo val userId: String,
  @ColumnInfo val apiToken: String,
  @ColumnInfo val expired: LocalDateTime,
  @Embedded(prefix = "at_") val auxiliaryToken: AuxiliaryToken? = null
)
