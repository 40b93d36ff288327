/*
 * Shows a list of help entries and opens the chosen one as a web page. The "arg0" extra picks the
 * mode: "1" fills the list locally with two title-only entries, and "2" loads the list for the
 * hospital given in "arg1" through HelpListRequest. A tap asks HelpDetailsRequest for the article,
 * by id when the entry has one and otherwise by title. onBack then turns the reply into an
 * MBaseWeb bean for MBaseWebFlyActivity. Both requests are built with this activity and report
 * back through onBack, which tells them apart by reply id.
 */
package maccount.ui.activity.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import maccount.R;
import maccount.net.help.HelpDetailsRequest;
import maccount.net.help.HelpListRequest;
import maccount.net.res.help.HelpDetailsRes;
import maccount.net.res.help.HelpRes;
import maccount.ui.adapter.help.HelpAdapter;

import modulebase.util.IntentHelper;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.bean.MBaseWeb;

/**
 * 使用指南
 */

public class HelpActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener{

    private HelpAdapter adapter;
    private HelpListRequest manager;private HelpDetailsRequest managerDetails;

    ListView lv;

    /**
     * Mode taken from the "arg0" extra; any value other than "1" or "2" sets no title and starts
     * no load.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_list,true);
        setBarBack();
        setBarColor();
        lv=findViewById(R.id.lv);

        adapter =new HelpAdapter();
        lv.setOnItemClickListener(this);
        lv.setAdapter(adapter);

        manager=new HelpListRequest(this);
        managerDetails=new HelpDetailsRequest(this);

        type=getStringExtra("arg0");
        if ("1".equals(type)){
            setBarTvText(1,"关于");
            onAbout();
        }
        if ("2".equals(type)){
            setBarTvText(1,"就诊指南");
            String hospitalId=getStringExtra("arg1");
            manager.setHospitalId(hospitalId);
            doRequest();
        }
    }

    /**
     * 关于我们，使用条款
     */
    private void onAbout(){
        // The two local entries carry only a title and no id, so a tap on them falls through to
        // loadNewsByTitle in onItemClick.
        List<HelpRes> items=new ArrayList<>();
        HelpRes res=new HelpRes();
        HelpRes res1=new HelpRes();

        res.title="关于我们";
        res1.title="使用条款";

        items.add(res);
        items.add(res1);

        adapter.setItems(items);
        loadingSucceed();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HelpRes res= adapter.getItem(position);
        String articleId=res.id;
        // Entries from the server list are fetched by id; the local entries built in onAbout have
        // none, so they are fetched by title instead.
        if (!TextUtils.isEmpty(articleId)){
            managerDetails.setArticleId(articleId);
        }else {
            managerDetails.loadNewsByTitle(res.title);
        }

        // The dialog opened here is closed at the top of onBack, whatever reply comes back.
        dialogShow();
        managerDetails.request();

    }

    @Override
    public void onBack(int id, Object data, String rawData, String rawResult) {
        dialogDismiss();
        switch (id){
            case 300:
                List<HelpRes> items=(List<HelpRes>)data;
                adapter.setItems(items);
                // Reply 300 carries the list; zero items passes true as the first flag, so an
                // empty result shows the empty state rather than a blank list.
                loadingSucceed(adapter.getItems().size()==0,false);break;
            case 800:
                HelpDetailsRes res=(HelpDetailsRes)data;
                MBaseWeb web=new MBaseWeb();
                if (res==null) return;
                // newsType "URL" opens sourceUrl as web type 1; any other value shows the returned
                // HTML content as web type 2.
                if ("URL".equals(res.newsType)){
                    web.url=res.sourceUrl;
                    web.title=res.title;
                    web.type=1;
                }else {
                    web.htmlCode=res.content;
                    web.type=2;
                    web.title=res.title;
                }

                IntentHelper.startActivityWithBean(MBaseWebFlyActivity.class,web);
                break;
            // Any reply id other than 300 or 800 shows the failed state.
            default:loadingFailed();break;
        }
        super.onBack(id, data, rawData, rawResult);
    }
}
