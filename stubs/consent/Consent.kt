// Stand-ins for the consent SDK (the user messaging platform): the consent state kept in the app's preferences,
// the info update (consent is required until given), the form that records consent when shown, the privacy
// options, and the SDK's providers. Answers come on a later main-loop pass.
package consent

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import common.Message
import factory.BoundFactory
import gathering.CompletionListener
import handlers.ResultHandler
import java.util.concurrent.atomic.AtomicReference
import listener.UpdateSuccessListener
import request.RequestParameters
import ui.FormCallback

private fun later(task: () -> Unit) {
    Handler(Looper.getMainLooper()).post(task)
}

fun interface Provider {
    fun get(): Any?

    companion object {
        /** A provider that makes its value once. */
        @JvmStatic
        fun cached(provider: Provider): Provider {
            val value by lazy { provider.get() }
            return Provider { value }
        }
    }
}

/** Told of a form's dismissal, with the error or null. */
fun interface DismissListener {
    fun dispatch(error: Message?)
}

class Components private constructor(@JvmField val app: Context) {
    @JvmField
    val worker: Any = TaskExecutor()

    @JvmField
    val consentInfo: Any = Provider.cached { ConsentState(this) }

    @JvmField
    val infoProvider: Any = consentInfo

    @JvmField
    val formLoader: Any = Provider.cached { FormLoader(this) }

    @JvmField
    val appSource: Any = ResultHandler(0, app)

    @JvmField
    val dataProvider: Any = Provider { app }

    @JvmField
    val formSettings: Any = BoundFactory(null, 0, null)

    companion object {
        private var instance: Components? = null

        @JvmStatic
        @Synchronized
        fun from(context: Context): Components {
            val app = context.applicationContext
            return instance?.takeIf { it.app === app } ?: Components(app).also { instance = it }
        }
    }
}

class ConsentState(@JvmField val components: Components) {
    @JvmField
    val lock = Any()

    @JvmField
    var requested = false

    @JvmField
    var parameters: RequestParameters? = null

    private val preferences = components.app.getSharedPreferences("consent", Context.MODE_PRIVATE)

    fun canRequestAds() = preferences.getBoolean("given", false)

    /** Privacy options are required once consent has been asked for. */
    fun isPrivacyOptionsRequired() = synchronized(lock) { requested }

    fun recordConsent() = preferences.edit().putBoolean("given", true).apply()
}

/** The SDK's worker: it runs tasks on a later main-loop pass. */
class TaskExecutor : Provider {
    fun execute(task: Runnable) {
        later(task::run)
    }

    override fun get() = this
}

/** The consent info update: while consent is not given, it is required and a form is available. */
class UpdateTask(
    private val components: Components,
    activity: Activity,
    parameters: RequestParameters,
    private val success: UpdateSuccessListener,
    failure: CompletionListener,
    kind: Int,
) : Runnable {
    override fun run() {
        val state = (components.consentInfo as Provider).get() as ConsentState
        if (!state.canRequestAds()) {
            ((components.formLoader as Provider).get() as FormLoader).pendingSource.set(FormSource())
        }
        success.run()
    }
}

class FormSource

class FormLoader(components: Components) {
    @JvmField
    val pendingSource = AtomicReference<FormSource>()

    @JvmField
    val factoryProvider: Provider = Provider { FormFactory(components) }
}

class FormFactory(@JvmField val components: Components)

class ComponentFactory(private val source: Any?, kind: Int) : Provider {
    override fun get() = source
}

/** Builds the consent form. */
class FormBuilder(vararg parts: Any?) : Provider {
    override fun get() = ConsentForm()
}

class ConsentForm {
    fun load(success: FormCallback, failure: ResultHandler) {
        later { success.onLoaded(this) }
    }

    /** The user gives consent; the form is then dismissed with no error. */
    fun show(activity: Activity, listener: DismissListener) {
        ((Components.from(activity).consentInfo as Provider).get() as ConsentState).recordConsent()
        later { listener.dispatch(null) }
    }

    companion object {
        /** Shows the privacy options form; it is dismissed with no error. */
        @JvmStatic
        fun showPrivacyOptionsForm(activity: Activity, listener: DismissListener) {
            later { listener.dispatch(null) }
        }
    }
}

class ConsentException(message: String, private val code: Int) : Exception(message) {
    fun toMessage() = Message(message, code)
}

object Threads {
    @JvmStatic
    fun checkMainThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread." }
}
