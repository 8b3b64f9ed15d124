// Stand-in for the GoEvent attribution SDK's entry point (com.headspring.goevent.GoEventLib); no
// attribution service here.
package com.headspring.goevent;

public class GoEventLib {
}
