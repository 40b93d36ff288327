/*
 * Turns a list of SysDictionary entries into tag views for a TagFlowLayout, each a TextView from
 * R.layout.tv that shows the entry's dicValue.
 */
package brirolin.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import brirolin.R;
import brirolin.net.res.details.SysDictionary;
import modulebase.ui.view.tagflowlayout.TagAdapter;
import modulebase.ui.view.tagflowlayout.TagFlowLayout;

public class DictTagAdapter extends TagAdapter<SysDictionary> {
    private Context context;
    private LayoutInflater inflater;

    public DictTagAdapter(List<SysDictionary> list, Context c) {
        super(list);
        this.context = c;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(TagFlowLayout parent, int position, SysDictionary t) {
        // Inflated with the parent for its layout params but with attachToRoot false, so the view
        // is returned unattached.
        TextView tv = (TextView) inflater.inflate(R.layout.tv, parent, false);
        tv.setText(t.dicValue);
        return tv;
    }
}
