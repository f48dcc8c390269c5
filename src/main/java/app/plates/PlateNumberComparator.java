/*
 * Orders favorites by their plate code read as a number with hyphens removed, adding 1000 to codes
 * that start with 1 and 1100 to codes that start with 4 before comparing.
 */
package app.plates;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class PlateNumberComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      Favorite a = (Favorite)first;
      // For example, "1-2" gives 12 + 1000 = 1012, "4-5" gives 45 + 1100 = 1145 and "23" stays 23,
      // so the order is 23, 1012, 1145; any non-digit left in the code makes parseInt throw.
      int aNum = Integer.parseInt(StringsKt.replace(a.getPlate().getCode(), "-", "", false));
      // codes beginning with 1 or 4 get an offset so that they sort further back
      if (a.getPlate().getCode().charAt(0) == '1') {
         aNum += 1000;
      }

      Integer aValue = a.getPlate().getCode().charAt(0) == '4' ? aNum + 1100 : aNum;
      Favorite b = (Favorite)second;
      int bNum = Integer.parseInt(StringsKt.replace(b.getPlate().getCode(), "-", "", false));
      if (b.getPlate().getCode().charAt(0) == '1') {
         bNum += 1000;
      }

      return ComparisonsKt.compareValues(aValue, b.getPlate().getCode().charAt(0) == '4' ? bNum + 1100 : bNum);
   }
}
