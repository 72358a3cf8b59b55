/*
 * Decodes a VisualBucket from two integer arrays (attributes and same-as-bucket entries, each
 * element bounded by -1 and 254), a byte array holding the best image, and an optional best image
 * URL.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.VisualBucket;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class VisualBucketDefaultDecoder implements Decoder
{
	
    public Object decode(DataInputStream in, StreamedResponseListener listener) throws IOException
    {
        VisualBucket record = new VisualBucket();
        Decoder d = DefaultDecoder.getArrayInstance(DefaultDecoder.getIntegerInstance(-1,254));
        Object o = d.decode(in, null);
        record.setAttributes((Vector)o);
        o = DefaultDecoder.getArrayInstance(DefaultDecoder.getIntegerInstance(-1,254)).decode(in, null);
        record.setSameAsBucket((Vector)o);
        // The image bytes come from the octet array decoder and are stored as a byte[] with no
        // flag before them; only the URL that follows is optional.
        o = DefaultDecoder.getOctetArrayInstance().decode(in, null);
        record.setBestImage((byte[])o);
        boolean b;
        b = in.readBoolean();
        if(!b){
            o = DefaultDecoder.getStringInstance().decode(in, null);
            record.setBestImageUrl((String)o);
        }
        return (Object)record;
    }

}
