/*
 * Builds a search screen around one AutoCompleteTextView. Its suggestion adapter queries the
 * external videos whose title contains the typed text and shows each match's title. Picking a
 * suggestion or any editor action calls search, which hands the field's current text to
 * SearchFragment2 through replaceFragment.
 */
package max.hdvideoplayer.timeline.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FilterQueryProvider;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import max.hdvideoplayer.timeline.R;
import max.hdvideoplayer.timeline.adapter.SearchVideoAdapter;

/**
 * Search field that suggests matching titles as one types. A chosen suggestion or the search key
 * lists the matching videos in mainLayout.
 */
public final class SearchFragment extends BaseMediaFragment {
  private AutoCompleteTextView searchField;

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View view = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
    this.searchField = (AutoCompleteTextView) view.findViewById(R.id.search);
    SearchVideoAdapter suggestions = new SearchVideoAdapter(getActivity(), new String[]{"title"},
        new int[]{R.id.title});
    // The same title match as SearchFragment2 lists.
    suggestions.setFilterQueryProvider(new FilterQueryProvider() {
      @Override
      public Cursor runQuery(CharSequence constraint) {
        // The constraint is wrapped in % on both sides, so typing "lph" matches "Alpha". It is
        // passed as a bound argument rather than pasted into the selection, although any % or _
        // the user types still acts as a wildcard.
        return getActivity().getContentResolver().query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "title like ?",
            new String[]{"%" + constraint + "%"}, null);
      }
    });
    // AutoCompleteTextView puts this string into the field when a suggestion is picked, so search
    // then reads the full title rather than the fragment that was typed.
    suggestions.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {
      @Override
      public CharSequence convertToString(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex("title"));
      }
    });
    this.searchField.setAdapter(suggestions);
    this.searchField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View v, int i, long j) {
        search();
      }
    });
    this.searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the action whatever its actionId, so the search key and any
        // other editor action both start a search.
        search();
        return true;
      }
    });
    return view;
  }

  private void search() {
    // The text is read at call time, so after a picked suggestion it is the converted title.
    replaceFragment(SearchFragment2.newInstance(this.searchField.getText().toString()));
  }
}
