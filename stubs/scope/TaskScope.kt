// Stand-in for kotlinx.coroutines.CoroutineScope under this name.
package scope

interface TaskScope
