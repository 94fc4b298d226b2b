/*
 * Holds three independent socket-state flags, each false until its setter runs; setting one does
 * not clear the others, so a receiver must not assume only one is true.
 */
package com.valravel.models;

/**
 * socket connection state event
 */
public class SocketConnection {
    private boolean connected;
    private boolean disconnected;
    private boolean connectionError;

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setDisconnected(boolean disconnected) {
        this.disconnected = disconnected;
    }

    public void setConnectionError(boolean connectionError) {
        this.connectionError = connectionError;
    }
}
