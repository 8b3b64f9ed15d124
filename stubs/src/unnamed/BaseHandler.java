// Stand-in for the TMS SDK (renamed into unnamed), which no registry serves: tells the TCP
// connection which server to use.
package unnamed;

public class BaseHandler {
    public String getServerAddress() {
        return null;
    }
}
