/*
 * Turns a picked image file into a multipart upload part. ImageCompressor produces the bytes, they
 * are written to a new cache file, and that file becomes the "profile_img" form field.
 */
package app.util

import android.content.Context
import android.graphics.BitmapFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.util.Date

abstract class ProfileImageFactory {
    companion object {
        fun createProfileImagePart(context: Context, filePath: String): MultipartBody.Part {
            val compressor = ImageCompressor(filePath)
            val bytes = compressor.compress()
            val profileImageFile =
                File(context.cacheDir, "${Date().time}.jpg")
            profileImageFile.createNewFile()

            FileOutputStream(profileImageFile).run {
                write(bytes)
                flush()
                close()
            }

            val profileImagePart = MultipartBody.Part.createFormData(
                "profile_img",
                profileImageFile.name,
                profileImageFile.asRequestBody(
                    "image/*".toMediaTypeOrNull()
                )
            )

            val options: BitmapFactory.Options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)

            return profileImagePart
        }
    }
}
