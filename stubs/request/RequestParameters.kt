// Stand-in for the consent SDK's ConsentRequestParameters.
package request

class RequestParameters
