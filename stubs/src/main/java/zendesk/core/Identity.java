// Stand-in for the Zendesk help desk SDK (not served here): who asks for help.
package zendesk.core;

public interface Identity {
}
