/*
 * Stateless image helpers. decodeFile loads a downsampled bitmap and rotates it according to its
 * EXIF orientation. bitmapToFile writes a bitmap to a file as PNG. createImageFile makes an empty
 * temporary .jpg in the app cache. getImageUriFromBitmap inserts a JPEG into MediaStore and
 * returns its uri. decodeFile and bitmapToFile turn any Exception into null, getImageUriFromBitmap
 * catches only IOException, and createImageFile lets its IOException propagate.
 */
package com.obrerel.placeandpeople.common

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object PhotosUtil {
    fun decodeFile(fileLoc: String?): Bitmap? {
        if (fileLoc == null) return null
        try {
            // Decode image size
            val o = BitmapFactory.Options()
            // With inJustDecodeBounds, only outWidth and outHeight are filled in; no pixels are
            // decoded.
            o.inJustDecodeBounds = true
            BitmapFactory.decodeFile(fileLoc, o)

            val IMAGE_MAX_SIZE = 50

            var scale = 0
            var reqWidth = o.outWidth
            var reqHeight = o.outHeight
            while (true) {
                // Halves while both halves stay at least 50 px, counting the halvings. Example:
                // 400x300 → 200x150 → 100x75; the next step would give 50x37, so it stops with
                // scale 2, a sample size of 4.
                if (reqWidth / 2 < IMAGE_MAX_SIZE || reqHeight / 2 < IMAGE_MAX_SIZE) {
                    break
                }
                reqWidth /= 2
                reqHeight /= 2
                scale++
            }

            // Decode with inSampleSize
            val o2 = BitmapFactory.Options()
            // A shift of scale gives 2^scale, so each side is decoded at 1/2^scale of its size.
            o2.inSampleSize = 1 shl scale
            var imgBM = BitmapFactory.decodeFile(fileLoc, o2)
            // A missing orientation tag reads as 1. That value, and any other value not listed
            // below, leaves the image unrotated.
            val exif = ExifInterface(fileLoc)
            val orientation = exif
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)

            val degree: Float = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }

            val m = Matrix()
            m.postRotate(degree)
            // The rotation matrix is applied even for 0 degrees, with filtering turned on. If the
            // file could not be decoded, imgBM is null, the exception lands in the catch, and the
            // function returns null.
            imgBM = Bitmap.createBitmap(imgBM, 0, 0, imgBM.width, imgBM.height, m, true)
            return imgBM
        } catch (e: Exception) {
            return null
        }
    }

    fun bitmapToFile(bitmap: Bitmap, outFile: File): File? {
        return try {
            val bStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument of 0 is ignored. The whole image is encoded
            // into memory before the file is opened.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bStream)
            val data = bStream.toByteArray()
            val fos = FileOutputStream(outFile)

            fos.write(data)
            fos.flush()
            fos.close()

            outFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // The timestamp only goes down to seconds. createTempFile adds its own unique part, so two
        // calls within the same second still get different files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = context.cacheDir
        return File.createTempFile(
                "JPEG_" + timeStamp + "_",  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
        )
    }

    fun getImageUriFromBitmap(context: Context, bitmap: Bitmap): Uri? {
        val contentResolver: ContentResolver = context.contentResolver
        try {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // Only the MIME type is set. If insert returns null, the function returns null.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri != null) {
                val outputStream = contentResolver.openOutputStream(uri)
                outputStream?.run {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
                    close()
                    // This return exits getImageUriFromBitmap itself, because run is inline. If no
                    // stream could be opened, execution falls through to the final null.
                    return uri
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
