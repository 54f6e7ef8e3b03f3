// Stand-in for kotlin.coroutines.Continuation under this name.
package suspension

interface Resumable
