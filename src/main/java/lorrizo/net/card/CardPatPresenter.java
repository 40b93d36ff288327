/*
 * Drives the patient-card screens: it loads the user's patient cards, looks up their hospital
 * record numbers and visit counts, and binds, edits or unbinds a patient's account at one
 * hospital. Three workers (IllPatLoader, CardFindTask, CardBindTask) are built with this presenter
 * as their callback, so their results come back through onBack, which turns each worker code and
 * id into one outer code for the caller's callback. Call setHosId before any bind, sync, edit or
 * unbind, since each of these passes hosId on. selectedPat is set by each action method and read
 * when its result arrives, and patList is filled by the card-list result before visit counts are
 * merged into it.
 */
package lorrizo.net.card;

import android.app.Activity;
import android.text.TextUtils;

import com.jalvalio.net.listener.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import modulebase.util.IntentHelper;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserCommonPatRecord;
import modulebase.ui.activity.MBaseActivity;
import modulebase.ui.win.dialog.BaseDialog;
import modulebase.ui.win.dialog.HintDialog;

import lorrizo.net.card.api.IllPatLoader;
import lorrizo.net.hospital.CardBindTask;
import lorrizo.net.hospital.CardFindTask;
import lorrizo.net.res.hos.Hzxx;
import lorrizo.net.res.hos.YyghHzxx;
import lorrizo.ui.activity.cards.his.CardHisHosDetailsActivity;

/**
 * 描述: 就诊人、病种卡服务
 */
public class CardPatPresenter implements ResultCallback {

    private Activity activity;
    private ResultCallback callback;
    private String hosId;
    private IllPatRes selectedPat;
    private List<IllPatRes> patList;

    private IllPatLoader illPatLoader;//病种卡请求类
    private CardFindTask recordSyncer;//同步就诊人流程
    private CardBindTask cardBinder;//绑定就诊人医院流程

    /**
     * Passing this to each worker routes their results into onBack; activity is used only to host
     * the hint dialog and its progress calls.
     */
    public CardPatPresenter(Activity activity, ResultCallback callback) {
        this.callback = callback;
        illPatLoader = new IllPatLoader(this);
        recordSyncer = new CardFindTask(this);
        cardBinder = new CardBindTask(this);
        this.activity = activity;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    /**
     * 查询病种卡
     */
    public void loadPatList() {
        illPatLoader.request();
    }

    /**
     * 绑定就诊人
     */
    public void bindPatRecord(IllPatRes pat) {
        // Stored before the request because the 706 and 709 handlers update this same object when
        // the lookup answers.
        this.selectedPat = pat;
        recordSyncer.queryPatidList(hosId, pat);
        // The "4" tag matches the id "4" branches of onBack, where the first returned card number
        // is attached to selectedPat.
        recordSyncer.request("4");
    }


    /**
     * 同步就诊人就诊记录
     */
    public void syncPatRecords(IllPatRes pat, List<IllPatRes> bindPats) {
        this.selectedPat = pat;
        recordSyncer.queryHosPatid(hosId, pat, bindPats);
        recordSyncer.request("7");
    }

    /**
     * 绑定就诊人医院账户
     */
    private void applyCardModify(IllPatRes pat, String comId) {
        this.selectedPat = pat;
        cardBinder.registerCard(hosId, pat, comId);
    }

    /**
     * 编辑就诊人
     */
    public void modifyPatCard(IllPatRes pat, String comId) {
        this.selectedPat = pat;
        applyCardModify(pat, comId);
    }

    /**
     * 解除绑定就诊人
     */
    public void changePatCard(IllPatRes pat) {
        this.selectedPat = pat;
        cardBinder.unbindCard(hosId, pat);
    }

    /**
     * 通过判断id给就诊人赋值就诊次数
     */
    private void fillHosPatCount(YyghHzxx mdl) {
        // Linear scan over patList, which must already hold the 702 result; only the first patient
        // with a matching id is changed, and a blank hosPatCount keeps the old count. E.g.
        // patvisitId "12" with hosPatCount "3" sets the count of the patient whose id is "12" to
        // "3".
        String id = mdl.patvisitId;
        for (int i = 0; i < patList.size(); i++) {
            IllPatRes mod = patList.get(i);
            if (id.equals(mod.id)) {
                if (!TextUtils.isEmpty(mdl.hosPatCount)) {
                    mod.hosPatCount = mdl.hosPatCount;
                }
                break;
            }
        }
    }

    /**
     * 绑定医院记录
     */
    private void buildCommonRecords(List<YyghHzxx> patMdls) {
        // Replaces any earlier record list, so selectedPat ends up with only this response's
        // records; entries with a blank hosPatid are skipped, e.g. hosPatids "A", "", "B" give two
        // records.
        selectedPat.userCommonPatRecords = new ArrayList();
        for (int i = 0; i < patMdls.size(); i++) {
            YyghHzxx mdl = patMdls.get(i);
            if (!TextUtils.isEmpty(mdl.hosPatid)) {
                UserCommonPatRecord record = new UserCommonPatRecord();
                record.compatRecord = mdl.hosPatid;
                record.recordType = mdl.hosType;
                record.bookHosId = mdl.yyid;
                record.bookHosName = mdl.yymc;
                selectedPat.userCommonPatRecords.add(record);
            }
        }
    }

    @Override
    public void onBack(int what, Object object, String type, String id) {
        switch (what) {
            case 702://查询病种卡
                // Kept so the later 706 id "1" result can write visit counts into these same
                // objects before the list is handed out as code 1.
                patList = (List<IllPatRes>) object;
                recordSyncer.queryPatidList(hosId, patList);
                recordSyncer.request("1");
                break;
            // 703 is IllPatLoader's failure code; it reaches the caller as code 2.
            case 703:
                callback.onBack(2, object, type, id);
                break;
            case 706:
                List<YyghHzxx> patMdls = (List<YyghHzxx>) object;
                // Entries without a card number (kh) are skipped, so only patients who already
                // have a number here get a visit count.
                if ("1".equals(id)) {
                    for (int i = 0; i < patMdls.size(); i++) {
                        YyghHzxx mdl = patMdls.get(i);
                        if (TextUtils.isEmpty(mdl.kh)) {
                            continue;
                        }
                        //本地有就诊人病历号，则从标准就诊人中查询本医院就诊次数
                        fillHosPatCount(mdl);
                    }
                    callback.onBack(1, patList, type, "");
                    return;
                }
                if ("2".equals(id)) {
                    String hosPatid = null;//默认无病历号
                    // A null or empty list leaves hosPatid null, which makes openHisDetails show
                    // the create-account hint instead of opening details.
                    if (patMdls != null && patMdls.size() > 0) {//此处应该拿第一个就诊人
                        hosPatid = patMdls.get(0).patid;
                    }
                    openHisDetails(hosPatid);
                }
                if ("3".equals(id)) {
                    selectedPat.onPatRecordUnbound(hosId);
                    callback.onBack(5, patMdls, type, "");
                }
                if ("4".equals(id)) {//新游客 绑定就诊人
                    // Only the first entry with a card number is attached; if none has one,
                    // selectedPat is left as it was but code 9 is still sent.
                    for (int i = 0; i < patMdls.size(); i++) {
                        YyghHzxx mdl = patMdls.get(i);
                        if (TextUtils.isEmpty(mdl.kh)) {
                            continue;
                        }
                        UserCommonPatRecord record = new UserCommonPatRecord();
                        record.compatRecord = mdl.kh;
                        record.bookHosId = hosId;
                        record.bookHosName = mdl.yymc;
                        selectedPat.updatePatRecord(record);
                        break;
                    }
                    callback.onBack(9, selectedPat, type, "");
                }
                if ("5".equals(id)) {
                    callback.onBack(11, patMdls, type, "");
                }
                if ("6".equals(id)) {
                    buildCommonRecords(patMdls);
                    callback.onBack(14, selectedPat, type, "");
                }
                if ("7".equals(id)) {
                    callback.onBack(16, patMdls, type, "");
                }
                break;
            // Relays the object for each tag under its own outer code, e.g. id "4" reaches the
            // caller as 10 and id "7" as 17.
            case 708:
                if ("1".equals(id)) {
                    callback.onBack(2, object, type, "");
                }
                if ("2".equals(id)) {
                    callback.onBack(4, object, type, "");
                }
                if ("3".equals(id)) {
                    callback.onBack(6, object, type, "");
                }
                if ("4".equals(id)) {
                    callback.onBack(10, object, type, "");
                }
                if ("5".equals(id)) {
                    callback.onBack(12, object, type, "");
                }
                if ("6".equals(id)) {
                    callback.onBack(15, object, type, "");
                }
                if ("7".equals(id)) {
                    callback.onBack(17, object, type, "");
                }
                break;
            case 709:
                //绑定病历号
                if ("3".equals(id)) {//解绑就诊人
                    selectedPat.onPatRecordUnbound(hosId);
                    callback.onBack(7, selectedPat, type, "");
                } else {
                    // For any id other than "3" the object is read as a Hzxx and its card number
                    // stored on selectedPat for this hospital; only id "1" then notifies the
                    // caller, other ids update it without a callback.
                    Hzxx mdl = (Hzxx) object;
                    UserCommonPatRecord record = new UserCommonPatRecord();
                    record.compatRecord = mdl.kh;
                    record.bookHosId = hosId;
                    selectedPat.updatePatRecord(record);

                    if ("1".equals(id)) {//重新绑定就诊人
                        callback.onBack(3, selectedPat, type, "");
                    }
                }
                break;
            // Only ids "3" and "1" are relayed, as codes 8 and 4; any other id is dropped.
            case 800:
                if ("3".equals(id)) {
                    callback.onBack(8, object, type, "");
                    break;
                }
                if ("1".equals(id)) {
                    callback.onBack(4, object, type, "");
                    break;
                }
                break;
        }
    }

    private void openHisDetails(String memId) {
        //有病历号则打开医院详情页，否则提示先建档
        if (!TextUtils.isEmpty(memId)) {
            // With a record number the detail screen opens for selectedPat at this hospital and no
            // dialog is shown.
            IntentHelper.startActivityWithBean(CardHisHosDetailsActivity.class, selectedPat, hosId);
            return;
        }
        // Hides the progress dialog first so it does not sit over the hint; dialogShow brings it
        // back when account creation starts.
        if (activity instanceof MBaseActivity) {
            ((MBaseActivity) activity).dialogDismiss();
        }
        HintDialog dialog = new HintDialog(activity);
        dialog.setContent("提示", "该就诊人没有在医院建过档，请先新建医院账户，才能使用该功能");
        dialog.setButtons("取消", "建立");
        // 17 is the value of Android's Gravity.CENTER.
        dialog.setMsgGravity(17);
        dialog.setCallback(new BaseDialog.DialogCallback() {
            @Override
            public void onDialogBack(int code, int result, String... obj) {
                // Any other result just closes the hint; result 2 starts creating the hospital
                // account for selectedPat with no com id.
                if (result == 2) {//重新绑定
                    if (activity instanceof MBaseActivity) {
                        ((MBaseActivity) activity).dialogShow();
                    }
                    applyCardModify(selectedPat, null);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onBackProgress(int what, String type, String id, long total,
                               long precent) {
    }
}
