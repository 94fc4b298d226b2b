/*
 * Creates a Socket.IO client for Common.SOCKET_URL in an instance initializer, so the socket
 * exists once the object is built; no connection is opened here.
 */
package com.valravel.app;

import com.valravel.common.data.Global;
import com.caltelio.food.common.Common;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

public class NewOrderSocket extends App {
    private Socket mSocket;

    {
        try {
            mSocket = IO.socket(Common.SOCKET_URL);
            Global.setLogger("TAG", "instance initializer: " + Common.SOCKET_URL);
        } catch (URISyntaxException e) {
            // A malformed URL stops construction with an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    public Socket getSocket() {
        return mSocket;
    }
}
