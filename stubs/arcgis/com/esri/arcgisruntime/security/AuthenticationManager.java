// Stand-in for the ArcGIS Runtime SDK for Java (not served by any registry here): only the members
// this program calls. The stand-in never asks for credentials, so it keeps no handler.
package com.esri.arcgisruntime.security;

public final class AuthenticationManager {

    private AuthenticationManager() {
    }

    public static void setAuthenticationChallengeHandler(DefaultAuthenticationChallengeHandler handler) {
    }
}
