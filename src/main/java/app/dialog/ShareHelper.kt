/*
 * Builds what a share sends. buildShareText and getTitle turn Favorite entries into text,
 * createShareFileUri turns the current screen into a content Uri, and ensureStoragePermission
 * checks the storage permission before any write. All are companion functions, so callers need no
 * instance.
 */
package app.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.countrypicker.ui.StringResIds
import app.plates.Favorite
import java.io.File
import java.io.FileOutputStream

/**
 * What the share item of the search, list, favourites and map screens sends: a text built from the
 * entries and, where the activity has a window, a screenshot file handed out through the
 * FileProvider "<package>.provider".
 */
class ShareHelper {
    /**
     * buildShareText keeps the list order. For example, UN named Kreis Unna followed by THW gives
     * UN: Kreis Unna, a newline, then the THW line, with no newline at the end.
     */
    companion object {
        /** One line "code: name" per entry. */
        fun buildShareText(context: Context, entries: List<Favorite>): String =
            entries.joinToString("\n") { "${it.plate.code}: ${it.name}" }

        /** The share title naming one entry. */
        fun getTitle(context: Context, entry: Favorite): String =
            context.getString(StringResIds.share_title, entry.plate.name)

        /**
         * Draws the activity's window into a JPEG in the cache dir and returns its content Uri; null
         * when there is no window or it has no size yet.
         */
        fun createShareFileUri(activity: Activity): Uri? {
            val view = activity.window?.decorView?.rootView ?: return null
            // Before its first layout the view is 0 by 0, and createBitmap rejects a zero size.
            if (view.width <= 0 || view.height <= 0) {
                return null
            }
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // One fixed name in the cache dir, so each share overwrites the previous screenshot.
            val file = File(activity.cacheDir, "kennzeichen.jpg")
            // use closes the stream even when compress throws; 90 is the JPEG quality.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // getUriForFile throws IllegalArgumentException when the provider's configured paths
            // do not cover this cache file.
            return FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        }

        /**
         * True when the app may write to shared storage (needed below Android 10); otherwise calls
         * request, which asks for the permission, and returns false.
         */
        fun ensureStoragePermission(activity: Activity, request: () -> Unit): Boolean {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            }
            request()
            return false
        }
    }
}
