package com.zendero.consumer.app.data.model

import androidx.room.ColumnInfo
import datetime.DateTime

/**
 * Embedded into Authentication's row; a null auxiliaryToken there means no such token is stored.
 */
data class AuxiliaryToken(
  @ColumnInfo val type: Type,
  val token: String,
  @ColumnInfo val expired: DateTime
) {

  enum class Type {
    NONE,
    FACEBOOK,
    GOOGLE
  }
}
