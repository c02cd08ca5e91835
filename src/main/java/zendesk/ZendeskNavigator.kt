package zendesk

import app.help.HelpNavigator

/**
 * The help navigator that opens Zendesk; the DI component hands it on where a HelpNavigator is
 * wanted.
 */
interface ZendeskNavigator : HelpNavigator
