/*
 * Stages of a remote call, from NEW to its outcome.
 */
package com.amazon.rio.j2me.client.rsc;

public enum ServiceCallState {
    NEW, ACTIVE, COMPLETED, ERROR, CANCELLED
}
