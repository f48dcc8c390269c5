/*
 * Orders lists of favorites for display: codes starting with a non-digit are sorted by locale
 * collation after zero-padding a one-digit number that follows the first space, and codes starting
 * with a digit are sorted by PlateNumberComparator and appended after them. PlateRepository passes
 * its search and full-list results through sortPlates.
 */
package app.plates;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public abstract class PlateSorter {
   public static final PlateSorter.Companion companion = new PlateSorter.Companion(null);

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      // pads a single-digit number after the space with a leading zero so it sorts correctly
      private final String padNumberPart(String code) {
         List parts = StringsKt.split(code, new char[]{' '}, false, 0);
         // For "B 5" the parts are B and 5, giving "B 05", which then collates before "B 12"; the
         // second space-separated part must parse as an integer, or parseInt throws.
         if (parts.size() > 1 && Integer.parseInt((String)parts.get(1)) <= 9) {
            return parts.get(0) + " 0" + parts.get(1);
         } else {
            return code;
         }
      }

      private static final int compareByCode(Favorite first, Favorite second) {
         PlateSorter.Companion sorter = PlateSorter.companion;
         String code1 = sorter.padNumberPart(first.getPlate().getCode());
         String code2 = sorter.padNumberPart(second.getPlate().getCode());
         Collator collator = Collator.getInstance(Locale.getDefault());
         // Case and accents are ignored, so codes differing only in those compare equal.
         collator.setStrength(Collator.PRIMARY);
         return collator.compare(code1, code2);
      }

      public final List sortPlates(List sourceList) {
         List sortedList = new ArrayList();
         List numberList = new ArrayList();
         Iterator iterator = sourceList.iterator();

         // codes beginning with a digit are sorted numerically and appended after the others
         while(iterator.hasNext()) {
            Favorite f = (Favorite)iterator.next();
            // An empty code makes charAt throw here.
            if (f.getPlate().getCode().charAt(0) >= '0' && f.getPlate().getCode().charAt(0) <= '9') {
               numberList.add(f);
               continue;
            }

            sortedList.add(f);
         }

         // Sorted in place; sortWith is stable, so entries that collate equal keep their input
         // order.
         CollectionsKt.sortWith(sortedList, (Comparator<Favorite>)(first, second) -> compareByCode(first, second));
         if (numberList.size() > 1) {
            CollectionsKt.sortWith(numberList, new PlateNumberComparator());
         }

         sortedList.addAll(numberList);
         return sortedList;
      }
   }
}
