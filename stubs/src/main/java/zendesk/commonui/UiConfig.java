// Stand-in for the Zendesk help desk SDK (not served here): the settings of a help desk screen.
package zendesk.commonui;

public interface UiConfig {
}
