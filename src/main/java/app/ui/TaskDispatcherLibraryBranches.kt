/*
 * One object serves several callback interfaces: kind chooses what most callbacks do, and target
 * supplies the object they work on. runTask does event-store upkeep in single transactions:
 * reading dropped-event counts, counting and deleting stale events, clearing metrics after an
 * upload, or rescheduling every stored context. sendRequest posts a gzip-compressed JSON batch and
 * turns each outcome into an HttpResponse. onCommitContent turns input-method content into a
 * receive-content payload for an edit text, and the remaining callbacks react to deferred
 * providers and finished tasks. Every method casts target without checking, so kind and target
 * must be built as a matching pair.
 */
package app.ui

// Holds the library branches of the merged TaskDispatcher, kept verbatim out of the build (README, "Out of the build").
import android.content.ClipData
import android.os.Bundle
import android.os.Parcelable
import cct.CctTransportBackend
import cct.HttpResponse
import com.applovin.impl.v4
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Tasks
import compat.CompatHandler
import dispatch.StoreFunction
import dispatch.TaskSupplier
import encoders.EncodingException
import fetch.ConfigCache
import firebase.PendingResult
import firebase.ValueHolder
import firebase.WakefulIntents
import function.Mapper
import holder.DelegateHolder
import http.HttpRequest
import inject.DeferredHandler
import inject.DeferredProvider
import inputmethod.ContentInfoImpl
import json.EncoderConfig
import json.JsonEncoderContext
import logging.Logging
import metrics.DropReason
import model.BatchedLogRequest
import model.LogResponse
import remoteconfig.ConfigComponent
import runtime.TransportContext
import storage.SqliteEventStore
import synchronization.CriticalSection
import tasks.DispatchedCallback
import uploader.Uploader
import uploader.WorkInitializer
import viewcompat.ContentBuilder
import viewcompat.ContentBuilderImpl
import viewcompat.ReceiveContentHelper
import widget.ContentEditText
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * kind and target are fixed at construction; a mismatched pair fails with ClassCastException only
 * when the matching callback first runs, not here.
 */
class TaskDispatcherLibraryBranches(
    val kind: Int,
    val target: Any?,
) :
    DeferredHandler,
    Continuation<Any?, Any?>,
    CriticalSection,
    Mapper,
    com.applovin.impl.sdk.c_2.b_2
{

    // Ignores kind: every instance forwards state with target to the same static call.
    override fun a(state: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, state)
    }

    // Also ignores kind, so target must be an e_2 and input a v4 whenever apply is called.
    override fun apply(input: Any?): Any? =
        com.applovin.impl.sdk.ad.b_2.z(target as com.applovin.impl.sdk.ad.e_2, input as v4)

    override fun runTask(): Any? {
        when (kind) {
            19 -> {
                val store = this.target as SqliteEventStore
                val builder = ValueHolder()
                builder.window = null
                builder.executor = ArrayList<Any?>()
                builder.listeners = null
                builder.source = ""
                val map = HashMap<Any?, Any?>()
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    // The cursor rows are collected into [map] and [builder] by DispatchedCallback
                    // kind 4, all inside one transaction.
                    val metrics = SqliteEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ), DispatchedCallback(
                            store,
                            map,
                            builder,
                            4
                        )
                    )
                    database.setTransactionSuccessful()
                    // A return inside try still runs finally, so the transaction is marked
                    // successful and ended before the caller gets metrics. If tryWithCursor
                    // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
                    return metrics
                } finally {
                    database.endTransaction()
                }
            }

            20 -> {
                // For kind 20, target is the event store, and its clock and configured cleanUpAge
                // decide which rows are stale.
                val store = this.target as SqliteEventStore
                // Cutoff example: now = 1,000,000 ms and cleanUpAge = 600,000 ms give a cutoff of
                // 400,000. Events stamped before that are counted, then deleted.
                val cutoffMillis = store.wallClock.time() - store.config.cleanUpAge
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    val args = arrayOf(cutoffMillis.toString())
                    val cursor =
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        )
                    try {
                        // Each transport's stale-event count is recorded as MESSAGE_TOO_OLD before
                        // the rows are deleted, so the drop metrics reflect the deletion.
                        while (cursor.moveToNext()) {
                            // Column 0 is the per-transport count and column 1 the transport name,
                            // matching the SELECT order; each group yields one drop record.
                            store.recordLogEventDropped(
                                cursor.getInt(0),
                                DropReason.MESSAGE_TOO_OLD,
                                cursor.getString(1)
                            )
                        }
                    } finally {
                        // Closing here frees the cursor before the delete runs in the same
                        // transaction.
                        cursor.close()
                    }
                    // The same cutoff argument is reused, so the rows deleted are exactly the rows
                    // counted. The transaction rolls back both steps if either fails.
                    val deleted = database.delete(
                        "events",
                        "timestamp_ms < ?",
                        args
                    )
                    database.setTransactionSuccessful()
                    // Returns the number of deleted event rows.
                    return deleted
                } finally {
                    database.endTransaction()
                }
            }

            // Clearing the dropped counts and stamping the upload time share one transaction, so
            // neither is committed without the other.
            21 -> {
                // For kind 21, target is the uploader, and its metrics store must be an
                // SqliteEventStore.
                val store = (this.target as Uploader).metricsStore as SqliteEventStore
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    val statement =
                        database.compileStatement("DELETE FROM log_event_dropped")
                    statement.execute()
                    // The upload time is read from the store's clock at this moment and written
                    // into the statement as a literal number.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.wallClock.time()).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val initializer = target as WorkInitializer
                // Runs store function 24 inside the store's own transaction; its result must be
                // iterable, and each element must be a TransportContext.
                val contexts = (initializer.store as SqliteEventStore).inTransaction(StoreFunction(24)) as Iterable<*>
                // Every context returned by the store is rescheduled with attempt value 1 and the
                // flag false.
                for (transportContext in contexts) {
                    initializer.scheduler.schedule(transportContext as TransportContext, 1, false)
                }
                return null
            }
        }
    }

    @Throws(IOException::class)
    fun sendRequest(request: HttpRequest): HttpResponse {
        // target must be the backend, which supplies the read timeout and the data encoder.
        val backend = target as CctTransportBackend
        val url = request.url
        val tag = Logging.getTag("CctTransportBackend")
        // The URL is logged only when the tag allows INFO.
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // Connect timeout is 30000 ms (30 s); the read timeout comes from the backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed here, so that 301/302/307 reach the check below and the
        // caller decides where to resend.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // A null key sends no header at all rather than an empty one.
        val apiKey = request.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The body is gzip-compressed to match the Content-Encoding header set above.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val dataEncoder = backend.dataEncoder
                    // The request body must be a BatchedLogRequest and the encoder's delegate an
                    // EncoderConfig; a ClassCastException from either cast passes through the
                    // catches below, which handle only the listed exceptions.
                    val requestBody = request.requestBody as BatchedLogRequest
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = dataEncoder.delegate as EncoderConfig
                    val encoderContext = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    encoderContext.add(requestBody)
                    encoderContext.maybeUnNest()
                    // The BufferedWriter is never closed, so this flush is what moves the JSON
                    // into the gzip stream before `use` closes it and writes the gzip trailer.
                    encoderContext.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOExceptions, so their catches must
            // come before the IOException catch; otherwise a refused connection or unknown host
            // would be reported as 400 instead of 500. Example: a host that cannot be resolved
            // returns 500 with no redirect URL and a wait of 0.
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            // Any other IOException while connecting or writing the body is reported as 400.
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        }
        // The status code is read only after the body stream is closed, which completes the
        // request.
        val responseCode = connection.responseCode
        val statusTag = Logging.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logging.debug("CctTransportBackend", connection.getHeaderField("Content-Type"), "Content-Type: %s")
        Logging.debug("CctTransportBackend", connection.getHeaderField("Content-Encoding"), "Content-Encoding: %s")
        // Only 301, 302 and 307 count as redirects. They skip the body and return the Location
        // header as a URL for the caller to follow. Any other non-200 code returns at once with no
        // body and a wait of 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return HttpResponse(responseCode, null, 0L)
            }
            // The body is decompressed only when the server labels it gzip; otherwise the raw
            // stream is parsed.
            connection.inputStream.use { inputStream ->
                val responseStream: InputStream =
                    if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else inputStream
                // Only a 200 reaches this parse, so the wait value always comes from a successful
                // response.
                responseStream.use { stream ->
                    val nextRequestMillis =
                        LogResponse.fromJson(BufferedReader(InputStreamReader(stream))).nextRequestWaitMillis
                    // The server's nextRequestWaitMillis is passed back so the caller can delay
                    // the next upload.
                    return HttpResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        val location = connection.getHeaderField("Location")
        // A redirect reads no body; the Location header is turned into a URL exactly as given.
        return HttpResponse(responseCode, URL(location), 0L)
    }

    fun onCommitContent(
        inputContentInfo: DelegateHolder,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // No kind check here: target must be the ContentEditText that receives the content.
        val editText = target as ContentEditText
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        // Bit 1 of flags asks for a read-URI grant, available only on API 25+. If the grant
        // request throws, the content is refused with false.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.delegate as ContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The platform content info goes into the extras only when a grant was requested.
            val parcelable = (inputContentInfo.delegate as ContentInfoImpl).getInputContentInfo() as Parcelable
            // A copy is made so the caller's Bundle is not changed when the content info is added.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val impl = inputContentInfo.delegate as ContentInfoImpl
        // The clip holds one item, the content URI, labelled with the content's description.
        val data = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        val builder: ContentBuilder
        // API 31+ uses CompatHandler; older versions fill ContentBuilderImpl by hand. Both carry
        // the same clip and source value 2.
        if (sdkInt >= 31) {
            builder = CompatHandler(data, 2)
        } else {
            val builderImpl = ContentBuilderImpl()
            builder = builderImpl
            builderImpl.clip = data
            builderImpl.source = 2
        }
        // The link URI and the extras, which stay null when opts was null and no grant was
        // requested, are set the same way on both builders.
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(extras)
        // Returns true only when the receiver consumed all of the content, leaving a null
        // remainder.
        return ReceiveContentHelper.performReceiveContent(editText, builder.build()) == null
    }

    override fun handle(provider: DeferredProvider) {
        when (kind) {
            0 -> {
                // For kind 0, target holds the native component, and the provider's value is cast
                // before it is stored.
                val deferred = target as NativeComponentProxy
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                // The native component is published only once the deferred provider delivers it.
                deferred.availableComponent.set(provider.get() as NativeComponentProxy)
            }
            else -> {
                // Any other kind: target is the subscriber, and the provider must yield a
                // ConfigComponent.
                val subscriber = target as RolloutsSubscriber
                // The subscriber is added to the handler's listener set, which must be mutable,
                // before the cached config task is read.
                val rolloutsHandler = (provider.get() as ConfigComponent).getDefault().rolloutsHandler
                (rolloutsHandler.listeners as MutableSet<Any?>).add(subscriber)
                val task = (rolloutsHandler.source as ConfigCache).get()
                // The success listener runs on the handler's executor with the handler, the task
                // and the subscriber; a failed task triggers nothing from here.
                task.addOnSuccessListener(
                    rolloutsHandler.executor as Executor,
                    DispatchedCallback(rolloutsHandler, task, subscriber, 10)
                )
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                }
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            // Counts down whether the task succeeded or failed, so a thread waiting on the latch
            // is released in both cases.
            2 -> {
                (target as CountDownLatch).countDown()
                null
            }
            // Kind 7 ignores the finished task and returns the supplier's task in its place.
            7 -> (target as TaskSupplier).call() as Task<*>
            8 -> {
                (target as Runnable).run()
                // Runs the Runnable synchronously, then returns an already-completed task with a
                // null result.
                Tasks.forResult(null)
            }
            else -> {
                // A failed task's IOException is rethrown directly, and a null bundle counts as
                // SERVICE_NOT_AVAILABLE.
                val bundle = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // Precedence: registration_id, then unregistered, then error. An error of "RST"
                // becomes INSTANCE_ID_RESET; any other error text is thrown as is.
                val registrationId = bundle.getString("registration_id")
                // A failure of any other exception type comes out of getResult above as
                // RuntimeExecutionException. Example: a bundle with unregistered and an error of
                // RST returns the unregistered value, while one with only an error of RST throws
                // INSTANCE_ID_RESET.
                if (registrationId != null) return registrationId
                val unregistered = bundle.getString("unregistered")
                if (unregistered != null) return unregistered
                val error = bundle.getString("error")
                if ("RST" == error) throw IOException("INSTANCE_ID_RESET")
                if (error != null) {
                    throw IOException(error)
                }
                Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                // A bundle with none of the known keys is logged with a stack trace and reported
                // as SERVICE_NOT_AVAILABLE.
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // No branch checks whether the task succeeded. Kinds other than 26 and 27 cancel target
        // with false, so a future that is already running is not interrupted.
        when (kind) {
            26 -> WakefulIntents.complete(target as Intent)
            // trySetResult does not throw if the source was already completed.
            27 -> (target as PendingResult).completionSource.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }
}
