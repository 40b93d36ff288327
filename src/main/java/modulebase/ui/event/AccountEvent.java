/*
 * Event carrying account credentials, a code, an enabled flag and extra text. It inherits class
 * filtering from EventFilter.
 */
package modulebase.ui.event;

public class AccountEvent extends EventFilter {

    public int code;
    public String name;
    public String account;
    public String password;
    public boolean enabled;
    public String extra;
}
