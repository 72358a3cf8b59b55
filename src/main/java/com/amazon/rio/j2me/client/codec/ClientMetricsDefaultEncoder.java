/*
 * Writes a batch of client metrics as one array whose elements are each written by
 * ClientMetricDefaultEncoder, so every metric keeps its own presence flags.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ClientMetrics;

import java.io.DataOutputStream;
import java.io.IOException;

public class ClientMetricsDefaultEncoder implements Encoder {

    @Override
    public void encode(final Object obj, final DataOutputStream dos) throws IOException {
        ClientMetrics record = (ClientMetrics) obj;
        Encoder fieldEncoder;

        fieldEncoder = DefaultEncoder.getArrayInstance(new ClientMetricDefaultEncoder());
        fieldEncoder.encode(record.getMetrics(), dos);

    }
}
