// Stand-in for the consent SDK's bound factory (it keeps what it is built from).
package factory

import consent.Provider

class BoundFactory(val provider: Provider?, val kind: Int, val source: Any?)
