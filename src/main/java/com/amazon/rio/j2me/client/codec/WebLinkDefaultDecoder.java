/*
 * Decodes a WebLink whose three string fields, name, link URL and image URL, are all optional;
 * each is preceded by a boolean that is true when the value is absent and false when a string
 * follows.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.WebLink;

import java.io.DataInputStream;
import java.io.IOException;

public class WebLinkDefaultDecoder implements Decoder
{
	
    public Object decode(DataInputStream in, StreamedResponseListener listener) throws IOException
    {
        WebLink record = new WebLink();
        boolean b;
        b = in.readBoolean();
        // Since every field is optional, a link can decode with none of its setters called,
        // consuming only three booleans from the stream.
        if(!b){
            Decoder d = DefaultDecoder.getStringInstance();
            Object o = d.decode(in, null);
            record.setName((String)o);
        }
        b = in.readBoolean();
        if(!b){
            Decoder d = DefaultDecoder.getStringInstance();
            Object o = d.decode(in, null);
            record.setLinkUrl((String)o);
        }
        b = in.readBoolean();
        if(!b){
            Decoder d = DefaultDecoder.getStringInstance();
            Object o = d.decode(in, null);
            record.setImageUrl((String)o);
        }
        return (Object)record;
    }

}
