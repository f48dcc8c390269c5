package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor that submits Runnables to a specific Looper using a Handler.
 */
public class HandlerExecutor implements Executor {

    private final Handler handler;

    public HandlerExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    /**
     * Always queues the command on the looper's thread and never runs it inline, even when called
     * from that thread.
     */
    @Override
    public final void execute(Runnable command) {
        // The boolean from post is ignored, so a command posted after the looper has quit is
        // dropped without notice.
        handler.post(command);
    }
}
