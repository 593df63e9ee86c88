/*
 * Checks that DateComparator orders PopularModel items by their dd-MM-yyyy date string read as a
 * date.
 */
package app.home.ui;

import static org.junit.Assert.assertEquals;

import com.zalralix.dailywishesgreeings.model.createCardModel.PopularModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DateComparatorTest {
    @Test
    public void ordersDayMonthYearDates() {
        List<PopularModel> items = new ArrayList<>(Arrays.asList(
                new PopularModel("b", null, "02-01-2027"),
                new PopularModel("c", null, "01-02-2026"),
                new PopularModel("a", null, "31-12-2026")));
        // As plain text the order would be "01-02-2026", "02-01-2027", "31-12-2026". As dates it
        // is 1 Feb 2026, 31 Dec 2026, 2 Jan 2027, which gives c, a, b.
        items.sort(new DateComparator<>());
        assertEquals("c", items.get(0).getName());
        assertEquals("a", items.get(1).getName());
        assertEquals("b", items.get(2).getName());
    }
}
