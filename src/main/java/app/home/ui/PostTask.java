/*
 * Timer task that, on each run, posts the stored task to the handler, so the task runs on that
 * handler's thread rather than the timer thread.
 */
package app.home.ui;

import android.os.Handler;

import java.util.TimerTask;

public final class PostTask extends TimerTask {

   public final Handler handler;
   public final Runnable task;

   public PostTask(Handler handler, androidx.activity.PostedStep task) {
      super();
      this.handler = handler;
      this.task = task;
   }


   @Override
   public void run() {
      this.handler.post(this.task);
   }
}
