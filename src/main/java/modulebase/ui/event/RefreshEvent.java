/*
 * Event carrying a single count value. It inherits class filtering from EventFilter.
 */
package modulebase.ui.event;

public class RefreshEvent extends EventFilter {

    public int count;

}
