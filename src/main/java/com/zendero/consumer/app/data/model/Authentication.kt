package com.zendero.consumer.app.data.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import datetime.DateTime

@Entity
data class Authentication(
  @ColumnInfo @PrimaryKey val id: Long = 1,
  @ColumnInfo val userId: String,
  @ColumnInfo val apiToken: String,
  @ColumnInfo val expired: DateTime,
  @Embedded val auxiliaryToken: AuxiliaryToken? = null
)
