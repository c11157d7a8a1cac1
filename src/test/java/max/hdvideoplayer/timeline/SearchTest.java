package max.hdvideoplayer.timeline;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.database.Cursor;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.support.v7.widget.Toolbar;

import device.Phone;
import org.junit.Test;

public class SearchTest extends PhoneCase {
  @Test
  public void searchSuggestsAndListsTitlesContainingTheQuery() throws Exception {
    MainActivity activity = home();
    tap(tab(activity, 2));
    assertEquals("Search", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    AutoCompleteTextView field = activity.findViewById(R.id.search);
    field.setText("ga");
    Phone.settle();
    CursorAdapter suggestions = (CursorAdapter) field.getAdapter();
    // Matching ignores case, so "ga" suggests both Gamma and Omega.
    assertEquals(2, suggestions.getCount());
    field.setText(suggestions.convertToString((Cursor) suggestions.getItem(1)));
    // Choosing suggestion 1 (Omega) lists only that title, while a search action lists every
    // match, and an empty query brings back all four.
    field.getOnItemClickListener().onItemClick(null, null, 1, 1);
    Phone.settle();
    assertEquals(asList("Omega"), titles(activity));
    field.setText("ga");
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Phone.settle();
    assertEquals(asList("Gamma", "Omega"), titles(activity));
    field.setText("");
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Phone.settle();
    assertEquals(4, titles(activity).size());
  }
}
