/*
 * Sorts a string array in place, ascending or descending, through one shared instance that holds
 * two comparators. Both comparators treat null and empty strings as one group, placed at the front
 * when ascending and at the back when descending.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Comparator;

public class StringSorter {

  public DescendingComparator descendingComparator = new DescendingComparator();
  public AscendingComparator ascendingComparator = new AscendingComparator();
  public static StringSorter instance = new StringSorter();
  
  public static StringSorter getInstance() {
    return instance;
  }
  
  /**
   * Returns the same array it sorted, not a copy, or null when the input is null or empty. For
   * example, {"b", "", "a"} becomes {"", "a", "b"} ascending and {"b", "a", ""} descending.
   */
  public String[] sortStrings(final String[] inputStrings, boolean isAscendingOrder) {
    String[] sortingStrings = null;
    Comparator<String> comparator = isAscendingOrder ? ascendingComparator : descendingComparator;
    if (comparator != null && inputStrings != null && inputStrings.length > 0) {
      Arrays.sort(inputStrings, comparator);
      sortingStrings = inputStrings;
    }
    return sortingStrings;
  }
  
  private class DescendingComparator implements Comparator<String> {

    @Override
    public int compare(String leftString, String rightString) {
      int result = 0;
  
      // A null or empty string comes after any other and compares equal to another such string.
      if (!TextUtils.isEmpty(leftString) && !TextUtils.isEmpty(rightString)) {
        result = leftString.compareTo(rightString);
        // Negating the natural order reverses it: "a" against "b" gives -1, which becomes 1, so
        // "b" sorts first.
        result = -1 * result;
      } else {
        result = (TextUtils.isEmpty(leftString) ? 1 : 0) - (TextUtils.isEmpty(rightString) ? 1 : 0);
      }
      return result;
    }
    
  }
  
  private class AscendingComparator implements Comparator<String> {

    @Override
    public int compare(String leftString, String rightString) {
      int result = 0;
     
      // A null or empty string comes before any other, as "" does.
      if (!TextUtils.isEmpty(leftString) && !TextUtils.isEmpty(rightString)) {
        result = leftString.compareTo(rightString);
      } else {
        result = (TextUtils.isEmpty(rightString) ? 1 : 0) - (TextUtils.isEmpty(leftString) ? 1 : 0);
      }
      return result;
    }
    
  }
}
