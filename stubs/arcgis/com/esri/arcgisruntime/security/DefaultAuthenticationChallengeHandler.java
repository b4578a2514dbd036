// Stand-in for the ArcGIS Runtime SDK for Java (not served by any registry here): the default
// handler of authentication challenges, which the real SDK answers with a sign-in prompt.
package com.esri.arcgisruntime.security;

public class DefaultAuthenticationChallengeHandler {
}
