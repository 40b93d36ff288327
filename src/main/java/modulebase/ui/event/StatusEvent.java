/*
 * Event carrying a single integer status. It inherits class filtering from EventFilter.
 */
package modulebase.ui.event;

public class StatusEvent extends EventFilter {

    public int status;
}
