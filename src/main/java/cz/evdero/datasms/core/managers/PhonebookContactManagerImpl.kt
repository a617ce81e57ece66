/*
 * Implements the phonebook contract with WorkManager and a DAO. synchronize only enqueues a
 * background PhonebookSyncWorker job, while the getters query PhonebookContactDao directly on the
 * caller's thread.
 */
package cz.evdero.datasms.core.managers

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import cz.evdero.datasms.core.dao.PhonebookContactDao
import cz.evdero.datasms.core.entity.PhonebookContact
import cz.evdero.datasms.core.worker.PhonebookSyncWorker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PhonebookContactManagerImpl @Inject constructor(
    @ApplicationContext private val mContext: Context,
    private val mPhonebookContactDao: PhonebookContactDao
) : PhonebookContactManager {

    /**
     * The call returns as soon as the work is enqueued, so reads made right after it may still
     * return the earlier contacts. Each call enqueues a new request without constraints, so
     * repeated calls can queue several syncs.
     */
    override fun synchronize() {
        val workRequest: WorkRequest = OneTimeWorkRequest.Builder(PhonebookSyncWorker::class.java).build()
        val workManager = WorkManager.getInstance(mContext)
        workManager.enqueue(workRequest)
    }

    override fun getAll(): List<PhonebookContact> {
        return mPhonebookContactDao.getAllPhonebookContacts()
    }

    override fun getByEmail(email: String): PhonebookContact? {
        return mPhonebookContactDao.getByEmail(email)
    }

    override fun getByPhoneNumber(phoneNumber: String): PhonebookContact? {
        return mPhonebookContactDao.getByPhoneNumber(phoneNumber)
    }

}
