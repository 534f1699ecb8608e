// Stand-in for the app's server: web pages of the WebView screens and the transport licence report.
package standin;

class PageApi {

    static void register(final StandInServer server) {
    }
}
