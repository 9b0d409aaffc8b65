/*
 * Thin wrappers that register a receiver for the given filter with no permission and no handler,
 * differing only in the flags value passed: 0 or 2.
 */
package app.compat;

import A3.m_2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class ReceiverCompat {
    public static Intent registerReceiver(Context context, m_2 receiver, IntentFilter intentFilter) {
        return context.registerReceiver(receiver, intentFilter, null, null, 0);
    }

    // flag 2 is Context.RECEIVER_EXPORTED
    public static Intent registerExportedReceiver(Context context, m_2 receiver, IntentFilter intentFilter) {
        return context.registerReceiver(receiver, intentFilter, null, null, 2);
    }
}
