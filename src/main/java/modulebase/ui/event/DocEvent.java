/*
 * Event carrying a doctor's code, name, title and extra text. Filtering comes from EventFilter.
 */
package modulebase.ui.event;

public class DocEvent extends EventFilter {
    public int code;
    public String name;
    public String extra;
    public String title;
}
