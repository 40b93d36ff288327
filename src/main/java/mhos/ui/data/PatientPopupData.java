/*
 * Event payload carrying a patient record along with content and name text.
 */
package mhos.ui.data;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.event.EventFilter;

public class PatientPopupData extends EventFilter {

    public IllPatRes patient;
    public String content;
    public String name;
}
