/*
 * Keeps one ViewModelStore in a process-wide object and tracks the live lifecycle owners that used
 * it. get creates the store when none exists, gives each new owner a destroy observer, and returns
 * the model from that store. The observer of the last destroyed owner clears and drops the store.
 */
package com.dormelin.weeye.view.activity.cloud.svm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * View models shared by the pages of one flow (the cloud plan page and the device page): every
 * owner asking for a class gets the same instance. The store lives while at least one owner that
 * asked is alive; when the last one is destroyed the store is cleared, so the next flow starts
 * with new view models. Main thread only.
 */
object ShareViewModelProvider {

    private var store: ViewModelStore? = null
    private val owners: MutableSet<LifecycleOwner> = HashSet()

    @JvmStatic
    fun <T : ViewModel> get(owner: LifecycleOwner, modelClass: Class<T>): T {
        // Created on demand, so the first call after a clear starts a new store.
        val viewModelStore = store ?: ViewModelStore().also { store = it }
        // An owner that is already destroyed is not counted: it hears no more lifecycle events.
        if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED && owners.add(owner)) {
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        owners.remove(source)
                        if (owners.isEmpty()) {
                            store?.clear()
                            store = null
                        }
                    }
                }
            })
        }
        // NewInstanceFactory builds the model through its public no-argument constructor the first
        // time; later calls get the instance already in the store.
        return ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory()).get(modelClass)
    }
}
