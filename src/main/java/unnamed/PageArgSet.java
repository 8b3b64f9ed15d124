/*
 * HashSet that starts out holding the five PageArgKey values PAGE, ARG1, ARG2, ARG3 and ARGS.
 */
package unnamed;

import java.util.HashSet;

public final class PageArgSet extends HashSet<PageArgKey> {

    {
        add(PageArgKey.PAGE);
        add(PageArgKey.ARG1);
        add(PageArgKey.ARG2);
        add(PageArgKey.ARG3);
        add(PageArgKey.ARGS);
    }
}
