/*
 * Holds one CompositeDisposable for Rx subscriptions and clears it when this ViewModel is cleared.
 */
package com.daltenix.lyricalstatus.utils

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

class GalleryViewModel : ViewModel() {
    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
