// Stand-in for the TMS SDK (renamed into unnamed), which no registry serves: the reply header of a
// coin task call.
package unnamed;

public class CoinTaskOutput {
}
