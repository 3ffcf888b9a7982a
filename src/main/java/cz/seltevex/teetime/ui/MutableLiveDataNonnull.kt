/*
 * MutableLiveData with an initial value whose getValue returns T through an unchecked cast.
 */
package cz.seltevex.teetime.ui

import androidx.lifecycle.MutableLiveData

class MutableLiveDataNonnull<T>(value: T) : MutableLiveData<T>(value){

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T {
        return super.getValue() as T
    }

}
