/*
 * Schedules one-shot and repeating broadcast alarms through AlarmManager and hands each firing to
 * a callback registered under an int request id. The constructor registers an inner receiver for
 * the given action. Every alarm intent carries that action plus the id as an extra, and the id is
 * also the PendingIntent request code, so scheduling the same id again replaces the earlier
 * PendingIntent. The alarms map is shared by the scheduling methods, cancelAlarm, hasAlarm and the
 * receiver, which looks up the entry on delivery, drops one-shot entries, re-arms repeating ones
 * and then calls the callback.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
   /**
    * Equals the -1 default the receiver uses when an intent lacks the id extra.
    */
   public static final int REQUEST_NONE = -1;
   private static final String EXTRA_ID = StringDecoder.decode(new byte[]{},
         new byte[]{});
   private AlarmManager alarmManager = null;
   private AlarmScheduler.AlarmReceiver receiver = null;
   private String action;
   /**
    * Entries keyed by request id, added after a successful schedule and removed by cancelAlarm or
    * by delivery of a one-shot alarm.
    */
   private SparseArray<AlarmScheduler.AlarmEntry> alarms;
   private Context context;

   public AlarmScheduler(Context context, String action) {
      this.alarms = new SparseArray();
      this.context = context;
      this.alarmManager = (AlarmManager)context.getSystemService(StringDecoder.decode(new byte[]{},
            new byte[]{}));
      this.receiver = new AlarmScheduler.AlarmReceiver();
      this.action = action;
      this.registerReceiver();
   }

   private void registerReceiver() {
      IntentFilter filter = new IntentFilter();
      filter.addAction(this.action);
      this.context.registerReceiver(this.receiver, filter);
   }

   /**
    * A null callback throws; any other exception is printed and swallowed, and then no entry is
    * stored. Example: delayMillis 5000 at time T gives a first trigger at T+5000. On API 23+ that
    * is a single exact alarm that the receiver re-arms each time it fires.
    */
   public void setRepeatingAlarm(int requestId, long delayMillis, long intervalMillis, boolean wakeUp, AlarmScheduler.AlarmCallback callback) {
      if (callback == null) {
         throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
               new byte[]{}));
      } else {
         try {
            Intent alarmIntent = new Intent(this.action);
            alarmIntent.putExtra(EXTRA_ID, requestId);
            PushAutoTrackHelper.hookIntentGetBroadcast(this.context, requestId, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, requestId, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, this.context, requestId, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            long triggerTimeMillis = System.currentTimeMillis() + delayMillis;
            int alarmType = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               this.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTimeMillis, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
               // The third argument of setWindow is a window length, so the alarm may be delivered
               // anywhere from the trigger time to trigger plus intervalMillis.
               this.alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerTimeMillis, intervalMillis, pendingIntent);
            } else {
               this.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTimeMillis, intervalMillis, pendingIntent);
            }

            // The computed alarmType is only stored in the entry's type field here; scheduling
            // above always uses RTC_WAKEUP.
            this.alarms.put(requestId, new AlarmScheduler.AlarmEntry(pendingIntent, callback, true, alarmType, intervalMillis));
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * An unknown id is a no-op.
    */
   public void cancelAlarm(int alarmId) {
      AlarmScheduler.AlarmEntry entry = this.alarms.get(alarmId);
      if (entry != null) {
         this.alarmManager.cancel(entry.pendingIntent);
         this.alarms.remove(alarmId);
      }

   }

   /**
    * The wakeUp flag picks RTC_WAKEUP or RTC. The entry is non-repeating with type 0 and interval
    * 0, so the receiver removes it on delivery.
    */
   public void setOneShotAlarm(int alarmId, long delayInMillis, boolean wakeUp, AlarmScheduler.AlarmCallback callback) {
      if (callback == null) {
         throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
               new byte[]{}));
      } else {
         try {
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_ID, alarmId);
            PushAutoTrackHelper.hookIntentGetBroadcast(this.context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, this.context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long triggerTimeMillis = System.currentTimeMillis() + delayInMillis;
            int alarmType = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // From KitKat on, set() is inexact, so delivery may come later than triggerTimeMillis.
            this.alarmManager.set(alarmType, triggerTimeMillis, pendingIntent);
            this.alarms.put(alarmId, new AlarmScheduler.AlarmEntry(pendingIntent, callback, false, 0, 0L));
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * True from scheduling until cancelAlarm, or until a one-shot alarm is delivered.
    */
   public boolean hasAlarm(int alarmId) {
      return this.alarms.get(alarmId) != null;
   }

   /**
    * Cancels each stored PendingIntent with the system but leaves the entries in alarms, so
    * hasAlarm still returns true for them.
    */
   public void cancelAll() {
      for(int i = 0; i < this.alarms.size(); ++i) {
         AlarmScheduler.AlarmEntry entry = this.alarms.valueAt(i);
         this.alarmManager.cancel(entry.pendingIntent);
      }

   }

   public interface AlarmCallback {
      void onAlarm(int requestId);
   }

   /**
    * Has a private constructor, so only the enclosing scheduler creates it.
    */
   public class AlarmReceiver extends BroadcastReceiver {
      private AlarmReceiver() {
      }

      @Override
      public void onReceive(Context context, Intent intent) {
         PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
         String receivedAction = intent.getAction();
         if (AlarmScheduler.this.action.equals(receivedAction)) {
            // A missing extra yields -1, which finds an entry only if an alarm was scheduled under
            // id -1.
            int requestId = intent.getIntExtra(StringDecoder.decode(new byte[]{},
                  new byte[]{}), -1);
            AlarmScheduler.AlarmEntry entry = AlarmScheduler.this.alarms.get(requestId);
            if (entry != null) {
               // The one-shot entry is removed before the callback runs, so the callback can
               // schedule the same id again without that entry being dropped afterwards.
               if (!entry.repeating) {
                  AlarmScheduler.this.alarms.remove(requestId);
               } else {
                  // Exact alarms fire only once, so repeating ones are re-armed here
                  try {
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The next trigger is measured from delivery time, so any delivery delay
                        // carries into later firings. Below API 23 nothing is re-armed here.
                        AlarmScheduler.this.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + entry.interval, entry.pendingIntent);
                     }
                  } catch (Throwable ignored) {
                  }
               }

               // Runs on the thread that delivers the broadcast, which is the main thread for a
               // receiver registered without a handler.
               entry.callback.onAlarm(requestId);
            }
         }

      }
   }

   public class AlarmEntry {
      public PendingIntent pendingIntent;
      public AlarmScheduler.AlarmCallback callback;
      public boolean repeating;
      /**
       * Holds the alarm type for repeating entries and 0 for one-shot entries; nothing shown reads
       * it.
       */
      public int type;
      public long interval;

      public AlarmEntry(PendingIntent pendingIntent, AlarmScheduler.AlarmCallback callback, boolean repeating, int intervalType, long interval) {
         this.pendingIntent = pendingIntent;
         this.callback = callback;
         this.repeating = repeating;
         this.type = intervalType;
         this.interval = interval;
      }
   }
}
