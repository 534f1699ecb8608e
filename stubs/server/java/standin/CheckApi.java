// Stand-in for the app's server: check plans (list, add, delete, record a check, results).
package standin;

class CheckApi {

    static void register(final StandInServer server) {
    }
}
