/*
 * Runs the log-sharing flow behind the about screen. It marks sending as started, queues a zip job
 * for all log files through WorkManager, watches that job, and on success opens a share chooser
 * with the zip attached as an email. Every UI change goes through updateUiState, which keeps a
 * private copy of the latest state and posts it to the LiveData the activity observes. Each new
 * state is derived from that copy with toBuilder.
 */
package cz.evdero.datasms.activities.about

import android.content.Context
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.work.WorkInfo
import androidx.work.WorkManager
import cz.evdero.datasms.R
import cz.evdero.datasms.core.log.FileLogTree
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class AboutViewModel @Inject constructor(
    private val mFileLogTree: FileLogTree
) : ViewModel() {

    private val mAboutUiStateLD: MutableLiveData<AboutUiState> = MutableLiveData()

    /**
     * The starting state shows the button enabled with no send or error; init publishes it
     * synchronously, so the first observer receives it immediately.
     */
    private var mAboutUiState: AboutUiState = AboutUiState.BUILDER()
        .setIsLogFileSendingEnabled(true)
        .setIsLogFileSending(false)
        .setIsLogFileSendingError(false)
        .build()

    init {
        mAboutUiStateLD.value = mAboutUiState
    }

    val uiState: LiveData<AboutUiState>
        get() = mAboutUiStateLD

    fun shareLogFile(context: Context) {

        // Clearing the error flag here stops an earlier failure's toast from repeating once a new
        // send begins.
        updateUiState(
            mAboutUiState.toBuilder().setIsLogFileSending(true).setIsLogFileSendingError(false)
                .build()
        )

        // Throws if allLogFiles is null; an empty array still queues a job that produces
        // an empty zip.
        val filesToZip = mFileLogTree.allLogFiles!!
        val workRequest = ZipFileWorker.createRequest(filesToZip)

        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(workRequest)
        val workInfoLiveData = workManager.getWorkInfoByIdLiveData(workRequest.id)
        // observeForever is tied to no lifecycle, so the observer removes itself once the work
        // has finished.
        lateinit var observer: Observer<WorkInfo?>
        observer = Observer { workInfo ->
            if (workInfo?.state?.isFinished == true) workInfoLiveData.removeObserver(observer)
            if (workInfo?.state == WorkInfo.State.SUCCEEDED) {

                updateUiState(mAboutUiState.toBuilder().setIsLogFileSending(false).build())

                // getZipFile returns null when the worker's output lacks the path, and then
                // sending ends with no chooser and no error flag.
                val outputFileUri = ZipFileWorker.getZipFile(workInfo.outputData)

                if (outputFileUri != null) {
                    try {
                        // getUriForFile turns the cache file into a content URI another app can
                        // read; an authority that matches no declared provider makes it throw,
                        // which the catch below handles.
                        val contentUri = FileProvider.getUriForFile(
                            context, "cz.studentagency.datasms.fileprovider",
                            outputFileUri
                        )

                        ShareCompat.IntentBuilder(context)
                            .setType("message/rfc822")
                            .addEmailTo(context.getString(R.string.send_log_email))
                            .setSubject(context.getString(R.string.send_log_subject))
                            .setText(context.getString(R.string.send_log_message))
                            .addStream(contentUri)
                            .startChooser()
                    } catch (e: Exception) {
                        // A failure to build or start the chooser is only logged; the state
                        // already shows sending as finished without an error.
                        Timber.w("Nepodařilo se vytvořit intent pro sdílení zazipovaného logu!")
                    }

                }
            } else if (workInfo?.state == WorkInfo.State.FAILED) {
                updateUiState(
                    mAboutUiState.toBuilder().setIsLogFileSending(false)
                        .setIsLogFileSendingError(true).build()
                )
            }
        }
        workInfoLiveData.observeForever(observer)
    }

    /**
     * mAboutUiState is updated synchronously, so the next toBuilder call sees the newest state
     * even before the posted value is delivered to observers.
     */
    private fun updateUiState(uiState: AboutUiState) {
        mAboutUiState = uiState
        mAboutUiStateLD.postValue(mAboutUiState)
    }
}
