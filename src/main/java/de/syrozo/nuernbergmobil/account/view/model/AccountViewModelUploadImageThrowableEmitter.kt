/*
 * Pairs an AccountViewModel with one throwable; emit suspends while passing that throwable to the
 * model's _throwable.emit.
 */
package de.syrozo.nuernbergmobil.account.view.model

private class AccountViewModelUploadImageThrowableEmitter(
    private val model: AccountViewModel,
    private val throwable: Throwable,
) {
    suspend fun emit() {
        model._throwable.emit(throwable)
    }
}
