/*
 * Fetches a RemembersNotificationSetting with an empty Null request and delivers it to a
 * GetRemembersNotificationSettingResponseListener. produceRequestData must run before
 * consumeReply: it records the underlying call on the shared serviceCall and encodes the request
 * with NullDefaultEncoder. consumeReply either decodes an ApplicationException and passes it to
 * error, or decodes the full setting, marks the call fully received and passes the setting to
 * completed.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.NullDefaultEncoder;
import com.amazon.rio.j2me.client.codec.RemembersNotificationSettingDefaultDecoder;
import com.amazon.rio.j2me.client.rsc.ServiceCall;
import com.amazon.rio.j2me.client.services.ApplicationException;
import com.amazon.rio.j2me.client.services.BaseClientRequestReply;
import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCallImpl;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GetRemembersNotificationSettingClientRequestReply extends BaseClientRequestReply {
    private final Null request;
    private final GetRemembersNotificationSettingResponseListener callback;
   
    public GetRemembersNotificationSettingClientRequestReply(ServiceCallImpl serviceCall, Null request,
                                           GetRemembersNotificationSettingResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }
    
    @Override
    protected ResponseListener getCallback() {
        return callback;
    }
    
    @Override
    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {
        serviceCall.setUnderlyingCall(sc);
        // Wraps os only when it is not already a DataOutputStream, which avoids a redundant layer
        // over the same stream.
        DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream)os : new DataOutputStream(os);
        Encoder encoder = new NullDefaultEncoder();
        encoder.encode(request, stream);
    }
    
    @Override
    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        super.consumeReply(is, sc);
        DataInputStream dis = (is instanceof DataInputStream) ? (DataInputStream)is : new DataInputStream(is);
        // An error reply skips allDataReceived; only the success branch flags the call as fully
        // received.
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            // The decoder gets no streaming listener, so it returns the complete setting object,
            // which is cast to RemembersNotificationSetting.
            RemembersNotificationSetting response = (RemembersNotificationSetting)new RemembersNotificationSettingDefaultDecoder().decode(dis, null);
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }
    
}
