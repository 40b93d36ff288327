/*
 * Event carrying only an integer code. It inherits class filtering from EventFilter.
 */
package modulebase.ui.event;

public class CountEvent extends EventFilter{
    public int code;
}
