/*
 * Orders PopularModel objects by their getUdate text, read as day-month-year dates, earliest
 * first. Each parse uses a new SimpleDateFormat. A text that fails to parse throws ParseException
 * out of compare through rethrow, which ends the sort.
 */
package app.home.ui;

import com.zalralix.dailywishesgreeings.model.createCardModel.PopularModel;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import kotlin.comparisons.ComparisonsKt;

public final class DateComparator<T> implements Comparator {

   @Override
   public final int compare(Object first, Object second) {
      try {
         Date date1 = (new SimpleDateFormat("dd-MM-yyyy")).parse(((PopularModel) first).getUdate());
         Date date2 = (new SimpleDateFormat("dd-MM-yyyy")).parse(((PopularModel) second).getUdate());
         return ComparisonsKt.compareValues(date1, date2);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
