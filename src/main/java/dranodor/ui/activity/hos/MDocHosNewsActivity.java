/*
 * Lists hospital headlines and opens one in MDocHosNewDetailsActivity after fetching its details.
 * HospitalNewsManager loads the list into the adapter. A tap sends the item id through a
 * HelpDetailRequest behind a progress dialog, and onBack turns the returned details into a
 * HosNewBean before starting the detail screen. Both requests answer through onBack, keyed by
 * request code.
 */
package dranodor.ui.activity.hos;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

import com.library.baseui.util.date.DateUtil;
import com.list.library.listener.OnItemClickListener;

import dranodor.R;
import dranodor.net.manager.hospital.HospitalNewsManager;
import dranodor.net.manager.info.HelpDetailRequest;
import dranodor.net.res.home.DocNews;
import dranodor.net.res.other.HelpDetailsRes;
import dranodor.ui.adapter.hos.MDocHosNewsAdapter;
import dranodor.ui.bean.HosNewBean;

public class MDocHosNewsActivity extends MBaseNormalBar implements OnItemClickListener {

    private RecyclerView rc;

    private MDocHosNewsAdapter adapter;

    private HospitalNewsManager manager;

    private HelpDetailRequest helpDetailsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_rc, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "医院头条");
        rc = (RecyclerView) findViewById(R.id.rc);
        rc.setBackgroundColor(-657931);
        rc.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MDocHosNewsAdapter();
        rc.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        manager = new HospitalNewsManager(this);
        doRequest();
    }

    @Override
    protected void doRequest() {
        // If doRequest runs before onCreate has created the manager, nothing is requested.
        if(manager!=null){
            manager.setHeadlineService();
            manager.request();
        }
    }


    @Override
    public void onBack(int requestCode, Object result, String error, String code) {
        switch (requestCode){
            case 300://获取医院头条列表
                loadingSucceed();
                List<DocNews> list = (List<DocNews>) result;
                adapter.setData(list);
                break;
            // Code 801 only closes the dialog opened by a tap; the detail screen is not started.
            case 801:
                dialogDismiss();
                break;
            case 800://获取详情
                dialogDismiss();
                HelpDetailsRes res = (HelpDetailsRes) result;
                HosNewBean bean = new HosNewBean();
                bean.title = "详情";
                bean.msgName = res.title;
                bean.tag = res.tagName;
                bean.time = DateUtil.formatDate(res.createTime, DateUtil.PATTERN_DEFAULT);
                bean.readSzie = res.viewCount;
                String type= res.newsType;
                // Both link types become type 1 with content as the URL. NEWS becomes type 2 with
                // content as HTML. For any other newsType neither branch runs, so type, url and
                // htmlCode keep HosNewBean's defaults.
                if ("EXTERNALLINKS".equals(type) || "URL".equals(type)) {//外链
                    bean.type = 1;
                    bean.url = res.content;
                }
                if ("NEWS".equals(type)) {//富文本
                    bean.type = 2;
                    bean.htmlCode = res.content;
                }
                bean.isShare=true;
                bean.imageShare=res.titleCoverImg;
                bean.id=res.id;

                // The adapter receives the fetched details before the detail screen opens.
                adapter.onUpdate(res);
                IntentHelper.startActivityWithBean(MDocHosNewDetailsActivity.class, bean);
                break;
            // Every code not handled above, including a failed list load, marks loading as failed.
            default:
                loadingFailed();
                break;
        }
        super.onBack(requestCode, result, error, code);
    }

    @Override
    public void onItemClickListener(View view, int position) {
        DocNews docNews = adapter.getItem(position);
        // Created on the first tap and reused afterwards; only the id changes between requests.
        if(helpDetailsManager==null)helpDetailsManager=new HelpDetailRequest(this);
        helpDetailsManager.setId(docNews.id);
        dialogShow();
        helpDetailsManager.request();
    }
}
