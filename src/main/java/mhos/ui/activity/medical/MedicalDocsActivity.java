/*
 * Lists doctors for a paged consultation service and opens a doctor-card dialog for evaluation or
 * chat. The arg2 extra decides everything that depends on the mode. "0" picks the
 * PHYSICAL_EXAMINATION module, its title, and the medical-consult chat screen filled from arg0 and
 * arg1. Any other value picks MEDICATION_CONSULT and the quick-consult screen. Each result page
 * replaces the list when the manager is on its first page and is appended otherwise.
 */
package mhos.ui.activity.medical;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.library.baseui.util.number.NumberParser;
import com.list.library.listener.LoadingListener;
import com.list.library.view.refresh.head.RefreshCustomList;

import java.util.List;

import mhos.AppResources;
import mhos.net.medical.MedicalDocRequest;
import mhos.net.res.medical.MedicalDoc;
import mhos.ui.adapter.medical.MedicalDocAdapter;
import mhos.ui.dialog.DocCardDialog;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.bean.MedicalConsultBean;
import modulebase.util.IntentHelper;

public class MedicalDocsActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {
    private RefreshCustomList lv;
    private MedicalDocAdapter adapter;
    private MedicalDocRequest manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutRes.hos_activity_medical_doc, true);
        setBarColor();
        setBarBack();

        lv = (RefreshCustomList) findViewById(AppResources.IdRes.lv);
        adapter = new MedicalDocAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        // Pull-to-refresh starts again from the first page; load-more asks for the page the
        // manager has next (isFirstPage and hasNextPage).
        lv.setOnLoadingListener(new RefreshListener());

        manager = new MedicalDocRequest(this);
        // A null or any value other than "0" falls to the else branch and MEDICATION_CONSULT.
        if ("0".equals(getStringExtra("arg2"))) {
            manager.setServerModule("PHYSICAL_EXAMINATION");
            setBarTvText(1, "报告解读");
        } else {
            manager.setServerModule("MEDICATION_CONSULT");
            setBarTvText(1, "用药咨询");
        }

        doRequest();
    }

    class RefreshListener implements LoadingListener {
        @Override
        public void onLoading(boolean isRefresh) {
            // The page is reset only on refresh; a load-more call keeps the manager's current page
            // position.
            if (isRefresh) manager.resetPage();
            doRequest();
        }
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onBack(int id, Object obj, String error, String error_code) {
        switch (id) {
            case 300:
                List<MedicalDoc> ls = (List<MedicalDoc>) obj;
                if (manager.isFirstPage()) {
                    adapter.setItems(ls);
                } else {
                    adapter.addItems(ls);
                }
                // Load-more stays enabled only while the manager reports another page.
                lv.setLoadMore(manager.hasNextPage());

                loadingSucceed();
                break;
            // Every callback id other than 300 counts as a failure.
            default:
                loadingFailed();
                break;
        }
        // Runs for success and failure alike, so the refresh or load indicator always stops.
        lv.onRenovationComplete();
        super.onBack(id, obj, error, error_code);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        MedicalDoc doc = adapter.getItem(i);

        // The dialog is built once and reused; setDoc replaces its doctor on each click, so getDoc
        // in onDialogBack returns the last doctor clicked.
        if (dialogDocCard == null) {
            dialogDocCard = new DocCardDialog(this);
            dialogDocCard.setCallback(this);
        }
        dialogDocCard.setDoc(doc);
        dialogDocCard.show();
    }

    private DocCardDialog dialogDocCard;

    @Override
    public void onDialogBack(int id, int index, String... param) {
        // The index identifies the card button that was pressed; values other than 1 and 2 are
        // ignored.
        switch (index) {
            //评价
            case 1:
                MedicalDoc doc1 = dialogDocCard.getDoc();
                IntentHelper.startActivity(application.classFor("DocEvaluatesActivity"), doc1.id);
                break;
            //开始聊天
            case 2:
                MedicalDoc doc = dialogDocCard.getDoc();
                // Repeats the arg2 test from onCreate, so the chat screen matches the module
                // chosen there.
                if ("0".equals(getStringExtra("arg2"))) {
                    MedicalConsultBean consultBean = new MedicalConsultBean();
                    consultBean.docId = doc.id;
                    consultBean.docName = doc.docName;
                    consultBean.docAvatar = doc.docAvatar;
                    consultBean.docGender = doc.docGender;
                    consultBean.docDeptName = doc.deptName;
                    consultBean.docHosName = doc.hosName;
                    consultBean.docTitle = doc.docTitle;
                    consultBean.docSc = doc.docSkill;
                    consultBean.docPrice = doc.getPicConsultPrice();
                    // A missing or unparsable reply count becomes 0.
                    consultBean.replyNumber = NumberParser.parseInt(doc.consultCanReplyNumber, 0);
                    consultBean.medicalTime = getStringExtra("arg0");
                    consultBean.medicalDetails = getStringExtra("arg1");

                    IntentHelper.startActivityWithBean(application.classFor("MDocConsultMedicalActivity"), consultBean);
                } else {
                    // Passes "1", then the doctor id and name, as positional arguments.
                    IntentHelper.startActivity(application.classFor("MDocConsultQuickActivity"),
                            "1", doc.id, doc.docName);
                }
                break;
        }
    }

}
