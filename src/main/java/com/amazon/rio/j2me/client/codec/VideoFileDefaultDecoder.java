/*
 * Reads a VideoFile as three required fields in fixed order: a duration string, a bit rate integer
 * over the full int range, and a media URL string.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.VideoFile;

import java.io.DataInputStream;
import java.io.IOException;

public class VideoFileDefaultDecoder implements Decoder
{

    public Object decode(DataInputStream in, StreamedResponseListener listener) throws IOException
    {
        VideoFile record = new VideoFile();
        Decoder d = DefaultDecoder.getStringInstance();
        Object o = d.decode(in, null);
        record.setDuration((String)o);
        // The bit rate sits between the two strings, so the integer decoder must consume exactly
        // its own bytes for the media URL to be read correctly.
        o = DefaultDecoder.getIntegerInstance(-2147483648,2147483647).decode(in, null);
        record.setBitRate((Integer)o);
        o = DefaultDecoder.getStringInstance().decode(in, null);
        record.setMediaUrl((String)o);
        return (Object)record;
    }

}
