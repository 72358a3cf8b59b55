package com.amazon.rio.j2me.client.codec;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This interface is implemented for each supported encoder.  The interface is very
 * simple, and defines only one method:  encode( Object, DataOutputStream ).
 *
 */

public interface Encoder {
	
	/**
	 * Simply encodes the specified object to the output stream.
	 * 
	 * @param data The object to encode
	 * @param outputStream The destination for the encoded data
	 * @exception IOException Thrown if the underlying <code>outputStream</code> throws
	 * 	an <code>IOException</code>.
	 */
	void encode( Object data, DataOutputStream outputStream ) throws IOException;

}
