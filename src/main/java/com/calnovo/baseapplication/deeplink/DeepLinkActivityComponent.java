/*
 * Lets the activity component inject a DeepLinkActivity's dependencies.
 */
package com.calnovo.baseapplication.deeplink;

public interface DeepLinkActivityComponent {

    void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity);
}
