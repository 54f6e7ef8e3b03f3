// Stand-in for the ads SDK's mediation callbacks type.
package mediation

interface MediationCallbacks
