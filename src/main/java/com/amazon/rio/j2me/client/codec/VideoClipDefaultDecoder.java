/*
 * Decodes a VideoClip: three required strings (clip id, segment id, title), then an optional slate
 * image URL, width and height, each behind its own presence flag, and finally an array of
 * VideoFile records handled by VideoFileDefaultDecoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.VideoClip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class VideoClipDefaultDecoder implements Decoder
{

    public Object decode(DataInputStream in, StreamedResponseListener listener) throws IOException
    {
        VideoClip record = new VideoClip();
        Decoder d = DefaultDecoder.getStringInstance();
        Object o = d.decode(in, null);
        record.setClipId((String)o);
        o = DefaultDecoder.getStringInstance().decode(in, null);
        record.setSegmentId((String)o);
        o = DefaultDecoder.getStringInstance().decode(in, null);
        record.setTitle((String)o);
        boolean b;
        b = in.readBoolean();
        if(!b){
            o = DefaultDecoder.getStringInstance().decode(in, null);
            record.setSlateImageUrl((String)o);
        }
        // Width and height have separate flags, so a clip may carry one without the other; when
        // present, both are decoded over the full int range.
        b = in.readBoolean();
        if(!b){
            o = DefaultDecoder.getIntegerInstance(-2147483648,2147483647).decode(in, null);
            record.setSlateImageWidth((Integer)o);
        }
        b = in.readBoolean();
        if(!b){
            o = DefaultDecoder.getIntegerInstance(-2147483648,2147483647).decode(in, null);
            record.setSlateImageHeight((Integer)o);
        }
        // The video file array is read last with no flag before it, so it is present in every
        // record.
        o = DefaultDecoder.getArrayInstance(new VideoFileDefaultDecoder()).decode(in, null);
        record.setVideoFiles((Vector)o);
        return (Object)record;
    }

}
