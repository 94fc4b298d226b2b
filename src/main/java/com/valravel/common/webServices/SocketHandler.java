/*
 * Binds a Socket.io connection to one restaurant and turns its traffic into EventBus events.
 * getSocket takes the app-wide socket, registers the listeners and connects; closeSocket
 * disconnects and removes the same listener objects. Connection changes post a SocketConnection
 * with one flag set, and the three order events post empty marker objects only when the payload's
 * restaurantId equals the id given to the constructor. All events are posted sticky, so
 * subscribers that register later still get the latest one of each type.
 */
package com.valravel.common.webServices;

import android.app.Activity;

import com.valravel.app.NewOrderSocket;
import com.valravel.common.data.Const;
import com.valravel.common.firebaseListener.CurrentRequestFirebase;
import com.valravel.models.CancelledOrderByUser;
import com.valravel.models.ChangeOrderStatusByAdmin;
import com.valravel.models.SocketConnection;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Socket Connection handler
 * handles socket connection and disconnection for this app
 * <p>
 * This application uses Socket.io for socket based realtime connectivity
 */

public class SocketHandler {
    /**
     * Null until getSocket runs, which is why closeSocket checks it; calling closeSocket first
     * does nothing.
     */
    private Socket mSocket;
    private Activity mContext;
    /**
     * Must not be null: every order listener calls equals on it, so a null id would throw on the
     * first order event.
     */
    private String mRestaurantId;

    /**
     * constructor to initialize mContext and the restaurant id
     *
     * @param mContext - context from where socket services used
     */
    public SocketHandler(Activity mContext, String restaurantId) {
        this.mContext = mContext;
        this.mRestaurantId = restaurantId;
    }

    /**
     * get object of socket
     */
    public void getSocket() {
        // The Application must be a NewOrderSocket or this cast throws ClassCastException.
        // Listeners are attached before connect() so the connect event finds them in place.
        mSocket = ((NewOrderSocket) mContext.getApplication()).getSocket();
        mSocket.on(Socket.EVENT_CONNECT, onConnect);
        mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
        mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
        mSocket.on(Const.LISTEN_NEW_ORDER, listenNewOrder);
        mSocket.on(Const.LISTEN_CANCEL_ORDER, listenCancelOrderByUser);
        mSocket.on(Const.LISTEN_ADMIN_ORDER_STATUS, listenAdminOrderStatus);
        mSocket.connect();
    }

    /*--------Socket Listener----------- */

    /**
     * socket connect listener
     */
    private Emitter.Listener onConnect = args -> {
        // A fresh object with only connected set; sticky posting replaces the previous
        // SocketConnection so late subscribers see the current state.
        SocketConnection event = new SocketConnection();
        event.setConnected(true);
        EventBus.getDefault().postSticky(event);
    };

    /**
     * Socket disconnect listener
     */
    private Emitter.Listener onDisconnect = args -> {
        SocketConnection event = new SocketConnection();
        event.setDisconnected(true);
        EventBus.getDefault().postSticky(event);
    };

    /**
     * Connection error listener
     */
    private Emitter.Listener onConnectError = args -> {
        SocketConnection event = new SocketConnection();
        event.setConnectionError(true);
        EventBus.getDefault().postSticky(event);
    };

    /**
     * to listen new order event
     */
    private Emitter.Listener listenNewOrder = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            // Socket.io calls listeners off the main thread; the work moves to the UI thread so
            // subscribers in EventBus's default posting mode run there.
            mContext.runOnUiThread(() -> {
                try {
                    // Assumes the first argument is a JSONObject; a missing restaurantId key
                    // throws JSONException, which is logged and the event dropped, while ids of
                    // other restaurants are ignored.
                    JSONObject jsonObject = (JSONObject) objects[0];
                    String restaurantid = jsonObject.getString("restaurantId");
                    if (mRestaurantId.equals(restaurantid)) {
                        // The event carries no order data, so subscribers must fetch the details
                        // themselves.
                        EventBus.getDefault().postSticky(new CurrentRequestFirebase());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    };

    /**
     * to listen order cancelled by user event
     */
    private Emitter.Listener listenCancelOrderByUser = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = (JSONObject) objects[0];
                        String restaurantid = jsonObject.getString("restaurantId");
                        // Same filter as for new orders: only payloads for this restaurant produce
                        // a CancelledOrderByUser.
                        if (mRestaurantId.equals(restaurantid)) {
                            EventBus.getDefault().postSticky(new CancelledOrderByUser());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };


    /**
     * to listen order status changed by admin event
     */
    private Emitter.Listener listenAdminOrderStatus = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = (JSONObject) objects[0];
                        String restaurantid = jsonObject.getString("restaurantId");
                        // Posts ChangeOrderStatusByAdmin under the same restaurantId check and
                        // error handling as the other order listeners.
                        if (mRestaurantId.equals(restaurantid)) {
                            EventBus.getDefault().postSticky(new ChangeOrderStatusByAdmin());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * close socket
     */
    public void closeSocket() {
        if (mSocket != null) {
            mSocket.disconnect();
            // off must receive the same listener instances passed to on, which is why they are
            // kept as fields rather than created per call.
            mSocket.off(Socket.EVENT_CONNECT, onConnect);
            mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
            mSocket.off(Const.LISTEN_NEW_ORDER, listenNewOrder);
            mSocket.off(Const.LISTEN_CANCEL_ORDER, listenCancelOrderByUser);
            mSocket.off(Const.LISTEN_ADMIN_ORDER_STATUS, listenAdminOrderStatus);
        }
    }


}
