/*
 * Saves a feed item's image into the shared MediaStore image collection, then tells the user how
 * it went. saveWithPermission asks for storage write permission first; saveImage logs a usage
 * event, shows a progress dialog and downloads the image body. SaveImageFunction writes the body
 * into a new MediaStore row and returns its Uri. On the main thread, the notification and success
 * consumers then run in that order, or the failure consumer offers a retry that starts saveImage
 * again. The string tag "saving_image" is shared between the dialog shown at the start and the
 * consumers that dismiss it.
 */
package flipboard.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.fragment.app.DialogFragment
import app.R
import com.google.android.material.snackbar.Snackbar
import dialogs.BaseDialog
import dialogs.DialogListener
import dialogs.FailureDialog
import dialogs.SavingProgressDialog
import display.DisplayStyles
import flipboard.activities.BaseActivity
import flipboard.gui.section.SectionUtil
import flipboard.model.FeedItem
import flipboard.service.AppManager
import flipboard.service.Section
import flipboard.toolbox.usage.UsageEvent
import app.briefing.ErrorReporter
import app.briefing.FeedItemValidator
import java.io.IOException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import okio.Okio
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import notifications.BaseNotificationTask
import rx.lifecycle.QuietObserver
import platform.DeviceUtils
import platform.PendingIntents
import okhttp3.ResponseBody

object ImageSaver {
    var log = AppLog.create("imageSave")
        private set

    @JvmStatic
    fun saveWithPermission(act: BaseActivity, feedItem: FeedItem, section: Section?) {
        // Only a granted result goes on to saveImage. A denial ends with a Snackbar, and the whole
        // chain is subscribed with QuietObserver.
        act.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .doOnNext(object : Consumer<Boolean> {
                override fun accept(isGranted: Boolean) {
                    if (isGranted) {
                        saveImage(act, feedItem, section)
                    } else {
                        // The Snackbar is created as LENGTH_INDEFINITE, but setDuration(8000) then
                        // replaces that, so it stays up for eight seconds. Its action opens this
                        // app's system settings page.
                        Snackbar
                            .make(act.rootView(), R.string.image_save_permission_denied, Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.open_settings) { v -> openAppSettings(act, v) }
                            .setDuration(8000)
                            .show()
                    }
                }

                private fun openAppSettings(act: BaseActivity, v: View) {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", act.packageName, null)
                    }
                    act.startActivity(intent)
                }

            })
            .safeSubscribe(QuietObserver())
    }

    @SuppressLint("MissingPermission")
    fun saveImage(act: BaseActivity, feedItem: FeedItem, section: Section?) {
        // An invalid item is reported and dropped before any usage event, dialog or download
        // happens.
        if (!FeedItemValidator.isValid(feedItem)) {
            ErrorReporter.report(IllegalStateException("Trying to save invalid image"))
            return
        }
        UsageEvent.create(UsageEvent.EventAction.save_image, UsageEvent.EventCategory.general).apply {
            // section_id is set only when a section was passed, because section may be null.
            section?.let { set(UsageEvent.CommonEventData.section_id, it.sectionId()) }
            set(UsageEvent.CommonEventData.item_id, feedItem.idString)
                .set(UsageEvent.CommonEventData.item_type, feedItem.type)
                .set(UsageEvent.CommonEventData.url, feedItem.sourceURL)
                .set(UsageEvent.CommonEventData.display_style, DisplayStyles.of(feedItem))
            submit()
        }

        // The !! throws if largestUrl is null. That would happen after the usage event was
        // submitted but before the saving dialog appears.
        val url = feedItem.largestUrl!!
        showSavingDialog(act)

        // map runs ahead of observeOn, so this chain does not move the MediaStore write onto the
        // main thread. Both doOnNext consumers and the error consumer run after observeOn, on the
        // main thread. A success therefore posts the notification first and then dismisses the
        // dialog.
        ImageLoader.with(act).load(url).responseBody()
            .map(SaveImageFunction(feedItem, act))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ShowNotificationConsumer(act))
            .doOnNext(SaveSuccessConsumer(act))
            .doOnError(SaveFailureConsumer(act, feedItem, section))
            .safeSubscribe(QuietObserver())
    }

    private fun showSavingDialog(act: BaseActivity) {
        // The dialog is skipped for an activity that is no longer alive. The save itself still
        // goes ahead, and the later consumers cope with a missing dialog.
        if (act.isAlive) {
            val dlg = SavingProgressDialog().apply {
                setMessage(R.string.saving_image)
                setIndeterminate(true)
                setCancelable(false)
            }
            // This tag must match the findFragmentByTag lookups in SaveSuccessConsumer and
            // SaveFailureConsumer, or the dialog will never be dismissed.
            dlg.show(act.supportFragmentManager, "saving_image")
        }
    }

    // Center-crops to a square and scales it down to at most 512px per side.
    private fun cropToSquare(bitmap: Bitmap): Bitmap {
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height

        var x = 0
        var y = 0
        val dim: Int
        // Worked case: a 1200x800 bitmap gives x=200 and dim=800, and the scale is 512/800=0.64,
        // so the result is 512x512. A 300x400 bitmap gives y=50 and dim=300, with no matrix, so
        // the result is a 300x300 crop.
        if (bitmapWidth > bitmapHeight) {
            x = (bitmapWidth - bitmapHeight) / 2
            dim = bitmapHeight
        } else {
            y = (bitmapHeight - bitmapWidth) / 2
            dim = bitmapWidth
        }

        val matrix = if (dim > 512f) {
            val scale = 512f / dim.toFloat()
            Matrix().apply { setScale(scale, scale) }
        } else {
            null
        }

        return Bitmap.createBitmap(bitmap, x, y, dim, dim, matrix, true)
    }

    private class RetrySaveListener constructor(
        private val act: BaseActivity, private val feedItem: FeedItem, private val section: Section?
    ) : DialogListener() {
        /**
         * A retry runs the whole saveImage flow again, so validation, the usage event and the
         * progress dialog all repeat.
         */
        override fun onRetry(dialog: DialogFragment) {
            saveImage(act, feedItem, section)
        }
    }

    private class ShowNotificationConsumer(private val act: BaseActivity) : Consumer<Uri> {
        override fun accept(uri: Uri) {
            showNotification(uri)
        }

        private fun showNotification(imageUri: Uri) {
            val task = NotificationTask(5, imageUri)
            task.show(act, "general_flipboard")
        }
    }

    private class SaveSuccessConsumer(private val act: BaseActivity) : Consumer<Uri> {
        override fun accept(uri: Uri) {
            onSaved(uri)
        }

        private fun onSaved(uri: Uri) {
            // The dialog is dismissed only while the activity is alive, but the toast is shown in
            // every case.
            if (act.isAlive) {
                val dialog = act.supportFragmentManager.findFragmentByTag("saving_image") as DialogFragment?
                dialog?.dismiss()
            }
            act.toaster().show(act.getString(R.string.image_saved))
        }
    }

    private class SaveFailureConsumer(
        private val act: BaseActivity,
        private val feedItem: FeedItem,
        private val section: Section?
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        private fun onError(throwable: Throwable) {
            // Nothing is shown when the activity is gone, so the error is then swallowed apart
            // from what doOnError already observed.
            if (act.isAlive) {
                val dialog = act.supportFragmentManager.findFragmentByTag("saving_image") as BaseDialog?
                dialog?.dismiss()

                val failureDialog = FailureDialog().apply {
                    setTitle(R.string.image_save_failed_title)
                    setCancelable(false)
                    setMessage(R.string.image_save_failed_message)
                    setPositiveButton(R.string.retry)
                    setListener(RetrySaveListener(act, feedItem, section))
                }
                failureDialog.show(act.supportFragmentManager, "save_failed")
            }
        }
    }

    private class SaveImageFunction(private val feedItem: FeedItem, private val act: BaseActivity) :
        Function<ResponseBody, Uri> {
        override fun apply(responseBody: ResponseBody): Uri {
            // The millisecond timestamp suffix gives repeated saves of the same item different
            // titles and display names.
            val name = SectionUtil.displayName(feedItem, act.getString(R.string.image_default_name)) + "-" + System.currentTimeMillis()
            try {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.TITLE, name)
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, responseBody.contentType().toString())
                }

                // On Q and later, IS_PENDING=1 keeps the new row hidden from other apps until its
                // bytes are written. It is cleared again after the copy finishes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Images.Media.IS_PENDING, 1)
                }

                val contentResolver = AppManager.shared().appContext().contentResolver
                // From Q onward the primary external volume is named explicitly; older versions
                // use the legacy EXTERNAL_CONTENT_URI.
                val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                // A null insert result is raised as an NPE. That is not an IOException, so it
                // skips the catch below but still passes through the finally that closes the body.
                val itemUri = contentResolver.insert(collection, values) ?: throw NullPointerException("image content provider save failed")

                try {
                    val buffer = contentResolver.openOutputStream(itemUri) ?: throw IOException("Failed to open output stream to save image")

                    // use closes the output stream even if readAll throws, before the catch below
                    // deletes the row.
                    buffer.use {
                        responseBody.source().readAll(Okio.sink(buffer))
                    }
                } catch (e: IOException) {
                    // The half-written row goes, so a failed save leaves no entry behind.
                    contentResolver.delete(itemUri, null, null)
                    throw e
                }

                // This runs only after a full copy, which makes the finished image visible. A
                // failed copy never reaches here because its row is deleted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    contentResolver.update(itemUri, values, null, null)
                }

                if (log.isEnabled) {
                    // The tag is AppLog.tag alone when log is the http logger, and otherwise
                    // AppLog.tag followed by ": " and the logger's name.
                    Log.i(if (log == AppLog.http) AppLog.tag else AppLog.tag + ": " + log.name, "Image saved to $itemUri")
                }

                return itemUri
            } catch (e: IOException) {
                if (AppLog.http.isEnabled) {
                    Log.w(AppLog.tag, "image save failed", e)
                }
                // Wrapping the IOException in a RuntimeException sends it down the Rx error path
                // to SaveFailureConsumer.
                throw RuntimeException(e)
            } finally {
                try {
                    // The finally closes the response body on every path. A failure to close is
                    // only logged, so it never hides the real result or error.
                    responseBody.close()
                } catch (e: Exception) {
                    if (AppLog.http.isEnabled) {
                        Log.w(AppLog.tag, "couldn't close response body", e)
                    }
                }

            }
        }
    }

    /**
     * The notification lets the user view or share the saved image. Its channel id matches the
     * channel name passed from ShowNotificationConsumer.
     */
    class NotificationTask(notificationId: Int, private val imageUri: Uri) : BaseNotificationTask(notificationId) {
        override fun buildNotification(context: Context, channelName: String): Observable<Notification> {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(imageUri, "image/*")
            // The read grant lets whichever viewer app opens the content Uri read the image.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val viewPi = PendingIntent.getActivity(
                context, 0, intent, PendingIntents.flags(0, false)
            )

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            // Both PendingIntents use request code 0, but their actions differ, so the system
            // keeps them as separate intents rather than merging them.
            val sharePi = PendingIntent.getActivity(
                context, 0, shareIntent, PendingIntents.flags(0, false)
            )


            // The saved image is decoded again from its content Uri, using ImageDecoder on P and
            // later and the deprecated getBitmap before that.
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val src = ImageDecoder.createSource(AppManager.shared().appContext().contentResolver, imageUri)
                ImageDecoder.decodeBitmap(src)
            } else {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getBitmap(AppManager.shared().appContext().contentResolver, imageUri)
            }

            val builder = NotificationCompat.Builder(context, "general_flipboard")
                .setContentIntent(viewPi)
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.image_saved))
                .addAction(R.drawable.ic_share, context.getString(R.string.share), sharePi)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(DeviceUtils.getColor(context, R.color.notification_color))
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(cropToSquare(bitmap)).bigLargeIcon(bitmap))

            return Observable.just(builder.build())
        }
    }

}
