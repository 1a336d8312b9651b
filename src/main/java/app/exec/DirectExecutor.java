package app.exec;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
   public static final app.exec.DirectExecutor instance = new app.exec.DirectExecutor();

   @Override
   public final void execute(Runnable runnable) {
      runnable.run();
   }
}
