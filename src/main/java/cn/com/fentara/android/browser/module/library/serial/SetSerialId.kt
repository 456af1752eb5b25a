/*
 * Reducer that stores the current car serial id in the UI state.
 */
package cn.com.fentara.android.browser.module.library.serial

internal class SetSerialId(val serialId: String?) : (CarSerialUiState) -> CarSerialUiState {
    override fun invoke(preState: CarSerialUiState): CarSerialUiState {
        // A null id becomes an empty string, so carSerialId is never null.
        val newSerialId = serialId ?: ""
        return preState.copy(
            carSerialId = newSerialId,
        )
    }
}
