// Stand-ins for the ads SDK's errors and listeners (the banner's AdListener, the full-screen content callback).
package adevents

open class AdProblem(@JvmField val code: Int, @JvmField val message: String)

class LoadError(code: Int, message: String) : AdProblem(code, message)

abstract class BannerEvents {
    open fun onLoaded() {}

    open fun onLoadFailed(loadError: LoadError) {}
}

abstract class FullScreenEvents {
    open fun onShown() {}

    open fun onDismissed() {}

    open fun onShowFailed(problem: AdProblem) {}
}
