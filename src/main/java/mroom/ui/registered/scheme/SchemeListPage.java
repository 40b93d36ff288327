/*
 * Shows a fixed list of schemes handed in by the caller and reports a tapped scheme back to the
 * hosting registration activity.
 */
package mroom.ui.registered.scheme;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import modulebase.ui.pages.MBaseViewPage;

import mroom.R;
import mroom.net.res.registered.WsScheme;
import mroom.ui.activity.registered.MRoomRegisterDocActivity;
import mroom.ui.adapter.registered.SchemeBookAdapter;

public class SchemeListPage extends MBaseViewPage implements AdapterView.OnItemClickListener {

    private List<WsScheme> schemes;

    public SchemeListPage(Context context, List<WsScheme> schemes) {
        super(context);
        this.schemes = schemes;
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.mbase_view_list);
        ListView listView = (ListView) findViewById(R.id.lv);

        SchemeBookAdapter schemeAdapter = new SchemeBookAdapter();
        listView.setAdapter(schemeAdapter);
        // The items are set once here; the page has no request or refresh of its own.
        schemeAdapter.setItems(schemes);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View mview, int position, long id) {
        // The tapped scheme is read through the adapter view, and context is then cast, so the
        // page must live inside MRoomRegisterDocActivity.
        WsScheme scheme = (WsScheme) parent.getItemAtPosition(position);
        ((MRoomRegisterDocActivity) context).optionBookScheme(scheme);
    }
}
