/*
 * Typed token with its own expiry, embedded into Authentication's table instead of having a table
 * of its own.
 */
package com.zendero.consumer.app.data.model

import androidx.room.ColumnInfo
import org.threeten.bp.LocalDateTime

data class AuxiliaryToken(
  @ColumnInfo val type: Type,
  val token: String,
  @ColumnInfo val expired: LocalDateTime
) {

  enum class Type {
    NONE,
    FACEBOOK,
    GOOGLE
  }
}
