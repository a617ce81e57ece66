/*
 * Lets the user pick any document, copies it into the app's private attachments directory and
 * registers it in the shared attachment list through AttachmentViewModel. The list is shown in a
 * RecyclerView fed by the view model's LiveData. Each update also toggles the empty-state layout
 * and disables the add button once 10 attachments exist. Swiping a row asks for confirmation
 * before deleting by adapter position. Tapping a row opens it through a view intent built by the
 * view model.
 */
package cz.evdero.datasms.activities.attachment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import cz.evdero.datasms.R
import cz.evdero.datasms.adapters.AttachmentAdapter
import cz.evdero.datasms.databinding.ActivityAttachmentBinding
import cz.evdero.datasms.utils.DeleteItemTouchHelperCallBack
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import timber.log.Timber

@AndroidEntryPoint
class AttachmentActivity : Hilt_AttachmentActivity() {

    lateinit var mViewModel: AttachmentViewModel
    lateinit var mBinding: ActivityAttachmentBinding

    private lateinit var mDataAdapter: AttachmentAdapter

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started; OpenDocument returns null when the user cancels the picker.
     */
    private val pickMedia = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        onPicturePicked(uri)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.attachments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAttachmentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The view model reads from a singleton cache, so the list outlives this activity and is
        // shared with every other holder of that cache.
        mViewModel = ViewModelProvider(this).get(AttachmentViewModel::class.java)

        mDataAdapter = AttachmentAdapter(this).apply {
            onAttachmentClicked = { attachmentData ->
                showAttachment(attachmentData)
            }
        }

        mBinding.attachmentNewAttachment.setOnClickListener {
            onNewAttachmentButtonClick()
        }

        mBinding.attachmentAttachments.apply {
            adapter = mDataAdapter
            addItemDecoration(DividerItemDecoration(this@AttachmentActivity, LinearLayoutManager.VERTICAL))
            layoutManager = LinearLayoutManager(this@AttachmentActivity, LinearLayoutManager.VERTICAL, false)
        }
        // The swipe callback reports the adapter position, which is handed to the confirmation
        // dialog rather than deleted at once.
        DeleteItemTouchHelperCallBack(this).also {
            it.setOnDeleteCallBack { position ->
                showConfirmDeleteAttachment(position)
            }
        }.apply {
            ItemTouchHelper(this).attachToRecyclerView(mBinding.attachmentAttachments)
        }

        // Each post from the cache refreshes the adapter, the empty-state visibility and the add
        // button, so deletes and adds need no manual UI updates here.
        mViewModel.getAllAttachments().observe(this) {
            mDataAdapter.setAttachments(it)
            val count = it.count()
            mBinding.attachmentEmptyLayout.visibility = if (count > 0) View.GONE else View.VISIBLE
            // at most 10 attachments can be added
            mBinding.attachmentNewAttachment.isEnabled = count < 10
        }

    }

    private fun showConfirmDeleteAttachment(position: Int) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(R.string.question_delete_attachment_title)
            .setMessage(R.string.question_delete_attachment_desc)
            .setPositiveButton(R.string.yes) { dialog, which ->
                dialog.dismiss()
                // Deleting by position assumes the adapter's order matches the cache list, which
                // holds because the adapter is filled from that same list.
                mViewModel.deleteAttachment(position)
            }
            .setNegativeButton(R.string.cancel) { dlg, w ->
                dlg.dismiss()
                // The swipe has already moved the row off screen, so rebinding it draws it back in
                // place when the user cancels.
                mDataAdapter.notifyItemChanged(position) // for redraw VH
            }
            .show()
    }

    private fun onNewAttachmentButtonClick() {
        // The single MIME pattern lets the picker offer files of any type.
        pickMedia.launch(arrayOf("*/*"))
    }

    /**
     * Copies the picked document byte for byte into attachments_cache under its display name, then
     * adds the FileProvider URI of that copy, not the source URI, to the list.
     */
    private fun onPicturePicked(uri: Uri?) {
        if (uri == null) return
        var input: InputStream? = null
        var output: OutputStream? = null
        try {
            val fileName = mViewModel.getFileName(uri)
            if (fileName != null) {
                val path = mViewModel.getAttachmentsCacheDir()
                val file = File(path, fileName)
                // Rejects names that do not resolve directly inside the cache directory, for
                // example "../x" canonicalizes to filesDir and "a/b" to attachments_cache/a, so
                // both return before anything is opened or copied.
                if (file.canonicalFile.parentFile != path.canonicalFile) {
                    Timber.w("Neplatny nazev prilohy: %s", fileName)
                    return
                }
                // The stored URI points at the copy in the cache directory, so it stays readable
                // after the source's read grant ends.
                val fileUri = mViewModel.getFileUriInAttachmentsCacheDir(fileName)
                input = contentResolver.openInputStream(uri)
                output = contentResolver.openOutputStream(Uri.fromFile(file))
                // Kopirovat soubor do cache aplikace a pridat do seznamu pouze pokud nenastalo zadne vyjimka
                val buffer = ByteArray(1024)
                var length: Int
                // read returns -1 at end of stream, so the loop copies 1024-byte chunks until the
                // source is exhausted.
                while (input!!.read(buffer).also { length = it } > 0) {
                    output!!.write(buffer, 0, length)
                }
                // A false result means an equal entry is already in the list; the user sees a
                // dialog and the list is left unchanged.
                if (!mViewModel.addAttachment(fileUri, fileName)) {
                    //Priloha je jiz pridana
                    AlertDialog.Builder(this).setCancelable(true)
                        .setMessage(R.string.error_attachment_added_yet)
                        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
        } catch (e: Exception) {
            // Any failure in naming, opening or copying is only logged, the attachment is not
            // added and the user gets no message.
            Timber.e(e, "Chyba pridavani prilohy")
        } finally {
            // Each stream is closed in its own try so that a failure closing the input still lets
            // the output be closed.
            try {
                input?.close()
            } catch (e: IOException) {
                Timber.e(e, "Chyba pri uzavirani vstupniho toku")
            }
            try {
                output?.close()
            } catch (e: IOException) {
                Timber.e(e, "Chyba pri uzavirani vystupniho toku")
            }
        }
    }


    private fun showAttachment(attachment: AttachmentData) {
        val intent = mViewModel.createAttachmentPreviewIntent(attachment.attachmentUri)
        if (intent != null) {
            startActivity(intent)
        } else {
            // A null intent only comes from an exception while building it, which is reported as a
            // toast.
            Toast.makeText(this, getString(R.string.error_open_attachment), Toast.LENGTH_SHORT).show()
        }
    }

}
