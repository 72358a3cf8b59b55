package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * This interface is implemented for each supported decoder. It is the reading side of
 * {@link Encoder}.
 */
public interface Decoder {

	/**
	 * Decodes one value from the input stream.
	 * 
	 * @param inputStream The source of the encoded data
	 * @param callback Receives streamed parts of the value as they are read; may be null
	 * @return The decoded object
	 * @exception IOException Thrown if the stream fails or holds data this decoder can't read.
	 */
	Object decode( DataInputStream inputStream, StreamedResponseListener callback ) throws IOException;

}
