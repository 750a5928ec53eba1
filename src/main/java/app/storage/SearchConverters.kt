/*
 * Converts between stored column values and model types. Token types are stored by ordinal as
 * Long, date-times as UTC epoch milliseconds, place records as Gson JSON, and location types as
 * fixed strings. Because ordinals are stored, reordering the token type constants changes what
 * existing rows mean.
 */
package app.storage

import com.zendero.consumer.app.data.model.AuxiliaryToken
import com.zendero.consumer.app.data.model.SearchLocation
import com.zendero.consumer.app.data.model.SearchLocationType
import com.google.gson.Gson
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

class SearchConverters {

    fun toAuxiliaryTokenType(value: Long?): AuxiliaryToken.Type {
        // Null or out-of-range values fall back to NONE instead of indexing past the array; for
        // example, -1 or a value equal to the constant count both give NONE.
        return if (value != null && value < AuxiliaryToken.Type.values().size && value >= 0)
            AuxiliaryToken.Type.values()[value.toInt()]
        else
            AuxiliaryToken.Type.NONE
    }

    fun toZonedDateTime(value: Long?): LocalDateTime {
        // A null input becomes epoch 0, read as 1970-01-01T00:00 at UTC. No zone is kept, so the
        // value is always interpreted as UTC.
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(value ?: 0), ZoneOffset.UTC)
    }

    fun fromAuxiliaryTokenType(type: AuxiliaryToken.Type?): Long {
        // A null type is stored as 0, which reads back as whichever constant has ordinal 0.
        return type?.ordinal?.toLong() ?: 0
    }

    fun fromZonedDateTime(date: LocalDateTime?): Long {
        return date?.toInstant(ZoneOffset.UTC)?.toEpochMilli() ?: 0
    }

    fun toRecordPlace(place: String?): SearchLocation.RecordPlace? {
        if (place == null) return null
        val gson = Gson()
        return gson.fromJson(place, SearchLocation.RecordPlace::class.java)
    }

    fun fromRecordPlace(place: SearchLocation.RecordPlace?): String? {
        if (place == null) return null
        val gson = Gson()
        return gson.toJson(place)
    }

    /**
     * Any string other than RECENT or SAVED, including an unknown one, maps to GOOGLE.
     */
    fun toSearchLocationType(typeString: String): SearchLocationType {
        return when (typeString) {
            "RECENT" -> SearchLocationType.RECENT
            "SAVED" -> SearchLocationType.SAVED
            else -> SearchLocationType.GOOGLE
        }
    }

    fun fromSearchLocationType(type: SearchLocationType): String {
        return when (type) {
            SearchLocationType.RECENT -> "RECENT"
            SearchLocationType.SAVED -> "SAVED"
            SearchLocationType.GOOGLE -> "GOOGLE"
        }
    }
}
