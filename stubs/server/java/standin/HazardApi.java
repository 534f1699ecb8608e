// Stand-in for the app's server: hidden dangers (lists, details, rectification, regions and departments).
package standin;

class HazardApi {

    static void register(final StandInServer server) {
    }
}
