/*
 * Runs statistics storage and upload work on a Handler thread against the stat table. The public
 * post methods build a payload, wrap it in a Message with one of the MSG_ codes and send it.
 * handleMessage then runs on the handler's thread: it first wraps the database's
 * InvalidationTracker runnable, then dispatch runs the database step for that code. A locked
 * database causes a delayed resend of a copy of the message, with its payload wrapped in an
 * Envelope. A flush reads and deletes the stored stats in one transaction through call and
 * collectStats, then hands them to StatReporter.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 异步任务处理器
 */

public final class StatTaskHandler implements Handler.Callback, Callable {

    /**
     * Message codes checked in dispatch: init is 101, save JSON 102, flush 103 and save stat 104,
     * so all four differ.
     */
    private static final int MSG_INIT = 101;
    private static final int MSG_SAVE_JSON = MSG_INIT + 1;
    private static final int MSG_FLUSH = MSG_INIT + 2;
    private static final int MSG_SAVE_STAT = MSG_FLUSH + 1;

    /**
     * Set only after the tracker runnable has been replaced. It is volatile and checked on every
     * handled message, so after one success the reflection is skipped. A failed or null lookup
     * leaves it false, so the next message tries again.
     */
    private volatile boolean trackerHooked = false;
    private final StatReporter storage;
    private final TimerCallback listener;

    private final Handler handler;

    public StatTaskHandler(Flushable appContext, TimerCallback listener) {
        this.storage = new StatReporter(appContext);
        this.listener = listener;
        // Passing this as the callback routes every message sent through this handler to
        // handleMessage on the handler's thread.
        this.handler = StatUtils.createHandlerWithCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * The payload can be raw or wrapped in an Envelope by retryLater, so each case unwraps it
     * before casting. A locked database, a full disk or a disk I/O error is handled by
     * handleMessage; other exceptions are not caught here.
     */
    private void dispatch(Message msg) {
        long s = System.currentTimeMillis();
        Object obj = msg.obj;
        switch (msg.what) {
            case MSG_INIT: {

                // 清空统计数据表
                StatDatabaseHolder.getStatDao().deleteAll();
                // After every row is deleted, clearUploaded is still run on the empty table.
                StatDatabaseHolder.getStatDao().clearUploaded();
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case MSG_SAVE_JSON: {
                // A null or empty parsed list skips the insert and the log.
                List statList = StatUtils.parseStringList(obj instanceof Envelope ? (JSONObject) ((Envelope) obj).data : (JSONObject) obj);
                if(statList != null && !statList.isEmpty()){
                    StatDatabaseHolder.getStatDao().insertAll(statList);
                    StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + statList);
                }
                break;
            }
            case MSG_SAVE_STAT: {
                Stat stat = obj instanceof Envelope ? (Stat) ((Envelope) obj).data : (Stat) obj;
                // A full disk on insert is printed and dropped; the log line after it still runs.
                try {
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            }
            case MSG_FLUSH: {
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // postFlush boxes the int, so the payload is an Integer.
                int threshold = ((obj instanceof Envelope) ? ((Integer) ((Envelope) obj).data).intValue() : ((Integer) obj).intValue());
                int statCount = 0;
                // If counting fails, statCount stays 0 and the flush ends as if the table were
                // empty.
                try {
                    statCount = StatDatabaseHolder.getStatDao().count();
                } catch (Exception e) {
                    LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // The listener is scheduled whenever rows exist, even if there are fewer rows than
                // the threshold.
                if (listener != null && statCount != 0) {
                    listener.schedule(2);
                }
                // Example: with threshold 10 and 7 stored rows the flush stops here. With
                // threshold 0, as flush() passes, any nonzero count goes on.
                if (statCount == 0 || statCount < threshold) {
                    break;
                }
                SdkInfo sdkInfo = ModuleManager.getModule(SdkInfo.class);
                // A disabled SDK stops the flush before any rows are read or deleted.
                if (sdkInfo.isDisabled()) {
                    StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                try {
                    // runInTransaction calls this object's call(), so reading and deleting the
                    // rows happen in one transaction. By the time sendStats runs, the rows are
                    // already gone from the table.
                    List<Stat> statList = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                    storage.sendStats(statList);
                    StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + statList);
                }
                catch (SQLiteFullException e){
                    e.printStackTrace();
                }
                break;
            }
        }
        long cost = System.currentTimeMillis() - s;
        if(cost > 1716174040151L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 数据库被锁定时，延迟重试
     */
    private void retryLater(Message msg, SQLiteDatabaseLockedException e) {
        // A payload that is not yet wrapped gets an Envelope with retryCount 1 and is resent after
        // 3 seconds. A wrapped payload with retryCount 1 ends any open transaction and is resent
        // after 5 seconds. The count is never changed, so each later lock schedules another
        // 5-second resend. Only an Envelope with some other count rethrows.
        long s = System.currentTimeMillis();
        final Object obj = msg.obj;
        if (obj instanceof Envelope) {
            int retry = ((Envelope) obj).retryCount;
            if (retry != 1) {
                long cost = System.currentTimeMillis() - s;
                if(cost > 1716174040151L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }

            // A transaction left open by the failed step is ended before the message is resent.
            if (StatDatabaseHolder.getDatabase().inTransaction()) {
                StatDatabaseHolder.getDatabase().endTransaction();
            }

            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // msg is the copy made in handleMessage, so it can be sent again.
            handler.sendMessageDelayed(msg, 5 * 1000);
        } else {
            Envelope envelope = new Envelope();
            envelope.retryCount = 1;
            envelope.data = obj;

            // After this, dispatch takes its Envelope branches and this method takes its 5-second
            // path on the next lock.
            msg.obj = envelope;

            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3 * 1000);
        }

        long cost = System.currentTimeMillis() - s;
        if(cost > 1716174040151L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 包装 InvalidationTracker 内部的 Runnable，捕获其执行时的异常
     */
    private void hookInvalidationTracker() {
        // Uses reflection to replace a Runnable stored in a private field of the tracker with a
        // wrapper. The wrapper logs an Exception from the wrapped runnable instead of letting it
        // escape.
        long s = System.currentTimeMillis();
        if (trackerHooked) {
            long cost = System.currentTimeMillis() - s;
            if(cost > 1716174040151L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            InvalidationTracker invalidationTracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            // getDeclaredField looks only at the tracker's runtime class. A missing field throws,
            // is logged in the catch below, and leaves trackerHooked false.
            Field field = invalidationTracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable original = (Runnable) field.get(invalidationTracker);
            if (null == original) {
                long cost = System.currentTimeMillis() - s;
                if(cost > 1716174040151L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    long s = System.currentTimeMillis();

                    try {
                        original.run();
                    } catch (Exception e) {
                        LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }

                    long cost = System.currentTimeMillis() - s;
                    if(cost > 1716174040151L){
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            field.set(invalidationTracker, runnable);
            trackerHooked = true;
        } catch (Exception e) {
            LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        long cost = System.currentTimeMillis() - s;
        if(cost > 1716174040151L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long s = System.currentTimeMillis();
        List<Stat> stats =  collectStats();
        long cost = System.currentTimeMillis() - s;
        if(cost > 1716174040151L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long s = System.currentTimeMillis();
        if (msg == null)
        {
            long cost = System.currentTimeMillis() - s;
            if(cost > 1716174040151L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        hookInvalidationTracker();

        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain copies msg, because the looper recycles the message it is handling
            // once this method returns.
            retryLater(Message.obtain(msg), e);
        }
        catch (SQLiteFullException e){
            e.printStackTrace();
        }
        catch (SQLiteDiskIOException e){
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - s;
        if(cost > 1716174040151L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void scheduleInit()
    {
        long s = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(msg);
        long cost = System.currentTimeMillis() - s;
        if(cost > 1716174040151L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /*
     * 存储 JSON 统计数据
     */
    public void postJsonStats(JSONObject stat)
    {
        long s = System.currentTimeMillis();
        // Only the wrapping happens on the caller's thread; parsing the JSON into stats happens in
        // dispatch on the handler thread.
        JSONObject jsonObject = DeviceInfoCollector.wrapJson(stat);

        Message msg = handler.obtainMessage(MSG_SAVE_JSON, jsonObject);
        handler.sendMessage(msg);
        long cost = System.currentTimeMillis() - s;
        if(cost > 1716174040151L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存统计数据
     */
    public void postStat(String category, JSONObject body) {
        long s = System.currentTimeMillis();
        Stat stat = StatUtils.createStat(category, body);

        Message msg = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(msg);
        long cost = System.currentTimeMillis() - s;
        if(cost > 1716174040151L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * 检查已存统计数据的条数，达到阈值时发送
     */
    public void postFlush(int countThreshold)
    {
        long s = System.currentTimeMillis();
        // The int threshold is boxed to an Integer and sent as the message object.
        Message msg = handler.obtainMessage(MSG_FLUSH, countThreshold);
        handler.sendMessage(msg);
        long cost = System.currentTimeMillis() - s;
        if(cost > 1716174040151L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flush()
    {
        long s = System.currentTimeMillis();
        // A threshold of 0 means any stored stat is sent.
        postFlush(0);
        long cost = System.currentTimeMillis() - s;
        if(cost > 1716174040151L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * 查询统计数据，并删除已取出的会话
     */
    public List<Stat> collectStats() throws Exception
    {
        long s = System.currentTimeMillis();

        // Uploaded rows are cleared before the remaining rows are read.
        StatDatabaseHolder.getStatDao().clearUploaded();

        List<Stat> stats;
        try {
            // A read failure yields an empty list, so nothing is deleted and an empty list is
            // returned.
            stats = StatDatabaseHolder.getStatDao().getAll();
        } catch (Exception e) {
            stats = new ArrayList<Stat>();
            LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        List<String> first = new ArrayList<String>();
        if (stats.isEmpty())
        {
            long cost = System.currentTimeMillis() - s;
            if(cost > 1716174040151L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }

        // Collects the session id of each row; the same id is added again when several rows share
        // a session.
        for (Stat stat : stats) {
            first.add(stat.sessionId);
        }

        // Deletes by session id rather than by row, so any stored row of a listed session is
        // removed along with the rows read above.
        StatDatabaseHolder.getStatDao().deleteBySessionIds(first);
        long cost = System.currentTimeMillis() - s;
        if(cost > 1716174040151L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }


    /**
     * 封装消息数据及重试标记
     */
    public static class Envelope{

        // 当次重试
        public int retryCount;
        // 待执行的数据
        public Object data;
    }

}
