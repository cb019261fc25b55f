/*
 * Routes messages through one shared Handler while holding each receiver only through a
 * WeakReference put in Message.obj, so a queued message does not keep its MessageHandler alive.
 * The static block creates the singleton and the Handler. At dispatch the Handler unwraps the
 * reference and silently drops the message if the receiver has been collected. The send methods
 * overwrite obj, so callers cannot carry their own payload there.
 */
package com.common.lib;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * @描述: handler弱引用消息传递管理类
 */

public class QuavaviaHandler {

    private static QuavaviaHandler instance;
    private static Handler sHandler;

    private QuavaviaHandler() {
    }

    static {
        instance = new QuavaviaHandler();
        // The no-argument Handler constructor binds to the Looper of the thread that first loads
        // this class, so that thread must have one.
        sHandler = new Handler() {

            public final void handleMessage(Message msg) {
                if (msg.obj instanceof WeakReference<?>) {
                    WeakReference<MessageHandler> wf = (WeakReference<MessageHandler>) msg.obj;
                    MessageHandler msgHandler = wf.get();
                    if (msgHandler != null) {
                        msgHandler.handleMessage(msg);
                    }
                }
            }
        };
    }

    public static QuavaviaHandler getInstance() {
        return instance;
    }

    public static Handler getHandler() {
        return sHandler;
    }

    public boolean sendEmptyMessage(Message message, MessageHandler msgHandler) {
        message.obj = new WeakReference<Object>(msgHandler);
        return sHandler.sendMessage(message);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return sHandler.postDelayed(runnable, delayMillis);
    }

    public boolean sendEmptyMessage(int msgId, MessageHandler msgHandler) {
        Message message = Message.obtain();
        message.what = msgId;
        message.obj = new WeakReference<Object>(msgHandler);
        return sHandler.sendMessage(message);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis, MessageHandler msgHandler) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = new WeakReference<Object>(msgHandler);
        return sHandler.sendMessageDelayed(message, delayMillis);
    }

    public void removeMessage(int messageWhat) {
        sHandler.removeMessages(messageWhat);
    }

}
