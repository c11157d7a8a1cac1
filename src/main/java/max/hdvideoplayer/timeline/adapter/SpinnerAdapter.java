/*
 * Feeds a spinner from a string array, drawing each entry from one of two layouts: one for the
 * closed spinner and one for the open list. Each view is inflated new on every call and filled
 * with the entry text; a folder icon is added only when the adapter was built with the FOLDER_ICON
 * kind.
 */
package max.hdvideoplayer.timeline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import max.hdvideoplayer.timeline.R;

public final class SpinnerAdapter extends ArrayAdapter<String> {


    private static int spinnerLayoutId = R.layout.simple_spinner_item;
    private static int dropDownLayoutId = R.layout.simple_spinner_dropdown_item;
    private Context context;
    private LayoutInflater inflater;
    private int style;
    /**
     * One of the ItemKind values, fixed for the whole adapter.
     */
    private final int iconType;

    public SpinnerAdapter(Context context, String[] text, int style, int iconType) {

        super(context, spinnerLayoutId, text);

        this.context = context;
        this.style = style;
        this.iconType = iconType;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Both layouts must contain views with ids text and img, or the lookups return null and
     * setText fails.
     */
    private View createItemView(int layoutId, int position, ViewGroup parent) {
        View view = this.inflater.inflate(layoutId, parent, false);
        TextView text = (TextView) view.findViewById(R.id.text);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        text.setText(getItem(position));


        // For TEXT_ONLY or ALTERNATE the image view keeps whatever the layout gives it.
        if (iconType == ItemKind.FOLDER_ICON){
            img.setImageResource(R.drawable.icon_folder);
        }

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(dropDownLayoutId, position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(spinnerLayoutId, position, parent);
    }

    /**
     * Kinds numbered in sequence: TEXT_ONLY is 1, FOLDER_ICON 2 and ALTERNATE 3.
     */
    public static final class ItemKind {
        public static final int TEXT_ONLY = 1;
        public static final int FOLDER_ICON = TEXT_ONLY+1;
        public static final int ALTERNATE = FOLDER_ICON +1;
    }

}
