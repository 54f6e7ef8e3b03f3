// Stand-in for the Kotlin runtime's suspend-lambda base under this name.
package coroutine

import suspension.Resumable

abstract class SuspendTask(completion: Resumable?) : Resumable {
    abstract fun create(value: Any?, completion: Resumable?): Resumable

    abstract fun invokeSuspend(result: Any?): Any?
}
