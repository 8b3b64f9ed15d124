package unnamed;

import org.xmlpull.v1.XmlPullParser;

/**
 * An interface that can be implemented to provide a XmlPullParser instance.
 */
public interface XmlParserProvider {
  /**
   * Implementations hand out a parser; whether it is shared or new each call is up to them.
   */
  XmlPullParser getParser();
}
