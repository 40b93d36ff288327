/*
 * Event carrying a code and a patient record. It inherits class filtering from EventFilter.
 */
package modulebase.ui.event;

import modulebase.net.res.pat.IllPatRes;

public class IllPatEvent extends EventFilter {

    public int code;
    public IllPatRes patient;
}
