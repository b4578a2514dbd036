// Stand-in for the ArcGIS Runtime SDK for Java (not served by any registry here): only the members
// this program calls. It holds the handler; the stand-in never asks for credentials.
package com.esri.arcgisruntime.security;

public final class AuthenticationManager {

    private static DefaultAuthenticationChallengeHandler challengeHandler;

    private AuthenticationManager() {
    }

    public static void setAuthenticationChallengeHandler(DefaultAuthenticationChallengeHandler handler) {
        challengeHandler = handler;
    }
}
