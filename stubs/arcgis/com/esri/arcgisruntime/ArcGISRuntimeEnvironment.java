// Stand-in for the ArcGIS Runtime SDK for Java (a map renderer with native libraries that no
// registry here serves): only the members this program calls, so that its startup steps run.
package com.esri.arcgisruntime;

public final class ArcGISRuntimeEnvironment {

    private static String installDirectory;

    private ArcGISRuntimeEnvironment() {
    }

    /** The folder the runtime's native libraries are loaded from. */
    public static void setInstallDirectory(String directory) {
        installDirectory = directory;
    }

    public static String getInstallDirectory() {
        return installDirectory;
    }

    /** The real runtime loads its native libraries here; the stand-in has none to load. */
    public static void initialize() {
    }
}
