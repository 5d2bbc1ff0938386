/*
 * Stands in for the host platform's licence service. Like a licence server that refuses every
 * request, it reports no licensed model type, so no licence-dependent shortcut is taken.
 */
package kd.bos.service;

public class CoreLicenseService {

    public static int getModelType() {
        return 0;
    }
}
