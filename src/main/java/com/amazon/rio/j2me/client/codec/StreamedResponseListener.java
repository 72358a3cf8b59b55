package com.amazon.rio.j2me.client.codec;

/**
 * <p>An interface for receiving events describing a streamed response.</p>
 */
public interface StreamedResponseListener {

    /**
     * <p>Indicates that an array of the given size is about to be received.</p>
     *
     * @param size The size of the array.
     * @param p An integer array providing the hierarchical position in the stream.
     */
    public void aboutToReceiveArrayOfSize(int size, int[] p);

    /**
     * <p>Indicates that an object has been received.</p>
     *
     * @param obj The object that was received.
     * @param p An integer array providing the hierarchical position in the stream.
     */
    public void receivedObject(Object obj, int[] p);

}
