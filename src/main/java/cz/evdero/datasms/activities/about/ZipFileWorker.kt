/*
 * Runs as a background WorkManager job that packs a list of files into one timestamped zip in the
 * app cache and reports the zip's path as output. createRequest stores the files as absolute paths
 * in the input data. doWork checks that each file exists, empties or creates the archive folder,
 * and has zipFile stream every file into its own entry. getZipFile reads the resulting path back
 * from the finished work's output. A missing input, a missing file, a folder that cannot be
 * created or a zip error ends the job with failure and no output.
 */
package cz.evdero.datasms.activities.about

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import timber.log.Timber

class ZipFileWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    companion object {
        /**
         * Used both as the read chunk size and as the buffered input stream's size.
         */
        private const val BUFFER = 2048

        private const val PARAM_INPUT_FILE_PATH = "ZipFileWorker.input.file_path"

        private const val PARAM_OUTPUT_ZIP_FILE = "ZipFileWorker.output.zip_file"

        /**
         * Files travel as path strings because Data holds only simple values and their arrays;
         * WorkManager caps the serialized size of Data, so a very long list can make build fail.
         */
        fun createRequest(filesToZip: Array<File>): OneTimeWorkRequest {
            val builder = Data.Builder()
            val filePaths = filesToZip.map { it.absolutePath }.toTypedArray()
            builder.putStringArray(PARAM_INPUT_FILE_PATH, filePaths)
            return OneTimeWorkRequestBuilder<ZipFileWorker>()
                .setInputData(builder.build()).build()
        }

        fun getZipFile(data: Data?): File? {
            // Returns null for null data or when the key is absent or not a string; the !! relies
            // on that type check having matched.
            return if (data?.hasKeyWithValueOfType(
                    PARAM_OUTPUT_ZIP_FILE,
                    String::class.java
                ) == true
            ) File(
                data.getString(
                    PARAM_OUTPUT_ZIP_FILE
                )!!
            ) else null
        }

        /**
         * Entries are named by file name only, so two inputs with the same name in different
         * folders give duplicate entry names, which ZipOutputStream rejects with an exception that
         * is caught below and turned into false.
         */
        private fun zipFile(zipFile: File, vararg filesToZip: File): Boolean {
            return try {
                FileOutputStream(zipFile).use { fileOutputStream ->
                    ZipOutputStream(BufferedOutputStream(fileOutputStream)).use { zipOutputStream ->
                        val data = ByteArray(BUFFER)
                        for (file in filesToZip) {
                            Timber.d("Provadim komprimaci souboru: %s", file)
                            FileInputStream(file).use { fileInputStream ->
                                BufferedInputStream(fileInputStream, BUFFER).use { origin ->
                                    val entry = ZipEntry(file.name)
                                    zipOutputStream.putNextEntry(entry)
                                    var count: Int
                                    // read returns the byte count or -1 at end, and only count
                                    // bytes are written; for example, a 5000-byte file is written
                                    // as 2048, 2048 and 904.
                                    while (origin.read(data, 0, BUFFER).also { count = it } != -1) {
                                        zipOutputStream.write(data, 0, count)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after the use blocks have closed the streams, which writes the
                // zip's closing records; errors on close are caught as well.
                true
            } catch (e: Exception) {
                Timber.e(e, "Chyba komprimace souboru")
                false
            }

        }
    }

    override fun doWork(): Result {
        val inputFilesPath =
            inputData.getStringArray(PARAM_INPUT_FILE_PATH) ?: return Result.failure()

        val filesToZip = mutableListOf<File>()
        for (path in inputFilesPath) {
            val file = File(path)
            // One missing file fails the whole job, so no partial archive is made.
            if (file.exists()) {
                filesToZip.add(file)
            } else {
                Timber.e("Soubor %s ktery ma byt archivovan neexistuje.", file)
                return Result.failure()
            }
        }

        val filesArchiveDir = File(applicationContext.cacheDir, "files_archive")
        if (filesArchiveDir.exists()) {
            // Emptying the folder before each run keeps only the newest archive; only direct
            // children are deleted, and a failed delete is logged but does not stop the job.
            filesArchiveDir.listFiles()?.forEach {
                val deleted = it.delete()
                Timber.d("Mazu stary soubor: %s. Smazano: %s", it.absolutePath, deleted)
            }
        } else {
            val dirSuccesful = filesArchiveDir.mkdirs()
            if (!dirSuccesful) {
                Timber.w("Zalozeni adresare pro archivaci souboru se nezdarilo!")
                return Result.failure()
            }
        }

        //nazev souboru (DataSMS [datetime].zip)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault())
        // The time pattern uses no colons, so the name stays valid as a file name; runs within the
        // same second would get the same name.
        val zipFilename = "DataSMS ${dateFormat.format(Date())}.zip"

        val outputFile = File(filesArchiveDir, zipFilename)
        val success = zipFile(outputFile, *filesToZip.toTypedArray())
        if (!success) {
            Timber.e("Chyba pri komprimaci souboru")
            return Result.failure()
        }

        val outputData = Data.Builder()
        // This absolute path is the value getZipFile reads back in the view model.
        outputData.putString(PARAM_OUTPUT_ZIP_FILE, outputFile.absolutePath)

        return Result.success(outputData.build())
    }
}
