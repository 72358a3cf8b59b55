/*
 * Receives the decoded RemembersNotificationSetting in completed, with failures reported through
 * the inherited ResponseListener methods.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface GetRemembersNotificationSettingResponseListener extends ResponseListener {

    void completed(RemembersNotificationSetting response, ServiceCall sc);

}
