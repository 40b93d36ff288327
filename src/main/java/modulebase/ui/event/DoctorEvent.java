/*
 * Event carrying a doctor's id and name with their department's id and name. Filtering comes from
 * EventFilter.
 */
package modulebase.ui.event;

public class DoctorEvent extends EventFilter {

    public int code;
    public String name;
    public String docId;
    public String docName;
    public String deptId;
    public String deptName;
}
