// Stand-in for the consent SDK's bound factory (it keeps what it is built from).
package factory

import consent.Provider

class BoundFactory(provider: Provider?, kind: Int, source: Any?)
