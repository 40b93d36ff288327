/*
 * Event carrying a department's code, name, title and extra text. Filtering comes from
 * EventFilter.
 */
package modulebase.ui.event;

public class DeptEvent extends EventFilter {
    public int code;
    public String name;
    public String extra;
    public String title;
}
