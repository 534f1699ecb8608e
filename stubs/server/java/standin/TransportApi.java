// Stand-in for the app's server: electronic waybills, transport status and routes.
package standin;

class TransportApi {

    static void register(final StandInServer server) {
    }
}
