package mhos.ui.adapter.guide;

import mhos.net.res.guide.SymptomRes;

/**
 * Told when a department or a symptom is added to or taken from the choice; the adapters also
 * check only whether one was set.
 */
public interface DeptSelectListener {

    void onDeptSelected(String value, boolean isAdd);

    void onSymptomSelected(SymptomRes value, boolean isAdd);
}
