/*
 * Exposes the phone contact list as LiveData that is loaded once per ViewModel on the network
 * executor, and passes contact synchronization on to the contact manager.
 */
package cz.evdero.datasms.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cz.evdero.datasms.core.AppExecutors
import cz.evdero.datasms.core.entity.MobileContact
import cz.evdero.datasms.core.managers.MobileContactManager

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CoreContactViewModel @Inject constructor(
    private val mMobileContactManager: MobileContactManager,
    private val mAppExecutor: AppExecutors
) : ViewModel() {
    private var mContacts: MutableLiveData<List<MobileContact>>? = null
    fun getAllContacts(): LiveData<List<MobileContact>> {
        // Only the first call starts a load; later calls return the same LiveData, so calling
        // synchronizeContacts does not refresh it here.
        if (mContacts == null) {
            mContacts = MutableLiveData()
            mAppExecutor.networkIO.execute {
                val contacts = mMobileContactManager.getAllContacts()
                // This uses postValue because it runs off the main thread, so the LiveData holds
                // no value until the load finishes.
                mContacts!!.postValue(contacts)
            }
        }
        return mContacts!!
    }

    fun synchronizeContacts() {
        mMobileContactManager.synchronizeContacts()
    }
}
