package com.common.lib;

import android.os.Message;

/**
 * Receivers are held only weakly by QuavaviaHandler, so callers must keep their own strong
 * reference.
 */
public interface MessageHandler {
    void handleMessage(Message msg);
}
