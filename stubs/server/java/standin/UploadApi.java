// Stand-in for the app's server: file upload.
package standin;

class UploadApi {

    static void register(final StandInServer server) {
    }
}
